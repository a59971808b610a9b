package com.jallanix.ss.home;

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
import com.jallanix.ss.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;

/** What the home tests share: a fresh server and app, calls to the server as the signed-in user, the pages shown. */
abstract class HomeFlow {
    AppServer server;

    @org.junit.Before
    public void startApp() throws Exception {
        server = AppHarness.start();
        if (account().isLogin()) account().logout();
    }

    static AccountService account() {
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    /** A POST (fields in pairs), or a GET without fields, to the api domain as the signed-in user; the reply's data. */
    JsonObject call(String path, String... fields) throws Exception {
        String url = server.url("/api/") + path + (path.contains("?") ? "&" : "?") + "token=" + account().getToken();
        Request.Builder request = new Request.Builder().url(url);
        if (fields.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
            request.post(form.build());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), 0, reply.get("errcode").getAsInt());
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }

    String addCourse(String title) throws Exception {
        return call("v1/courses/add", "title", title, "public", "1", "premium", "0", "price", "0", "oid", "1",
                "cover", server.url("/file/cover.png"))
                .get("course_id").getAsString();
    }

    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next[0].getComponent() == null || !next[0].getComponent().getClassName().endsWith("UtilsTransActivity"))); // a permission request's plumbing
        return next[0];
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The page on top of the fragment host. */
    static Fragment top(FragmentActivity host) {
        Fragment top = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("nd_fragment_")) top = f;
        }
        return top;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static View findByText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row or tile that shows a text (its item view, as a person's tap on it). */
    static void tap(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        try {
            waitUntil("\"" + text + "\" on screen", () -> (found[0] = findByText(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " " + texts(root));
        }
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
