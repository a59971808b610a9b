package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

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
        com.blankj.utilcode.util.ToastUtils.cancel();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    static AppServer server;

    /** A fresh server and a signed-in user (ARouter keeps the first test's context, so it is pointed at this one). */
    static AppServer signIn(String phone) throws Exception {
        server = AppHarness.start();
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        if (account().isLogin()) account().logout();
        AppHarness.signIn(phone, "abc12345");
        return server;
    }

    static AccountService account() {
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The fragment host the page's start() opened. */
    static ActivityController<CommonFragmentActivity> host() throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(CommonFragmentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
    }

    /** The page on top of the host. */
    static Fragment top(FragmentActivity host) {
        Fragment top = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("nd_fragment_")) top = f;
        }
        return top;
    }

    /** Waits until the screen shows the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("the text " + text, () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A call to the server's api as another client makes it (JSON body, or GET when body is null); returns the reply. */
    static JsonObject api(String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url("/api/") + path + (path.contains("?") ? "&" : "?") + "token=" + account().getToken());
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
