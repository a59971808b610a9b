/*
 * Robolectric tests of the open-course browser and the live list against the fake server from
 * CourseFlow. Each test makes its content as one signed-in account, then logs out and signs in as
 * a second one, so the browsing user is a stranger to every course and unit. Pages load
 * asynchronously, so every check polls through waitUntil.
 */
package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LiveEventFragment;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The open-course browser and the live list, as home opens them. */
@RunWith(RobolectricTestRunner.class)
public class CourseBrowseTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        startApp();
    }

    /** Every course is listed on the first page, one made without a cover too; a tap on one the user is not in
     * opens its detail; the free filter leaves the paid one out. */
    @Test
    public void openCourseBrowserListsCoursesAndOpensDetail() throws Exception {
        // The first account owns what it adds. The second account, signed in below, belongs to
        // none of it, which is why the tap opens the not-subscribed detail.
        AppHarness.signIn("13800000301", "abc12345");
        addCourse("线性代数", "1", "0");
        // Goes past addCourse so the course is sent with premium "1" and without a cover or price.
        // addCourse above sends premium "0", which is the one the free filter keeps.
        call("v1/courses/add", "title", "量子力学", "public", "1", "premium", "1", "oid", "1"); // as the app's form: no cover
        account().logout();
        AppHarness.signIn("13800000302", "abc12345");

        // Opens by route path as home does; the activity it starts is then taken up by open.
        ARouter.getInstance().build("/app/activity/course/open_course").navigation(RuntimeEnvironment.getApplication());
        OpenCourseActivity browser = open(OpenCourseActivity.class).get();
        View root = browser.getWindow().getDecorView();
        waitUntil("the courses", () -> texts(root).containsAll(java.util.Arrays.asList("线性代数", "量子力学")));
        AppHarness.showScreen(browser, "open-course");

        // The title text sits inside the row, so clickRow climbs to the row itself before tapping.
        clickRow(findByText(root, "量子力学"));
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof CourseDetailNotSubscribedFragment);
        View page = top(host.get()).getView();
        waitUntil("the course detail", () -> texts(page).contains("量子力学"));

        AppHarness.click(root, com.jallanix.ss.R.id.iv_tab_more); // the filter drawer slides in
        // The drawer only moves as it is drawn, so without this the filter buttons below would be
        // tapped while it is still closed.
        slideIn(browser, browser.findViewById(com.jallanix.ss.R.id.open_course_drawer));
        AppHarness.click(root, com.jallanix.ss.R.id.rb_free);
        AppHarness.click(root, com.jallanix.ss.R.id.tv_commit);
        // Both halves are needed: the free course still showing proves the list reloaded rather
        // than just emptied.
        waitUntil("the free courses", () -> !texts(root).contains("量子力学") && texts(root).contains("线性代数"));
    }

    /** Waits while the drawer slides in: the screen draws its frames as time goes on (the host here draws none by
     * itself, and a sliding drawer moves only as it is drawn). */
    private static void slideIn(android.app.Activity activity, androidx.drawerlayout.widget.DrawerLayout drawer) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // One bitmap, sized from the laid-out decor view, is reused for every frame; createBitmap
        // throws if that view has zero width or height.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        waitUntil("the drawer", () -> {
            // Each poll draws one frame, which advances the slide, then checks whether the
            // END-side drawer reports open.
            screen.draw(new android.graphics.Canvas(frame));
            return drawer.isDrawerOpen(androidx.core.view.GravityCompat.END);
        });
    }

    /** A tap on the list row holding the view. */
    private static void clickRow(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The loop above stops at the RecyclerView's direct child, so v must lie inside a
        // RecyclerView; the tap then goes to the whole row.
        click(v);
    }

    /** The live list shows the live events; a person who has not joined one is sent to its detail. */
    @Test
    public void liveListShowsEventsAndSendsStrangerToEventDetail() throws Exception {
        AppHarness.signIn("13800000303", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // A unit with ctype "2", the kind this list is expected to show. Its unit_id is kept to
        // check the detail's arguments.
        String unitId = call("v1/units/add", "course_id", courseId, "title", "公开直播", "type", "2", "ctype", "2",
                "teaching_type", "2", "cover", server.url("/file/c.png"), "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
        account().logout();
        AppHarness.signIn("13800000304", "abc12345");

        LiveEventFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the live event", () -> texts(page).contains("公开直播"));
        AppHarness.showScreen(host.get(), "live-list");

        click(page.findViewById(com.jallanix.ss.R.id.live_linear));
        // The detail's start intent is handed to the same host as a new intent, so that host now
        // shows the next fragment.
        host.newIntent(nextStarted());
        waitUntil("the event detail", () -> top(host.get()) instanceof EventDetailSubscribedFragment);
        assertEquals(unitId, top(host.get()).getArguments().getString("unit_id"));
    }
}
