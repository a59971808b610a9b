package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 9 (all courses of a classroom number's page): the list leads its teacher into the course (its IM course
 * account) and anyone else to the joining page. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest extends HomeFlow {

    @Test
    public void allCoursesLeadMemberIntoCourseAndOthersToJoiningPage() throws Exception {
        AppHarness.signIn("13800000651", "abc12345");
        String courseId = addCourse("离散数学");
        CommonRouter.startAllCoursesCR(); // as a classroom number's menu does
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        tap(top(host.get()).getView(), "离散数学");
        Intent course = nextStarted();
        assertEquals(OfficialAccountsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course_" + courseId, course.getStringExtra("key_conversation_id"));

        account().logout();
        AppHarness.signIn("13800000652", "abc12345");
        CommonRouter.startAllCoursesCR();
        ActivityController<CommonFragmentActivity> other = open(CommonFragmentActivity.class);
        tap(top(other.get()).getView(), "离散数学");
        other.newIntent(nextStarted());
        waitUntil("the joining page", () -> top(other.get()) instanceof CourseDetailNotSubscribedFragment);
    }
}
