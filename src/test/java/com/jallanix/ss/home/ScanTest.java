package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonParser;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 6: a web page's sign-in QR code, picked from the album on the scan page, is decoded and the sign-in confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends HomeFlow {

    @Test
    public void albumQrCodeOfWebPageSignsItIn() throws Exception {
        AppHarness.signIn("13800000631", "abc12345");
        String account = server.url("/account/");
        OkHttpClient http = new OkHttpClient();
        String uuid;
        try (Response r = http.newCall(new Request.Builder().url(account + "v1/webapp/generate_uuid?type=网页端").build()).execute()) {
            uuid = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("uuid").getAsString();
        }
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (Response r = http.newCall(new Request.Builder().url(account + "v1/webapp/qrcode/1?uuid=" + uuid).build()).execute()) {
            Files.write(png.toPath(), r.body().bytes());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = HomeTabsTest.home(0);
        home.findViewById(R.id.ll_scan).performClick();
        ActivityController<ScanActivity> scan = open(ScanActivity.class);
        scan.get().findViewById(R.id.tv_photo_album).performClick();
        Intent pick = nextStarted();
        shadowOf(scan.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View confirm = top(host.get()).getView().findViewById(R.id.tv_confirm_login);
        waitUntil("the confirm button", confirm::isShown);
        confirm.performClick();
        host.newIntent(nextStarted());
        waitUntil("the signed-in status", () -> texts(top(host.get()).getView()).contains("已在网页端登录成功"));
    }
}
