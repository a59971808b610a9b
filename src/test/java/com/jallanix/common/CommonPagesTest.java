package com.jallanix.common;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.example.android.new_nds_study.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.activity.PicVideoShowActivitys;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.fragment.CourseSettingFragment;
import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.note.NoteRemarkFragment;
import com.jallanix.common.ui.note.NoteHistoryListFragment;
import android.content.ComponentName;
import com.jallanix.common.ui.note.PaletteView;
import com.jallanix.ss.AppHarness;
import com.jallanix.thirdpart.ThirdPartLogin;
import com.jallanix.thirdpart.callback.WeChatLoginCallback;
import com.jalrovik.IJalroVikTarget;
import com.jalrovik.JalroVikHelper;
import com.jalrovik.VideoFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Request;
import server.AppServer;

/**
 * The common part's pages as other parts open them (their static start methods and routes), against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPagesTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHarness.start();
    }

    /** The pages the fragment host holds, bottom first. */
    static List<Fragment> pages(FragmentActivity host) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("nd_fragment_")) pages.add(f);
        }
        return pages;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The agreement page opens in the fragment host and loads its url; a second page stacks over it,
     * back removes it and shows the first again, back on the last page closes the host. */
    @Test
    public void agreementPageOpensInFragmentHostAndBackUnstacksPages() throws Exception {
        AgreementWebFragment.start(server.url("/h5/agreement.html"), "用户协议");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        List<Fragment> pages = pages(host.get());
        assertEquals(1, pages.size());
        AgreementWebFragment first = (AgreementWebFragment) pages.get(0);
        NDBaseWebView web = first.getView().findViewById(R.id.webView);
        assertEquals(server.url("/h5/agreement.html"), shadowOf(web.getView()).getLastLoadedUrl());
        AppHarness.showScreen(host.get(), "agreement");

        NoteRemarkFragment.start();
        host.newIntent(nextStarted());
        pages = pages(host.get());
        assertEquals(2, pages.size());
        assertTrue(pages.get(1).isVisible());
        assertTrue(pages.get(0).isHidden());

        CommonFragmentPageController.back();
        host.newIntent(nextStarted());
        assertEquals(Arrays.asList(first), pages(host.get()));
        assertTrue(first.isVisible());

        CommonFragmentPageController.back();
        host.newIntent(nextStarted());
        assertTrue(host.get().isFinishing());
    }

    /** A teacher's course made as the app's form makes it (no cover, period or price) opens in course settings with
     * its school and as free; made public, its introduction written in the editor, and released, the server keeps the
     * title, cover and config and gets the public flag and the introduction. */
    @Test
    public void courseSettingsReleaseSendsTheEditedCourse() throws Exception {
        AppHarness.signIn("13800000011", "abc12345");
        String token = account().getToken();
        String api = server.url("/api/");
        JsonObject added = call(new Request.Builder().url(api + "v1/courses/add?token=" + token).post(new FormBody.Builder()
                .add("title", "高等数学").add("public", "0").add("oid", "1").build()).build());
        String courseId = added.get("course_id").getAsString();
        JsonObject detail = call(new Request.Builder().url(api + "v1/courses/" + courseId + "/detail?token=" + token).build());

        CourseSettingFragment.start(JSON.parseObject(detail.toString(), CourseDetailInfoBean.class));
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = pages(host.get()).get(0).getView();
        assertEquals("高等数学", ((TextView) page.findViewById(R.id.edit_course_title)).getText().toString());
        assertEquals("学习平台", ((TextView) page.findViewById(R.id.tv_belong_school)).getText().toString());
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recyclerView);
        rows.scrollToPosition(4);
        waitUntil("the free switch on", () -> rows.findViewHolderForAdapterPosition(4) != null && ((com.suke.widget.SwitchButton)
                rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.sw_open)).isChecked());
        AppHarness.showScreen(host.get(), "course-settings");
        ((com.suke.widget.SwitchButton) page.findViewById(R.id.sw_open)).toggle(); // as a tap does
        waitUntil("the switch", () -> ((com.suke.widget.SwitchButton) page.findViewById(R.id.sw_open)).isChecked());

        // The introduction row opens the editor over the settings; confirming hands the text back.
        rows.scrollToPosition(8);
        waitUntil("the introduction row", () -> rows.findViewHolderForAdapterPosition(8) != null);
        click(rows.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.ll_item));
        host.newIntent(nextStarted());
        View editor = pages(host.get()).get(1).getView();
        AppHarness.type(editor, R.id.edit_content, "函数与极限");
        AppHarness.click(editor, R.id.tv_confirm);
        host.newIntent(nextStarted());
        assertEquals(1, pages(host.get()).size());
        assertEquals("函数与极限", ((TextView) page.findViewById(R.id.tv_intro_con)).getText().toString());

        AppHarness.click(page, R.id.tv_release);

        waitUntil("the course to be updated", () -> {
            try {
                JsonObject now = call(new Request.Builder().url(api + "v1/courses/" + courseId + "/detail?token=" + token).build());
                return now.has("public") && "1".equals(now.get("public").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject now = call(new Request.Builder().url(api + "v1/courses/" + courseId + "/detail?token=" + token).build());
        assertEquals("高等数学", now.get("title").getAsString());
        assertEquals("函数与极限", now.get("description").getAsString());
        assertEquals("", now.getAsJsonObject("config").get("period").getAsString()); // kept as the page sent it back
        assertEquals(detail.get("cover"), now.get("cover")); // no new cover uploaded: the default one stays
    }

    /** A note written with the finger is saved when the user leaves the board and confirms; the board closes
     * and the note is in the unit's note history. */
    @Test
    public void noteWrittenWithFingerIsUploadedOnLeaving() throws Exception {
        AppHarness.signIn("13800000012", "abc12345");
        // The system hands the bound pen service's binder to the board, as on a device.
        BlueToothService pen = Robolectric.buildService(BlueToothService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class), pen.onBind(new Intent()));
        NoteFragment.start("42", "7", null, null, null);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = pages(host.get()).get(0).getView();
        PaletteView palette = find(page, PaletteView.class);
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 80, 0));
        AppHarness.showScreen(host.get(), "note");

        AppHarness.click(page, com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(findByText(dialog, host.get().getString(R.string.public_tip_sure)));

        waitUntil("the board to close after saving", () -> {
            AppHarness.deliverNewIntents(host);
            return host.get().isFinishing();
        });
        host.pause().stop().destroy(); // as the system does with a finished activity

        NoteHistoryListFragment.start("42");
        ActivityController<CommonFragmentActivity> history = open(CommonFragmentActivity.class);
        androidx.recyclerview.widget.RecyclerView list = pages(history.get()).get(0).getView().findViewById(R.id.rv_note_history_list);
        waitUntil("the saved note in the history", () -> list.getAdapter() != null
                && ((com.jallanix.common.ui.recyclerView.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
    }

    /** Smart pen: the board's device item finds the pen (a Bluetooth LE device, played here through the
     * system's Bluetooth), connects to the one picked, and draws the pen's strokes instead of the finger's. */
    @Test
    public void penPickedFromScanDrawsItsStrokesOnTheBoard() throws Exception {
        AppHarness.signIn("13800000015", "abc12345");
        BluetoothAdapter adapter = bluetoothWithPenService();
        NoteFragment.start("43", "7", null, null, null);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = pages(host.get()).get(0).getView();
        PaletteView palette = find(page, PaletteView.class);
        BluetoothDevice pen = adapter.getRemoteDevice("00:11:22:33:44:55");
        BluetoothGattCharacteristic notify = connectPen(page, adapter, pen);
        BluetoothGatt gatt = shadowOf(pen).getBluetoothGatts().get(0);
        waitUntil("the pen connected", () -> !palette.isEnabled());

        for (int[] p : new int[][]{{1, 2000, 2000}, {1, 9000, 6000}, {0, 9000, 6000}}) { // down, move, up: mode, x, y
            notify.setValue(new byte[]{(byte) 0xFD, (byte) 0xFE, 2, (byte) p[0], (byte) p[1], (byte) (p[1] >> 8),
                    (byte) p[2], (byte) (p[2] >> 8), 100, 0});
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
        waitUntil("the stroke on the board", () -> palette.getDrawNum() == 1);
    }

    /** A saved note whose file can't be downloaded: the board says so on opening, and again when the pen,
     * once connected, fails to load it into its workspace. */
    @Test
    public void noteThatCannotBeDownloadedShowsAFailureTip() throws Exception {
        AppHarness.signIn("13800000016", "abc12345");
        BluetoothAdapter adapter = bluetoothWithPenService();
        NoteFragment.start("44", "7", server.url("/file/gone.txt"), "note-44", "2026-12-01 10:00:00");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        waitUntil("the board's failure tip", () -> AppHarness.dialogTexts().contains("加载失败"));
        android.app.Dialog boardTip = ShadowDialog.getLatestDialog();

        View page = pages(host.get()).get(0).getView();
        connectPen(page, adapter, adapter.getRemoteDevice("00:11:22:33:44:66"));
        waitUntil("the pen's failure tip", () -> ShadowDialog.getLatestDialog() != boardTip
                && AppHarness.dialogTexts().contains("加载失败"));

        AppHarness.click(page, com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back); // nothing drawn: the board just closes
        waitUntil("the board to close", () -> {
            AppHarness.deliverNewIntents(host);
            return host.get().isFinishing();
        });
        host.pause().stop().destroy(); // as the system does with a finished activity
    }

    /** The phone's Bluetooth LE on, and the pen's service bound as the board binds it. */
    private static BluetoothAdapter bluetoothWithPenService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BlueToothService service = Robolectric.buildService(BlueToothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class), service.onBind(new Intent()));
        return adapter;
    }

    /** The board's device item finds the pen, the person picks it and it connects; returns the characteristic
     * whose notifications carry its strokes. */
    private static BluetoothGattCharacteristic connectPen(View page, BluetoothAdapter adapter, BluetoothDevice pen) {
        AppHarness.click(page, R.id.iv_more);
        AppHarness.click(page, R.id.tv_device);
        shadowOf(pen).setName("ZXY-B5");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(pen, -40, new byte[0]);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS); // the scan's time is up
        CommonUtilsTest.tap(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "ZXY-B5"));
        // the pen's service: notifications on characteristic fff1 of service fff0
        BluetoothGattService pad = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        pad.addCharacteristic(notify);
        BluetoothGatt gatt = shadowOf(pen).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(pad);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return notify;
    }

    /** Note remark: save is enabled only for a remark of 1 to 100 characters (spaces trimmed). */
    @Test
    public void noteRemarkSaveEnabledOnlyForOneToHundredCharacters() throws Exception {
        NoteRemarkFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = pages(host.get()).get(0).getView();
        View save = page.findViewById(R.id.tv_remark_save);
        assertFalse(save.isEnabled());
        AppHarness.type(page, R.id.edit_note_remark, "第三章笔记");
        assertTrue(save.isEnabled());
        AppHarness.type(page, R.id.edit_note_remark, "   ");
        assertFalse(save.isEnabled());
        AppHarness.type(page, R.id.edit_note_remark, new String(new char[101]).replace('\0', '字'));
        TextView remark = page.findViewById(R.id.edit_note_remark);
        assertTrue(!save.isEnabled() || remark.getText().length() <= 100);
        AppHarness.type(page, R.id.edit_note_remark, new String(new char[100]).replace('\0', '字'));
        assertTrue(save.isEnabled());
    }

    /** A web page opens in the browser activity's web view; a picture uploaded to the file domain
     * opens in its image reader, loaded through the app's image loader. */
    @Test
    public void browserShowsWebPageAndUploadedPicture() throws Exception {
        BrowserActivity.viewWebPage(server.url("/h5/mobile/index.html"));
        ActivityController<BrowserActivity> browser = open(BrowserActivity.class);
        android.webkit.WebView web = find(browser.get().findViewById(R.id.container), android.webkit.WebView.class);
        assertEquals(server.url("/h5/mobile/index.html"), shadowOf(web).getLastLoadedUrl());

        AppHarness.signIn("13800000013", "abc12345");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        BrowserActivity.viewFile(AppHarness.upload("board.png", png.toByteArray()), "", "板书", "png");
        ActivityController<BrowserActivity> viewer = open(BrowserActivity.class);
        android.widget.ImageView image = find(viewer.get().findViewById(R.id.container), com.jallanix.common.ui.gestureTools.ZoomImageView.class);
        waitUntil("the picture", () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** A course document on the file domain is downloaded and shown in the reader under its title; audio and
     * video open in their players, titled with the file's name. */
    @Test
    public void browserShowsDownloadedDocumentAndPlaysAudioAndVideo() throws Exception {
        AppHarness.signIn("13800000014", "abc12345");
        BrowserActivity.viewFile(AppHarness.upload("outline.txt", "第一章 函数与极限".getBytes("UTF-8")), null, "课程大纲");
        View page = open(BrowserActivity.class).get().findViewById(R.id.container);
        waitUntil("the document", () -> findByText(page, "第一章 函数与极限") != null);
        assertEquals("课程大纲", find(page, com.qmuiteam.qmui.widget.QMUITopBar.class).getTitle().toString());

        for (String name : new String[]{"lesson.mp4", "lesson.mp3"}) {
            String url = AppHarness.upload(name, new byte[16]);
            BrowserActivity.viewFile(url, null, null);
            View player = open(BrowserActivity.class).get().findViewById(R.id.container);
            cn.jzvd.JzvdStd jz = find(player, cn.jzvd.JzvdStd.class);
            assertEquals(name.endsWith("mp3"), jz instanceof com.jallanix.common.ui.browser.JzvdStdMp3);
            assertEquals(url, jz.jzDataSource.getCurrentUrl());
            assertEquals(name, find(player, com.qmuiteam.qmui.widget.QMUITopBar.class).getTitle().toString());
        }
    }

    /** The picture viewer pages through the urls it is given, starting at the one tapped. */
    @Test
    public void pictureViewerStartsAtTappedPicture() throws Exception {
        PicVideoShowActivitys.startPicVideoShowActivity(RuntimeEnvironment.getApplication(),
                Arrays.asList(server.url("/file/a.png"), server.url("/file/b.png")), 3, 1, 0, null);
        ActivityController<PicVideoShowActivitys> viewer = open(PicVideoShowActivitys.class);
        ViewPager pager = viewer.get().findViewById(android.R.id.list);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** WeChat's reply hands the auth code to the login callback only when its state is the one sent. */
    @Test
    public void weChatReplyHandsBackCodeOnlyForTheStateSent() throws Exception {
        List<String> results = new ArrayList<>();
        ThirdPartLogin.loginByWeChat(RuntimeEnvironment.getApplication(), new WeChatLoginCallback() {
            @Override
            public void onSuccess(String code) {
                results.add(code);
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.state = WXEntryActivity.sessionState;
        assertNotNull(resp.state);
        WXEntryActivity reply = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        reply.onResp(resp);
        assertTrue(reply.isFinishing());

        resp.state = "forged";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertEquals(Arrays.asList("wx-code-1", "failed"), results);
    }

    /** Entering a meeting signs in to the meeting service, calls and shows the video page in the host's
     * container; leaving removes it. */
    @Test
    public void meetingShowsVideoPageUntilLeft() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // The helper holds its host weakly; the host activity holds it strongly on a device.
        IJalroVikTarget host = new IJalroVikTarget() {
            @Override
            public View provideContainerView() {
                return container;
            }

            @Override
            public FragmentActivity provideActivity() {
                return activity;
            }
        };
        JalroVikHelper.getInstance().setTargetActivity(host);
        JalroVikHelper.getInstance().enterMeetingRoom("张老师", "ext-1001", "90001");
        waitUntil("the video page", () -> activity.getSupportFragmentManager().findFragmentById(container.getId()) instanceof VideoFragment);

        JalroVikHelper.getInstance().exitMeetingRoom();
        waitUntil("the video page to go", () -> activity.getSupportFragmentManager().findFragmentById(container.getId()) == null);
        assertEquals(View.GONE, host.provideContainerView().getVisibility());
    }
}
