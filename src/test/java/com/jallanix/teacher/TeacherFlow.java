/*
 * Shared setup for the teacher tests: a signed-in teacher's course and unit, an in-class host
 * opened on that unit, and optionally a classroom box and a student socket in the unit's room.
 * Setup runs first and fills server, token, courseId and unitId, which every later helper reads.
 * The tests then call classroomBoxFor, studentJoins and open in that order so that the box and the
 * student are in the room before the host connects. Pages opened through openPage are collected so
 * that teardown can destroy them before the host. Teardown closes the student's socket, destroys
 * the host and home, and clears the checker's local-server info.
 */
package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findByText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.google.gson.JsonObject;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.AppServer;

/** What the teacher tests share: the in-class host opened for a signed-in teacher's unit, as CommonRouter.startTeacherActivity does, with
 * the classroom box that the app finds joining its websocket to the server stand-in's room; a student's socket in the
 * same room sees and sends the in-class messages. */
abstract class TeacherFlow {
    /**
     * Set in setup, and its url(...) builds every socket and page address the tests use.
     */
    AppServer server;
    /**
     * The teacher's token is read from the account service after sign-in, and it lets helpers call
     * the platform directly as this teacher.
     */
    String token, courseId, unitId;
    /**
     * Holds only the latest host; a second open overwrites it, so a test that reopens must destroy
     * the old one itself.
     */
    ActivityController<MainActivity> host;
    ActivityController<HomeActivity> home;
    WebSocket student;
    final List<ActivityController<CommonFragmentActivity>> pages = new java.util.ArrayList<>();
    /**
     * Text frames the student's socket receives; the socket's thread appends while waitUntil reads
     * from the test thread, hence the copy-on-write list.
     */
    final List<String> studentGot = new CopyOnWriteArrayList<>();

    @Before
    public void teacherWithCourseAndUnit() throws Exception {
        // The server must be running before sign-in, because the harness signs in against it.
        server = AppHarness.start();
        AppHarness.signIn("13900000010", "abc12345");
        // The token comes from the account service reached through its ARouter path, after signIn
        // has stored it.
        token = ((AccountService) ARouter.getInstance().build("/login/service/account").navigation()).getToken();
        // Each add call returns its new id, and the unit is created under this course so that both
        // ids can be passed to the host.
        courseId = call("v1/courses/add", "title", "物理", "public", "1", "premium", "0", "price", "0", "oid", "1")
                .get("course_id").getAsString();
        unitId = call("v1/units/add", "course_id", courseId, "title", "第一课", "ctype", "1",
                "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
    }

    @After
    public void close() {
        // Common pages are torn down before the host that opened them.
        for (ActivityController<CommonFragmentActivity> page : pages) page.pause().stop().destroy();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is undone by a posted task
        // Close code 1000 is the WebSocket normal closure.
        if (student != null) student.close(1000, null);
        if (host != null) host.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        // The checker keeps this static; clearing it stops one test's box from carrying over into
        // the next.
        LearningEnvChecker.setLocalServerInfo(null);
    }

    /** The unit is held in a classroom whose box is on: the teacher's home finds the box, which says when the unit is on
     * (state "0") and joins the teacher's websocket to the unit's room on the server stand-in. */
    void classroomBoxFor(String unit) throws Exception {
        // Seeds classroom 7 and then points the unit at it, so that the harness's inClassroom("7")
        // finds a box for this unit.
        server.seed("classrooms", "{\"classroom_id\":\"7\",\"title\":\"一号教室\",\"oid\":\"1\",\"mc\":[]}");
        call("v1/units/" + unit + "/update", "classroom", "7");
        home = AppHarness.inClassroom("7");
    }

    void studentJoins(String unit) throws Exception {
        // The student's socket joins the room by the unit's id in the path; every text frame it
        // gets is kept in studentGot.
        student = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + unit).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                studentGot.add(text);
            }
        });
        // The first frame introduces the student as uid 5001; later tests match on that uid and
        // name in the room's messages.
        student.send("{\"uid\":\"5001\",\"nm\":\"学生甲\",\"idt\":\"2\",\"os\":\"1\"}");
    }

    /**
     * Opens the host on tab 0.
     */
    MainActivity open(String unit, Integer status) {
        return open(unit, status, 0);
    }

    /** As CommonRouter.startTeacherActivity opens it, on a tab (home_tab_selected). */
    MainActivity open(String unit, Integer status, int tab) {
        // An empty classroom_id is sent as is; the unit's classroom comes from the box found on
        // the home, not from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("unit_id", unit).putExtra("course_id", courseId).putExtra("course_title", "物理").putExtra("classroom_id", "").putExtra("home_tab_selected", tab);
        // A null status leaves unit_status off the intent altogether, rather than sending a value.
        if (status != null) intent.putExtra("unit_status", status.intValue());
        // setup() takes the host through create, start and resume, so its views exist once this
        // returns.
        host = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return host.get();
    }

    /**
     * Reads the unit as the server now holds it.
     */
    JsonObject unit(String id) throws Exception {
        return call("v1/units/" + id + "/get");
    }

    /** Taps a view of the host and returns the page the common host opens for it. */
    View openPage(MainActivity activity, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // earlier pages' intents
        // The started-activity queue was drained just above, so the next intent is the one this
        // click started.
        click(activity.getWindow().getDecorView(), id);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonFragmentActivity.class.getName(), page.getComponent().getClassName());
        // The intent is replayed into a real CommonFragmentActivity and kept in pages for
        // teardown.
        ActivityController<CommonFragmentActivity> common = Robolectric.buildActivity(CommonFragmentActivity.class, page).setup();
        pages.add(common);
        return common.get().getWindow().getDecorView();
    }

    /** Taps the bar's "start" and, on the start page the common host opens, "start without live". */
    void startFromBar(MainActivity activity) throws Exception {
        // The no-live button is on the start page that openPage returned.
        click(openPage(activity, R.id.tv_startAction), R.id.tv_start_no_live);
    }

    static PopupWindow exitPop(MainActivity activity) {
        // Reads the host's private mExitPop field by reflection.
        return org.robolectric.util.ReflectionHelpers.getField(activity, "mExitPop");
    }

    /** A person's tap on a text: the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        // Climbs from the text view to its first clickable ancestor, which is the view a finger
        // would actually hit.
        View v = findByText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
        // Idling the looper runs the posted task that re-enables ButterKnife clicks, so the next
        // tap is accepted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
