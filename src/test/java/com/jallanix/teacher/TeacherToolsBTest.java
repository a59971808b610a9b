package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.shownDialog;
import static com.jallanix.ss.AppHarness.type;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The settings' speaker switch, and the in-class tools opened from the axis tab's menu of a running
 * unit, with students (and a second teacher) in the room. */
@RunWith(RobolectricTestRunner.class)
public class TeacherToolsBTest extends TeacherFlow {
    /** A running unit's host on the axis tab, its teacher named the speaker, and the menu open. */
    private MainActivity inClass(int tab) throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        studentJoins(unitId);
        MainActivity activity = open(unitId, 1, tab);
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        if (tab == 2) clickText(activity.getWindow().getDecorView(), activity.getString(R.string.teacher_tab_axis));
        return activity;
    }

    /** A unit not started yet, its host on the axis tab with the menu open. */
    private MainActivity beforeClass() throws Exception {
        classroomBoxFor(unitId);
        studentJoins(unitId);
        MainActivity activity = open(unitId, 0, 2);
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.teacher_tab_axis));
        return activity;
    }

    /** The page the common host opens for the page started last (a closing page's "back" is not one). */
    private View nextPage() {
        Intent page = null, next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (!"/action_fragment_back".equals(next.getStringExtra("key_fragment_action"))) page = next;
        }
        assertEquals(CommonFragmentActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<CommonFragmentActivity> common = Robolectric.buildActivity(CommonFragmentActivity.class, page).setup();
        pages.add(common);
        return common.get().getWindow().getDecorView();
    }

    private JsonArray axis() throws Exception {
        return call("v1/units/" + unitId + "/timeline/get").getAsJsonArray("list");
    }

    private void sure() {
        clickText(shownDialog("确定"), "确定");
    }

    /** Theme, two groups in one camp, start: the room is told and the camps are stored; a student's words show in the
     * chat, the data page shows the camp, finishing ends the theme in the room and on the server. */
    @Test
    public void brainstormIsSetStartedChattedAndFinished() throws Exception {
        MainActivity activity = inClass(2);
        View set = openPage(activity, R.id.ll_storm);
        type(set, R.id.edit_theme_name, "春天");
        click(set, R.id.iv_group_add);
        click(set, R.id.iv_group_add);
        click(set, R.id.iv_camp_add);
        RecyclerView camp = ((RecyclerView) set.findViewById(R.id.recy_camp)).getChildAt(0).findViewById(R.id.recy_group);
        click(camp.getChildAt(0).findViewById(R.id.tv_group_num)); // the camp's add tile
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = pop.findViewById(R.id.recy_pop_group);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) click(groups.getChildAt(i).findViewById(R.id.tv_group_num));
        click(pop, R.id.tv_confirm);
        click(set, R.id.tv_save_theme);
        waitUntil("the start question", () -> shownDialog("确定") != null);
        sure();
        waitUntil("the room told", () -> studentGot.toString().contains("\"mn\":\"DOODLE-BEGIN\"") && studentGot.toString().contains("春天"));
        assertEquals(2, call("actgp/v1/groups/limit/50/page/1?activity_id=" + unitId).getAsJsonArray("list").size());

        student.send("{\"act\":\"15\",\"to\":\"0\",\"from\":\"5001:学生甲\",\"msg\":{\"c\":\"花开了\",\"etag\":\"b1\"}}");
        waitUntil("the student's words kept", () -> studentGot.toString().contains("\"etag\":\"b1\""));
        View chat = nextPage(); // (a live message that comes before the page's history is replaced by it)
        waitUntil("the student's words", () -> findByText(chat, "花开了") != null);
        click(chat, R.id.iv_icon);
        View data = nextPage();
        waitUntil("the camp's numbers", () -> findByText(data, "阵营1") != null);
        click(chat, R.id.tv_finish_brain);
        waitUntil("the end in the room", () -> studentGot.toString().contains("DOODLE-END") && studentGot.toString().contains("\"mn\":\"NULL\""));
        JsonObject theme = call("actgp/v1/wechatgraffiti/limit/50/page/1?activity_id=" + unitId).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("2", theme.get("status").getAsString());

        // once a theme has run, the brainstorm page only shows the camp with its two groups and how many joined each
        // (the course's group set, whose group has a member, is none of them)
        server.seed("group_categories", "{\"course_id\":\"" + courseId + "\",\"id\":\"31\",\"name\":\"实验分组\"}");
        server.seed("canvas_groups", "{\"group_category_id\":\"31\",\"id\":\"1\",\"name\":\"一组\",\"members_count\":1}");
        server.seed("canvas_groups_users", "{\"group_id\":\"1\",\"id\":\"c5001\",\"name\":\"学生甲\"}");
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.teacher_tab_axis));
        View shown = openPage(activity, R.id.ll_storm);
        waitUntil("the camp and its groups", () -> com.jallanix.ss.AppHarness.texts(shown).contains("阵营1")
                && com.jallanix.ss.AppHarness.texts(shown).stream().filter(t -> t.matches("小组.+")).count() == 2
                && com.jallanix.ss.AppHarness.texts(shown).stream().filter(t -> t.equals("0条")).count() == 2); // no one joined a group yet
    }

    /** Lowering the camp count takes camps away, also while no groups are set and down to none. */
    @Test
    public void brainstormCampCountLoweredRemovesCamps() throws Exception {
        View set = openPage(inClass(2), R.id.ll_storm);
        RecyclerView camps = set.findViewById(R.id.recy_camp);
        click(set, R.id.iv_camp_add);
        click(set, R.id.iv_camp_add);
        assertEquals(2, camps.getChildCount());
        click(set, R.id.iv_camp_reduce);
        assertEquals("1", ((TextView) set.findViewById(R.id.edit_camp_num)).getText().toString());
        assertEquals(1, camps.getChildCount());
        click(set, R.id.iv_camp_reduce);
        assertEquals(0, camps.getChildCount());
    }

    /** A camp added after an earlier one was deleted is a camp of its own: the groups of the camp left are not its. */
    @Test
    public void brainstormCampAddedAfterADeleteHasNoOtherCampsGroups() throws Exception {
        View set = openPage(inClass(2), R.id.ll_storm);
        RecyclerView camps = set.findViewById(R.id.recy_camp);
        click(set, R.id.iv_group_add);
        click(set, R.id.iv_group_add);
        click(set, R.id.iv_camp_add);
        click(set, R.id.iv_camp_add);
        click(camps.getChildAt(0).findViewById(R.id.tv_delete));
        click(set, R.id.iv_camp_add);
        assertEquals(2, camps.getChildCount());
        pickGroups(camps.getChildAt(0), 0); // the first group into the camp that was left
        pickGroups(camps.getChildAt(1)); // the new camp's picker, closed with nothing picked
        assertEquals("1个小组", ((TextView) camps.getChildAt(0).findViewById(R.id.tv_group_num)).getText().toString());
        assertEquals("0个小组", ((TextView) camps.getChildAt(1).findViewById(R.id.tv_group_num)).getText().toString());
    }

    /** Opens a camp row's group picker (its add tile), taps the groups at those places and confirms. */
    private static void pickGroups(View campRow, int... places) {
        RecyclerView tiles = campRow.findViewById(R.id.recy_group);
        click(tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.tv_group_num));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = pop.findViewById(R.id.recy_pop_group);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i : places) click(groups.getChildAt(i).findViewById(R.id.tv_group_num));
        click(pop, R.id.tv_confirm);
    }

    /** Two students online are grouped at random into one listed group; start and end reach the room with both in
     * it and the axis keeps the discussion as ended; the end's countdown stops when the page is left within it. */
    @Test
    public void randomGroupsDiscussStartAndEnd() throws Exception {
        MainActivity activity = inClass(2);
        WebSocket second = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + unitId).build(), new WebSocketListener() {
        });
        second.send("{\"uid\":\"5002\",\"nm\":\"学生乙\",\"idt\":\"2\",\"os\":\"1\"}");
        com.jallanix.teacher.util.TeacherManager members = com.jallanix.teacher.util.TeacherManager.getInstance();
        waitUntil("both students online", () -> members.getMemberList().stream().filter(m -> m.isOnline() && String.valueOf(m.getUid()).startsWith("500")).count() == 2);
        server.seed("group_categories", "{\"course_id\":\"" + courseId + "\",\"id\":\"31\",\"name\":\"实验分组\"}");
        server.seed("canvas_groups", "{\"group_category_id\":\"31\",\"id\":\"41\",\"name\":\"一组\",\"members_count\":1}");
        server.seed("canvas_groups_users", "{\"group_id\":\"41\",\"id\":\"c5001\",\"name\":\"学生甲\"}");
        server.seed("users", "{\"uid\":\"5001\",\"nickname\":\"学生甲\",\"tpuid_1\":\"c5001\"}");
        View discuss = openPage(activity, R.id.ll_discuss);
        // the course's group set (Canvas) opens its groups; a group shows its members
        RecyclerView sets = discuss.findViewById(R.id.recyclerView);
        waitUntil("the course's group set", () -> sets.getChildCount() == 1);
        click(sets.getChildAt(0).findViewById(R.id.ll_group));
        RecyclerView groups = nextPage().findViewById(R.id.recyclerView);
        waitUntil("the set's group", () -> groups.getChildCount() == 1);
        waitUntil("the group's members", () -> {
            click(groups.getChildAt(0).findViewById(R.id.frag_group_relative)); // a tap before they came does nothing
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && findByText(pop.getContentView(), "学生甲") != null;
        });
        click(discuss, R.id.tv_random_group);
        View grouping = nextPage();
        assertEquals("2", ((TextView) grouping.findViewById(R.id.tv_all_num)).getText().toString());
        click(grouping, R.id.tv_random_group);
        View list = nextPage();
        waitUntil("the group list", () -> findByText(list, "小组(1)") != null && findByText(list, "学生甲") != null && findByText(list, "学生乙") != null);
        click(list, R.id.tv_start_discuss);
        waitUntil("the start in the room", () -> studentGot.toString().contains("DISCUSS_START")
                && studentGot.toString().contains("5001:学生甲") && studentGot.toString().contains("5002:学生乙"));
        click(list, R.id.tv_end_discuss);
        waitUntil("the end in the room", () -> studentGot.toString().contains("DISCUSS_END"));
        waitUntil("the ended discussion on the axis", () -> {
            try {
                return axis().size() == 1 && "2".equals(axis().get(0).getAsJsonObject().get("status").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        second.close(1000, null);
        pages.remove(pages.size() - 1).pause().stop().destroy();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A group of the course's set (Canvas) whose second member has no account on the platform still starts its
     * discussion: the room gets the member who has one. */
    @Test
    public void groupSetDiscussStartsWithAMemberWithoutAnAccount() throws Exception {
        MainActivity activity = inClass(2);
        server.seed("group_categories", "{\"course_id\":\"" + courseId + "\",\"id\":\"31\",\"name\":\"实验分组\"}");
        server.seed("canvas_groups", "{\"group_category_id\":\"31\",\"id\":\"41\",\"name\":\"一组\",\"members_count\":2}");
        server.seed("canvas_groups_users", "{\"group_id\":\"41\",\"id\":\"c5001\",\"name\":\"学生甲\"}");
        server.seed("canvas_groups_users", "{\"group_id\":\"41\",\"id\":\"c5009\",\"name\":\"学生丙\"}");
        server.seed("users", "{\"uid\":\"5001\",\"nickname\":\"学生甲\",\"tpuid_1\":\"c5001\"}");
        View discuss = openPage(activity, R.id.ll_discuss);
        RecyclerView sets = discuss.findViewById(R.id.recyclerView);
        waitUntil("the course's group set", () -> sets.getChildCount() == 1);
        click(sets.getChildAt(0).findViewById(R.id.ll_group));
        View set = nextPage();
        RecyclerView groups = set.findViewById(R.id.recyclerView);
        waitUntil("the set's group", () -> groups.getChildCount() == 1);
        waitUntil("the group's members", () -> {
            click(groups.getChildAt(0).findViewById(R.id.frag_group_relative));
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && findByText(pop.getContentView(), "学生丙") != null;
        });
        click(set, R.id.tv_group_discuss);
        waitUntil("the start in the room", () -> studentGot.toString().contains("DISCUSS_START") && studentGot.toString().contains("5001:学生甲"));
    }

    /** Before class the lottery page is opened twice to create; each id it hands back becomes an axis row; the first
     * row, held and dragged below the second, moves there on the server's axis; its edit opens the lottery's edit
     * page, and once the class has started its "post" opens the lottery's page. */
    @Test
    public void shakeLotteryCreatedThenEditedAndViewed() throws Exception {
        MainActivity activity = beforeClass();
        for (String id : new String[]{"88", "89"}) {
            if (!id.equals("88")) {
                Thread.sleep(300); // a second tap on the tab, not a double tap (QMUITabSegment: 300 ms)
                clickText(activity.getWindow().getDecorView(), activity.getString(R.string.teacher_tab_axis)); // the menu again
            }
            View create = openPage(activity, R.id.ll_shake);
            android.webkit.WebView web = ((com.tencent.smtt.sdk.WebView) create.findViewById(R.id.webView)).getView();
            waitUntil("the create page", () -> web.getUrl() != null);
            assertTrue(web.getUrl(), web.getUrl().contains("app/shake_add?") && web.getUrl().contains("unit_id=" + unitId) && web.getUrl().contains("status=0"));
            Object js = shadowOf(web).getJavascriptInterface("android");
            js.getClass().getMethod("EnterClass", String.class).invoke(js, id);
        }
        waitUntil("the lotteries on the axis", () -> lotteries().equals("[88, 89]"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitUntil("the axis rows", () -> rows.getChildCount() == 2);
        dragBelow(rows, rows.getChildAt(0), rows.getChildAt(1));
        waitUntil("the dragged lottery after the other", () -> lotteries().equals("[89, 88]"));
        click(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_edit));
        assertTrue(lotteryPage().contains("app/shake_add?"));
        startFromBar(activity);
        waitUntil("the row's post once the class started", () -> rows.getLayoutManager().findViewByPosition(1) != null
                && rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_post).getVisibility() == View.VISIBLE);
        click(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_post));
        assertTrue(lotteryPage().contains("app/shake?"));
    }

    private String lotteries() {
        try {
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement row : axis()) ids.add(row.getAsJsonObject().getAsJsonObject("module_data").get("id").getAsString());
            return ids.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The lottery 88's web page that the common host opens next. */
    private String lotteryPage() throws Exception {
        android.webkit.WebView page = ((com.tencent.smtt.sdk.WebView) nextPage().findViewById(R.id.webView)).getView();
        waitUntil("the lottery page", () -> page.getUrl() != null);
        assertTrue(page.getUrl(), page.getUrl().contains("lottery_id=88"));
        return page.getUrl();
    }

    /** A finger on a row's body holds it (the long press) and drags it down past the row below, then lifts. */
    private static void dragBelow(RecyclerView list, View row, View below) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getTop() + 20, to = y + below.getHeight() + 40;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        com.jallanix.ss.AppHarness.longClick(row.findViewById(R.id.axis_linear));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, x, to, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the row settles
    }

    /** The list: the classroom's lottery (made on the web) is listed with its state; its "start" opens the
     * lottery's page. */
    @Test
    public void shakeListShowsTheClassroomsLotteryAndOpensIt() throws Exception {
        server.seed("lotteries", "{\"lottery_id\":61,\"classroom_id\":\"3\",\"name\":\"期末抽奖\",\"status\":1}");
        com.jallanix.teacher.mvp.ui.fragment.TeacherShakeFragment.start("3", unitId);
        View list = nextPage();
        waitUntil("the lottery", () -> findByText(list, "期末抽奖") != null && findByText(list, list.getContext().getString(R.string.teacher_has_not_started)) != null);
        click(list, R.id.tv_shake_look_people);
        android.webkit.WebView page = ((com.tencent.smtt.sdk.WebView) nextPage().findViewById(R.id.webView)).getView();
        waitUntil("the lottery page", () -> page.getUrl() != null);
        assertTrue(page.getUrl(), page.getUrl().contains("app/shake?classroom_id=3&unit_id=" + unitId) && page.getUrl().contains("lottery_id=61"));
    }

    /** Before class a web address is previewed and saved on the axis; the class starts and the saved row is
     * projected on the whole screen: the room gets the address and the axis keeps it as shown. */
    @Test
    public void urlIsPreviewedSavedAndProjected() throws Exception {
        MainActivity activity = beforeClass();
        View browser = openPage(activity, R.id.ll_browser);
        String url = server.url("/h5/") + "mobile/index.html?pageStr=unit&unit_id=" + unitId;
        type(browser, R.id.edit_url, url);
        type(browser, R.id.edit_title, "第一课");
        click(browser, R.id.btn_preview);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(preview), preview != null && preview.toUri(0).contains("pageStr"));
        click(browser, R.id.btn_screen);
        waitUntil("the saved address on the axis", () -> row("0", url));

        startFromBar(activity);
        waitUntil("the class started", () -> activity.findViewById(R.id.tv_startAction).getVisibility() != View.VISIBLE);
        waitUntil("the teacher in the room, the box telling the class on", () -> studentGot.toString().contains("\"act\":\"8\""));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitUntil("the row's post", () -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_post).getVisibility() == View.VISIBLE);
        click(rows.getChildAt(0).findViewById(R.id.tv_post));
        click(activity.getWindow().getDecorView(), R.id.tv_screen_whole);
        waitUntil("the page in the room", () -> studentGot.toString().contains("DISPLAY-WEB") && studentGot.toString().contains("pageStr=unit"));
        waitUntil("the shown address on the axis", () -> row("1", url));
    }

    private boolean row(String status, String url) {
        try {
            JsonObject row = axis().size() == 1 ? axis().get(0).getAsJsonObject() : null;
            return row != null && status.equals(row.get("status").getAsString()) && url.equals(row.getAsJsonObject("module_data").get("url").getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    /** The speaker hands the class to a second teacher in the room: the room is told (the exact message) and the
     * host shows the other teacher as the speaker. */
    @Test
    public void speakerSwitchesToTheOtherTeacher() throws Exception {
        MainActivity activity = inClass(4);
        java.util.List<String> got = new CopyOnWriteArrayList<>();
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + unitId).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                got.add(text);
            }
        });
        other.send("{\"uid\":\"7002\",\"nm\":\"王老师\",\"idt\":\"1\",\"os\":\"1\"}");
        waitUntil("the second teacher in the room", () -> got.toString().contains("\"type\":\"21\""));
        View speakers = openPage(activity, R.id.ll_set_main);
        waitUntil("the teachers online", () -> findByText(speakers, "王老师") != null);
        clickText(speakers, "王老师");
        click(speakers, R.id.tv_switch_speaker);
        waitUntil("the switch in the room", () -> got.stream().anyMatch(m -> m.contains("\"st\":\"7002\"") && m.toLowerCase().contains("\"mn\":\"system\"")));
        waitUntil("the other teacher as the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() != View.VISIBLE
                && ((TextView) activity.findViewById(R.id.tv_teacher)).getText().toString().endsWith("王老师"));
        other.close(1000, null);
    }
}
