/*
 * Lets tests run the whole app under Robolectric against a local AppServer, acting and reading as
 * a person would. start must run first in each test: it clears static state that Robolectric
 * carries over between tests, replaces the shared server, points the app's custom platform at it
 * and logs out. After that, signIn, inClassroom and the call helpers use the same server field and
 * the account service's token. Actions go through tappable, which refuses hidden or zero-area
 * views, and each action idles the main looper; waitUntil reaches work on other threads by running
 * the looper and polling, with a 30 s limit.
 */
package com.jallanix.ss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;

/**
 * Joins a test to the app as the README's start command does: the server stand-in, the app pointed
 * at it through its own platform setting, and what a person would see of a screen.
 */
public final class AppHarness {
    /**
     * The server every helper talks to; replaced by start and read by the shutdown hook that
     * switches the box off.
     */
    static AppServer server;

    /** Starts a fresh server stand-in and saves its domains as the app's custom platform. */
    public static AppServer start() throws Exception {
        // Robolectric keeps static state between tests: ARouter, set up by the first test's
        // Application, must start activities from this test's one
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        // and EventBus's main-thread poster waits for ever on a message of an earlier test's looper
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // the classroom check registers its network receiver once, with the Application of its process
        ReflectionHelpers.setStaticField(LearningEnvChecker.class, "sReceiver", null);
        // and blankj's SPUtils keeps each name's preferences of the Application that first asked for them
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
        // An earlier test's server is shut down before the new one starts, so only one runs at a
        // time from here.
        if (server != null) server.shutdown();
        server = AppServer.start();
        // The account, api, cc, file, h5 and wss domains all point at paths of the same server;
        // the last three strings are saved as given.
        ApiManager.getInstance().saveDomains(server.url("/account/"), server.url("/api/"), server.url("/cc/"),
                server.url("/file/"), server.url("/h5/"), server.url("/wss/"),
                "learnhub_android", "", "本机");
        // as the launcher does first; Robolectric also keeps the account of an earlier test
        ((AccountService) ARouter.getInstance().build("/login/service/account").navigation()).logout();
        return server;
    }

