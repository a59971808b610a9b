/*
 * Robolectric tests that drive the common module's helpers against a local AppServer, which
 * AppHarness starts before every test and stores in server. Tests that need an account sign in
 * first, then read its uid or token through AppHarness.account(). They start pages, send
 * broadcasts or post events, then poll with waitUntil, or read started intents, dialog texts and
 * window views to see the result. Three helpers at the end support them: recorder logs callback
 * calls into a list, shown finds visible text in any window of an activity, and tap clicks the
 * clickable view around a found one.
 */
package com.jallanix.common;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CheckUserInfoBean;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.FileDownloader;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvCheckerService;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.utils.ActionStatusDialogBuilder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.widget.CourseSharePopupWindow;
import com.jallanix.common.widget.NavigationPopupWindow;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.jallanix.ss.AppHarness;
import com.jess.arms.integration.EventBusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.AppServer;

/** The common part's helpers that other parts call: routing, network, environment check, download, popups. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every test body sees a non-null server.
        server = AppHarness.start();
    }

    /** Every CommonRouter entry opens an existing page: fragment pages through the fragment host with a path
     * routed to a Fragment, the others straight to their activity. */
    @Test
    public void everyCommonRouterEntryReachesAPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getDeclaredMethods has no fixed order, so every assertion message carries m.getName() to
        // say which entry failed.
        for (Method m : CommonRouter.class.getDeclaredMethods()) {
            // invoke(null, ...) needs a static target, so instance and non-public methods are
            // skipped.
            if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) continue;
            Object[] args = new Object[m.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                args[i] = t == Context.class ? app : t == String.class ? "1" : t == boolean.class ? false
                        : t == int.class ? 0 : t == Bundle.class ? new Bundle() : t == CourseWorkBean.class ? new CourseWorkBean() : null;
            }
            m.invoke(null, args);
            // Robolectric's next-started call removes the intent it returns, so each pass sees the
            // activity its own method started; a method that starts nothing gives null.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertNotNull(m.getName() + " opened nothing", intent);
            // getComponent() must be non-null here; an implicit intent would throw instead of
            // failing the assertion.
            if (intent.getComponent().getClassName().equals(CommonFragmentActivity.class.getName())) {
                // The fragment host carries its target route path in the "key_fragment_action"
                // extra.
                Postcard page = ARouter.getInstance().build(intent.getStringExtra("key_fragment_action"));
                // completion looks the path up in ARouter's route table and fills in the
                // postcard's type, which must come out as FRAGMENT.
                LogisticsCenter.completion(page);
                assertEquals(m.getName(), RouteType.FRAGMENT, page.getType());
            }
        }
    }

    /** CommonNetWork's requests reach the server and hand the reply to the caller's callback; a phone
     * nobody registered comes back as a failure. */
    @Test
    public void commonNetWorkHandsServerRepliesToCallback() throws Exception {
        // The signed-in account supplies the uid read below.
        AppHarness.signIn("13800000021", "abc12345");
        List<String> got = new ArrayList<>();
        CommonNetWork net = new CommonNetWork(RuntimeEnvironment.getApplication());
        // Each callback adds exactly one entry, so got.size() counts replies and the list order is
        // the reply order.
        net.setCallback(new TencentImInterface() {
            @Override
            public void queryGetNickNameSuccess(UserInfoBeans body, String uid) {
                got.add(body.getList().get(0).getNickname());
            }

            @Override
            public void onGetUidFromPhoneNumberSuccess(BaseResponse<CheckUserInfoBean> baseResponse) {
                got.add("found");
            }

            @Override
            public void onGetUidFromPhoneNumberFailed() {
                got.add("not found");
            }
        });
        String uid = AppHarness.account().getUserInfo().getUid();
        net.getNickName(uid);
        // Each request waits for its reply before the next is sent, so the three entries cannot
        // arrive out of order.
        waitUntil("the nickname", () -> got.size() == 1);
        net.netGetUidFromPhoneNumber("13800000021");
        waitUntil("the lookup", () -> got.size() == 2);
        net.netGetUidFromPhoneNumber("13999999999");
        waitUntil("the failed lookup", () -> got.size() == 3);
        // The nickname the server holds for this freshly signed-in account equals its phone
        // number; the unregistered number yields the failure callback.
        assertEquals(List.of("13800000021", "found", "not found"), got);
    }

    /** Once checking, the network coming up starts the classroom check service; going down forgets the
     * local server and tells the listeners. */
    @Test
    public void networkChangesStartCheckOrForgetLocalServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Checking has to be started before the broadcast, or nothing reacts to the connectivity
        // change.
        LearningEnvChecker.start(app);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition is always true, so this call returns as soon as waitUntil first checks it.
        AppHarness.waitUntil("the broadcast", () -> true);
        // If no service was started this is null and the next line throws rather than failing
        // cleanly.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LearningEnvCheckerService.class.getName(), service.getComponent().getClassName());

        // A non-null value is set so the null check below proves that the lost-network broadcast
        // cleared it.
        LearningEnvChecker.setLocalServerInfo(new LocalServerInfo());
        List<LocalServerInfo> told = new ArrayList<>();
        // The listener is added after the first broadcast, so it only records what the
        // lost-network broadcast reports.
        LearningEnvChecker.addListener(told::add);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next broadcast look like the connection went down.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.waitUntil("the broadcast", () -> true);
        assertNull(LearningEnvChecker.getLocalServerInfo());
        assertEquals(1, told.size());
        // The single notification carries null, the cleared local server.
        assertNull(told.get(0));
    }

    /** A file on the file domain downloads with progress; a missing one fails. */
    @Test
    public void fileDownloadsWithProgressAndMissingFileFails() throws Exception {
        AppHarness.signIn("13800000022", "abc12345");
        byte[] content = new byte[300_000];
        // Bytes cycle through 0 to 255 by truncation, for example index 256 gives 0 and index 300
        // gives 44, so a misplaced chunk would change the content.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        String url;
        // The upload goes as a multipart "file" part to the file service, authorised by the
        // signed-in account's token in the query.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url("/file/") + "v1/file/upload?token=" + AppHarness.account().getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.bin",
                        RequestBody.create(MediaType.parse("application/octet-stream"), content)).build()).build()).execute()) {
            // The reply's data.url is the address the downloader fetches below.
            url = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("url").getAsString();
        }
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous listener hand the finished file out of its
        // callback.
        File[] done = new File[1];
        FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(long currentLength, long total) {
                events.add("progress " + currentLength + "/" + total);
            }

            @Override
            public void onFinish(File outFile) {
                done[0] = outFile;
                events.add("finish");
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        };
        FileDownloader.getInstance().download(url, dir, "a.bin", listener);
        // Waiting for either end event keeps a failed download from hanging the test until the
        // timeout.
        waitUntil("the download", () -> events.contains("finish") || events.contains("failure"));
        // The last progress event must show the full 300000 of 300000 bytes, so the total length
        // is known and the final chunk is reported.
        assertTrue(events.toString(), events.contains("progress 300000/300000"));
        assertArrayEquals(content, Files.readAllBytes(done[0].toPath()));

        // Cleared so the second run's events are judged on their own.
        events.clear();
        // This name was never uploaded, so the server has nothing to return.
        FileDownloader.getInstance().download(server.url("/file/") + "nothing.bin", dir, "b.bin", listener);
        waitUntil("the failure", () -> events.contains("failure"));
        // A failed download must not also report finish.
        assertFalse(events.contains("finish"));
    }

    /** A teacher's resource dispatch shows the dispatch dialog with the count over the browser; a count of
     * zero shows nothing. */
    @Test
    public void resourceDispatchShowsDialogOnlyForPositiveCount() throws Exception {
        // viewWebPage starts the browser, and nextStarted supplies that intent to build the
        // activity.
        BrowserActivity.viewWebPage(server.url("/h5/mobile/index.html"));
        Robolectric.buildActivity(BrowserActivity.class, nextStarted()).setup();
        EventBusManager.getInstance().post(new EventMessage<>("commontag_msg_notice_browser_data_resource_dispatch", 0));
        AppHarness.waitUntil("the event", () -> true);
        // A count of 0 must leave every dialog closed.
        assertTrue(AppHarness.dialogTexts().isEmpty());
        EventBusManager.getInstance().post(new EventMessage<>("commontag_msg_notice_browser_data_resource_dispatch", 3));
        // With a count of 3 the dialog appears, and its text includes the count.
        AppHarness.waitUntil("the dialog", () -> AppHarness.dialogTexts().toString().contains("3"));
    }

    /** The prompt dialog shows its title and button; the button closes it unless a listener takes over, and
     * back does not close it. */
    @Test
    public void promptDialogClosesByItsButtonUnlessListenerTakesOver() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.jallanix.common.ui.View.PromptDialog dialog = com.jallanix.common.ui.View.PromptDialog.create(activity)
                .setTitle("该消息已删除").setButtonText("知道了").build();
        dialog.show();
        assertEquals(List.of("该消息已删除", "知道了"), AppHarness.dialogTexts());
        // The dialog ignores back, so it is still showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // With no listener set, the confirm button dismisses the dialog.
        click(dialog.findViewById(R.id.dialog_prompt_confirm));
        assertFalse(dialog.isShowing());

        List<android.app.Dialog> handed = new ArrayList<>();
        // Once a listener is set, the button hands it the dialog and leaves closing to it.
        dialog.setBtnClickListener((v, d) -> handed.add(d));
        dialog.show();
        click(dialog.findViewById(R.id.dialog_prompt_confirm));
        assertTrue(dialog.isShowing());
        // The listener receives the very dialog instance that was clicked.
        assertEquals(List.of(dialog), handed);
    }

    /** The share sheet and the course share sheet (with the course's QR card) dim the screen, hand the chosen
     * target (and the course's page) to the caller and close; the navigation sheet opens only an installed map. */
    @Test
    public void shareAndNavigationSheetsHandTheChoiceBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain content view gives the course sheet a root to anchor on.
        activity.setContentView(new android.widget.FrameLayout(activity));
        List<String> got = new ArrayList<>();
        new SharePopupWindow(activity).setShareCallBack(recorder(SharePopupWindow.shareCallBack.class, got));
        // The share sheet shows itself on construction and dims the window to half alpha.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
        click(shown(activity, "微信"));
        // Its other target no longer being visible shows that the sheet closed after the choice.
        assertNull(shown(activity, "课友"));
        // Closing restores full window alpha.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);

        CourseSharePopupWindow course = new CourseSharePopupWindow(activity);
        // Shown under the content view for course "77" with its title, which appears on the QR
        // card.
        course.showSharePopup(R.layout.share_popup_public_layout, activity.findViewById(android.R.id.content), "77", "高等数学");
        // Callbacks are set after showing, so the sheet reads them when a target is tapped.
        course.setShareCallBack(recorder(CourseSharePopupWindow.shareCallBack.class, got));
        course.setShowShareCallBack(recorder(CourseSharePopupWindow.ShowShareCallBack.class, got));
        assertNotNull(shown(activity, "高等数学"));
        // This one tap records three calls: the share target, the course page URL and the QR card
        // callback.
        click(shown(activity, "朋友圈"));
        assertNull(shown(activity, "高等数学"));
        assertNull(shown(activity, "课友"));

        NavigationPopupWindow nav = new NavigationPopupWindow(activity);
        nav.setNavigationCallBack(recorder(NavigationPopupWindow.CallBack.class, got));
        // With no map app installed, the tap records nothing and the sheet stays open.
        click(shown(activity, "高德地图"));
        assertNotNull(shown(activity, "高德地图"));
        android.content.pm.PackageInfo map = new android.content.pm.PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering the map's package makes the sheet treat that map as installed.
        shadowOf(activity.getPackageManager()).installPackage(map);
        click(shown(activity, "高德地图"));
        assertNull(shown(activity, "高德地图"));
        // Recorder entries are the method name, plus a space and the first argument when there is
        // one.
        assertEquals(List.of("weChatShare", "MomentsShare", "onWXShareFriendListener "
                + NDUtils.getCourseUrl("77"), "onShowCodePopWindow", "gaoDeMap"), got);
        // The course link ends with the course page query for id 77.
        assertTrue(got.get(2).endsWith("pageStr=intr_course&course_id=77"));
    }

    /** The desk's "my classroom" tile of a user managing two classrooms (on the server) offers both; the one
     * picked opens its classroom page. */
    @Test
    public void classroomPickerOpensThePickedClassroom() throws Exception {
        AppHarness.signIn("13800000023", "abc12345");
        String uid = AppHarness.account().getUserInfo().getUid();
        // Two classroom rows owned by this user, so the tile must offer a choice.
        server.seed("classroomno", "{\"classroom_no_id\":501,\"title\":\"一号教室\",\"uid\":" + uid + "}");
        server.seed("classroomno", "{\"classroom_no_id\":502,\"title\":\"二号教室\",\"uid\":" + uid + "}");
        // The extra opens the home tab at index 2, where the tile lives.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("home_tab_selected", 2)).setup();
        Activity home = controller.get();
        // The tile is tapped again on each check while the picker (its cancel button) is absent,
        // until the second classroom shows.
        waitUntil("the classroom list", () -> {
            if (shown(home, "取消") == null) tap(AppHarness.findByText(home.getWindow().getDecorView(), "我的教室"));
            return shown(home, "二号教室") != null;
        });
        assertNotNull(shown(home, "一号教室"));
        tap(shown(home, "二号教室"));
        Intent classroom = nextStarted();
        assertEquals(ClassRoomOfficialActivity.class.getName(), classroom.getComponent().getClassName());
        // The classroom's conversation id is "classroom_no_" followed by the picked id, 502.
        assertEquals("classroom_no_502", classroom.getStringExtra("key_conversation_id"));
        // Picking closes the picker.
        assertNull(shown(home, "一号教室"));
        controller.pause().stop().destroy(); // home stops the classroom check it started
    }

    /** The action-status cards show on the top screen with their text (the interaction start also telling
     * that microphone and camera are on) and stay until the caller closes them. */
    @Test
    public void actionStatusCardsShowTheirStateUntilClosedByCaller() throws Exception {
        // Started so the cards have a top screen to show on; the builders take no activity.
        Robolectric.buildActivity(Activity.class).setup();
        android.app.Dialog start = ActionStatusDialogBuilder.buildInteractStartDialog();
        start.show();
        assertEquals(List.of("开始互动", "麦克风，摄像头默认已开启"), AppHarness.dialogTexts());
        // Back does not close the card; only the caller's dismiss does.
        start.onBackPressed();
        assertTrue(start.isShowing());
        start.dismiss();
        ActionStatusDialogBuilder.buildQuizEndDialog().show();
        // Only the quiz-end card's text shows, because the start card was dismissed.
        assertEquals(List.of("结束测验"), AppHarness.dialogTexts());
    }

    /** A callback of the given type that notes each call (name and argument). */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<String> calls) {
        // The handler answers every interface call with null. That suits void callbacks, but a
        // method returning a primitive would throw.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // Only args[0] is noted, so later arguments of a multi-argument callback are left out.
            calls.add(method.getName() + (args == null ? "" : " " + args[0]));
            return null;
        });
    }

    /** A tap on a list row or tile: on the clickable view holding the given one. */
    static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The loop above stops at the nearest clickable view among the given view and its parents;
        // if there is none, it throws once it reaches a parent that is not a View.
        click(view);
    }

    /** The view showing the text in a window (the screen or a popup) on the activity, or null. */
    static View shown(Activity activity, String text) {
        // The shadow window manager holds every root view added through it, so popups and dialogs
        // are searched along with the activity's own window.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            View found = AppHarness.findByText(window, text);
            // isShown needs the view and all its parents to be visible and attached, so text in a
            // dismissed window does not count.
            if (found != null && found.isShown()) return found;
        }
        // Tests treat null as "closed" or "not offered".
        return null;
    }

    /** Version comparison for the update check: numeric parts, missing parts count as 0, any length difference. */
    @Test
    public void compareVersionComparesNumericPartsOfAnyLength() {
        // Parts compare as numbers, so 10 beats 9 even though "1.10" sorts before "1.9" as text.
        assertEquals(1, NDUtils.compareVersion("1.10", "1.9"));
        assertEquals(0, NDUtils.compareVersion("1.2", "1.2.0.0"));
        assertEquals(-1, NDUtils.compareVersion("1.2", "1.2.0.1"));
        assertEquals(1, NDUtils.compareVersion("2.0.0.1", "2"));
    }
}
