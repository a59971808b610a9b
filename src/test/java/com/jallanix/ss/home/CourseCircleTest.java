/*
 * Drives the course circle screens end to end under Robolectric, with a signed-in account from the
 * harness. Each test reaches the feed from the home screen's desk card, or through the router,
 * then acts on its views and checks both what the screen shows and what the server's list
 * endpoints return. Data owned by other users is made straight through server calls, switching
 * accounts with logout and sign-in, before the screen that should reflect it is opened. The tests
 * share the helpers feedAllowingMedia, row, post and the private click; row and click walk or wait
 * on the live view tree rather than assume it is already laid out.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.longClick;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageDetailsActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageHistoryActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCirclePublishActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleUserInfoActivity;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;

import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The course circle from the desk's card: publish, feed, like, delete; reminders and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class CourseCircleTest extends HomeFlow {

    /**
     * Reads the server's first page of at most 20 feed messages; the tests take "total" or the
     * newest entry at list index 0 from it, independently of what the feed screen shows.
     */
    JsonObject feed() throws Exception {
        return call("v1/circle/message/list?limit=20&page=1");
    }

    /** A text post published from the feed comes back in it; the author's like shows under it; deleting removes it. */
    @Test
    public void publishedPostComesBackInFeedThenIsLikedAndDeleted() throws Exception {
        AppHarness.signIn("13800000611", "abc12345");
        HomeActivity home = HomeTabsTest.home(2);
        AppHarness.click(home.findViewById(R.id.rl_course_circle));
        ActivityController<CourseCircleHomeActivity> circle = open(CourseCircleHomeActivity.class);
        View page = circle.get().getWindow().getDecorView();
        // The media tests click the camera icon, which shows the picker popup; here it is
        // long-pressed, and the next line opens the publish screen that this press started.
        longClick(circle.get().findViewById(R.id.camera_icon));
        ActivityController<CourseCirclePublishActivity> publish = open(CourseCirclePublishActivity.class);
        AppHarness.type(publish.get().getWindow().getDecorView(), R.id.et_text, "今天学了导数");
        tap(publish.get().getWindow().getDecorView(), "发布");
        // Waits for both the publish screen finishing and the text showing on the feed page opened
        // before publishing, so the feed must refresh itself on return.
        waitUntil("the post in the feed", () -> publish.get().isFinishing() && texts(page).contains("今天学了导数"));
        // A total of 1 holds only if this account had no other posts on the server.
        assertEquals(1, feed().get("total").getAsInt());

        // The private click waits for the view to be shown before tapping, then idles the main
        // looper so the tap's work runs.
        click(page, R.id.course_circle_praise_count_tv);
        // The liker is listed by phone number, so the page's joined texts are searched for it as a
        // substring rather than as a whole entry.
        waitUntil("the like under the post", () -> texts(page).toString().contains("13800000611"));
        assertEquals(1, feed().getAsJsonArray("list").get(0).getAsJsonObject().get("like_num").getAsInt());

        click(page, R.id.message_user_delete_img);
        // Deleting asks through a popup window rather than a dialog, so the remove entry is looked
        // up in the latest popup's content view.
        AppHarness.click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mTvRemove));
        waitUntil("the post gone", () -> !texts(page).contains("今天学了导数"));
        assertEquals(0, feed().get("total").getAsInt());
    }

    /** Another's comment reminds the author: the desk card leads to the feed's "new messages" header, then the
     * reminder list, which "clear" empties on the server. */
    @Test
    public void commentRemindsAuthorWhoReadsAndClearsIt() throws Exception {
        AppHarness.signIn("13800000612", "abc12345");
        // The author posts through the API, then a second account comments on it, so the reminder
        // belongs to the author; logging out between accounts changes whose token call sends.
        String id = call("v1/circle/message/add", "type", "7", "description", "周末去图书馆").get("message_id").getAsString();
        account().logout();
        AppHarness.signIn("13800000613", "abc12345");
        call("v1/circle/comment/add", "message_id", id, "type", "1", "content", "一起去");
        account().logout();
        // Back as the author, whose reminder the screens below must show.
        AppHarness.signIn("13800000612", "abc12345");

        HomeActivity home = HomeTabsTest.home(2);
        View badge = home.findViewById(R.id.tv_course_circle_num);
        // The desk card's badge is shown only once the unread count has loaded, so the wait fails
        // if the reminder never reaches the home screen.
        waitUntil("the desk card's badge", badge::isShown);
        AppHarness.click(home.findViewById(R.id.rl_course_circle));
        ActivityController<CourseCircleHomeActivity> circle = open(CourseCircleHomeActivity.class);
        // The header's text includes the count, so it must read exactly one new message; a second
        // reminder would change the text and the tap would find nothing.
        tap(circle.get().getWindow().getDecorView(), "1条新消息");
        ActivityController<CourseCircleMessageHistoryActivity> reminders = open(CourseCircleMessageHistoryActivity.class);
        View list = reminders.get().getWindow().getDecorView();
        waitUntil("the comment reminder", () -> texts(list).contains("一起去"));
        tap(list, "一起去");
        // Tapping a reminder starts the post's screen with the post's id as "message_id".
        assertEquals(id, nextStarted().getStringExtra("message_id"));
        tap(list, "清空");
        waitUntil("the list emptied", () -> !texts(list).contains("一起去"));
        // Clearing must empty the reminders on the server too, not just the list on screen.
        assertEquals(0, call("v1/circle/remind/list?limit=50&page=1").get("total").getAsInt());
    }

    /** Photos, then a video, chosen in the picker from the feed's camera icon are uploaded and posted (type 5, then 6)
     * and come back in the feed; a tap on the video's card opens the viewer. */
    @Test
    public void photosAndVideoPickedFromFeedArePosted() throws Exception {
        ActivityController<CourseCircleHomeActivity> circle = feedAllowingMedia("13800000614");
        View page = circle.get().getWindow().getDecorView();
        // Each row holds the first file, a second file or null, the post text and the expected
        // type: two photos give type 5 with two files, the video type 6 with one.
        String[][] posts = {{"a.jpg", "b.jpg", "运动会照片", "5"}, {"c.mp4", null, "运动会视频", "6"}};
        for (String[] post : posts) {
            AppHarness.click(circle.get().findViewById(R.id.camera_icon));
            // A plain click on the camera icon shows a popup; its album entry starts the picker
            // whose result is delivered below.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            AppHarness.click(popup.findViewById(R.id.pop_select_album_tv));
            Intent chosen = new Intent();
            ArrayList<String> paths = new ArrayList<>();
            // A null second name is skipped, so paths holds 2 entries for the photos and 1 for the
            // video, the counts later compared with the post's content.
            for (String name : new String[]{post[0], post[1]}) {
                if (name == null) continue;
                File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
                // Only the file's existence and upload matter; its three bytes are not checked.
                Files.write(f.toPath(), new byte[]{1, 2, 3});
                paths.add(f.getPath());
            }
            chosen.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
            // The result is handed to the feed with the very intent it started for the picker, as
            // if the picker had returned these paths.
            shadowOf(circle.get()).receiveResult(nextStarted(), Activity.RESULT_OK, chosen);
            ActivityController<CourseCirclePublishActivity> publish = open(CourseCirclePublishActivity.class);
            AppHarness.type(publish.get().getWindow().getDecorView(), R.id.et_text, post[2]);
            Thread.sleep(1000); // at a person's pace: publishing ignores a tap within 1 s (wall clock) of the last
            tap(publish.get().getWindow().getDecorView(), "发布");
            waitUntil("the upload and post", () -> publish.get().isFinishing());
            waitUntil("the post in the feed", () -> texts(page).contains(post[2]));
            // Index 0 is taken as the post just made, so the feed list must be newest first.
            JsonObject last = feed().getAsJsonArray("list").get(0).getAsJsonObject();
            assertEquals(post[3], last.get("type").getAsString());
            assertEquals(paths.size(), last.getAsJsonArray("content").size());
        }
        // row climbs from the video post's text to its whole feed row, where the video's own
        // layout is found.
        AppHarness.click(row(page, "运动会视频").findViewById(R.id.course_circle_message_video_type_layout));
        // The viewer opens as a popup window, recognised by the view pager in its content.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.viewpager) != null);
    }

    /** The feed opened from the desk's card by a new sign-in that allows the camera, microphone and storage. */
    static ActivityController<CourseCircleHomeActivity> feedAllowingMedia(String phone) throws Exception {
        // Permissions are granted before any screen opens, so the camera and storage checks pass
        // without a prompt.
        AppHarness.signIn(phone, "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeTabsTest.home(2);
        AppHarness.click(home.findViewById(R.id.rl_course_circle));
        return open(CourseCircleHomeActivity.class);
    }

    /** A photo shot with the camera from the feed's camera icon: the camera writes it where the app asks, and it is
     * posted (type 5) with the picture. */
    @Test
    public void photoShotWithCameraIsPosted() throws Exception {
        ActivityController<CourseCircleHomeActivity> circle = feedAllowingMedia("13800000618");
        AppHarness.click(circle.get().findViewById(R.id.camera_icon));
        // The popup's camera entry leads to the app's own camera screen built on the next line.
        AppHarness.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_select_camera_parent));
        Activity camera = open(com.solbeza.tim.tuikit.video.CameraActivity.class).get();
        // That screen starts the system camera for a result; the output location it wants is in
        // the intent's EXTRA_OUTPUT.
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        // A camera screen that is still open is waiting for that result rather than having given
        // up.
        assertTrue("the camera app took the request", !camera.isFinishing());
        // Writes three bytes to the location the app asked for, as a camera app does, so there is
        // a file to upload.
        try (java.io.OutputStream out = camera.getContentResolver().openOutputStream(shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data, so the app must take the picture from its own output
        // location.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        ActivityController<CourseCirclePublishActivity> publish = open(CourseCirclePublishActivity.class);
        // Published with no text, so the post carries only the picture.
        tap(publish.get().getWindow().getDecorView(), "发布");
        waitUntil("the post", () -> publish.get().isFinishing());
        JsonObject last = feed().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("5", last.get("type").getAsString());
        assertEquals(1, last.getAsJsonArray("content").size());
    }

    /** A course shared to the circle shows as a card, which opens the course. Under a one-picture post with more
     * comments than the feed lists, "all comments" opens the post's page with its picture. */
    @Test
    public void courseCardOpensCourseAndAllCommentsOpenThePost() throws Exception {
        AppHarness.signIn("13800000617", "abc12345");
        // The returned course id goes into the shared card's content and into the conversation id
        // expected below.
        String courseId = addCourse("线性代数");
        // Sent as a JSON body because content is an array of objects; the picture points at a file
        // on the test server.
        String id = post("{\"type\":5,\"description\":\"春游\",\"content\":[{\"url\":\"" + server.url("/file/resource/default.png") + "\"}]}");
        // Eight comments are more than the feed lists under a post, which brings up the "all
        // comments" link; the last of them is later looked for on the post's page.
        for (int i = 1; i <= 8; i++) call("v1/circle/comment/add", "message_id", id, "type", "1", "content", "评论" + i);
        // Posted last, so the course card is the newest and at the top of the feed.
        post("{\"type\":1,\"description\":\"推荐课程\",\"content\":[{\"course_id\":\"" + courseId + "\",\"title\":\"线性代数\"}]}");
        HomeActivity home = HomeTabsTest.home(2);
        AppHarness.click(home.findViewById(R.id.rl_course_circle));
        CourseCircleHomeActivity feed = open(CourseCircleHomeActivity.class).get();
        View page = feed.getWindow().getDecorView();
        waitUntil("the newest post", () -> texts(page).contains("线性代数"));
        AppHarness.click(row(page, "推荐课程").findViewById(R.id.course_circle_message_link_type_layout));
        // The course is opened through its conversation, whose id is "course_" followed by the
        // course id.
        assertEquals("course_" + courseId, nextStarted().getStringExtra("key_conversation_id"));

        ((androidx.recyclerview.widget.RecyclerView) feed.findViewById(R.id.course_circle_home_message_recycler)).scrollToPosition(1); // a person scrolls on
        // The older post's text appears only once its row is bound after the scroll.
        waitUntil("the older post", () -> texts(page).contains("春游"));
        AppHarness.click(row(page, "春游").findViewById(R.id.tv_all_comment));
        CourseCircleMessageDetailsActivity details = open(CourseCircleMessageDetailsActivity.class).get();
        View picture = details.findViewById(R.id.course_circle_message_single_picture_img);
        // The details page must load all comments and size the single picture to the picture's own
        // width.
        waitUntil("the post's comments and its picture at its own size", () -> texts(details.getWindow().getDecorView()).toString().contains("评论8")
                && picture.isShown() && picture.getLayoutParams().width == 64); // the default picture is a 64-px square
    }

    /** A post made by the signed-in user as another client makes it (a JSON body); its id. */
    String post(String json) throws Exception {
        // Unlike call's form fields, this sends the raw JSON body to the add endpoint, passing the
        // token in the query, and returns the new message's id.
        return call(new okhttp3.Request.Builder().url(server.url("/api/") + "v1/circle/message/add?token=" + account().getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).get("message_id").getAsString();
    }

    /** The feed's row that shows a text. */
    static View row(View page, String text) {
        // Climbs parents from the view showing the text until its parent is the RecyclerView,
        // which gives that item's whole row.
        View v = findByText(page, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A user's circle page, opened with the uid and nickname as the router passes them, shows that user's posts only. */
    @Test
    public void userPageShowsThatUsersPostsOnly() throws Exception {
        AppHarness.signIn("13800000615", "abc12345");
        // The uid is read before logout, while the account still belongs to the first user.
        String uid = account().getUserInfo().getUid();
        call("v1/circle/message/add", "type", "7", "description", "周末去图书馆");
        account().logout();
        AppHarness.signIn("13800000616", "abc12345");
        call("v1/circle/message/add", "type", "7", "description", "今天下雨");
        // Started through the router with the first user's uid and a nickname, while signed in as
        // the second user, who has a post of their own.
        com.jallanix.common.arch.router.CommonRouter.startCourseCircleUserInfoActivity(RuntimeEnvironment.getApplication(), uid, "小明");
        View page = open(CourseCircleUserInfoActivity.class).get().getWindow().getDecorView();
        waitUntil("the user's post", () -> texts(page).contains("小明") && texts(page).contains("周末去图书馆"));
        // The second user's post must not leak onto the first user's page.
        assertTrue(!texts(page).contains("今天下雨"));
    }

    private static void click(View root, int id) throws InterruptedException {
        // A one-element array lets the lambda keep the view it found for the click below.
        View[] found = new View[1];
        waitUntil("view " + id, () -> (found[0] = root.findViewById(id)) != null && found[0].isShown());
        AppHarness.click(found[0]);
        // Idling the main looper runs work the click posted before the caller goes on.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
