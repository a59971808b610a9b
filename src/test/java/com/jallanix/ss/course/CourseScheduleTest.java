/*
 * Robolectric tests drive the teacher's schedule and arrangement screens against the test server
 * and check both the rendered views and the stored units. Each test signs in, seeds courses or
 * units through direct API calls, and asks a static starter or CommonRouter for a page. It then
 * hosts that page with open(CommonFragmentActivity.class) and reads the fragment's view through
 * top. Screens a tap launches are read back with nextStarted, and popup menus and confirm dialogs
 * are reached through Robolectric's latest-popup and latest-dialog shadows.
 */
package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;

import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The teacher's own schedule of live activities. */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test's sign-in and seeding build on what startApp
        // leaves.
        startApp();
    }

    /**
     * Creates a unit through the server API and returns the unit_id from the JSON reply; the type,
     * teaching_type and oid fields are fixed, so units made here differ only in title and start
     * and end times.
     */
    private String addActivity(String title, String start, String end) throws Exception {
        return call("v1/units/add", "title", title, "type", "3", "teaching_type", "2", "oid", "1", // as the desk's "go to class"
                "start_time", start, "end_time", end).get("unit_id").getAsString();
    }

    /** The list row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Climbs from the view holding the text up to the list's direct child, so callers can find
        // ids inside that row; the loop stops only when the parent is the list itself.
        View row = findByText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** My schedule lists the teacher's activity and a finished one; a tap on either opens it; deleting the first
     * after the confirm removes it from the server and the list. */
    @Test
    public void myScheduleListsActivityAndDeletesItAfterConfirm() throws Exception {
        AppHarness.signIn("13800000501", "abc12345");
        String unitId = addActivity("周一答疑", "2030-01-07 08:00:00", "2030-01-07 09:00:00");
        String overId = addActivity("上周答疑", "2029-12-31 08:00:00", "2029-12-31 09:00:00");
        // The second unit is given status "2", the value the live room test reads after a lesson
        // ends, so the list holds one unstarted row and one finished row.
        call("v1/units/" + overId + "/status", "status", "2");

        MyDefaultCourseScheduleFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // The rows appear only after the server's answer is shown, so the test polls for both
        // titles instead of reading the list at once.
        waitUntil("the activities", () -> texts(page).containsAll(java.util.Arrays.asList("周一答疑", "上周答疑")));
        AppHarness.showScreen(host.get(), "my-schedule");

        // Both rows are looked up in rv_notstarted, so the finished unit is expected in the same
        // list as the unstarted one.
        RecyclerView list = page.findViewById(R.id.rv_notstarted);
        click(row(list, "周一答疑").findViewById(R.id.rl_start));
        // The tap starts an activity whose unit_id extra must be the tapped row's unit, which
        // tells the two rows apart.
        assertEquals(unitId, nextStarted().getStringExtra("unit_id"));
        click(row(list, "上周答疑").findViewById(R.id.rl_over));
        assertEquals(overId, nextStarted().getStringExtra("unit_id"));

        // ll_set opens a popup window, its tv_delete entry then shows a dialog, and only that
        // dialog's confirm button sends the delete.
        click(row(list, "周一答疑").findViewById(R.id.ll_set));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil("the activity to go", () -> !texts(page).contains("周一答疑"));
        // The teacher's own units read from the server, first page of up to 50, must no longer
        // hold the title, so the removal is checked on the server as well as on screen.
        assertTrue(!call("v1/units/mine/limit/50/page/1").toString().contains("周一答疑"));
    }

    /** Arrangement settings, from a classroom's recent units, by the unit's teacher: the end time row opens the time
     * picker; a new title is saved. */
    @Test
    public void arrangementSettingsOpensTheTimePickerAndSavesTheTitle() throws Exception {
        AppHarness.signIn("13800000505", "abc12345");
        // The unit is tied to a new course and to classroom R9, the same room startRecentArrangem
        // is given, so the room's recent units include it.
        String unitId = call("v1/units/add", "course_id", addCourse("物理", "1", "0"), "title", "光学实验", "type", "2",
                "teaching_type", "1", "classroom", "R9", "start_time", "2026-12-15 08:00:00", "end_time", "2026-12-15 09:00:00")
                .get("unit_id").getAsString();
        CommonRouter.startRecentArrangem("R9");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the room's unit", () -> texts(page).contains("光学实验"));
        AppHarness.click(page, R.id.ll_set);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_seeting));
        // The settings entry starts another activity; its intent is handed back to the same host
        // with newIntent, and top is read again for the settings view.
        host.newIntent(nextStarted());
        View settings = top(host.get()).getView();
        // The end time is shown without seconds, so the wait matches the stored end time cut to
        // minutes.
        waitUntil("the unit's times", () -> texts(settings).contains("2026-12-15 09:00"));
        AppHarness.showScreen(host.get(), "arrangement-settings");

        AppHarness.click(settings, R.id.ll_end_time);
        // The end time tap must have shown a dialog; a back press closes it without a choice, so
        // the typing and save that follow act on the settings page.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.onBackPressed();
        AppHarness.type(settings, R.id.edit_course_name, "光学实验二");
        AppHarness.click(settings, R.id.btn_save);
        // The server is polled with ask rather than the screen, so the test passes only once the
        // new title is stored.
        waitUntil("the new title kept", () -> ask("v1/units/" + unitId + "/get").get("title").getAsString().equals("光学实验二"));
    }

    /** Create arrangement: an online lesson of a course is published to the server and, opened from a
     * classroom, goes on to the unit entry dispatcher; the course's class schedule lists it for a member, who opens it from
     * its tab. */
    @Test
    public void createArrangementPublishesOnlineLessonAndOpensIt() throws Exception {
        AppHarness.signIn("13800000502", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");

        // The course id returned by addCourse is passed here and checked below as the published
        // unit's course_id.
        CommonRouter.startCreateCourseFragment(1, courseId, "线性代数");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        AppHarness.type(page, R.id.edit_course_name, "第二讲");
        AppHarness.click(page, R.id.btn_release);
        // Publishing must start DialogActivity, and its unit_id extra names the new unit, read
        // back from the server to check its title, course and teaching_type "2".
        Intent next = nextStarted();
        assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
        JsonObject unit = call("v1/units/" + next.getStringExtra("unit_id") + "/get");
        assertEquals("第二讲", unit.get("title").getAsString());
        assertEquals(courseId, unit.get("course_id").getAsString());
        assertEquals("2", unit.get("teaching_type").getAsString());

        AppHarness.account().logout(); // a member of the course sees it in the schedule too
        AppHarness.signIn("13800000504", "abc12345");
        // The second account joins the course with identity "2" before opening the course's
        // schedule, so the unit is seen by an account other than its creator.
        call("v1/courses/" + courseId + "/users/add", "identity", "2");
        CommonRouter.startActivityDetail("线性代数", courseId, "2");
        ActivityController<CommonFragmentActivity> schedule = open(CommonFragmentActivity.class);
        View lessons = top(schedule.get()).getView();
        // The group headers carry counts: one unstarted unit and no past ones, since the published
        // unit is the only one in this course.
        waitUntil("the schedule's groups", () -> texts(lessons).containsAll(java.util.Arrays.asList("未开始（1）", "往期（0）")));
        // ll_no_begin selects the unstarted group before the row is looked up in rv_live_course.
        AppHarness.click(lessons, R.id.ll_no_begin);
        AppHarness.showScreen(schedule.get(), "class-schedule");
        click(row(lessons.findViewById(R.id.rv_live_course), "第二讲"));
        // The member's tap must start an activity for the same unit the creator published.
        assertEquals(next.getStringExtra("unit_id"), nextStarted().getStringExtra("unit_id"));
    }

    /** Create arrangement: the small class ticked in the online kinds is what the unit is saved as. */
    @Test
    public void createArrangementSavesTheKindTicked() throws Exception {
        AppHarness.signIn("13800000503", "abc12345");
        CommonRouter.startCreateCourseFragment(1, addCourse("线性代数", "1", "0"), "线性代数");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // With network_small_class_rb ticked, the saved teaching_type must be "3", not the "2"
        // that the untouched form saved in the publishing test.
        AppHarness.click(page, R.id.network_small_class_rb);
        AppHarness.showScreen(host.get(), "create-arrangement");
        AppHarness.click(page, R.id.btn_release);
        assertEquals("3", call("v1/units/" + nextStarted().getStringExtra("unit_id") + "/get").get("teaching_type").getAsString());
    }

    /** Create arrangement: the small class ticked stays the kind saved after a look at on-site and back to online. */
    @Test
    public void createArrangementKeepsSmallClassAfterSwitchingToOnSiteAndBack() throws Exception {
        AppHarness.signIn("13800000506", "abc12345");
        CommonRouter.startCreateCourseFragment(1, addCourse("线性代数", "1", "0"), "线性代数");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        AppHarness.click(page, R.id.network_small_class_rb);
        // The on-site choice and then the online choice are clicked in turn; the small class tick
        // must last through both, so "3" is saved again.
        AppHarness.click(page, R.id.area_class_room_rb);
        AppHarness.click(page, R.id.area_network_rb);
        AppHarness.click(page, R.id.btn_release);
        assertEquals("3", call("v1/units/" + nextStarted().getStringExtra("unit_id") + "/get").get("teaching_type").getAsString());
    }
}
