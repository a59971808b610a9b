package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the teacher's live room as the dispatcher opens it (extras course_id and unit_id). */
@RunWith(RobolectricTestRunner.class)
public class LivingRoomTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        startApp();
    }

    private String unitStatus(String unitId) throws Exception {
        return call("v1/units/" + unitId + "/get").get("status").getAsString();
    }

    /** Starting after the countdown sets the unit live on the server and reports the stream; a chat line goes out
     * over the websocket into the room's history and list; ending from the return popup sets it over and closes
     * the room. */
    @Test
    public void teacherStartsAndEndsALiveLesson() throws Exception {
        AppHarness.signIn("13800000201", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第一讲", "2");
        // The system hands the bound pen service's binder to the room, as on a device.
        BlueToothService pen = Robolectric.buildService(BlueToothService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class), pen.onBind(new Intent()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("course_id", courseId).putExtra("unit_id", unitId);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        waitUntil("the unit's title", () -> texts(room.getWindow().getDecorView()).contains("直播第一讲"));

        room.findViewById(R.id.living_start).performClick();
        TextView start = room.findViewById(R.id.living_start);
        waitUntil("the live start", () -> "继续直播".contentEquals(start.getText()));
        assertEquals("1", unitStatus(unitId));

        room.findViewById(R.id.living_edit).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.type(input, R.id.et_edit, "大家好");
        input.findViewById(R.id.iv_send).performClick();
        waitUntil("the chat on the server and in the room", () -> ask("v2/units/" + unitId + "/chat/message").toString().contains("大家好")
                        && texts(room.getWindow().getDecorView()).contains("13800000201:大家好"));
        AppHarness.showScreen(room, "living-room");

        room.findViewById(R.id.living_return).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_over_live).performClick();
        waitUntil("the room to close", room::isFinishing);
        assertEquals("2", unitStatus(unitId));
    }
}
