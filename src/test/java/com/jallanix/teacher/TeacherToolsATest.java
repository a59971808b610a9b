/*
 * Tests the in-class tools of a running unit, reached from the host: resources, the smart board,
 * video interaction, the responder, quizzes and surveys. inClass brings the unit, box, student and
 * host together and waits until the teacher's lists show the student as able to be picked for the
 * board. menuPage, pageOf and openPage turn a tap into the common host page it starts. Each test
 * then drives that page and waits for the student's socket to receive the room messages, or for
 * the server (timeline, giveout, quiz) to hold the new state. Small helpers poll the server and
 * return empty values on failure, so that waitUntil can keep retrying.
 */
package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;
import com.jallanix.teacher.util.TeacherManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Resources, board projection, video interaction, responder, quiz and survey, each reached
 * from the in-class host of a running unit with a student (pen and camera) in the room. */
@RunWith(RobolectricTestRunner.class)
public class TeacherToolsATest extends TeacherFlow {
    /** The unit running, the host on the axis tab, the student's device back in the room with pen and camera. */
    private MainActivity inClass() throws Exception {
        // Tab 2 is the axis tab, where the menu lives.
        return inClass(2);
    }

    /**
     * Every step waits for the one before, since the student's second hello only counts once the
     * teacher's lists exist.
     */
    private MainActivity inClass(int tab) throws Exception {
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        studentJoins(unitId);
        MainActivity activity = open(unitId, 1, tab);
        waitUntil("the teacher in the room", () -> studentGot.toString().contains("\"act\":\"8\""));
        TeacherManager teacher = TeacherManager.getInstance(); // its roster and online list are merged off the main thread,
        waitUntil("the teacher's roster and online list", () -> teacher.getCourseMemberListBean() != null
                && teacher.getOnlineMemberListBean() != null);
        Thread.sleep(300); // and a merge that comes after the student's news drops it
        // Re-introduces the student with hw and vi fields added; the wait below needs the member
        // to report boardCanSelect.
        student.send("{\"uid\":\"5001\",\"nm\":\"学生甲\",\"idt\":\"2\",\"os\":\"1\",\"hw\":\"1\",\"vi\":\"1\"}");
        // Passing a null String[] asks for the whole member list.
        waitUntil("the student online", () -> TeacherManager.getInstance().getMemberList((String[]) null).stream()
                .anyMatch(m -> "5001".equals(m.getUid()) && m.boardCanSelect()));
        return activity;
    }

