/*
 * Holds the shared plumbing for the user-center tests. signIn starts a fresh server and signs in,
 * storing the server in a static field. host() turns the intent a page's start() just issued into
 * a running CommonFragmentActivity. api sends direct HTTP calls carrying the account's token, so
 * it only works after signIn. An @After hook cancels toasts so a leftover one cannot block the
 * next sign-in.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.AppServer;

/** The user-center pages as the app opens them, signed in, against the server stand-in. */
abstract class UcPages {
    /** A toast left by a page blocks the next test's sign-in. */
    @org.junit.After
    public void cancelToast() {
        // Cancelling alone is not enough; the toast is removed only when the looper runs.
        com.blankj.utilcode.util.ToastUtils.cancel();
        // Runs the main looper for up to five seconds so the cancel and any pending work finish
        // before the next test.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Static and replaced by every signIn, so api and the tests always use the latest server.
     */
    static AppServer server;

    /** A fresh server and a signed-in user (ARouter keeps the first test's context, so it is pointed at this one). */
    static AppServer signIn(String phone) throws Exception {
        server = AppHarness.start();
        AppHarness.signIn(phone, "abc12345");
        return server;
    }

    /** The fragment host the page's start() opened. */
    static ActivityController<CommonFragmentActivity> host() throws InterruptedException {
        // Takes the intent the page's start() just issued; the assert makes sure it targets the
        // fragment host.
        Intent intent = nextStarted();
        assertEquals(CommonFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the page's view exists on
        // return.
        return Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
    }

    /** Waits until the screen shows the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("the text " + text, () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** A call to the server's api as another client makes it (JSON body, or GET when body is null); returns the reply. */
    static JsonObject api(String path, String json) throws Exception {
        // The token joins an existing query with & and otherwise starts one: "notes?isfree=1"
        // becomes "notes?isfree=1&token=…", and a path with no query gets "?token=…".
        Request.Builder b = new Request.Builder().url(server.url("/api/") + path + (path.contains("?") ? "&" : "?") + "token=" + account().getToken());
        // With a body the call is a JSON POST; with null the builder stays a GET.
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            // The reply must be a JSON object, or getAsJsonObject throws. The try block closes the
            // response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
