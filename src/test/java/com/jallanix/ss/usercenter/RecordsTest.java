/*
 * Checks the user's record pages: study history, evaluations, live sessions, calendar, orders, and
 * the empty views. A fresh user is signed in before each test. Data is made through the server api
 * or seeded straight into its store; each page is started and wrapped with host(), and results are
 * checked on screen and, where it matters, on the server again. laidOut forces a fixed layout so
 * rows can be read by adapter position.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.swipeLeft;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.type;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.usercenter.UcPages.api;
import static com.jallanix.ss.usercenter.UcPages.host;
import static com.jallanix.ss.usercenter.UcPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineLiveFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineStudyRecordFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WriteEvaluateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user's records, signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends UcPages {

    @Before
    public void signIn() throws Exception {
        UcPages.signIn("13800000802");
    }

    /**
     * Returns the same list so a call can be chained. The fixed layout creates the view holders
     * that position lookups need.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The study records come back from the server; a row's delete button removes it there and on screen. */
    @Test
    public void studyRecordListsAndDeletes() throws Exception {
        // A type 1 record carries only item1; the type 3 record below also carries item2.
        api("v1/studyhistory/add", "{\"type\":1,\"created_at\":\"2026-12-01 10:00:00\",\"item1\":{\"id\":\"5\",\"title\":\"线性代数\"}}");
        api("v1/studyhistory/add", "{\"type\":3,\"created_at\":\"2026-12-02 10:00:00\",\"item1\":{\"id\":\"6\",\"title\":\"概率论\"},\"item2\":{\"id\":\"7\",\"title\":\"第一讲\"}}");
        MineStudyRecordFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        // Waits for one title, then checks the other, since both come in one response.
        waitForText(host.get(), "概率论");
        assertTrue(texts(host.get().getWindow().getDecorView()).contains("线性代数"));

        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_study_record);
        // The order is not assumed; the row showing the first course is picked.
        int row = texts(list.findViewHolderForAdapterPosition(0).itemView).contains("线性代数") ? 0 : 1;
        android.view.View swiped = list.findViewHolderForAdapterPosition(row).itemView;
        // The swipe reveals the row's delete button.
        swipeLeft(swiped);
        click(swiped.findViewById(R.id.btn_delete));
        waitUntil("the record gone", () -> !texts(host.get().getWindow().getDecorView()).contains("线性代数"));
        // The server keeps the other record, identified by its item1 title.
        JsonArray left = api("v1/studyhistory/list/limit/50/page/1", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, left.size());
        assertEquals("概率论", left.get(0).getAsJsonObject().getAsJsonObject("item1").get("title").getAsString());
    }

    /** A joined course waits for an evaluation; without stars nothing is sent, with them it is stored and listed as mine. */
    @Test
    public void writeEvaluationFromTheWaitingList() throws Exception {
        // Created with no cover, so the waiting and writing pages must cope with it missing.
        JsonObject course = api("v1/courses/add", "{\"title\":\"离散数学\",\"public\":\"1\"}").getAsJsonObject("data"); // no cover
        String courseId = course.get("course_id").getAsString();
        // Joining with identity 2 puts the course on the waiting-for-evaluation list.
        api("v1/courses/" + courseId + "/users/add", "{\"identity\":\"2\"}");
        MineEvaluateFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        // The evaluation page starts with the empty tip.
        waitForText(host.get(), host.get().getString(R.string.no_evaluation_yet));
        click(top(host.get()).getView(), R.id.write_evaluation);
        host.newIntent(nextStarted());
        assertTrue(top(host.get()) instanceof WaitEvaluateFragment);
        waitForText(host.get(), "离散数学");
        click(top(host.get()).getView(), R.id.write_eva_btn);
        host.newIntent(nextStarted());
        WriteEvaluateFragment write = (WriteEvaluateFragment) top(host.get());

        type(write.getView(), R.id.et_write_evaluate, "讲得清楚");
        click(write.getView(), R.id.tv_write_evaluate_submit);
        // The submit without stars is an absence to prove, so it gets a fixed pause and a looper
        // flush before the server is checked.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, api("v1/grades/mine/limit/50/page/1", null).getAsJsonObject("data").getAsJsonArray("list").size());
        // The write page stays open after the refused submit.
        assertTrue(top(host.get()) instanceof WriteEvaluateFragment);
        ((RatingBar) write.getView().findViewById(R.id.rb_write_evaluate)).setRating(4);
        click(write.getView(), R.id.tv_write_evaluate_submit);
        // Closing may start another activity; each started intent goes to the host until the write
        // page is no longer on top.
        waitUntil("the page closed", () -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) host.newIntent(next);
            return !(top(host.get()) instanceof WriteEvaluateFragment);
        });
        JsonObject mine = api("v1/grades/mine/limit/50/page/1", null).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("讲得清楚", mine.get("comment").getAsString());
        assertEquals(4, mine.get("stars").getAsInt());
        assertEquals("离散数学", mine.getAsJsonObject("courses").get("title").getAsString());
        // After grading, the course has left the waiting list.
        assertEquals(0, api("v1/grades/mine/wait/limit/50/page/1?type=1", null).getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** The user's live session, made as the desk's "go to class" makes it (no course, cover or ctype; type 3),
     * comes back from the server and is listed. */
    @Test
    public void myLiveSessionsAreListed() throws Exception {
        // No course_id; oid 1 and type 3 as stated in the doc above.
        api("v1/units/add", "{\"title\":\"周末直播课\",\"type\":3,\"teaching_type\":2,\"oid\":\"1\",\"start_time\":\"2026-12-20 20:00\",\"end_time\":\"2026-12-20 21:00\"}");
        MineLiveFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        waitForText(host.get(), "周末直播课");
    }

    /** A unit of the user's course taught today is listed on the calendar's day with its times. */
    @Test
    public void calendarListsTodaysUnit() throws Exception {
        String courseId = api("v1/courses/add", "{\"title\":\"线性代数\",\"public\":\"1\",\"cover\":\"" + server.url("/file/c.png") + "\"}")
                .getAsJsonObject("data").get("course_id").getAsString();
        // Today in the device's time zone, so the unit's day matches the calendar's current day.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        api("v1/units/add", "{\"course_id\":\"" + courseId + "\",\"title\":\"第三讲 矩阵\",\"teaching_type\":2,\"type\":3,"
                + "\"start_time\":\"" + today + " 10:00:00\",\"end_time\":\"" + today + " 11:30:00\"}");
        MineCalendarFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_calendar);
        waitUntil("the day's events", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only the time range, then the title: start 10:00 and end 11:30 render as 10:00~11:30.
        assertEquals(java.util.Arrays.asList("10:00~11:30", "第三讲 矩阵"), texts(laidOut(list)));
    }

    /** The user's orders are listed; a course order opens the course's account page, a package order only tells it is not supported. */
    @Test
    public void ordersListAndOpen() throws Exception {
        // Orders are seeded straight into the server's store under the user's uid, so they belong
        // to this user.
        String uid = account().getUserInfo().getUid();
        // Type 2 is the course order for product 77; the next order is type 4, the package.
        server.seed("orders", "{\"uid\":\"" + uid + "\",\"orderid\":\"A1001\",\"type\":\"2\",\"product_id\":\"77\",\"product_title\":\"高等数学\",\"amount\":\"99.00\",\"status\":\"1\"}");
        server.seed("orders", "{\"uid\":\"" + uid + "\",\"orderid\":\"A1002\",\"type\":\"4\",\"product_id\":\"78\",\"product_title\":\"考研课程包\",\"amount\":\"199.00\",\"status\":\"1\"}");
        MineOrderFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        waitForText(host.get(), "高等数学");
        RecyclerView list = laidOut(top(host.get()).getView().findViewById(R.id.rv_order));
        // The order is not assumed; the row showing the course title is picked.
        int course = texts(list.findViewHolderForAdapterPosition(0).itemView).contains("高等数学") ? 0 : 1;
        click(list.findViewHolderForAdapterPosition(course).itemView);
        android.content.Intent page = nextStarted();
        assertTrue(page.getComponent().getClassName().endsWith(".OfficialAccountsActivity"));
        // The conversation id is built from the product id: 77 becomes course_77.
        assertEquals("course_77", page.getStringExtra("key_conversation_id"));
        // 1 - course is the other row, the package order.
        click(list.findViewHolderForAdapterPosition(1 - course).itemView);
        waitUntil("the package tip", () -> com.jallanix.ss.AppHarness.dialogTexts().contains("暂不支持课程包"));
    }

    /** A new user's orders page shows the empty tip; the cloud disk shows it is not open yet. */
    @Test
    public void ordersAndCloudDiskShowTheirEmptyViews() throws Exception {
        MineOrderFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        // With no orders, the orders page shows the no_live_events tip.
        waitForText(host.get(), host.get().getString(R.string.no_live_events));
        // The cloud disk page is opened by its route path with empty arguments.
        com.jallanix.common.ui.activity.CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_cloud_list", new android.os.Bundle());
        host.newIntent(nextStarted());
        waitForText(host.get(), host.get().getString(R.string.cloud_disk_has_not_been_developed_yet));
        // The cloud page must not repeat the orders page's empty tip.
        assertFalse(texts(top(host.get()).getView()).contains(host.get().getString(R.string.no_live_events)));
    }
}
