/*
 * Scene and event-unit screens are driven under Robolectric against the test server. Courses and
 * units are made through the API, with start times on the current day where the screen lists only
 * that day. `inClassroom` seeds classroom 3 and has home find its box, and `leaveClassroom` clears
 * that after every test so none begins in a classroom. Started intents are checked for the unit,
 * course and classroom ids the screens pass on, and the server is asked afterwards for roles and
 * course settings the screens changed.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneCourseListFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneNewBuildCourseListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Scene screens: someone not in an event unit joins it from its detail page; a teacher in a classroom sees
 * the room's classes of today on its scene and day list and begins one, or builds a new course. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest extends HomeFlow {

    @Test
    public void strangerJoinsEventFromItsDetailPage() throws Exception {
        AppHarness.signIn("13800000641", "abc12345");
        String courseId = addCourse("校园开放日");
        // An event unit (teaching type 2, ctype 2) with a cover, made by the first user, who is
        // its teacher.
        String unitId = call("v1/units/add", "course_id", courseId, "title", "开放日活动", "teaching_type", "2", "ctype", "2",
                "cover", server.url("/file/cover.png"),
                "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
        account().logout();
        AppHarness.signIn("13800000642", "abc12345");
        String uid = account().getUserInfo().getUid();

        CommonRouter.startUnitDetails(unitId); // as a unit card in a chat opens it
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        // For a user outside the event, the unit-details route opens this detail fragment.
        assertTrue(top(host.get()) instanceof EventDetailSubscribedFragment);
        View page = top(host.get()).getView();
        // The teacher is shown by the first user's phone number.
        waitUntil("the event's title and teacher", () -> texts(page).containsAll(Arrays.asList("开放日活动", "13800000641")));
        click(page.findViewById(R.id.tv_join));
        // Joining asks for confirmation in a dialog whose 确定 button is clicked here.
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        nextStarted(); // the student's classroom
        // The joiner is now in the unit with identity 2, the role also given to a student at the
        // course join below.
        assertEquals("2", call("v1/units/" + unitId + "/users/" + uid + "/detail").get("identity").getAsString());
    }

    @Test
    public void teacherInClassroomBuildsNewCourse() throws Exception {
        AppHarness.signIn("13800000643", "abc12345");
        addCourse("高等数学");
        // The scene list is started only once home has found the classroom.
        inClassroom();
        HomeSceneNewBuildCourseListFragment.start(new ArrayList<>(Arrays.asList("us_course_activity_create", "us_course_create",
                "us_live_activity_create", "us_activity_joinclass"))); // a role-1 user's, as the classroom scene gives them
        View list = top(open(CommonFragmentActivity.class).get()).getView();
        waitUntil("the teacher's course", () -> texts(list).contains("高等数学"));
        // The new-build button opens the create-course page in a fresh host.
        AppHarness.click(list, R.id.tv_new_build_course);
        View page = top(open(CommonFragmentActivity.class).get()).getView();
        AppHarness.type(page, R.id.edit_course_name, "线性代数");
        AppHarness.click(page, R.id.iv_open); // public
        AppHarness.click(page, R.id.tv_confirm);
        Intent teacherClass = nextStarted();
        // The new course's title is passed to the teacher's class under `course_title`.
        assertEquals("线性代数", teacherClass.getStringExtra("course_title"));
        // The public switch that was clicked is stored on the server as `public` "1".
        assertEquals("1", call("v1/courses/" + teacherClass.getStringExtra("course_id") + "/detail").get("public").getAsString());
    }

    /** The new activity's course list ends in a row that starts a 临时活动, without a course, in the classroom. */
    @Test
    public void teacherInClassroomStartsTemporaryActivity() throws Exception {
        AppHarness.signIn("13800000646", "abc12345");
        addCourse("高等数学");
        inClassroom();
        HomeSceneNewBuildCourseListFragment.start(new ArrayList<>(Arrays.asList("us_course_activity_create", "us_course_create",
                "us_live_activity_create", "us_activity_joinclass")));
        View list = top(open(CommonFragmentActivity.class).get()).getView();
        waitUntil("the teacher's course", () -> texts(list).contains("高等数学"));
        tap(list, "临时活动"); // the list's footer (ll_item_test), after the course's row
        Intent temporary = nextStarted();
        // A temporary activity has no course, so its course id is "0".
        assertEquals("0", temporary.getStringExtra("course_id"));
        assertEquals("临时活动", temporary.getStringExtra("course_title"));
    }

    @Test
    public void teacherInClassroomBeginsTodaysClass() throws Exception {
        AppHarness.signIn("13800000644", "abc12345");
        // The scene page lists today's classes, so the unit starts today.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Classroom "3" is the seeded classroom 3, whose title 一号教室 the scene shows.
        String unitId = call("v1/units/add", "course_id", addCourse("大学物理"), "title", "第三章", "ctype", "2", "classroom", "3",
                "start_time", today + " 08:00:00", "end_time", today + " 09:00:00").get("unit_id").getAsString();
        inClassroom();

        HomeSceneFragment.start();
        View scene = top(open(CommonFragmentActivity.class).get()).getView();
        waitUntil("today's class in the room", () -> texts(scene).containsAll(Arrays.asList("一号教室", "第三章")));
        // Beginning the class starts the unit just made, carrying its `unit_id`.
        AppHarness.click(scene, R.id.tv_begin_class);
        assertEquals(unitId, nextStarted().getStringExtra("unit_id"));
        // The schedule icon opens the day list in a new host, checked to be
        // `HomeSceneCourseListFragment`.
        AppHarness.click(scene, R.id.iv_class_schedule);
        ActivityController<CommonFragmentActivity> days = open(CommonFragmentActivity.class);
        assertTrue(top(days.get()) instanceof HomeSceneCourseListFragment);
        tap(top(days.get()).getView(), "第三章");
        Intent teacherClass = nextStarted();
        assertEquals(unitId, teacherClass.getStringExtra("unit_id"));
        // The class is entered with both the unit and the classroom, "3".
        assertEquals("3", teacherClass.getStringExtra("classroom_id"));
    }

    /** The day list keeps the day picked in its week calendar when 只看我的 switches it to one's own classes. */
    @Test
    public void dayListKeepsPickedDayWhenLookingAtOwnClasses() throws Exception {
        AppHarness.signIn("13800000650", "abc12345");
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar day = java.util.Calendar.getInstance();
        String today = format.format(day.getTime());
        // Picks another day in the same Sunday-to-Saturday week: on a Wednesday it gives Tuesday,
        // on a Sunday it gives Monday, since going back from a Sunday would leave the week.
        day.add(java.util.Calendar.DATE, day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY ? 1 : -1); // on this week's page
        String other = format.format(day.getTime());
        String courseId = addCourse("大学物理");
        call("v1/units/add", "course_id", courseId, "title", "今天的课", "ctype", "2", "classroom", "3",
                "start_time", today + " 08:00:00", "end_time", today + " 09:00:00");
        // A second class in the same room on the other day, so the picked day shows a different
        // list.
        call("v1/units/add", "course_id", courseId, "title", "那天的课", "ctype", "2", "classroom", "3",
                "start_time", other + " 08:00:00", "end_time", other + " 09:00:00");
        inClassroom();

        HomeSceneFragment.start();
        View scene = top(open(CommonFragmentActivity.class).get()).getView();
        waitUntil("today's class in the room", () -> texts(scene).contains("今天的课"));
        AppHarness.click(scene, R.id.iv_class_schedule);
        View days = top(open(CommonFragmentActivity.class).get()).getView();
        waitUntil("today's class on the day list", () -> texts(days).contains("今天的课"));
        View week = days.findViewById(R.id.weekCalendar);
        String date = String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH));
        // A calendar cell's text is the day number, a line break, then either a blank or a dot;
        // the blank form is tried first and the dot form when it is not found.
        View cell = findByText(week, date + "\n ");
        click(cell != null ? cell : findByText(week, date + "\n•"));
        // The picked day shows only its own class, not today's.
        waitUntil("the picked day's class", () -> texts(days).contains("那天的课") && !texts(days).contains("今天的课"));
        // The 只看我的 switch, found by its string resource.
        click(findByText(days, days.getContext().getString(R.string.home_scene_tv_look_me)));
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // The switch reloads the list behind a loading dialog; the list is checked only once that
        // dialog is hidden.
        waitUntil("the list reloaded", () -> !loading.isShowing());
        // The picked day is kept: its class is still listed and today's is not.
        assertEquals(Arrays.asList(true, false), Arrays.asList(texts(days).contains("那天的课"), texts(days).contains("今天的课")));
    }

    /** In a classroom whose unit is started (the box says so), home's 上课 opens the scene page on the class. */
    @Test
    public void classStartedInClassroomOpensSceneFromHome() throws Exception {
        AppHarness.signIn("13800000647", "abc12345");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); // the scene page lists today's
        String unitId = call("v1/units/add", "course_id", addCourse("大学化学"), "title", "第一章", "ctype", "2", "classroom", "3",
                "start_time", today + " 08:00:00", "end_time", today + " 09:00:00").get("unit_id").getAsString();
        // Status 1 marks the unit as started before home looks for the classroom.
        call("v1/units/" + unitId + "/status", "status", "1");
        HomeActivity home = inClassroom().get();
        click(home.findViewById(R.id.ll_scenes));
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof HomeSceneFragment);
        // A class in progress shows the into-class button on the scene page.
        waitUntil("the class going on", () -> top(host.get()).getView().findViewById(R.id.tv_into_class).isShown());
    }

    /** One who has only joined a course is no teacher: with no class on, his 上课 says so, offering no mobile class. */
    @Test
    public void studentWithNoClassOnIsNotOfferedMobileClass() throws Exception {
        AppHarness.signIn("13800000648", "abc12345");
        String courseId = addCourse("有机化学");
        account().logout();
        AppHarness.signIn("13800000649", "abc12345");
        // The second user joins the first user's course as identity 2, so he is in a course but
        // not its teacher.
        call("v1/courses/" + courseId + "/users/add", "identity", "2");
        // Tab 0's 上课 entry is tapped with no class on and no classroom found.
        click(HomeTabsTest.home(0).findViewById(R.id.ll_scenes));
        waitUntil("the student's tip", () -> AppHarness.dialogTexts().contains("学生身份不能进行此操作"));
        // No popup was shown, so no mobile class was offered.
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** In a classroom (its box found), the conversation tab's scene tiles show their animation. */
    @Test
    public void conversationTabInClassroomShowsSceneAnimation() throws Exception {
        AppHarness.signIn("13800000645", "abc12345");
        HomeActivity home = inClassroom().get();
        LottieAnimationView scene = home.findViewById(R.id.iv_scene1);
        // The animation counts as shown once its composition has loaded and the view is shown.
        waitUntil("the scene's animation", () -> scene.getComposition() != null && scene.isShown());
    }

    /** The phone in classroom 3 of school 1, whose box is on: the app's home finds it. */
    private ActivityController<HomeActivity> inClassroom() throws Exception {
        // Seeds classroom 3, titled 一号教室, in school 1 with an empty `mc` list.
        server.seed("classrooms", "{\"classroom_id\":\"3\",\"title\":\"一号教室\",\"oid\":\"1\",\"mc\":[]}");
        // Returns the home activity controller from `AppHarness.inClassroom`, which has found
        // classroom 3.
        return AppHarness.inClassroom("3");
    }

    @After
    public void leaveClassroom() {
        // Clears the checker's local server info after each test so a later test does not start as
        // if in a classroom.
        LearningEnvChecker.setLocalServerInfo(null);
    }
}
