/*
 * Robolectric tests for classroom numbers, which the test server seeds as data: finding and
 * following one, its resources by kind, its articles and the classes arranged in its room. Each
 * test signs in, seeds or adds data, opens a screen from a router call, a tap or an intent built
 * by hand, and waits for views or server answers. Taps that leave a screen are checked through the
 * intent that nextStarted captures; the activity it names is only opened where the test goes on
 * inside it. count walks a view tree to add up the shown tiles on the resource tabs.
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
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomAdminVideosActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumDetailsActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomSearchActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomShowResListActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.WebShareActivity;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Classroom numbers (made by the platform's staff, so seeded): follow, resources, all courses, articles,
 * recent arrangements. */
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
        // A second account, not a member, is sent to the joining page instead; that page arrives
        // as an intent given to the same host.
        tap(top(other.get()).getView(), "离散数学");
        other.newIntent(nextStarted());
        waitUntil("the joining page", () -> top(other.get()) instanceof CourseDetailNotSubscribedFragment);
    }

    /** A classroom number found by name from the school-mates tab's list is followed on its detail page (a tap on its
     * admin, not a friend, opens the admin's profile), then shows in the followed list (a tap enters its space);
     * unfollowing removes it on the server. */
    @Test
    public void searchedClassroomIsFollowedListedAndUnfollowed() throws Exception {
        AppHarness.signIn("13800000653", "abc12345");
        // The seeded classroom has one owner with uid 9, which is the id the admin's profile is
        // opened with below.
        server.seed("classroomno", "{\"classroom_no_id\":\"71\",\"title\":\"三号报告厅\",\"number\":\"A301\",\"owner\":[{\"uid\":9,\"nickname\":\"王老师\"}]}");
        HomeActivity home = HomeTabsTest.home(1);
        // The contacts tab's classroom-number entry opens the followed list; its add button opens
        // the search page.
        tap(home.findViewById(R.id.contact_layout), "教室号");
        ActivityController<ClassRoomNumActivity> followed = open(ClassRoomNumActivity.class);
        click(followed.get().findViewById(R.id.add));
        View search = open(ClassRoomSearchActivity.class).get().getWindow().getDecorView();
        // A partial name is typed, so the search must match on part of the title to list the
        // seeded classroom.
        AppHarness.type(search, R.id.et_search, "报告");
        AppHarness.click(search, R.id.tv_search);
        tap(search, "三号报告厅");
        View detail = open(ClassRoomNumDetailsActivity.class).get().getWindow().getDecorView();
        waitUntil("the classroom's number", () -> texts(detail).contains("教室号：A301"));
        tap(detail, "王老师");
        Intent admin = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), admin.getComponent().getClassName());
        // The profile is asked for by the owner's uid with the ndm_ prefix, so uid 9 becomes
        // ndm_9.
        assertEquals("ndm_9", admin.getStringExtra("key_id"));
        AppHarness.click(detail, R.id.class_room_num_no_attention_fellow_tv);
        waitUntil("followed", () -> detail.findViewById(R.id.class_room_num_attention_parent).isShown());

        // A second classroom is followed straight through the API, so the followed list only shows
        // it if it is loaded again.
        server.seed("classroomno", "{\"classroom_no_id\":\"72\",\"title\":\"二号报告厅\",\"owner\":[]}");
        call("v1/classroomno/subscribe/update", "classroom_no_id", "72");
        // Pausing and resuming the followed list must bring in the row added meanwhile, and the
        // wait checks for both followed rows.
        followed.pause().resume();
        waitUntil("both followed rows", () -> texts(followed.get().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("三号报告厅", "二号报告厅")));
        tap(followed.get().getWindow().getDecorView(), "三号报告厅");
        Intent space = nextStarted();
        assertEquals(ClassRoomOfficialActivity.class.getName(), space.getComponent().getClassName());
        // Unfollowing from the still-open detail page leaves only the second classroom, so the
        // server's subscription total is 1.
        AppHarness.click(detail, R.id.class_room_no_more_attention_tv);
        waitUntil("unfollowed", () -> detail.findViewById(R.id.class_room_num_no_attention_parent).isShown());
        assertEquals(1, call("v1/classroomno/subscribe/list").get("total").getAsInt());
    }

    /** A classroom number without an owner list opens its detail page, which offers and takes the follow. */
    @Test
    public void classroomWithoutOwnersIsFollowed() throws Exception {
        AppHarness.signIn("13800000656", "abc12345");
        // This classroom has no owner field at all, and the detail page must still load and show
        // its follow button.
        server.seed("classroomno", "{\"classroom_no_id\":\"74\",\"title\":\"四号教室\",\"number\":\"A401\"}");
        // The detail page is given classroom_no_ plus the id, not the bare id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomNumDetailsActivity.class).putExtra("classroom_no_id", "classroom_no_74");
        View detail = org.robolectric.Robolectric.buildActivity(ClassRoomNumDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the follow button alone", () -> detail.findViewById(R.id.class_room_num_no_attention_parent).isShown()
                && !detail.findViewById(R.id.class_room_num_attention_parent).isShown());
        AppHarness.click(detail, R.id.class_room_num_no_attention_fellow_tv);
        waitUntil("followed", () -> detail.findViewById(R.id.class_room_num_attention_parent).isShown()
                && !detail.findViewById(R.id.class_room_num_no_attention_parent).isShown());
    }

    /** The detail page's strip shows a classroom number's resources; "more" opens the all/video/picture
     * tabs, each with its own kind; a tile opens the viewer. */
    @Test
    public void resourcesShowByKindAndOpenInViewer() throws Exception {
        AppHarness.signIn("13800000654", "abc12345");
        server.seed("classroomno", "{\"classroom_no_id\":\"72\",\"title\":\"实验室\",\"owner\":[]}");
        // One resource of each type 1, 2 and 3 is seeded for the classroom, each with one image
        // file on the test server.
        for (String type : new String[]{"1", "2", "3"}) {
            server.seed("courseware", "{\"classroom_no_id\":\"72\",\"type\":\"" + type + "\",\"filepath\":[{\"url\":\""
                    + server.url("/file/r" + type + ".png") + "\"}]}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomNumDetailsActivity.class).putExtra("classroom_no_id", "classroom_no_72");
        View detail = org.robolectric.Robolectric.buildActivity(ClassRoomNumDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        RecyclerView strip = detail.findViewById(R.id.class_room_home_recycle);
        waitUntil("the resource strip", () -> strip.isShown() && strip.getAdapter().getItemCount() == 3);
        AppHarness.click(detail, R.id.class_room_video_more_icon);
        ClassRoomAdminVideosActivity res = open(ClassRoomAdminVideosActivity.class).get();
        ViewGroup pages = res.findViewById(R.id.class_room_video_viewpager);
        // The resources page needs three tab pages and 5 shown tiles over them, for example all
        // three on the first tab and one on each of the other two.
        waitUntil("all, video and picture tabs", () -> pages.getChildCount() == 3 && count(pages.getChildAt(0), R.id.class_room_video_item_img)
                + count(pages.getChildAt(1), R.id.class_room_video_item_img) + count(pages.getChildAt(2), R.id.class_room_video_item_img) == 5);
        View tile = res.findViewById(R.id.class_room_video_item_img);
        while (!tile.isClickable()) tile = (View) tile.getParent();
        click(tile);
        Intent viewer = nextStarted();
        assertEquals(ClassRoomShowResListActivity.class.getName(), viewer.getComponent().getClassName());
        // Building the viewer from the captured intent checks that it can start and set up with
        // the extras the tile gave.
        org.robolectric.Robolectric.buildActivity(ClassRoomShowResListActivity.class, viewer).setup();
    }

    /** A classroom number's articles open on the share page, which shares the article to a friend; its recent
     * arrangements list the room's classes, whose "start" enters the class. */
    @Test
    public void articleIsSharedAndRecentClassIsStarted() throws Exception {
        AppHarness.signIn("13800000655", "abc12345");
        server.seed("articles", "{\"classroom_no_id\":\"73\",\"article_id\":\"5\",\"title\":\"开学第一课\",\"content\":\"新学期寄语\"}");
        CommonRouter.startChoiceArticle("73"); // as a classroom number's menu does
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        tap(top(host.get()).getView(), "开学第一课");
        WebShareActivity article = open(WebShareActivity.class).get();
        // The add button opens a popup menu; its share-to-friends entry starts the friend picker
        // with the article in the data extra.
        click(article.findViewById(R.id.add));
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_friends_tv));
        Intent share = nextStarted();
        assertEquals(ShareFriendActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("data").contains("开学第一课"));

        // A class unit is added to a new course in classroom R9, and the recent arrangements for
        // R9 must list it.
        String unitId = call("v1/units/add", "course_id", addCourse("物理"), "title", "光学实验", "type", "2", "teaching_type", "1",
                "classroom", "R9", "start_time", "2026-12-15 08:00:00", "end_time", "2026-12-15 09:00:00").get("unit_id").getAsString();
        CommonRouter.startRecentArrangem("R9");
        ActivityController<CommonFragmentActivity> recent = open(CommonFragmentActivity.class);
        View list = top(recent.get()).getView();
        waitUntil("the room's class", () -> texts(list).contains("光学实验"));
        // The start button starts DialogActivity for the class, carrying the same unit id that the
        // server returned when the unit was added.
        AppHarness.click(list, R.id.rl_start);
        Intent enter = nextStarted();
        assertEquals(DialogActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(unitId, enter.getStringExtra("unit_id"));
    }

    /**
     * Counts this view and each view below it that has the given id and is shown, so tiles on
     * hidden pages are left out.
     */
    private static int count(View v, int id) {
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        return n;
    }
}
