/*
 * Plays the teacher's side of a classroom against the student app. Tests enter a unit's room
 * through StudentRoom, push websocket messages with teacherSays or change state through server
 * calls, then wait for the dialog, popup, started activity or tab the app puts up. Each test then
 * checks what reached the teacher in teacherGot or teacherGotBytes, or what the server stored.
 * Waits poll because messages are handled off the main thread in no set order. board holds any
 * notes or web activity a test builds itself; closeBoard tears it down after each test and resets
 * the note data flag.
 */
package com.jallanix.student;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.student.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The teacher's websocket messages in the room (its commands to the devices as
 * the classroom box puts them up), the platform's, and what the student's answers do. */
public class TeacherMessagesTest extends StudentRoom {
    /**
     * VIEW and CMD are message openings that end after "msg":, so each use appends an object and
     * one more closing brace; CMD is addressed to "[D]". DISPLAY is a full command to show page 1
     * of a type 1 resource from a local address.
     */
    static final String VIEW = "{\"act\":\"7\",\"mod\":\"NDSVIEW\",\"msg\":", CMD = "{\"act\":\"6\",\"to\":\"[D]\",\"msg\":",
            DISPLAY = CMD + "{\"cmd\":\"DISPLAY\",\"srn\":\"0\",\"type\":\"1\",\"id\":\"r1\",\"page\":\"1\",\"url\":\"http://127.0.0.1:1/p.png\"}}";

