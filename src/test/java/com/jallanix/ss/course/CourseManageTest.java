/*
 * Robolectric tests that drive a teacher's course screens against the test server and check both
 * what the screens show and what the server then holds. Each test signs in, usually creates a
 * course with addCourse, and seeds or adds data through call or server.seed. It then opens a page
 * through a router or start method and a CommonFragmentActivity host, and polls with waitUntil
 * until views and server answers agree. Where a tap starts a new screen, the captured intent is
 * passed back into the same host with newIntent so its top fragment changes. memberUids, rowWith,
 * clickRow, seedWork and askCanvas are shared helpers that several tests use for lookups and
 * setup.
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
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseWareFullScreenFragment;
import com.jallanix.ss.mvp.course.util.LivingRoomCourseWareUtils;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineQuizFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseDataFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseSuccessFragment;

import com.solbeza.tim.ui.activity.OfficialAccountsActivity;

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

/** A teacher's course tabs from the IM course account, and creating a course. */
@RunWith(RobolectricTestRunner.class)
public class CourseManageTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one begins from a freshly started app; the tests then
        // sign in themselves.
        startApp();
    }

    /**
     * Asks the server for the first page of up to 50 members and collects their uid strings; tests
     * call it inside waitUntil to poll until a member appears or disappears.
     */
    private List<String> memberUids(String courseId) {
        List<String> uids = new ArrayList<>();
        for (JsonElement m : ask("v1/courses/" + courseId + "/users/limit/50/page/1").getAsJsonArray("list")) {
            uids.add(m.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }

    /** Members: the teacher sees the student, removes them after the confirm (the server drops the
     * member), and is told a teacher cannot be removed. */
    @Test
    public void teacherRemovesStudentButNotTeacherFromMembers() throws Exception {
        // The teacher creates the course and signs out; the student then joins it by their own
        // uid, and the teacher signs back in before the member page opens, so the list holds both
        // roles.
        AppHarness.signIn("13800000401", "abc12345");
        String teacher = account().getUserInfo().getUid();
        String courseId = addCourse("线性代数", "1", "0");
        account().logout();
        AppHarness.signIn("13800000402", "abc12345");
        String student = account().getUserInfo().getUid();
        call("v1/courses/" + courseId + "/users/add", "uid", student);
        account().logout();
        AppHarness.signIn("13800000401", "abc12345");

        // The member page is started through the router and picked up as the top fragment of the
        // CommonFragmentActivity that open returns.
        CommonRouter.startMemberFragment(RuntimeEnvironment.getApplication(), courseId, true, true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_member);
        // Both rows must be laid out before swiping, because rowWith only searches rows that are
        // currently attached to the RecyclerView.
        waitUntil("the members", () -> rowWith(list, R.id.tv_user_name) != null && rowWith(list, R.id.tv_teacher_name) != null);
        AppHarness.showScreen(host.get(), "members");

        // The teacher's row is tried first: its delete only shows a notice popup, and the test
        // compares that popup's text with the cannot_be_removed string.
        AppHarness.swipeLeft(rowWith(list, R.id.tv_teacher_name));
        click(rowWith(list, R.id.tv_teacher_name).findViewById(R.id.ll_delete));
        TextView notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertEquals(host.get().getString(R.string.cannot_be_removed), notice.getText().toString());
        AppHarness.swipeLeft(rowWith(list, R.id.tv_user_name));
        click(rowWith(list, R.id.tv_user_name).findViewById(R.id.ll_delete));
        // The latest popup at this point is the student's remove confirm, and tapping its remove
        // button is what makes the server drop the member.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mTvRemove));
        // The check polls the server rather than the list, then confirms that the teacher is still
        // a member after the student is gone.
        waitUntil("the student to be removed", () -> !memberUids(courseId).contains(student));
        assertTrue(memberUids(courseId).contains(teacher));
    }

    /** Members: the teacher adds a registered user by phone in the add popup, then renames themself in the
     * name popup; the server keeps the member and the course nickname, and the list shows the name. */
    @Test
    public void teacherAddsMemberByPhoneAndRenamesInThePopup() throws Exception {
        // The student account only signs in to learn its uid; the teacher later adds it by the
        // phone string it signed in with.
        AppHarness.signIn("13800000408", "abc12345");
        String student = account().getUserInfo().getUid();
        account().logout();
        AppHarness.signIn("13800000406", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");

        CommonRouter.startMemberFragment(RuntimeEnvironment.getApplication(), courseId, true, true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_member);
        waitUntil("the teacher", () -> rowWith(list, R.id.tv_teacher_name) != null);
        // The top bar's right button opens the add popup, and the latest popup's content view is
        // where the phone string is typed.
        click(top(host.get()).getView().findViewById(R.id.right));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.type(popup, R.id.edit_content, "13800000408");
        click(popup.findViewById(R.id.tv_save));
        // The wait needs both the server membership and a student row in the list, so the swipe on
        // the teacher row below happens on a refreshed list.
        waitUntil("the student added", () -> memberUids(courseId).contains(student) && rowWith(list, R.id.tv_user_name) != null);

        // The teacher's row swiped left shows a set button; its popup must carry the rename
        // heading before the new nickname is typed.
        AppHarness.swipeLeft(rowWith(list, R.id.tv_teacher_name));
        click(rowWith(list, R.id.tv_teacher_name).findViewById(R.id.ll_set));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains("修改昵称"));
        AppHarness.type(popup, R.id.edit_content, "王老师");
        click(popup.findViewById(R.id.tv_save));
        // The new name must show both in the list and in the server's member page; the whole JSON
        // is searched as text because the field holding the nickname is not picked out.
        waitUntil("the new name", () -> texts(list).contains("王老师") && ask("v1/courses/" + courseId + "/users/limit/50/page/1")
                .toString().contains("王老师"));
    }

    /** Course information: the page under the cover shows the course's title and its teacher. */
    @Test
    public void courseInformationShowsTitleAndTeacher() throws Exception {
        AppHarness.signIn("13800000407", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");

        CommonRouter.startCourseDetailFragment(RuntimeEnvironment.getApplication(), courseId);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // The wait needs the course title, the teacher label and the signed-in account's phone
        // string all somewhere in the page's texts.
        waitUntil("the course", () -> texts(page).containsAll(java.util.Arrays.asList("线性代数", "讲师", "13800000407")));
        AppHarness.showScreen(host.get(), "course-information");
    }

    /** Evaluation: the course's evaluations (by a reviewer who set no avatar) come back as the mean grade, their
     * count and the latest comment first. */
    @Test
    public void evaluationPageShowsMeanGradeAndComments() throws Exception {
        AppHarness.signIn("13800000404", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // Two grades of 5 and 4 stars give a mean of (5 + 4) / 2 = 4.5 and a count of 2; the
        // second comment is the newer one, and it is looked for as the latest.
        call("v1/courses/" + courseId + "/grades/add", "stars", "5", "comment", "讲得清楚");
        call("v1/courses/" + courseId + "/grades/add", "stars", "4", "comment", "例题很多");

        CommonRouter.startCourseEvaFragment(RuntimeEnvironment.getApplication(), courseId, true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        waitUntil("the evaluations", () -> texts(page).containsAll(java.util.Arrays.asList("4.5", "评价(2)", "例题很多")));
        AppHarness.showScreen(host.get(), "evaluation");
        // each star count's bar shows its share of the evaluations
        assertEquals(50, ((android.widget.ProgressBar) page.findViewById(R.id.progressBarFive)).getProgress());
        assertEquals(50, ((android.widget.ProgressBar) page.findViewById(R.id.progressBarFour)).getProgress());
        assertEquals(0, ((android.widget.ProgressBar) page.findViewById(R.id.progressBarOne)).getProgress());
    }

    /** Files: the course's material is listed; a like is kept on the server, and deleting it after the
     * confirm removes it. */
    @Test
    public void filesTabLikesAndDeletesMaterial() throws Exception {
        AppHarness.signIn("13800000405", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // The courseware points its file and thumbnail at the test server's URLs; the filesize
        // value is only required data.
        call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "第一章讲义",
                "filepath", server.url("/file/1.pdf"), "thumbpath", server.url("/file/1.png"), "filesize", "1024");
        // Server path of the course's material list, reused by the like and delete checks below.
        String list = "v1/courses/courseware/list/limit/50/page/1?course_id=" + courseId;

        CommonRouter.startDetailFilesFragment(RuntimeEnvironment.getApplication(), "线性代数", courseId, "1");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView files = top(host.get()).getView().findViewById(R.id.rv_file_list);
        waitUntil("the material", () -> texts(files).contains("第一章讲义"));
        AppHarness.showScreen(host.get(), "files");

        // The like icon is found through the first row that holds it; the wait then reads grade.up
        // of the first listed item until it reaches 1.
        click(rowWith(files, R.id.img_like_icon).findViewById(R.id.img_like_icon));
        waitUntil("the like", () -> ask(list).getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("grade").get("up").getAsInt() == 1);
        click(rowWith(files, R.id.tv_delete).findViewById(R.id.tv_delete));
        // The delete asks for confirmation in a dialog, and the button is found by its text in
        // that dialog's decor view.
        click(lastByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除文件"));
        waitUntil("the material to go", () -> ask(list).getAsJsonArray("list").isEmpty());
        // The upload entry starts LocalFileActivity instead of a fragment, so its intent is read
        // with nextStarted and must carry the course id under course_id.
        AppHarness.click(top(host.get()).getView(), R.id.frame_upload_file); // the teacher uploads more
        android.content.Intent upload = nextStarted();
        assertEquals(com.jallanix.ss.mvp.usercenter.ui.activity.LocalFileActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(courseId, upload.getStringExtra("course_id"));
    }

    /** Courseware full screen: a course's material (a PDF of four pages) opens with its title and numbered pages; the
     * grid's third page folds back to the strip with page 3 marked and shown big; the right arrow goes on to page 4. */
    @Test
    public void coursewareFullScreenPicksAPageFromTheGrid() throws Exception {
        AppHarness.signIn("13800000411", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "第一讲", "1");
        // The material is a real four-page PDF uploaded to the test server, so the full-screen
        // page has four numbered pages to show.
        call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "第一章讲义",
                "filepath", AppHarness.upload("1.pdf", AppHarness.pdf(4)), "thumbpath", server.url("/file/1.png"), "filesize", "1024");
        // The listed row is read back and turned into a ListBean with Gson, then built into the
        // resource list for the unit created just above.
        JsonElement row = call("v1/courses/courseware/list/limit/50/page/1?course_id=" + courseId).getAsJsonArray("list").get(0);
        CourseWareFullScreenFragment.start(LivingRoomCourseWareUtils.builResourceList(unitId,
                new com.google.gson.Gson().fromJson(row, CourseDetailFileBean.ListBean.class)));
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        RecyclerView small = page.findViewById(R.id.recy_course_small_icon), big = page.findViewById(R.id.recy_course_big_icon);
        // Waits for the first two page numbers in the strip and at least one big page, which means
        // rendering of the PDF has begun.
        waitUntil("the pages", () -> texts(small).containsAll(java.util.Arrays.asList("1", "2")) && big.getChildCount() > 0);
        assertEquals("第一章讲义", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
        AppHarness.showScreen(host.get(), "courseware-full-screen");

        // The more button swaps the strip to a grid; the third child (index 2) is page 3.
        AppHarness.click(page, R.id.img_more);
        assertTrue(small.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        click(small.getChildAt(2).findViewById(R.id.vertical_item_relative));
        // Idling the main looper runs the work the tap posted, so the strip is back and the big
        // list has scrolled before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.button_relative).isShown());
        assertShown(host.get(), small, big, 3);
        AppHarness.click(page, R.id.icon_turn_right);
        assertShown(host.get(), small, big, 4);
    }

    /** The strip marks this page's number and the big list shows the page. */
    private static void assertShown(android.app.Activity host, RecyclerView small, RecyclerView big, int number) {
        // The marked number is the one whose background is the highlight color.
        View marked = lastByText(small, String.valueOf(number));
        assertEquals(host.getColor(R.color.color_F9BA00), ((android.graphics.drawable.ColorDrawable) marked.getBackground()).getColor());
        // Positions count from zero, so page 3 must be at position 2 of the big list, and page 4
        // at position 3.
        assertEquals(number - 1, ((androidx.recyclerview.widget.LinearLayoutManager) big.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** Bulletin: the teacher's announcement is listed with its title and text. */
    @Test
    public void bulletinListsTheTeachersAnnouncement() throws Exception {
        AppHarness.signIn("13800000406", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // The announcement's message is stored as an HTML paragraph, so the page must show it
        // without the tags.
        server.seed("announcements", "{\"course_id\":" + courseId + ",\"title\":\"期中考试\",\"message\":\"<p>下周一上午考试</p>\"}");

        CommonRouter.startBulletinFragment(RuntimeEnvironment.getApplication(), courseId);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // the text is shown from its HTML
        waitUntil("the announcement", () -> texts(page).contains("期中考试") && texts(page).toString().contains("下周一上午考试"));
        AppHarness.showScreen(host.get(), "bulletin");
    }

    /** Units: a Canvas unit lists its items; its text assignment opens, and the answer is submitted to the
     * server and shown as done. */
    @Test
    public void unitsTabOpensTextAssignmentAndSubmitsTheAnswer() throws Exception {
        AppHarness.signIn("13800000407", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // Base path on the course-platform side, used to read the student's submissions back.
        String canvasCourse = "v1/ngx/canvas/courses/" + courseId;
        // Assignment 11 takes a text answer; the module item below refers to it by content_id 11,
        // which is what links the unit row to that assignment.
        seedWork(courseId, 11, "第一章习题", "online_text_entry");
        server.seed("modules", "{\"course_id\":" + courseId + ",\"id\":1,\"name\":\"第一单元\",\"items\":[{\"type\":\"Assignment\",\"title\":\"第一章习题\",\"content_id\":11}]}");

        CommonRouter.startDetailCourseUnitFragment(RuntimeEnvironment.getApplication(), "线性代数", courseId);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView units = top(host.get()).getView().findViewById(R.id.rv_course_unit);
        waitUntil("the unit and its item", () -> texts(units).containsAll(java.util.Arrays.asList("第一单元", "第一章习题")));
        AppHarness.showScreen(host.get(), "units");
        clickRow(units, "第一章习题");
        // The row tap starts an intent that is fed back into the same host, which then shows the
        // text-entry fragment.
        host.newIntent(nextStarted());
        waitUntil("the assignment", () -> top(host.get()) instanceof com.jallanix.ss.mvp.course.ui.fragment.OnLineTextFragment);
        View page = top(host.get()).getView();
        AppHarness.type(page, R.id.edit_online, "答案是四十二");
        AppHarness.click(page, R.id.btn_send_msg);
        // The answer must show as done in the page and appear in the submissions read from the
        // server before the send button is checked as gone.
        waitUntil("the answer kept and shown done", () -> texts(page).containsAll(java.util.Arrays.asList("已完成", "答案是四十二"))
                && askCanvas(canvasCourse + "/students/submissions").toString().contains("答案是四十二"));
        assertTrue(!page.findViewById(R.id.btn_send_msg).isShown());
    }

    /** Units, the other kinds: a quiz opens on the quiz page through its assignment; an upload assignment opens
     * the upload page. */
    @Test
    public void unitsTabOpensQuizThroughItsAssignmentAndUploadWork() throws Exception {
        AppHarness.signIn("13800000410", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // The quiz item's content_id 13 names the seeded quiz 13, whose assignment_id 12 is the
        // online_quiz assignment, so the quiz is reached through that assignment.
        seedWork(courseId, 12, "随堂测验", "online_quiz");
        server.seed("canvas_quizzes", "{\"course_id\":" + courseId + ",\"quiz_id\":13,\"id\":13,\"title\":\"随堂测验\",\"assignment_id\":12}");
        // Assignment 14 takes a file upload, and the second module item refers to it directly by
        // content_id 14.
        seedWork(courseId, 14, "实验报告", "online_upload");
        server.seed("modules", "{\"course_id\":" + courseId + ",\"id\":2,\"name\":\"第二单元\",\"items\":[{\"type\":\"Quiz\",\"title\":\"随堂测验\",\"content_id\":13},"
                + "{\"type\":\"Assignment\",\"title\":\"实验报告\",\"content_id\":14}]}");

        CommonRouter.startDetailCourseUnitFragment(RuntimeEnvironment.getApplication(), "线性代数", courseId);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        RecyclerView units = top(host.get()).getView().findViewById(R.id.rv_course_unit);
        waitUntil("the items", () -> texts(units).containsAll(java.util.Arrays.asList("随堂测验", "实验报告")));
        clickRow(units, "随堂测验");
        host.newIntent(nextStarted());
        waitUntil("the quiz page", () -> top(host.get()) instanceof OnLineQuizFragment);
        // The back button also starts an intent, which must be fed to the host to return to the
        // units list before the second row is tapped.
        AppHarness.click(top(host.get()).getView(), com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back); // back to the units
        host.newIntent(nextStarted());
        clickRow(units, "实验报告");
        host.newIntent(nextStarted());
        waitUntil("the upload page", () -> top(host.get()) instanceof com.jallanix.ss.mvp.course.ui.fragment.OnlineUploadFragment);
        assertTrue(texts(top(host.get()).getView()).contains("实验报告"));
    }

    /** Homework list: scrolled down to an assignment that takes text or a file, its reused row shows no other
     * assignment's kind. */
    @Test
    public void homeworkListShowsNoKindOfAnotherRowForAssignmentOfSeveralKinds() throws Exception {
        AppHarness.signIn("13800000412", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        // The type string closes and reopens the quotes inside seedWork, so this assignment's
        // submission_types becomes the two entries online_text_entry and online_upload.
        seedWork(courseId, 30, "综合作业", "online_text_entry\",\"online_upload"); // listed last, the newest first
        // Twenty text-only assignments with ids 31 to 50 are seeded after it, so the several-kind
        // one sits at the end of the list and its row must be a reused one.
        for (int i = 1; i <= 20; i++) seedWork(courseId, 30 + i, "习题" + i, "online_text_entry");

        android.os.Bundle args = new android.os.Bundle();
        args.putString("course_id", courseId);
        com.jallanix.common.ui.activity.CommonFragmentPageController.startFragmentPage(
                com.jallanix.common.arch.router.RouterHub.ACTION_COURSE_COURSE_DETAIL_HOMEWORK, args);
        // The homework page is started with the course id in a bundle, and its list is taken from
        // the opened host's top fragment.
        RecyclerView list = top(open(CommonFragmentActivity.class).get()).getView().findViewById(R.id.rv_coursework);
        waitUntil("the homework", () -> texts(list).contains("习题20"));
        // Scrolls half a screen at a time, idling the looper after each step so rows are bound,
        // for at most 50 steps or until the target row is attached.
        for (int i = 0; i < 50 && findByText(list, "综合作业") == null; i++) { // a person scrolls down
            list.scrollBy(0, list.getHeight() / 2);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        View row = findByText(list, "综合作业");
        while (row.getParent() != list) row = (View) row.getParent();
        // An assignment with more than one kind shows an empty kind label, so any text left here
        // would come from the row's earlier use.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
    }

    /** An assignment the teacher made in Canvas (on the web). */
    private void seedWork(String courseId, int id, String name, String type) {
        // Builds the assignment JSON by string joining: name and type go in between quotes with no
        // escaping, and the same id is used as both assignment_id and id.
        server.seed("assignments", "{\"course_id\":" + courseId + ",\"assignment_id\":" + id + ",\"id\":" + id
                + ",\"name\":\"" + name + "\",\"submission_types\":[\"" + type + "\"]}");
    }

    /** A tap on the list row showing the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Climbs to the direct child of the list, so the click goes to the row view itself instead
        // of the text inside it.
        View row = lastByText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
    }

    /** Homework: the course's account tells a student of the teacher's new homework; the message opens it. */
    @Test
    public void homeworkMessageInTheCourseAccountOpensTheHomework() throws Exception {
        // The teacher creates the course, then the student joins it, so the course account's
        // message is sent to a member.
        AppHarness.signIn("13800000408", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        account().logout();
        AppHarness.signIn("13800000409", "abc12345");
        String student = account().getUserInfo().getUid();
        call("v1/courses/" + courseId + "/users/add", "uid", student);
        // Assignment 21 is an online_quiz, which is why following the message lands on the quiz
        // fragment.
        seedWork(courseId, 21, "第二章习题", "online_quiz");
        // the platform tells the course's students through its account, the link opening the homework
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        // The custom element's JSON carries the course id and, in its url, the course id and
        // assignment 21 joined by '#'; it is sent as UTF-8 bytes.
        elem.setData(("{\"customType\":12,\"title\":\"作业通知\",\"time\":\"2026-12-14 08:00:00\",\"content\":\"新作业：第二章习题\",\"course_id\":\""
                + courseId + "\",\"url\":\"nds:NDCourseTaskDetailVC_Student#" + courseId + "#21\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        // The message is sent as a one-to-one message from the course's conversation id to the
        // student's id, both formed by adding a prefix to the bare id.
        com.tencent.imsdk.TIMCloud.sendC2CMessage("course_" + courseId, "ndm_" + student, msg);

        // Starting the subscribed course page opens the course account screen, where the message
        // list is searched from the window's decor view.
        CourseDetailSubscribedFragment.start(courseId);
        android.app.Activity courseAccount = open(OfficialAccountsActivity.class).get();
        View decor = courseAccount.getWindow().getDecorView();
        waitUntil("the homework message", () -> findByText(decor, "新作业：第二章习题") != null);
        View row = findByText(decor, "新作业：第二章习题");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof OnLineQuizFragment);
        View page = top(host.get()).getView();
        waitUntil("the homework", () -> texts(page).contains("第二章习题"));
        AppHarness.showScreen(host.get(), "homework");
    }

    /**
     * Reads from the course-platform side with the signed-in account's token and turns any
     * exception into an AssertionError that carries the cause.
     */
    private JsonElement askCanvas(String path) {
        try {
            return canvas(account().getToken(), path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A list row holding a view with this id. */
    private static View rowWith(RecyclerView list, int id) {
        // Only the rows currently attached as children are searched, in order, so this returns the
        // first such row, or null while the list is empty or not yet laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null) return row;
        }
        return null;
    }

    /** Create course: a name is required; with it the course is created on the server and the success page
     * shows its invite code. */
    @Test
    public void createCourseNeedsANameThenShowsInviteCode() throws Exception {
        AppHarness.signIn("13800000403", "abc12345");
        CreateCourseDataFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // Waiting until the school field is filled means a school is already chosen, so the
        // empty-name toast is the only thing blocking creation.
        waitUntil("the school", () -> ((TextView) page.findViewById(R.id.tv_belong_school)).getText().length() > 0);
        AppHarness.click(page, R.id.tv_create);
        // With no name typed, the create tap only shows the toast and starts no new page.
        assertEquals("请设置课程名称", ShadowToast.getTextOfLatestToast());
        AppHarness.type(page, R.id.edit_course_name, "概率论");
        AppHarness.click(page, R.id.tv_create);
        // A successful create starts the success page through an intent, which is delivered to the
        // host so the success fragment becomes its top.
        host.newIntent(nextStarted());
        waitUntil("the success page", () -> top(host.get()) instanceof CreateCourseSuccessFragment);
        View success = top(host.get()).getView();
        // The newest of the account's own courses is first in the list, and it must bear the typed
        // name.
        JsonArray mine = call("v1/courses/mine/limit/50/page/1").getAsJsonArray("list");
        assertEquals("概率论", mine.get(0).getAsJsonObject().get("title").getAsString());
        waitUntil("the invite code", () -> ((TextView) success.findViewById(R.id.tv_course_inv_code)).getText().toString().startsWith("课程邀请码："));
        AppHarness.showScreen(host.get(), "create-course-success");
    }

    /** Create course, by one who only studies: the server lists no school to teach in, so none is chosen and
     * creating asks for one. */
    @Test
    public void createCourseByAStudentAsksForASchool() throws Exception {
        AppHarness.signIn("13800000404", "abc12345");
        // One account creates a course, and a second joins it with identity 2 instead of creating
        // one, so it is a member without being a teacher.
        String courseId = addCourse("高等数学", "1", "0");
        account().logout();
        AppHarness.signIn("13800000405", "abc12345");
        call("v1/courses/" + courseId + "/users/add", "identity", "2");
        CreateCourseDataFragment.start();
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        View page = top(host.get()).getView();
        // Waits until no dialog is showing, so the school request has been answered before the
        // name is typed and create is tapped.
        waitUntil("the schools answered", () -> AppHarness.dialogTexts().isEmpty());
        AppHarness.type(page, R.id.edit_course_name, "概率论");
        AppHarness.click(page, R.id.tv_create);
        // A name alone is not enough here: with no school chosen, the create tap ends at this
        // toast.
        assertEquals("请选择所属学校", ShadowToast.getTextOfLatestToast());
    }
}
