package com.jallanix.ss.course;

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
import com.google.gson.JsonElement;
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

/** What the course tests share: a fresh server and app, calls to the server as another client, the pages shown. */
abstract class CourseFlow {
    AppServer server;

    void startApp() throws Exception {
        server = AppHarness.start();
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // ARouter inits once per JVM
        if (account().isLogin()) account().logout();
        // The person allowed the storage, camera and microphone prompts the unit entry asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    static AccountService account() {
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    /** A POST (fields in pairs) or, without fields, a GET to the api domain as the signed-in user; the reply's data. */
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

    /** A GET of the Canvas paths (answered without the envelope) with a user's token. */
    JsonElement canvas(String token, String path) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url("/api/") + path + "?token=" + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string());
        }
    }

    /** call(path) for use inside waitUntil. */
    JsonObject ask(String path) {
        try {
            return call(path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    String addCourse(String title, String isPublic, String premium) throws Exception {
        return call("v1/courses/add", "title", title, "public", isPublic, "premium", premium, "price", "0", "oid", "1",
                "cover", server.url("/file/cover.png"))
                .get("course_id").getAsString();
    }

    String addUnit(String courseId, String title, String teachingType) throws Exception {
        return call("v1/units/add", "course_id", courseId, "title", title, "teaching_type", teachingType, "ctype", "1",
                "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
    }

    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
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
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The last view showing the text (a dialog's action comes after a title of the same words). */
    static View lastByText(View root, String text) {
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = lastByText(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) found = inner;
            }
        }
        return found;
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
}
