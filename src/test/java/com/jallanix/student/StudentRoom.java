/*
 * Gives each student test a signed-in student, a live unit on the harness server and a teacher
 * websocket in that unit's room, then opens the student's in-class screen the way the router does.
 * The @Before must run first, because its token goes into every call and json request. room must
 * run before open or teacherSays, since it sets unitId and teacher. Frames the teacher socket
 * receives are collected into two lists that tests poll through waitUntil. close shuts the socket
 * and the activity after each test.
 */
package com.jallanix.student;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.ss.AppHarness;
import com.jallanix.student.mvp.ui.activity.MainActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.AppServer;

/** Shared by the student tests: the in-class screen of a signed-in student, opened as home and course pages do (CommonRouter.startStudentActivity);
 * the teacher is a second socket in the unit's room on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class StudentRoom {
    /**
     * Comes from AppHarness.start(); its url method builds every HTTP and websocket address used
     * here.
     */
    AppServer server;
    String token, unitId;
    /**
     * Set only by open, so it stays null in tests that never open the screen, and close checks for
     * that.
     */
    ActivityController<MainActivity> screen;
    WebSocket teacher;
    /**
     * The OkHttp listener thread appends while the test thread reads through toString inside
     * waitUntil; a copy-on-write list lets those reads iterate without a
     * ConcurrentModificationException.
     */
    final List<String> teacherGot = new CopyOnWriteArrayList<>();
    /**
     * Binary frames are kept apart from text frames; tests compare its size before and after an
     * action rather than reading the bytes.
     */
    final List<okio.ByteString> teacherGotBytes = new CopyOnWriteArrayList<>();

    @Before
    public void signedInStudent() throws Exception {
        server = AppHarness.start();
        // the launcher looks the account service up before the login page (it injects AccountManager)
        ARouter.getInstance().build("/login/service/account").navigation();
        AppHarness.signIn("13900000030", "abc12345");
        // The token is read back through the same routed service after signIn, so it belongs to
        // the signed-in account; call and json attach it to every request.
        token = ((AccountService) ARouter.getInstance().build("/login/service/account").navigation()).getToken();
    }

    @After
    public void close() {
        // 1000 is the WebSocket normal-closure code; no reason text is sent.
        if (teacher != null) teacher.close(1000, null);
        // Drives the screen back through pause, stop and destroy so its teardown runs before the
        // next test's server and sign-in.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Builds the request with AppHarness.request from the token and the field arguments, and
     * returns the reply's "data" when that is an object, otherwise the whole reply. For example,
     * {"data":{"unit_id":"5"}} gives {"unit_id":"5"}, while a reply whose data is an array comes
     * back whole.
     */
    JsonObject call(String path, String... fields) throws Exception {
        try (Response response = new OkHttpClient().newCall(AppHarness.request(server.url(path), token, fields)).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }

    /**
     * Unlike call, it sends the body as raw JSON, with the token as a query parameter, and returns
     * the whole reply without unwrapping "data".
     */
    JsonObject json(String path, String body) throws Exception {
        Request request = new Request.Builder().url(server.url(path) + "?token=" + token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A unit (ctype 2: independent) in status 1 (live); the teacher's socket joins its room first. */
    MainActivity enter(String ctype) throws Exception {
        return enter(ctype, "1");
    }

    MainActivity enter(String ctype, String status) throws Exception {
        // The room and the teacher socket come first, so the student's register on entering is
        // already heard by the teacher.
        room(ctype, status);
        return open(unitId);
    }

    /** The unit and the teacher's socket in its room; the student is not in yet. */
    void room(String ctype, String status) throws Exception {
        unitId = call("/api/v1/units/add", "course_id", "1", "course_title", "语文", "title", "第一课", "ctype", ctype,
                "status", status, "teaching_type", "1", "type", "1", "price", "0.00", "desc", "讲春天").get("unit_id").getAsString();
        // The room path is the server's /wss/ address plus the unit id; the socket's token is the
        // fixed value "t", not the student's.
        teacher = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + "v2/ngx/center/units/" + unitId
                + "?token=t").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                teacherGot.add(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                teacherGotBytes.add(bytes);
            }
        });
    }

    MainActivity open(String unit) throws Exception {
        // Under Robolectric the router only records the intent. The next line takes it from the
        // application's started-activity queue, so the screen is built with the same extras the
        // router set.
        CommonRouter.startStudentActivity(RuntimeEnvironment.getApplication(), unit);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and making it visible before
        // the test touches it.
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return screen.get();
    }

    void teacherSays(String message) throws Exception {
        // Sending only after the teacher has seen a frame containing "act":"8" (the student's
        // register) makes sure the student is in the room to receive the message.
        waitUntil("the student's register", () -> teacherGot.toString().contains("\"act\":\"8\""));
        teacher.send(message);
    }

    List<String> texts() throws Exception {
        return AppHarness.showScreen(screen.get(), "student");
    }

    void tab(int index) throws Exception {
        ((QMUITabSegment) screen.get().findViewById(R.id.student_main_tabs)).selectTab(index);
        waitUntil("tab " + index, () -> true);
    }

    static List<String> textsOf(View view, List<String> out) {
        // isShown is true only when the view and all its ancestors are visible, so hidden texts
        // are skipped; TextView subclasses such as buttons are collected too.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        // Walks depth-first in child order, so out gets texts in layout order; the same list is
        // filled and returned.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textsOf(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    static String startedClass() {
        Intent next, last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        // Gives "" when nothing was started or the intent has no component, otherwise the class
        // name, a space and the extras' text, so callers can match either one.
        return last == null || last.getComponent() == null ? "" : last.getComponent().getClassName() + " " + last.getExtras();
    }

    /** The view of that id in the topmost showing dialog that has it. */
    static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the end of the list, so the latest shown dialog that still shows and has the
        // id wins; dismissed dialogs stay in the list and are skipped by isShowing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i).findViewById(id);
        }
        return null;
    }
}