    /** The axis menu's item, opened on the common host. */
    private View menuPage(MainActivity activity, int item) {
        // The menu items are only shown on the axis tab, so that tab is selected first.
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.teacher_tab_axis));
        return openPage(activity, item);
    }

    /** The row of a list that shows this text. */
    private static View row(View root, String text) {
        // Climbs to the direct child of the RecyclerView, which is the row, so the text must be
        // found inside a list.
        View v = findByText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A person's tap (ButterKnife takes one click per looper turn). */
    private static void tap(View v) {
        click(v);
        ShadowLooper.idleMainLooper();
    }

    /** The view of this id nearest to a view: in the smallest part of the screen around it that has one. */
    private static View near(View from, int id) {
        while (from.findViewById(id) == null) from = (View) from.getParent();
        return from.findViewById(id);
    }

    /** The menu's smart board: a student with a pen picked and projected to the whole screen; the room is told. */
    @Test
    public void boardProjectsThePickedStudentsWriting() throws Exception {
        // The student must already show as board-selectable, which inClass waits for.
        View board = menuPage(inClass(), R.id.ll_board);
        RecyclerView members = board.findViewById(R.id.recy_member);
        waitUntil("the student on the board list", () -> findByText(members, "学生甲") != null);
        // Uses tap, not click, so the looper turn lets the next click through.
        tap(row(members, "学生甲").findViewById(R.id.img_student_icon));
        click(board, R.id.tv_screening);
        // The whole-screen choice is looked up from the page's root view, not from inside the
        // board view.
        click(board.getRootView(), R.id.tv_screen_whole);
        // Both the projection message and the student's uid:name must reach the room.
        waitUntil("the writing on the screens", () -> studentGot.toString().contains("SMARTPEN-POST")
                && studentGot.toString().contains("5001:学生甲"));
    }

    /** The menu's video interaction: a student with a camera picked and started on the side screens, with the
     * unit's live channel (a JSON null would drop "rm"). */
    @Test
    public void videoInteractionStartsWithThePickedStudent() throws Exception {
        View interact = menuPage(inClass(), R.id.ll_interact);
        RecyclerView students = interact.findViewById(R.id.recy_student);
        waitUntil("the student on the list", () -> findByText(students, "学生甲") != null);
        tap(row(students, "学生甲").findViewById(R.id.img_student_icon));
        // Starts the interaction with the picked student.
        click(interact, R.id.tv_interct);
        waitUntil("the side screens told", () -> studentGot.toString().contains("vchat") && studentGot.toString().contains("5001:学生甲")
                && studentGot.toString().contains("\"rm\":\"")); // the unit's live channel from the server
    }

    /** The board's templates and tile actions: a template of the school picked before projecting goes with the
     * writing; on the projected tile zoom, rotate and history reach the room; the template's preview applies it to the
     * screens; cancel takes the writing down. */
    @Test
    public void boardTemplateAndTileActionsReachTheRoom() throws Exception {
        // The template's background image is served by the test server, so its file name can be
        // matched in the room's messages.
        String url = server.url("/file/") + "t9.png";
        server.seed("note_templates", "{\"template_id\":\"9\",\"name\":\"方格纸\",\"bgimg\":\"" + url + "\",\"style\":\"2\"}");
        View board = menuPage(inClass(), R.id.ll_board);
        RecyclerView templates = board.findViewById(R.id.recy_template), members = board.findViewById(R.id.recy_member);
        // Two templates mean the default one plus the seeded school template.
        waitUntil("the default and the school's template", () -> templates.getChildCount() == 2 && findByText(members, "学生甲") != null);
        // Picks the school template (row 1) before projecting, so the post carries t9.png.
        tap(templates.getChildAt(1).findViewById(R.id.rela_vertical));
        tap(row(members, "学生甲").findViewById(R.id.img_student_icon));
        click(board, R.id.tv_screening);
        click(board.getRootView(), R.id.tv_screen_whole);
        waitUntil("the writing on its template", () -> studentGot.toString().contains("SMARTPEN-POST") && studentGot.toString().contains("t9.png"));
        // The projected student's tile is a row in the screening list.
        View tile = row(board.findViewById(R.id.recy_screening), "学生甲");
        for (int action : new int[]{R.id.tv_zoom, R.id.tv_rotate, R.id.tv_history}) tap(tile.findViewById(action));
        // The template's preview opens on a common host, where bottom_relative applies it to the
        // screens.
        click(pageOf(templates.getChildAt(1).findViewById(R.id.image_vertical_type)), R.id.bottom_relative);
        tap(row(board.findViewById(R.id.recy_screening), "学生甲").findViewById(R.id.tv_cancel));
        // (?s) lets . cross newlines; the pattern needs zoom, rotate and history in that order,
        // then two TEMPLATE messages, then UNDO, and the uuid must name the student.
        waitUntil("each action in the room", () -> studentGot.toString().matches("(?s).*SMARTPEN-ZOOM.*SMARTPEN-ROTATE.*SMARTPEN-HISTORY.*"
                + "SMARTPEN-TEMPLATE.*SMARTPEN-TEMPLATE.*SMARTPEN-UNDO.*") && studentGot.toString().contains("\"uuid\":\"5001\""));
    }

    /** The video interaction's sub-centre tab: another classroom's box in the unit's room is listed, picked and
     * started on the side screens. */
    @Test
    public void videoInteractionStartsWithASubCentre() throws Exception {
        // A second socket joins the unit's room as another classroom's box (dt 4, classroom 88)
        // before the host connects.
        okhttp3.WebSocket box = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + unitId).build(),
                new okhttp3.WebSocketListener() {});
        box.send("{\"uid\":\"b2\",\"nm\":\"二号教室\",\"dt\":\"4\",\"classroom\":\"88\"}");
        MainActivity activity = inClass();
        // The teacher must know the box before the sub-centre tab is opened.
        waitUntil("the sub-centre known", () -> !TeacherManager.getInstance().getClassrommList((String[]) null).isEmpty());
        View interact = menuPage(activity, R.id.ll_interact);
        clickText(interact, activity.getString(R.string.teacher_sub_centers));
        RecyclerView centres = interact.findViewById(R.id.recy_sub_centers);
        waitUntil("the sub-centre on the list", () -> findByText(centres, "二号教室") != null);
        tap(row(centres, "二号教室").findViewById(R.id.ll_item));
        click(interact, R.id.tv_interct);
        // The room message names the centre as classroom id and name, 88:二号教室.
        waitUntil("the side screens told", () -> studentGot.toString().contains("vchat") && studentGot.toString().contains("88:二号教室"));
        Thread.sleep(1500); // the page drops a second tap within 1.5 s
        click(interact, R.id.tv_interct);
        // The second tap on the same button ends the interaction.
        waitUntil("the interaction ended", () -> studentGot.toString().contains("ONEINTERACT-undo"));
        box.close(1000, null);
    }

    /** A course material from the cloud list is picked in select mode and handed out to the students (kept on the
     * server, the room told), then opened in the document viewer and projected to the whole class, its pages turned and
     * picked from the strip and the grid; a picture goes through the image viewer. */
    @Test
    public void cloudMaterialIsHandedOutAndProjected() throws Exception {
        // A three-page PDF is uploaded for the viewer's paging, and the picture gets a plain file
        // URL on the test server.
        String ware = call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "第一章讲义.pdf",
                "filepath", com.jallanix.ss.AppHarness.upload("a.pdf", com.jallanix.ss.AppHarness.pdf(3))).get("courseware_id").getAsString();
        String image = call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "板书.jpg",
                "filepath", server.url("/file/") + "b.jpg").get("courseware_id").getAsString();
        // Tab 0 is the resource tab.
        MainActivity activity = inClass(0);
        View screen = activity.getWindow().getDecorView();
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        clickText(screen, activity.getString(R.string.teacher_tab_resource_cloud));
        waitUntil("the course's material", () -> findByText(screen, "第一章讲义.pdf") != null);
        View item = row(screen, "第一章讲义.pdf");
        // The split-screen button near the row switches the list into select mode.
        tap(near(item, R.id.ll_split_screen));
        tap(item.findViewById(R.id.courseware_second_linear)); // in select mode the row's circle picks it
        // tv_for_screen hands the selected material out to the students.
        tap(near(item, R.id.tv_for_screen));
        // The hand-out must both reach the room and be kept on the server under this unit.
        waitUntil("the material handed out", () -> studentGot.toString().contains("RESOURCE_GIVEOUT") && givenOut().contains(ware));
        tap(near(item, R.id.tv_all_down));
        // The row is looked up again because the list may have rebound after the hand-out.
        View viewer = pageOf(row(screen, "第一章讲义.pdf").findViewById(R.id.courseware_item_linear));
        click(viewer, R.id.text_push);
        click(viewer, R.id.text_all);
        click(viewer, R.id.icon_turn_right);
        RecyclerView pages = viewer.findViewById(R.id.recy_first);
        // Index 1 of the strip is page 2.
        tap(pages.getChildAt(1).findViewById(R.id.horizontal_item_relative)); // page 2 from the strip
        // img_more switches to the grid, where index 2 is page 3.
        click(viewer, R.id.img_more);
        tap(pages.getChildAt(2).findViewById(R.id.vertical_item_relative)); // page 3 from the grid
        waitUntil("the document on the screens, turned, on the picked pages", () -> studentGot.toString().contains("\"mn\":\"RES\",\"scn\":[{\"rid\":\"" + ware)
                && studentGot.toString().contains("\"id\":\"" + ware + "\"") && studentGot.toString().contains("\"cmd\":\"RIGHT\"")
                && studentGot.toString().contains("\"page\":\"2\"") && studentGot.toString().contains("\"page\":\"3\""));
        ((RecyclerView) row(screen, "第一章讲义.pdf").getParent()).scrollToPosition(1);
        waitUntil("the picture in the list", () -> findByText(screen, "板书.jpg") != null);
        View picture = pageOf(row(screen, "板书.jpg").findViewById(R.id.courseware_item_linear));
        click(picture, R.id.text_push);
        click(picture, R.id.text_all);
        waitUntil("the picture on the screens", () -> studentGot.toString().contains("\"id\":\"" + image + "\""));
    }

    private String givenOut() {
        // A failed fetch returns "", so the wait above keeps polling.
        try {
            return call("v1/courses/courseware/giveout/" + unitId).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A responder planned on the unit's axis (on the platform): its row opens the responder, the room sees the
     * question, the race starts and ends, and the first to answer is shown; the axis keeps the race as over. */
    @Test
    public void responderRaceShowsTheFirstToAnswer() throws Exception {
        // Plans one responder row (module 14, status 0) on the axis directly through the platform,
        // so the host loads it on open.
        post("v1/units/" + unitId + "/timeline/update?token=" + token, "{\"list\":[{\"module_id\":\"14\",\"module_name\":\"抢答\","
                + "\"status\":\"0\",\"uuid\":\"u14\",\"order\":\"1\",\"module_data\":{}}]}");
        MainActivity activity = inClass();
        RecyclerView axis = activity.findViewById(R.id.recyclerView);
        waitUntil("the responder row", () -> findByText(axis, "抢答") != null);
        // The row's check button opens the responder on a common host.
        View page = pageOf(row(axis, "抢答").findViewById(R.id.tv_check));
        click(page, R.id.btn_push);
        waitUntil("the question in the room", () -> studentGot.toString().contains("QUIZ-EXPLAIN"));
        Button begin = page.findViewById(R.id.respon_begin);
        tap(begin);
        // The button's label changes to end-answering, and the axis row goes to status 1, once the
        // race is on.
        waitUntil("the race on, kept on the axis", () -> begin.getText().toString().equals(activity.getString(R.string.teacher_end_answering))
                && axisRow().get("status").getAsString().equals("1"));
        // The race id is read from the axis row's module_data, which is set once the race starts.
        String phone = "13900000011", race = axisRow().getAsJsonObject("module_data").get("id").getAsString();
        // A fresh student account answers the race through the platform, not through the app.
        post("actgp/v1/race/answer/do?token=" + studentToken(phone), "{\"race_answer_id\":\"" + race + "\"}");
        // The second tap on the same button ends the race.
        tap(begin);
        TextView first = page.findViewById(R.id.respon_first_name);
        // The test expects the first answerer to be shown by the account's phone number.
        waitUntil("the first to answer", () -> phone.contentEquals(first.getText()));
        // For this race id, a type 3 message must come before a type 4 one.
        assertTrue(studentGot.toString().matches("(?s).*\"mn\":\"RESPONDER\",\"type\":\"3\",\"qaid\":\"" + race + ".*\"type\":\"4\",\"qaid\":\"" + race + ".*"));
        waitUntil("the race over on the axis", () -> axisRow().get("status").getAsString().equals("2"));
    }

    /** A quiz of the unit (made on the platform) started from the menu's list and ended: the room is told, the
     * server keeps its state, the axis keeps it as over and its row opens the round's results page. */
    @Test
    public void quizStartsAndEnds() throws Exception {
        // Quiz 71 of this unit is seeded with quiz_type 1 and attempted 0.
        server.seed("quizzes", "{\"quiz_id\":\"71\",\"unit_id\":\"" + unitId + "\",\"title\":\"课堂小测\",\"quiz_type\":\"1\",\"attempted\":\"0\"}");
        MainActivity activity = inClass();
        View list = menuPage(activity, R.id.ll_quiz);
        RecyclerView quizzes = list.findViewById(R.id.recyclerView);
        waitUntil("the unit's quiz", () -> findByText(quizzes, "课堂小测") != null);
        // Opens the quiz's page from its row and keeps the begin button, which toggles between
        // start and end.
        TextView begin = pageOf(row(quizzes, "课堂小测").findViewById(R.id.ll_test_survey)).findViewById(R.id.begin_text);
        tap(begin);
        waitUntil("the quiz on", () -> studentGot.toString().contains("\"mn\":\"QUIZ-START\",\"quiz_id\":\"71\"") && quiz("status").equals("1")
                && begin.getText().toString().equals(activity.getString(R.string.teacher_end)));
        tap(begin);
        waitUntil("the quiz over", () -> studentGot.toString().contains("\"mn\":\"QUIZ-STOP\"") && quiz("status").equals("2"));
        // Once over, the axis's first row is module 6 at status 2.
        waitUntil("the quiz over on the axis", () -> axisRow().get("module_id").getAsString().equals("6")
                && axisRow().get("status").getAsString().equals("2"));
        RecyclerView axis = activity.findViewById(R.id.recyclerView);
        waitUntil("the quiz row", () -> findByText(axis, "测验") != null);
        android.webkit.WebView results = ((com.tencent.smtt.sdk.WebView) pageOf(row(axis, "测验").findViewById(R.id.tv_check))
                .findViewById(R.id.webView)).getView();
        waitUntil("the results page", () -> results.getUrl() != null);
        // The results URL must hold vote_end and the quiz's server code.
        org.junit.Assert.assertTrue(results.getUrl(), results.getUrl().contains("vote_end") && results.getUrl().contains("code=" + quiz("code")));
    }

    /** The quiz's time limit confirmed as the picker opens, on its one-minute entry, is the one the page shows. */
    @Test
    public void quizTimeLimitIsTheConfirmedEntry() throws Exception {
        server.seed("quizzes", "{\"quiz_id\":\"71\",\"unit_id\":\"" + unitId + "\",\"title\":\"课堂小测\",\"quiz_type\":\"1\",\"attempted\":\"0\"}");
        View list = menuPage(inClass(), R.id.ll_quiz);
        RecyclerView quizzes = list.findViewById(R.id.recyclerView);
        waitUntil("the unit's quiz", () -> findByText(quizzes, "课堂小测") != null);
        View page = pageOf(row(quizzes, "课堂小测").findViewById(R.id.ll_test_survey));
        // Opens the time-limit picker as a popup window.
        tap(page.findViewById(R.id.set_time_image));
        // Confirms at once, without scrolling, so the picker's first entry is the one kept.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        org.junit.Assert.assertEquals("时长1分钟", ((TextView) page.findViewById(R.id.set_time_text)).getText().toString());
    }

    /** Before class the menu's quiz list is for planning: the picked quiz goes on the axis, not started. */
    @Test
    public void quizIsPlannedOnTheAxisBeforeClass() throws Exception {
        // quiz_type 2 makes the seeded item a survey, and the host opens before class with status
        // 0 on tab 2.
        server.seed("quizzes", "{\"quiz_id\":\"71\",\"unit_id\":\"" + unitId + "\",\"title\":\"课堂小测\",\"quiz_type\":\"2\",\"attempted\":\"0\"}");
        View list = menuPage(open(unitId, 0, 2), R.id.ll_quiz);
        RecyclerView quizzes = list.findViewById(R.id.recyclerView);
        waitUntil("the unit's survey", () -> findByText(quizzes, "课堂小测") != null);
        tap(row(quizzes, "课堂小测").findViewById(R.id.iv_select));
        // tv_survey plans the picked survey rather than starting it.
        click(list, R.id.tv_survey);
        // Planned means a status of 0 with quiz 71 as the row's data.
        waitUntil("the survey planned on the axis", () -> axisRow().get("status").getAsString().equals("0")
                && axisRow().getAsJsonObject("module_data").get("id").getAsString().equals("71"));
    }

    private String quiz(String field) {
        try {
            // Any failure returns "", so waits keep polling.
            return call("v1/units/" + unitId + "/quizzes/71/get").get(field).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The first row of the unit's axis on the server (an empty one before there is any). */
    private JsonObject axisRow() {
        try {
            // Fetching or indexing the first row can fail while the list is empty.
            return call("v1/units/" + unitId + "/timeline/get").getAsJsonArray("list").get(0).getAsJsonObject();
        } catch (Exception | AssertionError e) {
            // Catches AssertionError too, so any failed fetch returns a row with empty status and
            // module_id, which no wait's comparison matches.
            return JsonParser.parseString("{\"status\":\"\",\"module_id\":\"\"}").getAsJsonObject();
        }
    }

    private JsonObject post(String path, String json) {
        // Posts a JSON body under the server's /api/ path; the caller passes the token in the
        // query.
        Request request = new Request.Builder().url(server.url("/api/") + path).post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** A student signs up on the platform; the token of the account. */
    private String studentToken(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String account = server.url("/account/");
        // Requests a register code for the phone; its response is closed unread, and the code is
        // read back from the server below.
        http.newCall(new Request.Builder().url(account + "v1/verify/phone/send")
                .post(new FormBody.Builder().add("phone", phone).add("type", "register").build()).build()).execute().close();
        try (Response r = http.newCall(new Request.Builder().url(account + "v1/users/add").post(new FormBody.Builder().add("phone", phone)
                .add("password", "abc12345").add("validate[phone_code]", server.lastSmsCode(phone)).build()).build()).execute()) {
            // The new account's token is at data.access_token in the response.
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        }
    }

    /** Taps a view and returns the page the common host opens for it. */
    private View pageOf(View tap) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        click(tap);
        // Idling runs what the click posted, including the start of the page's activity, before
        // the queue is read.
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Unlike openPage, the intent's target class is not checked here.
        ActivityController<CommonFragmentActivity> common = Robolectric.buildActivity(CommonFragmentActivity.class, page).setup();
        pages.add(common);
        return common.get().getWindow().getDecorView();
    }
}
