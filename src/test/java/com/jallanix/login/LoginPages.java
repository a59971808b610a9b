/*
 * Holds the server, the MainActivity controller and its activity for the login-part tests that
 * extend it. Its helpers open the activity, click views of the visible fragment and wait for
 * another fragment to show. startApp must run before open or any server helper, since register,
 * serverAccepts and post read the server field. register and serverAccepts call the server's
 * account endpoints directly over OkHttp, skipping the UI, to set up accounts and to check what a
 * UI flow changed. An @After step keeps the main looper running so that delayed work ends inside
 * its own test.
 */
package com.jallanix.login;

import static com.jallanix.ss.AppHarness.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.ss.AppHarness;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;

/** The login activity as a test drives it: the page shown on top, clicks that open further pages. */
abstract class LoginPages {
    AppServer server;
    ActivityController<MainActivity> controller;
    FragmentActivity activity;

    /**
     * The pages' delayed steps (the way home 1.5 s after signing in, going back after a change) run on
     * other threads: they are let finish within the test that started them, not in the next one.
     */
    @After
    public void letDelayedStepsRun() throws InterruptedException {
        // Runs for two seconds, idling the main looper in 20 ms slices with a 20 ms sleep between
        // them, so that tasks posted from other threads onto the main looper still run.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Starts the server stand-in and looks up the account service, as the launcher (SplashActivity) does first. */
    void startApp() throws Exception {
        server = AppHarness.start();
    }

    /** The login activity as the launcher opens it, or with the intent the app started for it. */
    void open(Intent intent) {
        // setup() takes the activity through create, start and resume; a null intent opens it as
        // the launcher would.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Clicks a view of the page shown; a page it opens is handed to the login activity. */
    void clickOn(int id) {
        click(page(), id);
        AppHarness.deliverNewIntents(controller);
    }

    View page() {
        return shown().getView();
    }

    Fragment shown() {
        Fragment top = null;
        // The last visible fragment in the manager's list is taken as the one on top; the result
        // is null when no fragment is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.isVisible()) top = f;
        return top;
    }

    /** Waits until the page the app opened (after a request, maybe a delay) is on top. */
    void waitForPage(Class<? extends Fragment> page) throws InterruptedException {
        AppHarness.waitUntil(page.getSimpleName(), () -> {
            // New intents are delivered on every poll, because the page may be opened by a delayed
            // step after the request returns.
            AppHarness.deliverNewIntents(controller);
            return page.isInstance(shown());
        });
    }

    static AccountService account() {
        // The service is looked up by its ARouter path on every call rather than cached.
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    /** Someone who signed up on the server (by SMS code), with extra form fields (oid, sno...). */
    void register(String phone, String password, String... fields) throws IOException {
        // Asking for a register code first makes the server hold an SMS code for this phone, which
        // lastSmsCode then reads back for the add request.
        post("v1/verify/phone/send", "phone", phone, "type", "register").close();
        // The form is a flat array of name and value pairs: six fixed entries for phone, password
        // and SMS code, then the caller's fields. For example, register(p, pw, "oid", "1") gives
        // eight entries.
        String[] form = new String[fields.length + 6];
        System.arraycopy(new String[]{"phone", phone, "password", password, "validate[phone_code]", server.lastSmsCode(phone)}, 0, form, 0, 6);
        System.arraycopy(fields, 0, form, 6, fields.length);
        post("v1/users/add", form).close();
    }

    /** Whether the server now signs this account in with this password. */
    boolean serverAccepts(String loginId, String password) throws IOException {
        try (Response r = post("v1/users/login", "loginid", loginId, "password", password)) {
            // Sign-in counts as accepted only when access_token appears in the body; any other
            // answer, including an error status, counts as refused.
            return r.body().string().contains("access_token");
        }
    }

    private Response post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // The array is read two at a time as name then value, so callers must pass an even number
        // of strings.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // Paths go under the server's /account/ prefix, and the caller owns the returned Response
        // and must close it.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url("/account/") + path).post(body.build()).build()).execute();
    }

    /** The next intent the app started, e.g. for the login activity from another screen. */
    static Intent nextStarted() {
        // Removes the next queued started intent from Robolectric's application shadow and returns
        // it, or returns null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