    /**
     * A person who registered on the server signs in through the app's login page; the page is closed
     * after. Returns the server, for what a test needs of it.
     */
    public static AppServer signIn(String phone, String password) throws Exception {
        // Registration goes straight to the account domain over plain OkHttp, outside the app; a
        // register-type code is sent first because users/add reads the code the server recorded
        // for that phone.
        OkHttpClient http = new OkHttpClient();
        String account = server.url("/account/");
        http.newCall(new Request.Builder().url(account + "v1/verify/phone/send")
                .post(new FormBody.Builder().add("phone", phone).add("type", "register").build()).build()).execute().close();
        // Replies are closed unread, so a failed registration only shows later as the wait below
        // timing out.
        http.newCall(new Request.Builder().url(account + "v1/users/add").post(new FormBody.Builder().add("phone", phone)
                .add("password", password).add("validate[phone_code]", server.lastSmsCode(phone)).build()).build()).execute().close();
        ActivityController<com.jallanix.login.mvp.ui.activity.MainActivity> login =
                Robolectric.buildActivity(com.jallanix.login.mvp.ui.activity.MainActivity.class).setup();
        // The fields are looked up inside page_container, the login activity's page host.
        View page = login.get().findViewById(com.jallanix.login.R.id.page_container);
        type(page, com.jallanix.login.R.id.edit_account, phone);
        type(page, com.jallanix.login.R.id.edit_login_psw, password);
        click(page, com.jallanix.login.R.id.tv_login);
        AccountService accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
        // Each poll pops one started intent, so intents started before HomeActivity are consumed
        // and dropped; the wait ends only when the account is logged in and the intent just popped
        // is for HomeActivity.
        waitUntil("signing in and going home", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return accountService.isLogin() && next != null && next.getComponent().getClassName().endsWith(".HomeActivity");
        });
        // The login activity is taken down so it isn't left resumed behind the next step;
        // HomeActivity itself is never built here.
        login.pause().stop().destroy();
        return server;
    }

    /**
     * A person switches the box of a classroom on and, the phone on the room's network, opens the app's home: Android
     * tells the app that the network is up (a sticky broadcast, as a device keeps it), the app's check finds the box.
     */
    public static ActivityController<HomeActivity> inClassroom(String classroomId) throws Exception {
        // This JVM has to own port 9601 before the box is switched on, or another JVM's app could
        // receive its datagram.
        network();
        server.box.on(classroomId);
        // Sticky, so a receiver the app registers later, when HomeActivity starts, still receives
        // it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The check runs on other threads; it is done once it holds local server info.
        waitUntil("the app to find the classroom's box", () -> LearningEnvChecker.getLocalServerInfo() != null);
        return home;
    }

    /**
     * Held from the first network call to the end of the JVM; it is never closed here, so the port
     * stays claimed.
     */
    private static ServerSocket network;

    /** This machine's network is one for the test JVMs: a box's datagram reaches whichever app listens on port 9601.
     * So one JVM at a time has a box on or the app listening, until it ends: the one that holds TCP port 9601. */
    static synchronized void network() throws InterruptedException {
        // Retries every 200 ms until the bind succeeds; backlog 1 on loopback is enough, as the
        // socket only marks the claim and never accepts.
        while (network == null) {
            try {
                network = new ServerSocket(9601, 1, InetAddress.getLoopbackAddress());
                // the box off before the port is let go, as the JVM ends
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try {
                        if (server != null) server.box.off();
                    } catch (IOException e) {
                        // ending anyway
                    }
                }));
            } catch (IOException taken) {
                Thread.sleep(200);
            }
        }
    }

    /** Lets the main looper run, its clock going on, until the condition holds (requests run on other threads), at most 30 s. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The 30 s limit is wall-clock time; the looper's own clock moves 20 ms per round on top
        // of that.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The condition is tested after the looper runs, so one that already holds returns
            // after a single 20 ms round; the real sleep lets background threads move on.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** The texts of the dialog shown last (the app's tips), or an empty list. */
    public static List<String> dialogTexts() {
        // Only the latest dialog counts: if it was dismissed the list is empty even while an
        // earlier one still shows, which is what shownDialog covers.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The shown dialog that holds a text, or null: a tip or another page's dialog may come after the one a test waits for. */
    public static View shownDialog(String text) {
        // Among shown dialogs holding the text, reduce keeps the last in the order they were
        // shown.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> d.getWindow().getDecorView()).filter(v -> texts(v).contains(text)).reduce((a, b) -> b).orElse(null);
    }

    /** Types into an edit field and clicks a view, as a person would. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Taps a view as a person does: only one that is shown and has an area on the laid-out screen. */
    public static void click(View view) {
        // The main looper is idled after the click, so handlers and fragment transactions it
        // posted run before the test's next step.
        tappable(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses a view long, as a person does. */
    public static void longClick(View view) {
        tappable(view).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** Swipes a shown row from right to left with a finger, as a person opens its side menu. */
    public static void swipeLeft(View row) {
        // Called for its check only, so a hidden or zero-area row fails before any touch is sent.
        tappable(row);
        long t = android.os.SystemClock.uptimeMillis();
        // For a 400 px wide row the finger goes from x 360 to x 40 at mid-height, in ten moves of
        // 32 px each 10 ms apart, lifting at 120 ms.
        float y = row.getHeight() / 2f, from = row.getWidth() * 0.9f, to = row.getWidth() * 0.1f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, to, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View tappable(View view) {
        // Pending layout runs first so the size and position checked below are current; it runs
        // again after the scroll request.
        ShadowLooper.idleMainLooper();
        // a person scrolls to it first
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        android.graphics.Rect area = new android.graphics.Rect();
        // A view fails when it or an ancestor isn't visible, when none of it is on screen, or when
        // its visible area is zero wide or high.
        if (!view.isShown() || !view.getGlobalVisibleRect(area) || area.isEmpty()) {
            // The message uses the resource entry name when the view has an id, else its toString.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a person can't tap " + name
                    + (view.isShown() ? ": it has no area on the screen " + area : ": it isn't shown"));
        }
        return view;
    }

    /** Hands the intents the app started for this activity's class to it, as the system does for a singleTask one. */
    public static void deliverNewIntents(ActivityController<? extends Activity> controller) {
        Intent intent;
        // Drains every started intent; those for other classes are dropped, not kept for later.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(controller.get().getClass().getName())) {
                controller.newIntent(intent);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run, saves the screen as target/screen-NAME.png and returns its visible texts. */
    public static List<String> showScreen(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a root not yet laid out still
        // gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist or FileOutputStream
        // throws.
        File png = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + png.getPath() + ": " + texts);
        return texts;
    }

    public static AccountService account() {
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    /** A POST (fields in pairs) or, without fields, a GET with a user's token. */
    public static Request request(String url, String token, String... fields) {
        // The token goes in the query, after & when the url already has one: a/b?x=1 becomes
        // a/b?x=1&token=T.
        Request.Builder request = new Request.Builder().url(url + (url.contains("?") ? "&" : "?") + "token=" + token);
        // No fields means no body, which leaves the builder's default GET.
        if (fields.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            // Fields are name, value pairs; an odd count reads past the end and throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
            request.post(form.build());
        }
        return request.build();
    }

    /** A request to the api domain as the signed-in user; the reply's data. */
    public static JsonObject call(String path, String... fields) throws Exception {
        // Needs a signed-in account, whose token is added to the query.
        return call(request(server.url("/api/") + path, account().getToken(), fields));
    }

    /** A call to the server as a client makes it; the reply's data, the call having succeeded. */
    public static JsonObject call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any errcode but 0 fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), 0, reply.get("errcode").getAsInt());
            // The data object when data is one; otherwise, such as for a list or a plain value,
            // the whole reply.
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }

    /** Uploads a file to the file domain as the signed-in user; its url. */
    public static String upload(String name, byte[] bytes) throws Exception {
        // Sent as a multipart form with a single field named file and no content type; the url
        // comes from the reply's data.
        return call(new Request.Builder().url(server.url("/file/") + "v1/file/upload?token=" + account().getToken())
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", name,
                        okhttp3.RequestBody.create(null, bytes)).build()).build()).get("url").getAsString();
    }

    /** A PDF of that many (blank) pages, as a document a teacher uploads. */
    public static byte[] pdf(int pages) {
        // Objects 1 and 2 are the catalog and the page tree, and pages start at 3: for two pages
        // Kids reads 3 0 R 4 0 R and Count is 2.
        StringBuilder kids = new StringBuilder(), objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(i + 3).append(" 0 R ");
            objects.append(i + 3).append(" 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 595 842]>> endobj\n");
        }
        // ISO-8859-1 maps each char to exactly one byte.
        return ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [" + kids + "] /Count "
                + pages + ">> endobj\n" + objects + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The next activity the app asked the system to start, waited for (a permission request's plumbing passed over). */
    public static Intent nextStarted() throws InterruptedException {
        // The one-element array lets the lambda keep the intent it popped.
        Intent[] next = new Intent[1];
        // Intents to UtilsTransActivity, the permission-request plumbing, are popped and dropped;
        // an intent without a component counts as the next one.
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next[0].getComponent() == null || !next[0].getComponent().getClassName().endsWith("UtilsTransActivity")));
        return next[0];
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        // The intent must name the expected activity class, else the assertion fails before
        // anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The page on top of the fragment host. */
    public static Fragment top(FragmentActivity host) {
        Fragment top = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Fragments come in the manager's order, so the last one tagged nd_fragment_ is taken
            // as the top; null when there is none.
            if (f.getTag() != null && f.getTag().startsWith("nd_fragment_")) top = f;
        }
        return top;
    }

    /** The first view under root that shows the text. */
    public static View findByText(View root, String text) {
        // Depth-first, children in order; contentEquals compares the CharSequence whatever its
        // span type.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first edit field under root. */
    public static android.widget.EditText findEditText(View root) {
        // Same depth-first order as findByText, so the first field in layout order wins.
        if (root instanceof android.widget.EditText) return (android.widget.EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = findEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field shows its hint instead, in parentheses so it can't be mistaken for
            // typed text.
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("(" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
