package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseDataFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseSuccessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5 and 6: a teacher's course tabs from the IM course account, and creating a course. */
@RunWith(RobolectricTestRunner.class)
public class CourseManageTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        startApp();
    }

    private List<String> memberUids(String courseId) {
        List<String> uids = new ArrayList<>();
        for (JsonElement m : ask("v1/courses/" + courseId + "/users/limit/50/page/1").getAsJsonArray("list")) {
            uids.add(m.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }

    /** Job 5, members: the teacher sees the student, removes them after the confirm (the server drops the
     * member), and is told a teacher cannot be removed. */
    @Test
    public void teacherRemovesStudentButNotTeacherFromMembers() throws Exception {
        AppHarness.signIn("13800000401", "abc12345");
        String teacher = account().getUserInfo().getUid();
        String courseId = addCourse("线性代数", "1", "0");
        account().logout();
        AppHarness.signIn("13800000402", "abc12345");
        String student = account().getUserInfo().getUid();
        call("v1/courses/" + courseId + "/users/add", "uid", student);
        account().logout();
        AppHarness.signIn("13800000401", "abc12345");

        CommonRouter.startMemberFragment(RuntimeEnvironment.getApplication(), courseId, true, true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_member);
        waitUntil("the members", () -> rowWith(list, R.id.tv_user_name) != null && rowWith(list, R.id.tv_teacher_name) != null);
        AppHarness.showScreen(host.get(), "members");

        rowWith(list, R.id.tv_teacher_name).findViewById(R.id.ll_delete).performClick();
        TextView notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertEquals(host.get().getString(R.string.cannot_be_removed), notice.getText().toString());
        rowWith(list, R.id.tv_user_name).findViewById(R.id.ll_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mTvRemove).performClick();
        waitUntil("the student to be removed", () -> !memberUids(courseId).contains(student));
        assertTrue(memberUids(courseId).contains(teacher));
    }

    /** Job 5, evaluation: the course's evaluations come back as the mean grade, their count and the latest comment first. */
    @Test
    public void evaluationPageShowsMeanGradeAndComments() throws Exception {
        AppHarness.signIn("13800000404", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        call("v1/users/" + account().getUserInfo().getUid() + "/update", "avatar", server.url("/file/me.png"));
        call("v1/courses/" + courseId + "/grades/add", "stars", "5", "comment", "讲得清楚");
        call("v1/courses/" + courseId + "/grades/add", "stars", "4", "comment", "例题很多");

        CommonRouter.startCourseEvaFragment(RuntimeEnvironment.getApplication(), courseId, true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the evaluations", () -> texts(page).containsAll(java.util.Arrays.asList("4.5", "评价(2)", "例题很多")));
        AppHarness.showScreen(host.get(), "evaluation");
    }

    /** Job 5, files: the course's material is listed; a like is kept on the server, and deleting it after the
     * confirm removes it. */
    @Test
    public void filesTabLikesAndDeletesMaterial() throws Exception {
        AppHarness.signIn("13800000405", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "第一章讲义",
                "filepath", server.url("/file/1.pdf"), "thumbpath", server.url("/file/1.png"), "filesize", "1024");
        String list = "v1/courses/courseware/list/limit/50/page/1?course_id=" + courseId;

        CommonRouter.startDetailFilesFragment(RuntimeEnvironment.getApplication(), "线性代数", courseId, "1");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView files = top(host.get()).getView().findViewById(R.id.rv_file_list);
        waitUntil("the material", () -> texts(files).contains("第一章讲义"));
        AppHarness.showScreen(host.get(), "files");

        rowWith(files, R.id.img_like_icon).findViewById(R.id.img_like_icon).performClick();
        waitUntil("the like", () -> ask(list).getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("grade").get("up").getAsInt() == 1);
        rowWith(files, R.id.tv_delete).findViewById(R.id.tv_delete).performClick();
        lastByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除文件").performClick();
        waitUntil("the material to go", () -> ask(list).getAsJsonArray("list").isEmpty());
    }

    /** A list row holding a view with this id. */
    private static View rowWith(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null) return row;
        }
        return null;
    }

    /** Job 6, create course: a name is required; with it the course is created on the server and the success page
     * shows its invite code. */
    @Test
    public void createCourseNeedsANameThenShowsInviteCode() throws Exception {
        AppHarness.signIn("13800000403", "abc12345");
        CreateCourseDataFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the school", () -> ((TextView) page.findViewById(R.id.tv_belong_school)).getText().length() > 0);
        AppHarness.click(page, R.id.tv_create);
        assertEquals("请设置课程名称", ShadowToast.getTextOfLatestToast());
        AppHarness.type(page, R.id.edit_course_name, "概率论");
        AppHarness.click(page, R.id.tv_create);
        host.newIntent(nextStarted());
        waitUntil("the success page", () -> top(host.get()) instanceof CreateCourseSuccessFragment);
        View success = top(host.get()).getView();
        JsonArray mine = call("v1/courses/mine/limit/50/page/1").getAsJsonArray("list");
        assertEquals("概率论", mine.get(0).getAsJsonObject().get("title").getAsString());
        waitUntil("the invite code", () -> ((TextView) success.findViewById(R.id.tv_course_inv_code)).getText().toString().startsWith("课程邀请码："));
        AppHarness.showScreen(host.get(), "create-course-success");
    }
}
