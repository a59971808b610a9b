package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageHistoryActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCirclePublishActivity;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 10: the course circle from the desk's card: publish, feed, like, delete; reminders and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class CourseCircleTest extends HomeFlow {

    JsonObject feed() throws Exception {
        return call("v1/circle/message/list?limit=20&page=1");
    }

    /** A text post published from the feed comes back in it; the author's like shows under it; deleting removes it. */
    @Test
    public void publishedPostComesBackInFeedThenIsLikedAndDeleted() throws Exception {
        AppHarness.signIn("13800000611", "abc12345");
        HomeActivity home = HomeTabsTest.home(2);
        home.findViewById(R.id.rl_course_circle).performClick();
        ActivityController<CourseCircleHomeActivity> circle = open(CourseCircleHomeActivity.class);
        View page = circle.get().getWindow().getDecorView();
        circle.get().findViewById(R.id.camera_icon).performLongClick();
        ActivityController<CourseCirclePublishActivity> publish = open(CourseCirclePublishActivity.class);
        AppHarness.type(publish.get().getWindow().getDecorView(), R.id.et_text, "今天学了导数");
        tap(publish.get().getWindow().getDecorView(), "发布");
        waitUntil("the post in the feed", () -> publish.get().isFinishing() && texts(page).contains("今天学了导数"));
        assertEquals(1, feed().get("total").getAsInt());

        click(page, R.id.course_circle_praise_count_tv);
        waitUntil("the like under the post", () -> texts(page).toString().contains("13800000611"));
        assertEquals(1, feed().getAsJsonArray("list").get(0).getAsJsonObject().get("like_num").getAsInt());

        click(page, R.id.message_user_delete_img);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mTvRemove).performClick();
        waitUntil("the post gone", () -> !texts(page).contains("今天学了导数"));
        assertEquals(0, feed().get("total").getAsInt());
    }

    /** Another's comment reminds the author: the desk card leads to the feed's "new messages" header, then the
     * reminder list, which "clear" empties on the server. */
    @Test
    public void commentRemindsAuthorWhoReadsAndClearsIt() throws Exception {
        AppHarness.signIn("13800000612", "abc12345");
        String id = call("v1/circle/message/add", "type", "7", "description", "周末去图书馆").get("message_id").getAsString();
        account().logout();
        AppHarness.signIn("13800000613", "abc12345");
        call("v1/circle/comment/add", "message_id", id, "type", "1", "content", "一起去");
        account().logout();
        AppHarness.signIn("13800000612", "abc12345");

        HomeActivity home = HomeTabsTest.home(2);
        View badge = home.findViewById(R.id.tv_course_circle_num);
        waitUntil("the desk card's badge", badge::isShown);
        home.findViewById(R.id.rl_course_circle).performClick();
        ActivityController<CourseCircleHomeActivity> circle = open(CourseCircleHomeActivity.class);
        tap(circle.get().getWindow().getDecorView(), "1条新消息");
        ActivityController<CourseCircleMessageHistoryActivity> reminders = open(CourseCircleMessageHistoryActivity.class);
        View list = reminders.get().getWindow().getDecorView();
        waitUntil("the comment reminder", () -> texts(list).contains("一起去"));
        tap(list, "清空");
        waitUntil("the list emptied", () -> !texts(list).contains("一起去"));
        assertEquals(0, call("v1/circle/remind/list?limit=50&page=1").get("total").getAsInt());
    }

    private static void click(View root, int id) throws InterruptedException {
        View[] found = new View[1];
        waitUntil("view " + id, () -> (found[0] = root.findViewById(id)) != null && found[0].isShown());
        found[0].performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
