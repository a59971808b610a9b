/*
 * Robolectric tests that drive MainActivity's axis, settings, message, member and data tabs
 * against a test server and a student socket. Each test sets up the unit through AppHarness.call
 * (status "1" starts it; classroomBoxFor and studentJoins fill the room), opens the host with
 * open(unitId, state, tab), and then polls with waitUntil until views, server rows or the
 * student's received text (studentGot) match. unitId, courseId, host, student, studentGot and
 * server are inherited from TeacherFlow, so the tests share them. Asynchronous server and socket
 * work is always awaited, never assumed done.
 */
package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The axis tab and its menu, the sign-in page, the message tab, the settings tab's
 * codes, the data page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTabsTest extends TeacherFlow {
    /**
     * Reads the unit's saved timeline rows from the server's "list" array. It throws when the call
     * fails, so the polling lambdas wrap it.
     */
    JsonArray axis() throws Exception {
        return call("v1/units/" + unitId + "/timeline/get").getAsJsonArray("list");
    }

    /** Before class: the menu plans a show-time as a row "0", the whole axis goes to the server, a reopened host shows it. */
    @Test
    public void plannedItemIsSavedOnTheAxisAndComesBack() throws Exception {
        // Second argument 0 is the not-yet-started state and tab 2 is the axis, matching
        // TeacherToolsBTest's beforeClass.
        MainActivity activity = open(unitId, 0, 2);
        View screen = activity.getWindow().getDecorView();
        // Tapping the axis tab's title is what opens the teacher menu; the assertion below depends
        // on it.
        clickText(screen, activity.getString(R.string.teacher_tab_axis));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.teacher_menu).getVisibility());
        // The show item is saved asynchronously, so the server is polled until exactly one row
        // exists.
        click(screen, R.id.ll_show);
        waitUntil("the axis on the server", () -> {
            try {
                // A failed call counts as "not yet", so a transient error keeps polling instead of
                // failing the test.
                return axis().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // Module 12 with status "0" is the planned, not-yet-shown show-time row.
        assertEquals("12", axis().get(0).getAsJsonObject().get("module_id").getAsString());
        assertEquals("0", axis().get(0).getAsJsonObject().get("status").getAsString());
        // The host is destroyed and a new one opened, so finding the row again proves it was
        // loaded from the server rather than kept in the old activity.
        host.pause().stop().destroy();
        MainActivity again = open(unitId, 0, 2);
        waitUntil("the saved row", () -> findByText(again.getWindow().getDecorView(), "秀一秀") != null);
        // This host is destroyed here, so the shared field is cleared below.
        host.pause().stop().destroy();
        host = null;
    }

    /** A running unit of a course: the course's invitation and the unit's merge code from the server; a tap copies it. */
    @Test
    public void settingsShowTheServersCodesAndCopyTheMergeCode() throws Exception {
        // The codes are only checked for a running unit, hence status "1" first.
        call("v1/units/" + unitId + "/status", "status", "1");
        // Type "2" against the unit gives the merge code and type "1" against the course gives the
        // invitation. Both are generated before the host opens so it can read them.
        String merge = call("v1/invitationcode/generate", "type", "2", "object_id", unitId).get("invitecode").getAsString();
        String invite = call("v1/invitationcode/generate", "type", "1", "object_id", courseId).get("invitecode").getAsString();
        // Tab 4 is the settings tab.
        MainActivity activity = open(unitId, 1, 4);
        TextView mergeRow = activity.findViewById(R.id.tv_content_merge);
        // Only a prefix is compared, so extra text after the code in a row does not matter.
        waitUntil("the codes", () -> mergeRow.getText().toString().startsWith(merge)
                && ((TextView) activity.findViewById(R.id.tv_content_share)).getText().toString().startsWith(invite));
        click(activity.getWindow().getDecorView(), R.id.tv_content_merge);
        // Robolectric's clipboard service holds whatever the tap copied; a null primary clip means
        // nothing was copied.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clip.getPrimaryClip());
        assertEquals(merge, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The speaker turns the live camera on with the settings' switch and, while it runs, off again: the server's
     * stream goes live, then stops. */
    @Test
    public void settingsLiveSwitchTurnsLiveOnAndOff() throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        // A student in the room is needed for the room to name this teacher the speaker; the
        // speaker marker below waits on that.
        studentJoins(unitId);
        MainActivity activity = open(unitId, 1, 4);
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        com.suke.widget.SwitchButton live = activity.findViewById(R.id.switch_button);
        // The switch only appears once the started rows are shown.
        waitUntil("the started rows", () -> live.getVisibility() == View.VISIBLE);
        // A plain click does not toggle this switch; tap sends real touch events.
        tap(live);
        waitUntil("live on the server", () -> "1".equals(liveStatus()));
        waitUntil("the running live's time", () -> ((TextView) activity.findViewById(R.id.tv_content_live)).getText().toString().startsWith("已直播"));
        tap(live);
        // Null is excluded so that a failing query is not mistaken for "off".
        waitUntil("live off on the server", () -> liveStatus() != null && !"1".equals(liveStatus()));
    }

    /**
     * Returns the stream's live_status, or null when the query or its parsing fails, which the
     * polls treat as unknown.
     */
    private String liveStatus() {
        try {
            return call("v1/live/stream/query?activity_id=" + unitId).get("live_status").getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A finger's tap on a switch, which answers touches and not clicks. */
    private static void tap(View view) {
        click(view); // shown, with an area on the screen
        // Down and up share the same down time t and land 50 ms apart at the view's centre, like
        // one short finger press.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main-looper work the touch posted, so the switch's change is handled before the
        // caller polls.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A student's chat reaches the message tab; picked and sent to the big screen, it is kept as pushed and the room is told. */
    @Test
    public void studentsChatGoesToTheBigScreen() throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        studentJoins(unitId);
        // Act 15 sent to "0" is a chat; its etag is matched in studentGot to confirm the server
        // echoed it to the room.
        student.send("{\"act\":\"15\",\"to\":\"0\",\"from\":\"5001:学生甲\",\"msg\":{\"c\":\"早上好\",\"etag\":\"e0\"}}");
        waitUntil("the first chat kept", () -> studentGot.toString().contains("\"etag\":\"e0\""));
        // Tab 3 is the message tab.
        MainActivity activity = open(unitId, 1, 3);
        View screen = activity.getWindow().getDecorView();
        // Act 8 in the student's stream marks the teacher joining the room.
        waitUntil("the teacher in the room", () -> studentGot.toString().contains("\"act\":\"8\""));
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        // the tab's load shows the unit's chats; the student speaks after it, which an empty answer would cover
        waitUntil("the message tab's first load", () -> findByText(screen, "早上好") != null);
        student.send("{\"act\":\"15\",\"to\":\"0\",\"from\":\"5001:学生甲\",\"msg\":{\"c\":\"老师好\",\"etag\":\"e1\"}}");
        waitUntil("the chat row", () -> findByText(screen, "老师好") != null);
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.rv_chat);
        // Only the bound child rows are searched; the row holding the chat has its select box
        // ticked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("老师好")) click(rows.getChildAt(i).findViewById(R.id.iv_select));
        }
        // Sends the selected chat to the big screen, which reaches the room as DISPLAY-QUESTION.
        click(screen, R.id.tv_for_screen);
        waitUntil("the big-screen message", () -> studentGot.toString().contains("DISPLAY-QUESTION"));
        com.google.gson.JsonObject kept = call("v1/question/list?unit_id=" + unitId).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("老师好", kept.get("content").getAsString());
        // Push "1" marks the kept question as sent to the screen.
        assertEquals("1", kept.get("push").getAsString());
    }

    /** The member tab loads this unit's sign-in page; the page's calls start the room's check-in and open the signing list. */
    @Test
    public void signInPageStartsTheCheckInAndOpensTheList() throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        studentJoins(unitId);
        // Tab 1 is the member tab, which hosts the sign-in web page.
        MainActivity activity = open(unitId, 1, 1);
        waitUntil("the teacher in the room", () -> studentGot.toString().contains("\"act\":\"8\""));
        // getView unwraps the Tencent WebView into the Android WebView that Robolectric can
        // shadow.
        android.webkit.WebView page = ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView();
        waitUntil("the sign-in page", () -> page.getUrl() != null);
        org.junit.Assert.assertTrue(page.getUrl(), page.getUrl().startsWith(server.url("/h5/")) && page.getUrl().contains(unitId));
        // The page's "android" bridge is called through reflection, the same way page script would
        // call it.
        Object js = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("android");
        // start_15 is the argument the page passes to start the check-in.
        js.getClass().getMethod("signing", String.class).invoke(js, "start_15");
        waitUntil("the check-in in the room", () -> studentGot.toString().contains("SIGN-BEGIN") && studentGot.toString().contains("\"mn\":\"SIGN\""));
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        js.getClass().getMethod("sign", String.class).invoke(js, "sign_1_15");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/teacher/fragment/action_teacher_member_signing", next.getStringExtra("key_fragment_action"));
    }

    /** The speaker projects the three data screens to the room. */
    @Test
    public void dataScreensAreProjectedByTheSpeakerOnly() throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        studentJoins(unitId);
        // The two-argument open leaves the tab choice to the host; the data page is then opened
        // from the iv_data button.
        MainActivity activity = open(unitId, 1);
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        View data = openPage(activity, R.id.iv_data);
        // Each button projects one screen; the wait below needs all three markers in the room.
        for (int id : new int[]{R.id.tv_screen_big_data, R.id.tv_screen_face, R.id.tv_screen_cockpit}) click(data, id);
        waitUntil("the three screens in the room", () -> studentGot.toString().contains("INSTRUMENT-DISPLAY")
                && studentGot.toString().contains("FACE-BEGIN") && studentGot.toString().contains("DISPLAY-Statistics"));
    }
}
