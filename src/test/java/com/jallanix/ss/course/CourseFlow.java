/*
 * Base for the course tests. startApp must run first: it starts the app against a fresh AppServer
 * and stores it in server, which addCourse, addUnit, canvas and the tests' URLs all read. The add
 * helpers post as whoever is signed in, through AppHarness.call, and return the new id. ask and
 * lastByText serve the polling checks.
 */
package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.ss.AppHarness;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;

/** What the course tests share: a fresh server and app, calls to the server as another client, the pages shown. */
abstract class CourseFlow {
    /**
     * Null until startApp runs; every helper that builds a URL depends on it.
     */
    AppServer server;

    void startApp() throws Exception {
        server = AppHarness.start();
        // The person allowed the storage, camera and microphone prompts the unit entry asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /** A GET of the Canvas paths (answered without the envelope) with a user's token. */
    JsonElement canvas(String token, String path) throws Exception {
        // The token goes unencoded into the query, so path must not already hold a query string of
        // its own.
        Request.Builder request = new Request.Builder().url(server.url("/api/") + path + "?token=" + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Any status other than 200 fails the test before the body is parsed.
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string());
        }
    }

    /** call(path) for use inside waitUntil. */
    JsonObject ask(String path) {
        try {
            // Checked exceptions become AssertionError, which a waitUntil lambda is allowed to
            // throw.
            return call(path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    String addCourse(String title, String isPublic, String premium) throws Exception {
        // Price is always "0" and oid "1", and the cover is a file on the fake server. isPublic
        // and premium go in as given, for example "1", "1" for a public paid course.
        return call("v1/courses/add", "title", title, "public", isPublic, "premium", premium, "price", "0", "oid", "1",
                "cover", server.url("/file/cover.png"))
                .get("course_id").getAsString();
    }

    String addUnit(String courseId, String title, String teachingType) throws Exception {
        // Every unit has ctype "1" and the same start and end times; only the teaching type
        // varies.
        return call("v1/units/add", "course_id", courseId, "title", title, "teaching_type", teachingType, "ctype", "1",
                "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
    }

    /** The last view showing the text (a dialog's action comes after a title of the same words). */
    static View lastByText(View root, String text) {
        // A pre-order walk in which each later match replaces found. For a dialog whose title and
        // button both read the text, the button comes later and is returned. The result is null
        // when nothing matches.
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = lastByText(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) found = inner;
            }
        }
        return found;
    }
}
