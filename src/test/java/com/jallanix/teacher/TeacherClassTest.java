/*
 * Drives the teacher's in-class host against the harness server while a student's websocket sits
 * in the same room, through helpers from TeacherFlow. Results are checked on both sides: the unit
 * and other records read back from the server, and the frames the student socket received. Server
 * replies and room messages arrive away from the test thread, so every outcome is polled with
 * waitUntil. Each test opens its own host, and the second test tears the first one down before
 * opening another.
 */
package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.shownDialog;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.jallanix.ss.AppHarness;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The in-class host opened for a signed-in teacher's unit, as CommonRouter.startTeacherActivity does, with
 * a student's websocket in the same room (TeacherFlow). */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassTest extends TeacherFlow {
    /** Starting, in a classroom whose box is on, joins the teacher to the room and names him the speaker; ending the class (slide to confirm) is told to the whole room by the server,
     * which brings up the exit popup. */
    @Test
    public void startExistingUnitThenEndTheClass() throws Exception {
        // The classroom box and the student's socket are set up before the host opens, so the host
        // starts in a room that already has both.
        classroomBoxFor(unitId);
        studentJoins(unitId);
        MainActivity activity = open(unitId, 0);
        // showScreen returns the texts on screen; every tab title must be among them.
        List<String> seen = AppHarness.showScreen(activity, "teacher-main");
        for (int tab : new int[]{R.string.teacher_tab_resource, R.string.teacher_tab_member, R.string.teacher_tab_axis,
                R.string.teacher_tab_message, R.string.teacher_tab_setting}) {
            assertTrue(seen.toString(), seen.contains(activity.getString(tab)));
        }

        startFromBar(activity);
        waitUntil("the unit started on the server", () -> {
            // A failed read counts as "not yet started" and the poll retries.
            try {
                return "1".equals(unit(unitId).get("status").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        // the box says the class is on: the teacher joins the room through it
        waitUntil("the teacher's register reaching the student", () -> studentGot.toString().contains("\"act\":\"8\""));
        // Hiding the start action and showing the right-hand status are the signs, on screen, that
        // the class started and the teacher became the speaker.
        waitUntil("the bar's started look", () -> activity.findViewById(R.id.tv_startAction).getVisibility() != View.VISIBLE);
        waitUntil("the teacher named the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);

        click(activity.getWindow().getDecorView(), R.id.iv_back);
        // Back opens a popup whose class-over entry replaces it with the slide-to-confirm popup;
        // pushing the seek bar to its maximum is the slide.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_class_over);
        android.widget.SeekBar slide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.seek_bar);
        slide.setProgress(slide.getMax());
        waitUntil("the end-of-class popup", () -> exitPop(activity) != null && exitPop(activity).isShowing());
        // Once the exit popup shows, the unit's status on the server must already be 2.
        assertEquals("2", unit(unitId).get("status").getAsString());
        // The exact end frame, act 12 with stat 2, must have been sent to the room.
        assertTrue(studentGot.toString(), studentGot.toString().contains("{\"act\":\"12\",\"msg\":{\"stat\":\"2\"}}"));
        PopupWindow exit = exitPop(activity);
        click(exit.getContentView().findViewById(R.id.tv_exit));
        waitUntil("the host to close", activity::isFinishing);
    }

    /** No unit_status: the bar's start creates a started unit of the course; status 2 copies one, started too. */
    @Test
    public void createOrCopyAUnitStartsIt() throws Exception {
        int before = started();
        // Opening with no unit and no status; the start must add exactly one started unit to the
        // course.
        startFromBar(open(null, null));
        waitUntil("a new started unit", () -> started() == before + 1);
        // The first host is destroyed before the second opens, so only one host acts at a time.
        host.pause().stop().destroy();
        startFromBar(open(unitId, 2));
        waitUntil("a started copy", () -> started() == before + 2);
    }

    /**
     * Counts units with status "1" on the course's first page of 50 only; on a failed request it
     * returns -1 instead of throwing, so it can sit inside a waitUntil condition.
     */
    private int started() {
        try {
            JsonArray list = call("v1/courses/" + courseId + "/units/limit/50/page/1").getAsJsonArray("list");
            int n = 0;
            for (int i = 0; i < list.size(); i++) if ("1".equals(list.get(i).getAsJsonObject().get("status").getAsString())) n++;
            return n;
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void liveCameraStartsAndTheBarShowsIt() throws Exception {
        // The unit is made live on the server first and the host is opened with status 1 to match.
        call("v1/units/" + unitId + "/status", "status", "1");
        MainActivity activity = open(unitId, 1);
        click(activity.getWindow().getDecorView(), R.id.iv_liveStatus);
        String on = activity.getString(R.string.teacher_navi_live_open);
        // The option is found by the same string in the dialog that shows it, then tapped.
        click(findByText(shownDialog(on), on));
        android.widget.ImageView icon = activity.findViewById(R.id.iv_liveStatus);
        // The icon counts as on only when its drawable was created from the camera-on resource,
        // read through the drawable's shadow.
        waitUntil("the camera icon on", () -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_teacher_home_camera_on);
        // The server's live stream for the unit must report status 1.
        assertEquals("1", call("v1/live/stream/query?activity_id=" + unitId).get("live_status").getAsString());
    }
}