    /**
     * Any failing call counts as not stored yet, so it can be polled inside waitUntil without
     * throwing.
     */
    boolean stored(String path, String what) {
        try {
            return call(path).toString().contains(what);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * inDialog is looked up again on each poll and for the click, so the view used is the one in
     * the dialog showing now.
     */
    void tapInDialog(String what, int id) throws Exception {
        waitUntil(what, () -> inDialog(id) != null && inDialog(id).isShown());
        click(inDialog(id));
    }

    /** The teacher hands out a file; the "new materials" notice leads to the material tab, which lists it. */
    @Test
    public void materialsHandedOut() throws Exception {
        MainActivity activity = enter("1");
        // The file is created and given out to this unit on the server before the notice is sent,
        // so the material tab finds it when it loads.
        String file = call("/api/v1/courses/courseware/add", "title", "课件一", "filepath", "http://127.0.0.1:1/a.pdf", "oid", "1",
                "status", "1").get("courseware_id").getAsString();
        call("/api/v1/courses/courseware/giveout/" + unitId, "courseware_id", file);
        // The notice carries only a count; the file's title comes from the server's list.
        teacherSays("{\"act\":\"6\",\"msg\":{\"cmd\":\"RESOURCE_GIVEOUT\",\"num\":\"1\"}}");
        tapInDialog("the new-materials notice", R.id.tv_examine);
        waitUntil("the file on the material tab", () -> textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("课件一"));
    }

    /** The teacher's sign-in opens the dialog, which places the student in the unit's room; signing is stored on the server. */
    @Test
    public void signIn() throws Exception {
        // Location permissions and a last known network location let the sign-in dialog place the
        // student without a location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Seeds classroom 7, whose title the dialog's place line must show.
        server.seed("classrooms", "{\"classroom_id\":\"7\",\"title\":\"一号教室\",\"oid\":\"1\"}");
        enter("1");
        call("/api/v1/units/" + unitId + "/update", "classroom", "7,8"); // its main room first
        teacherSays(CMD + "{\"cmd\":\"SIGN-BEGIN\",\"sign_id\":\"s1\"}}");
        // An exact match, line break included, so both the inside-the-room line and the room's
        // title are checked.
        waitUntil("the room's line", () -> inDialog(R.id.tv_place) != null && inDialog(R.id.tv_place).isShown()
                && "您在教室内\n教室：一号教室".equals(((android.widget.TextView) inDialog(R.id.tv_place)).getText().toString()));
        tapInDialog("the sign-in dialog", R.id.tv_signin);
        // Signing must be stored on the server as this student's result for sign-in s1.
        waitUntil("the signing on the server", () -> stored("/api/v1/units/" + unitId + "/signin/s1/myresult", "\"signed\":true"));
    }

    /** The race the teacher brings in and begins on the platform opens the race dialog; after the 3-second
     * countdown the tap answers that round, stored on the server; the teacher's end after the answer leaves the screen running. */
    @Test
    public void answerRace() throws Exception {
        enter("1");
        // The race is started only after the student's act 8 register reached the teacher.
        waitUntil("the student's register", () -> teacherGot.toString().contains("\"act\":\"8\""));
        // Screening returns the race's id, used below to look up its answers.
        String race = call("/api/actgp/v1/race/answer/screening?activity_id=" + unitId).get("race_answer_id").getAsString();
        call("/api/actgp/v1/race/answer/start?activity_id=" + unitId);
        waitUntil("the race dialog", () -> inDialog(R.id.tv_answer) != null);
        // The answer view is tapped again on each poll, since taps during the countdown do not
        // count; the wait ends once the server lists an answer for this race.
        waitUntil("the countdown", () -> {
            View answer = inDialog(R.id.tv_answer);
            if (answer != null) click(answer);
            return stored("/api/actgp/v1/race/answer/" + race + "/limit/50/page/1", "\"race_answer_id\":\"" + race);
        });
        call("/api/actgp/v1/race/answer/end?activity_id=" + unitId);
        // Nothing marks the end message as handled, so the test waits 1.5 s of wall clock time
        // before checking the screen is still up.
        long settle = System.currentTimeMillis() + 1500;
        waitUntil("the end message", () -> System.currentTimeMillis() > settle);
        assertTrue(!screen.get().isFinishing());
    }

    /** A true/false question pops up; the chosen answer goes to the teacher as act 6. */
    @Test
    public void trueFalseQuestion() throws Exception {
        enter("1");
        // "o" lists the options; true and false bring up the true/false popup with its two
        // buttons.
        teacherSays(VIEW + "{\"mn\":\"ANSWER\",\"id\":\"q1\",\"o\":\"true,false\"}}");
        waitUntil("the question popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.rb_true));
        click(popup.findViewById(R.id.tv_commit));
        waitUntil("the answer at the teacher", () -> teacherGot.toString().contains("q1") && teacherGot.toString().contains("\"act\":\"6\""));
    }

    /** A choice question of a single option shows that option; the student's pick goes to the teacher. */
    @Test
    public void singleOptionQuestion() throws Exception {
        enter("1");
        teacherSays(VIEW + "{\"mn\":\"ANSWER\",\"id\":\"q2\",\"o\":\"A\"}}");
        waitUntil("the question popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView options = popup.findViewById(R.id.recycler_view);
        // One option sent, so exactly one row must be bound before it is tapped.
        waitUntil("the option", () -> options.getChildCount() == 1);
        click(options.getChildAt(0));
        click(popup.findViewById(R.id.tv_commit));
        // The answer must name both the question's id and the option picked.
        waitUntil("the answer at the teacher", () -> teacherGot.toString().contains("q2") && teacherGot.toString().contains("\"o\":\"A\""));
    }

    /** The debate vote reaches the teacher. */
    @Test
    public void debateVote() throws Exception {
        enter("1");
        teacherSays(VIEW + "{\"mn\":\"DEBATE-BEGIN\"}}");
        tapInDialog("the debate dialog", R.id.tv_debate_true);
        waitUntil("the vote at the teacher", () -> teacherGot.toString().contains("DEBATE-SUPPORT-A"));
    }

    /** The teacher's quiz start opens the quiz detail page, which loads that quiz's H5 page. */
    @Test
    public void quizStartOpensTheQuiz() throws Exception {
        enter("1");
        startedClass();
        teacherSays(CMD + "{\"cmd\":\"QUIZ-START\",\"time\":\"0\",\"quiz_id\":\"7\"}}");
        android.content.Intent[] page = {null};
        // Started activities are taken off one by one until the CommonFragmentActivity one comes;
        // any others are dropped.
        waitUntil("the quiz page", () -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && page[0].getComponent() != null && page[0].getComponent().getClassName().endsWith("CommonFragmentActivity"));
        // Built from the started intent and kept in board, so closeBoard destroys it after the
        // test.
        board = Robolectric.buildActivity(CommonFragmentActivity.class, page[0]).setup();
        String url = shadowOf(((com.tencent.smtt.sdk.WebView) board.get().findViewById(R.id.webView)).getView()).getLastLoadedUrl();
        // The page must come from the server's H5 path and carry type 1, quiz 7 and this unit.
        assertTrue(url, url.startsWith(server.url("/h5/")) && url.contains("type=1&quizid=7&unit_id=" + unitId));
    }

    /** The teacher's interaction with this student enters the video room once camera and microphone are granted. */
    @Test
    public void interactionEntersTheVideoRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        enter("1");
        // The teacher names this student by the account's user sign in "nl"; the room name "rm"
        // must appear in what was started.
        teacherSays("{\"act\":\"7\",\"mod\":\"NDSVIDEO\",\"msg\":{\"mn\":\"X\",\"nl\":[\"" + sign() + "\"],\"rm\":\"room1\"}}");
        assertTrue(waitStarted("the video room", "TRTCVideoRoomActivity").contains("room1"));
    }

    String sign() {
        // The account service is looked up by its route path.
        return ((AccountService) ARouter.getInstance().build("/login/service/account").navigation()).getUserSign();
    }

    String waitStarted(String what, String activity) throws Exception {
        // Texts from every poll are joined, so an activity reported in an earlier poll is still
        // found later.
        String[] started = {""};
        waitUntil(what, () -> (started[0] += startedClass()).contains(activity));
        return started[0];
    }

    /** The group discussion enters its room too, and once it ended a new interaction enters again. */
    @Test
    public void discussionThenInteraction() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        enter("1");
        // Each "sl" entry gives a group's id, title and member signs; the group id must show in
        // the started room.
        teacherSays("{\"act\":\"7\",\"mod\":\"GROUPDISCUSS\",\"msg\":{\"mn\":\"DISCUSS_START\",\"sl\":[[\"g1\",\"一组\",\"" + sign() + "\"]]}}");
        assertTrue(waitStarted("the discussion room", "TRTCVideoRoomActivity").contains("g1"));
        teacherSays("{\"act\":\"7\",\"mod\":\"GROUPDISCUSS\",\"msg\":{\"mn\":\"DISCUSS_END\"}}");
        long settle = System.currentTimeMillis() + 1000; // each message is handled on its own thread, in no set order
        waitUntil("the end handled", () -> System.currentTimeMillis() > settle);
        // A different room name tells this entry apart from the discussion's.
        teacherSays("{\"act\":\"7\",\"mod\":\"NDSVIDEO\",\"msg\":{\"mn\":\"X\",\"nl\":[\"" + sign() + "\"],\"rm\":\"room2\"}}");
        assertTrue(waitStarted("the interaction room", "TRTCVideoRoomActivity").contains("room2"));
    }

    /** The teacher ends the class (the unit's status 2): the student is told the course is over. */
    @Test
    public void courseEnd() throws Exception {
        enter("1");
        waitUntil("the student's register", () -> teacherGot.toString().contains("\"act\":\"8\""));
        // The class ends through the unit's status on the server, not a websocket message from the
        // test.
        call("/api/v1/units/" + unitId + "/status", "status", "2");
        waitUntil("the course-over notice", () -> AppHarness.dialogTexts().contains("课程已结束"));
    }

    /** The teacher's shared picture replaces the empty sync tab. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its screen saved as a person sees it
    public void syncTabFollowsTheTeacher() throws Exception {
        MainActivity activity = enter("1");
        // The placeholder text must be there before sharing, so its absence below shows the share
        // arrived.
        waitUntil("the empty sync tab", () -> textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("暂无同步内容"));
        teacherSays(DISPLAY);
        waitUntil("the picture", () -> activity.findViewById(R.id.sync_recycler).isShown()
                && !textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("暂无同步内容"));
        // Saves the rendered screen under this name.
        AppHarness.showScreen(activity, "student-sync");
    }

    /** A projected document (a PDF of two pages) shows its pages on the sync tab. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its screen saved as a person sees it
    public void syncTabPagesAProjectedDocument() throws Exception {
        MainActivity activity = enter("1");
        // A two-page PDF is uploaded and registered as courseware; the display command below names
        // it as type 5 by its id.
        String url = AppHarness.upload("讲义.pdf", AppHarness.pdf(2));
        String ware = call("/api/v1/courses/courseware/add", "title", "讲义.pdf", "filepath", url).get("courseware_id").getAsString();
        teacherSays(CMD + "{\"cmd\":\"DISPLAY\",\"srn\":\"0\",\"type\":\"5\",\"id\":\"" + ware + "\",\"page\":\"1\",\"url\":\"" + url + "\"}}");
        androidx.recyclerview.widget.RecyclerView pages = activity.findViewById(R.id.sync_recycler);
        // Both pages must be in the adapter and the first page's image loaded.
        waitUntil("the document's two pages, the first shown", () -> pages.isShown() && pages.getAdapter().getItemCount() == 2
                && ((android.widget.ImageView) pages.getChildAt(0).findViewById(R.id.sync_images)).getDrawable() != null);
        AppHarness.showScreen(activity, "student-sync-document");
    }

    /** A student who joins after the teacher began sharing gets the shared picture on the sync tab at once. */
    @Test
    public void joiningMidSyncCatchesUp() throws Exception {
        // The room is set up without opening the student's screen, and teacher.send sends the
        // share before the student joins.
        room("1", "1");
        teacher.send(DISPLAY);
        // The share must first be kept in the room's module status, where a late joiner reads it.
        waitUntil("the share kept in the room's state", () -> stored("/cc/v2/units/" + unitId + "/modules/status", "NDSVIEW"));
        MainActivity activity = open(unitId);
        waitUntil("the picture", () -> activity.findViewById(R.id.sync_recycler) != null && activity.findViewById(R.id.sync_recycler).isShown()
                && !textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("暂无同步内容"));
    }

    /** Brainstorming starts; the student picks a group, is stored in it and taken to the chat. */
    @Test
    public void brainstormingJoinGroup() throws Exception {
        MainActivity activity = enter("1");
        // A doodle titled as the begin command below, and one camp of two groups, are made for
        // this unit.
        json("/api/actgp/v1/wechatgraffiti/add", "{\"activity_id\":\"" + unitId + "\",\"title\":\"春天\",\"theme\":\"说说春天\",\"status\":\"1\"}");
        json("/api/actgp/v1/brainstorm/add", "{\"activity_id\":\"" + unitId + "\",\"camp_group_relation\":[{\"camp_title\":\"红队\","
                + "\"groups\":[{\"group_title\":\"一组\"},{\"group_title\":\"二组\"}]}]}");
        teacherSays(CMD + "{\"cmd\":\"DOODLE-BEGIN\",\"title\":\"春天\",\"wechat_graffiti_id\":\"1\"}}");
        // More than one row, so the second group exists to be picked.
        waitUntil("the group list", () -> inDialog(R.id.rv_brain_group) != null
                && ((androidx.recyclerview.widget.RecyclerView) inDialog(R.id.rv_brain_group)).getChildCount() > 1);
        // Picks the second group, whose title is then checked among the unit's stored group
        // members.
        click(((androidx.recyclerview.widget.RecyclerView) inDialog(R.id.rv_brain_group)).getChildAt(1));
        tapInDialog("the start button", R.id.tv_start_brain);
        waitUntil("the chat tab", () -> activity.findViewById(R.id.ed_send_content) != null && activity.findViewById(R.id.ed_send_content).isShown());
        assertTrue(call("/api/actgp/v1/groups/users/limit/50/page/1?activity_id=" + unitId).toString().contains("二组"));
        waitUntil("the brainstorming icon", () -> activity.findViewById(R.id.iv_brain_info).isShown());
        click(activity.findViewById(R.id.iv_brain_info));
        List<String> info = new ArrayList<>();
        try {
            waitUntil("the brainstorming info", () -> {
                info.clear();
                // Texts of every dialog still showing are gathered afresh on each poll.
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) textsOf(d.getWindow().getDecorView(), info);
                return info.toString().contains("二组") && info.toString().contains("春天");
            });
        } catch (AssertionError e) {
            // Rethrown with the texts last gathered, so a failure shows what the dialog held.
            throw new AssertionError(info.toString(), e);
        }
    }

    /** The teacher asks for synced writing: the notes board opens, and the student's stroke reaches the teacher. */
    @Test
    public void syncedWritingReachesTheTeacher() throws Exception {
        enter("1");
        // An INK scene naming this student by user sign opens the notes board.
        teacherSays(VIEW + "{\"mn\":\"RES\",\"scn\":[{\"mn\":\"INK\",\"nl\":[\"" + sign() + "\"]}]}}");
        waitUntil("the notes board", () -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("CommonFragmentActivity")) {
                // Binding the Bluetooth service returns the binder of a service built here, so the
                // board's bind gets a connection.
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                        new android.content.ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class),
                        Robolectric.buildService(BlueToothService.class).create().get().onBind(null));
                board = Robolectric.buildActivity(CommonFragmentActivity.class, next).setup();
            }
            return board != null;
        });
        View palette = board.get().findViewById(R.id.paletteview);
        // Touches are sent only once the board has a width, so the stroke lands inside it.
        waitUntil("the board laid out", () -> palette.getWidth() > 0);
        // A second of wall clock time lets the board send its own frames first, so only the
        // stroke's bytes can raise the count past before.
        long settle = System.currentTimeMillis() + 1000;
        waitUntil("the board's own frames", () -> System.currentTimeMillis() > settle);
        int before = teacherGotBytes.size();
        long t = android.os.SystemClock.uptimeMillis();
        // Down at 10,10, a move to 60,60 and up there, 50 ms apart, form one stroke.
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 60, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 60, 0));
        waitUntil("the stroke at the teacher", () -> teacherGotBytes.size() > before);
    }

    /**
     * A notes or web activity a test built itself; null when none was built.
     */
    ActivityController<CommonFragmentActivity> board;

    @After
    public void closeBoard() {
        if (board != null) board.pause().stop().destroy();
        // The note data flag is static, so it is set back to false to keep it from carrying into
        // the next test.
        com.jallanix.common.ui.note.NoteDataHelper.sendData = false;
    }
}
