/*
 * Robolectric tests of the scan page's album path. A QR image is fetched from the test server or
 * drawn with ZXing, saved in the app's cache, and handed to the scan page as the result of its
 * album pick. Each test then checks what follows: the web sign-in confirm, the board-binding
 * dialog, or the scan error page. Native graphics mode gives bitmaps real pixels, which drawing
 * the QR code and decoding the picked image work on.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanErrorActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Scan: a web page's sign-in QR code, picked from the album on the scan page, is decoded and the sign-in confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends HomeFlow {

    @Test
    public void albumQrCodeOfWebPageSignsItIn() throws Exception {
        AppHarness.signIn("13800000631", "abc12345");
        // Base of the account service on the test server; the uuid and QR-image requests go
        // straight to it with a plain OkHttp client, as the web page would make them, not as the
        // signed-in user.
        String account = server.url("/account/");
        OkHttpClient http = new OkHttpClient();
        String uuid;
        try (Response r = http.newCall(new Request.Builder().url(account + "v1/webapp/generate_uuid?type=网页端").build()).execute()) {
            // The reply is a JSON envelope whose data.uuid names the pending web sign-in that the
            // QR code stands for.
            uuid = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("uuid").getAsString();
        }
        // The image goes into the app's cache directory so the scan page can read it through a
        // file URI.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (Response r = http.newCall(new Request.Builder().url(account + "v1/webapp/qrcode/1?uuid=" + uuid).build()).execute()) {
            // The QR image for this uuid is saved exactly as the server sends it.
            Files.write(png.toPath(), r.body().bytes());
        }
        scanFromAlbum(png);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View confirm = top(host.get()).getView().findViewById(R.id.tv_confirm_login);
        waitUntil("the confirm button", confirm::isShown);
        click(confirm);
        // Confirming starts an intent, which is delivered back into the same host activity as a
        // new intent; the host's top fragment then shows the success text.
        host.newIntent(nextStarted());
        waitUntil("the signed-in status", () -> texts(top(host.get()).getView()).contains("已在网页端登录成功"));
    }

    /** A handwriting board's QR code (a link on the server) shows the free board and its room; binding makes it the
     * user's. A code that is neither a link nor Wi-Fi shows on the scan error page. */
    @Test
    public void boardQrCodeBindsBoardAndOtherCodeShowsOnErrorPage() throws Exception {
        AppHarness.signIn("13800000632", "abc12345");
        // The seeded device's id and code match the query of the QR request below, and its
        // classroom title is what the dialog must show.
        server.seed("devices", "{\"device_id\":\"D7\",\"code\":\"c1\",\"classroom\":{\"title\":\"三号报告厅\"}}");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url("/account/") + "v1/webapp/qrcode/12?device_id=D7&code=c1").build()).execute()) {
            Files.write(png.toPath(), r.body().bytes());
        }
        scanFromAlbum(png);
        // The dialog text names the room, then on the next line the board and its id.
        waitUntil("the board and its room", () -> dialogTexts().toString().contains("所在教室：三号报告厅\n手写板（ID：D7）"));
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定绑定"));
        String uid = account().getUserInfo().getUid();
        // Polls the server until the device's entry carries a user whose uid is this account's;
        // exceptions from call are wrapped in AssertionError because the lambda cannot throw
        // checked ones.
        waitUntil("the board bound", () -> {
            try {
                JsonObject board = call("v1/devices/classroom/0?device_id=D7").getAsJsonArray("list").get(0).getAsJsonObject();
                return board.has("user") && board.getAsJsonObject("user").get("uid").getAsString().equals(uid);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Encodes plain text that is neither a link nor a Wi-Fi configuration into a 200 by 200
        // matrix.
        BitMatrix m = new QRCodeWriter().encode("ROOM 301", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies the matrix pixel by pixel, black for a set module and white otherwise; both m.get
        // and setPixel take the column first, so the image is not transposed.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        // Overwrites board.png, so the second scan reads the new code.
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scanFromAlbum(png);
        ScanErrorActivity error = open(ScanErrorActivity.class).get();
        assertTrue(texts(error.getWindow().getDecorView()).contains("ROOM 301"));
    }

    /** The scan page opened from the conversation tab decodes a picture picked from the album. */
    private static void scanFromAlbum(File png) throws InterruptedException {
        // Camera and storage permissions are granted first so that no permission prompt stops the
        // scan page or the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every call starts a new HomeActivity on tab 0 and enters the scan page from it.
        HomeActivity home = HomeTabsTest.home(0);
        click(home.findViewById(R.id.ll_scan));
        ActivityController<ScanActivity> scan = open(ScanActivity.class);
        click(scan.get().findViewById(R.id.tv_photo_album));
        Intent pick = nextStarted();
        // The next started intent is the album pick; an OK result with the file URI is delivered
        // to it, as if the user had chosen that picture.
        shadowOf(scan.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
