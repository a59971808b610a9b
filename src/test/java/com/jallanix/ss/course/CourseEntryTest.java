/*
 * Robolectric tests of DialogActivity, the unit entry dispatcher, and of a non-member's course
 * detail, each opened through CommonRouter as other screens do. A test sets up courses and units
 * as one account, then signs in as another, so the dispatcher decides by who is asking. Each
 * outcome is then read from one of four places: the next started intent, the top fragment of the
 * CommonFragmentActivity host, the RoomClient singleton's join parameters, or the server's own
 * state.
 */
package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eduhdsdk.room.RoomClient;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The unit entry dispatcher and the course detail of a non-member, from the routes other parts use. */
@RunWith(RobolectricTestRunner.class)
public class CourseEntryTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        startApp();
    }

    /** The creator of a live unit is sent to the live room; someone who has not joined, to the course detail;
     * once a member of the course, into the class. */
    @Test
    public void dialogActivitySendsCreatorToLiveRoomStrangerToCourseDetailAndMemberIntoClass() throws Exception {
        AppHarness.signIn("13800000101", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // Teaching type "2", the kind for which the creator is sent into the live room.
        String unitId = addUnit(courseId, "第一讲", "2");

        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        open(DialogActivity.class);
        // For the creator, the dispatcher's outcome is read from the intent it starts, which must
        // carry both the course id and the unit id.
        Intent live = nextStarted();
        assertEquals(LivingRoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(courseId, live.getStringExtra("course_id"));
        assertEquals(unitId, live.getStringExtra("unit_id"));

        account().logout();
        AppHarness.signIn("13800000102", "abc12345");
        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        open(DialogActivity.class);
        // For a stranger, the dispatcher opens the course detail in the shared fragment host
        // instead of starting the live room.
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof CourseDetailNotSubscribedFragment);

        // Sent as the second account, which joins itself with identity "2". The same dispatch then
        // leads into the class instead of the detail.
        call("v1/courses/" + courseId + "/users/add", "identity", "2");
        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        open(DialogActivity.class);
        Intent student = nextStarted();
        assertEquals(com.jallanix.student.mvp.ui.activity.MainActivity.class.getName(), student.getComponent().getClassName());
        assertEquals(unitId, student.getStringExtra("unit_id"));
    }

    /** A free public course is joined after the confirm (the server keeps the member) and the IM course
     * account opens; a paid course only tells that buying is not supported. */
    @Test
    public void nonMemberJoinsFreePublicCourseButCannotBuyPaidOne() throws Exception {
        AppHarness.signIn("13800000103", "abc12345");
        String free = addCourse("高等数学", "1", "0");
        String paid = addCourse("量子力学", "1", "1");
        account().logout();
        AppHarness.signIn("13800000104", "abc12345");
        // Kept to ask the server afterwards whether this account became a member.
        String uid = account().getUserInfo().getUid();

        CommonRouter.startCourseDetails(free);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the course detail", () -> texts(page).contains("高等数学"));
        click(page.findViewById(R.id.tv_join));
        // The join shows a confirm dialog; its button is found by its text in the latest dialog's
        // window.
        View confirm = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(confirm);
        Intent im = nextStarted();
        assertEquals(OfficialAccountsActivity.class.getName(), im.getComponent().getClassName());
        // The member detail returning this uid proves the join reached the server, not only the IM
        // account screen.
        assertEquals(uid, call("v1/courses/" + free + "/users/" + uid + "/detail").get("uid").getAsString());

        CommonRouter.startCourseDetails(paid);
        // The second detail's start is delivered to the host already open, which switches it to
        // the paid course.
        host.newIntent(nextStarted());
        View paidPage = top(host.get()).getView();
        waitUntil("the paid course", () -> texts(paidPage).contains("量子力学"));
        click(paidPage.findViewById(R.id.tv_join));
        waitUntil("the tip", () -> dialogTexts().contains("暂不支持购买功能"));
    }

    /** Other branches: a stranger to an activity (ctype 2) is sent to the activity's detail; a unit that is
     * gone is told as the server says and the dispatcher closes. */
    @Test
    public void dialogActivitySendsStrangerToActivityDetailAndTellsWhenUnitIsGone() throws Exception {
        AppHarness.signIn("13800000105", "abc12345");
        // A unit with course_id "0" and ctype "2", so it belongs to no course; a non-member
        // dispatched to it lands on the event detail.
        String unitId = call("v1/units/add", "course_id", "0", "title", "公开直播", "ctype", "2", "teaching_type", "2",
                "cover", server.url("/file/c.png")).get("unit_id").getAsString();
        String goneId = addUnit("0", "旧课", "2");
        // Deleted before the dispatch, so the dispatcher's lookup of goneId fails on the server.
        call("v1/units/" + goneId + "/delete");
        account().logout();
        AppHarness.signIn("13800000106", "abc12345");

        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        open(DialogActivity.class);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof EventDetailSubscribedFragment);
        assertEquals(unitId, top(host.get()).getArguments().getString("unit_id"));

        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), goneId);
        DialogActivity gone = open(DialogActivity.class).get();
        // The dispatcher finishes itself on the failed lookup, and the toast carries the server's
        // message.
        waitUntil("the dispatcher to close", gone::isFinishing);
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
    }
    /** Small class: the dispatcher takes the teacher of a small-class unit into its TalkCloud room as the
     * teacher; the class beginning there (told by the TalkCloud cloud) sets the unit live on the server. */
    @Test
    public void smallClassTeacherJoinsTheRoomAndItsBeginSetsTheUnitLive() throws Exception {
        AppHarness.signIn("13800000107", "abc12345");
        // Teaching type "3" is the small class. The creating account stays signed in, so it enters
        // as the teacher.
        String unitId = addUnit(addCourse("线性代数", "1", "0"), "小班讨论", "3");

        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        DialogActivity dispatcher = open(DialogActivity.class).get();
        // The join parameters exist once the dispatcher has asked the room client to join; their
        // serial holds the unit id.
        waitUntil("joining the room", () -> RoomClient.getInstance().getJoinParams() != null
                && unitId.equals(RoomClient.getInstance().getJoinParams().get("serial")));
        assertEquals("0", RoomClient.getInstance().getJoinParams().get("userrole"));
        // Called directly, as the room would call it when the teacher begins class. The unit's
        // status then changes only on the server.
        dispatcher.onClassBegin();
        // ask is used because call throws checked exceptions the lambda cannot throw. Status "1"
        // is what the server keeps for a live unit.
        waitUntil("the unit to be live", () -> "1".equals(ask("v1/units/" + unitId + "/get").get("status").getAsString()));
    }

    /** Small class: a member of the course (not of the unit) enters its small class as a student. */
    @Test
    public void smallClassCourseMemberJoinsTheRoomAsStudent() throws Exception {
        AppHarness.signIn("13800000108", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "小班讨论", "3");
        account().logout();
        AppHarness.signIn("13800000109", "abc12345");
        // Sent as the student account, which joins the course with identity "2" but is never added
        // to the unit.
        call("v1/courses/" + courseId + "/users/add", "identity", "2");

        // The RoomClient singleton keeps its last join parameters, so the wait compares by
        // identity with this object to see a new join.
        Object before = RoomClient.getInstance().getJoinParams();
        CommonRouter.startDialogActivity(RuntimeEnvironment.getApplication(), unitId);
        open(DialogActivity.class);
        waitUntil("joining the room", () -> RoomClient.getInstance().getJoinParams() != before
                && unitId.equals(RoomClient.getInstance().getJoinParams().get("serial")));
        // Role "2" is the student's, against "0" for the teacher in the test above.
        assertEquals("2", RoomClient.getInstance().getJoinParams().get("userrole"));
    }
}
