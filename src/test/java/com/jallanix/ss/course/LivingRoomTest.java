/*
 * Robolectric tests open the teacher's live room the way the dispatcher does and check each
 * feature against both the screen and the server. openRoom registers the pen service's binder,
 * builds LivingRoomActivity with course_id and unit_id extras, and waits until the unit's title is
 * shown. listenToRoom is called before the room opens; it joins the unit's websocket room as
 * another client and collects every text message, so tests can assert what the room broadcasts.
 * Menus and pickers are reached through the latest popup or dialog, or by hosting the started
 * fragment with open(CommonFragmentActivity.class), and server state is read back with call or
 * ask.
 */
package com.jallanix.ss.course;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;
import com.jallanix.ss.mvp.course.ui.fragment.ShowBigImageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The teacher's live room as the dispatcher opens it (extras course_id and unit_id). */
@RunWith(RobolectricTestRunner.class)
public class LivingRoomTest extends CourseFlow {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test's sign-in and course setup build on what startApp
        // leaves.
        startApp();
    }

    /**
     * Returns the unit's status as the server's string; the tests expect "1" once the lesson has
     * started and "2" once it has ended.
     */
    private String unitStatus(String unitId) throws Exception {
        return call("v1/units/" + unitId + "/get").get("status").getAsString();
    }

    /** The room as the dispatcher opens it, once its unit's title is shown. */
    private LivingRoomActivity openRoom(String courseId, String unitId, String title) throws Exception {
        // The system hands the bound pen service's binder to the room, as on a device.
        BlueToothService pen = Robolectric.buildService(BlueToothService.class).create().get();
        // Registers the service's binder under its ComponentName, so when the room binds to
        // BlueToothService, Robolectric connects it with this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class), pen.onBind(new Intent()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("course_id", courseId).putExtra("unit_id", unitId);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and can take clicks.
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        // Only the ids go in the intent and the title must come from the server, so the wait
        // proves the unit has loaded before any test taps.
        waitUntil("the unit's title", () -> texts(room.getWindow().getDecorView()).contains(title));
        return room;
    }

    /** What a student's client in the unit's room hears from the others. */
    private List<String> listenToRoom(String unitId) {
        // A CopyOnWriteArrayList is used because OkHttp calls onMessage on its own thread while
        // the test thread reads and takes sublists of the list inside waitUntil.
        List<String> heard = new CopyOnWriteArrayList<>();
        // The URL is the test server's /wss/ base plus the unit's center path; only onMessage for
        // text is overridden, so binary frames are not collected.
        new OkHttpClient().newWebSocket(new Request.Builder().url(server.url("/wss/") + "v2/ngx/center/units/" + unitId).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        heard.add(text);
                    }
                });
        // The list is returned at once and fills as messages arrive, so callers poll it instead of
        // reading it once.
        return heard;
    }

    /** Courseware: the picker lists the course's material; the chosen one is shown in the room with its title
     * and its first page is projected to the room; closing the toolbar ends the projection. */
    @Test
    public void teacherProjectsChosenCoursewareAndEndsIt() throws Exception {
        AppHarness.signIn("13800000202", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第二讲", "2");
        // The returned courseware_id is the value the projection message must carry as rid.
        String ware = call("v1/courses/courseware/add", "courses[course_add]", courseId, "title", "第一章讲义",
                "filepath", AppHarness.upload("1.pdf", AppHarness.pdf(3)), "thumbpath", server.url("/file/1.png"), "filesize", "1024")
                .get("courseware_id").getAsString();
        // Listening starts before the room opens, so no broadcast the room sends is missed.
        List<String> heard = listenToRoom(unitId);
        LivingRoomActivity room = openRoom(courseId, unitId, "直播第二讲");

        click(room.findViewById(R.id.living_date));
        ActivityController<CommonFragmentActivity> picker = open(CommonFragmentActivity.class);
        RecyclerView list = top(picker.get()).getView().findViewById(R.id.rv_course_ware);
        waitUntil("the material", () -> texts(list).contains("第一章讲义"));
        // The course has only this one material, so child 0 is the row to choose.
        click(list.getChildAt(0).findViewById(R.id.show_courseware));
        View toolBar = room.findViewById(R.id.toolbar);
        // The heard texts are checked joined into one string, so ResourceCore and the rid may come
        // from different messages; the toolbar must also be shown with the current title.
        waitUntil("the courseware shown and projected", () -> toolBar.isShown() && texts(toolBar).contains("当前:第一章讲义")
                && heard.toString().contains("ResourceCore") && heard.toString().contains("\"rid\":\"" + ware + "\""));
        AppHarness.showScreen(room, "living-room-courseware");

        RecyclerView pages = room.findViewById(R.id.recy_course_small_icon); // the teacher turns to page 3
        android.graphics.Rect strip = new android.graphics.Rect(), chat = new android.graphics.Rect();
        pages.getGlobalVisibleRect(strip);
        room.findViewById(R.id.living_chat_line).getGlobalVisibleRect(chat);
        // Global rects compare screen positions, so the strip's bottom may touch the chat line's
        // top but not pass it: bottoms of 900 and 901 against a top of 900 pass and fail.
        assertTrue("the page strip lies above the chat and its input bar", strip.bottom <= chat.top);
        // Child index 2 is the third thumbnail, which is why page "3" is the one expected in the
        // projection message.
        click(pages.getChildAt(2).findViewById(R.id.horizontal_item_relative));
        waitUntil("page 3 projected", () -> heard.toString().contains("\"pg\":\"3\""));

        // The count before the tap makes the end check look only at later messages; an earlier
        // message carrying mn null would otherwise pass it.
        int shown = heard.size();
        click(toolBar.findViewById(R.id.tv_take_down));
        waitUntil("the projection to end", () -> !toolBar.isShown()
                && heard.subList(shown, heard.size()).toString().contains("\"mn\":\"null\""));
    }

    /** Board: Bluetooth on but no pen found, the teacher goes on to the lesson's boards and opens a new one;
     * the room shows the board and tells the room it is being written. */
    @Test
    public void teacherOpensANewBoardWhenNoPenIsFound() throws Exception {
        AppHarness.signIn("13800000204", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第四讲", "2");
        List<String> heard = listenToRoom(unitId);
        // Declaring BLE support and enabling the default adapter puts Bluetooth on for the room,
        // so tapping living_note starts a pen scan that no device answers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        LivingRoomActivity room = openRoom(courseId, unitId, "直播第四讲");

        click(room.findViewById(R.id.living_note));
        // Ten seconds of main-looper time pass at once, after which the popup offering the earlier
        // boards is expected.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // the pen scan runs out
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_history_writing_on_the_blackboard));
        ActivityController<CommonFragmentActivity> boards = open(CommonFragmentActivity.class);
        RecyclerView list = top(boards.get()).getView().findViewById(R.id.rv_notes);
        waitUntil("the lesson", () -> texts(list).contains("直播第四讲"));
        // The same climb as the schedule test's row helper, from the title text up to the list's
        // direct child, so tv_header_text is found inside that row.
        View lesson = findByText(list, "直播第四讲");
        while (lesson.getParent() != list) lesson = (View) lesson.getParent();
        click(lesson.findViewById(R.id.tv_header_text));
        // Passes once container holds a shown NoteFragment and some message heard from the room
        // mentions InkSpace.
        waitUntil("the board shown and told", () -> room.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.jallanix.common.ui.note.NoteFragment && room.findViewById(R.id.container).isShown()
                && heard.toString().contains("InkSpace"));
        AppHarness.showScreen(room, "living-room-board");
    }

    /** Chat photo and big image: a photo picked from the album is uploaded and posted to the chat; tapping it
     * opens the big image of the uploaded file. */
    @Test
    public void albumPhotoGoesToTheChatAndOpensBig() throws Exception {
        AppHarness.signIn("13800000205", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第五讲", "2");
        LivingRoomActivity room = openRoom(courseId, unitId, "直播第五讲");

        click(room.findViewById(R.id.living_photo));
        // Pending main-thread work runs so that the chooser dialog is showing before it is read.
        ShadowLooper.idleMainLooper();
        View album = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.home_photo_album));
        while (!album.hasOnClickListeners()) album = (View) album.getParent();
        click(album);
        // A real 40 by 30 PNG is written to the cache dir, so the upload is given actual image
        // bytes.
        java.io.File photo = new java.io.File(room.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album choice started an activity for result; answering that intent with RESULT_OK
        // and the file's Uri hands the photo to the room.
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        RecyclerView chat = room.findViewById(R.id.recy_living);
        // The photo goes into the chat as a line with the view-image text rather than as the
        // picture itself.
        waitUntil("the photo in the chat", () -> chat.getChildCount() > 0 && texts(chat).toString().contains("查看图片"));
        // The last child of the chat list is the newest line, the photo just posted.
        click(chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.tv_chat));
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof ShowBigImageFragment);
        String url = top(host.get()).getArguments().getString("key_image_url");
        // Fetching key_image_url over HTTP and getting a non-empty body shows the URL serves the
        // file, not only that some URL was passed.
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(url, image.isSuccessful() && image.body().bytes().length > 0);
        }
    }

    /** The "more" menu: sharing shows the course's invitation code from the server and copies it; the
     * settings save a new title to the server and the room shows it. */
    @Test
    public void moreMenuSharesInvitationCodeAndRenamesTheLesson() throws Exception {
        AppHarness.signIn("13800000203", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第三讲", "2");
        LivingRoomActivity room = openRoom(courseId, unitId, "直播第三讲");

        click(room.findViewById(R.id.living_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share));
        // Tapping ll_share shows a new popup, so the latest popup is fetched again to reach the
        // share panel.
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView code = share.findViewById(R.id.main_invitation);
        // The code is filled in only after the server answers, so the wait is for non-empty text.
        waitUntil("the invitation code", () -> code.getText().length() > 0);
        // Checking the shown code with the server must give back this course's id, which ties the
        // code to the right course.
        assertEquals(courseId, call("v1/invitationcode/check", "invitecode", code.getText().toString()).get("object_id").getAsString());
        click(share.findViewById(R.id.invitation_copy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                room.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The first clip item's text must equal the shown code exactly.
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(room.findViewById(R.id.living_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_set));
        View settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.type(settings, R.id.set_title, "直播第三讲（改）");
        click(settings.findViewById(R.id.tv_living_save));
        // Both the server's title and the room's text must change; either one alone does not pass.
        waitUntil("the new title on the server and in the room", () -> "直播第三讲（改）".equals(
                ask("v1/units/" + unitId + "/get").get("title").getAsString()) && texts(room.getWindow().getDecorView()).contains("直播第三讲（改）"));
    }

    /** Starting after the countdown sets the unit live on the server and reports the stream; a chat line goes out
     * over the websocket into the room's history and list; ending from the return popup sets it over and closes
     * the room. */
    @Test
    public void teacherStartsAndEndsALiveLesson() throws Exception {
        AppHarness.signIn("13800000201", "abc12345");
        String courseId = addCourse("线性代数", "1", "0");
        String unitId = addUnit(courseId, "直播第一讲", "2");
        // The system hands the bound pen service's binder to the room, as on a device.
        LivingRoomActivity room = openRoom(courseId, unitId, "直播第一讲");

        click(room.findViewById(R.id.living_start));
        TextView start = room.findViewById(R.id.living_start);
        // A countdown runs before the lesson goes live, so the test waits for the button to show
        // its continue label, and only then reads status "1".
        waitUntil("the live start", () -> "继续直播".contentEquals(start.getText()));
        assertEquals("1", unitStatus(unitId));

        click(room.findViewById(R.id.living_edit));
        // living_edit opens an input popup; the line sent with iv_send must show in the room with
        // the signed-in account and a colon in front of it.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.type(input, R.id.et_edit, "大家好");
        click(input.findViewById(R.id.iv_send));
        // The server's chat history is polled with ask as well as the screen, so the line must be
        // both stored and shown.
        waitUntil("the chat on the server and in the room", () -> ask("v2/units/" + unitId + "/chat/message").toString().contains("大家好")
                        && texts(room.getWindow().getDecorView()).contains("13800000201:大家好"));
        AppHarness.showScreen(room, "living-room");

        // living_return opens a popup instead of leaving; its tv_over_live ends the lesson, and
        // the room must finish before status "2" is read.
        click(room.findViewById(R.id.living_return));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_over_live));
        waitUntil("the room to close", room::isFinishing);
        assertEquals("2", unitStatus(unitId));
    }
}
