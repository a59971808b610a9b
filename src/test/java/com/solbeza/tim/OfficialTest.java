/*
 * Exercises the course features of the IM module. A teacher account is registered and creates a
 * course over AppServer's HTTP API, then the app's user signs in and joins it. The tests expect
 * this to give that user a course account conversation (peer course_ plus the course id) and a
 * course group (course_group_ plus the id). They then drive the conversation list, the official
 * account screens, the group chat and classroom numbers, and read what the teacher receives by
 * switching the IM login with ContactsTest.imAs. The fields filled in the set-up are read by the
 * later steps.
 */
package com.solbeza.tim;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.solbeza.tim.ChatTest.nextStarted;
import static com.solbeza.tim.ChatTest.row;
import static com.solbeza.tim.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumDetailsActivity;
import com.solbeza.tim.bean.CustomFileMessage;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.ui.adapter.MessageAdapter;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.activity.CourseFilesActivity;
import com.solbeza.tim.ui.activity.GroupInfoActivity;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

/** A course's official account and its IM group, for a student who joined the course a teacher made. */
@RunWith(RobolectricTestRunner.class)
public class OfficialTest {
    private final OkHttpClient http = new OkHttpClient();
    private AppServer server;
    private String courseId;
    private String teacher;
    /**
     * Kept for the calls the teacher makes later, such as removing the student or adding
     * courseware.
     */
    private String teacherToken;

    /**
     * Posts kv as alternating name and value form fields, so an odd count would index past the
     * end; returns the response's data member when it is a JSON object and null for any other JSON
     * value.
     */
    private JsonObject post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            com.google.gson.JsonElement data = JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
            return data.isJsonObject() ? data.getAsJsonObject() : null;
        }
    }

    @Before
    public void teacherMakesACourseTheStudentJoins() throws Exception {
        server = AppHarness.start();
        TIMCloud.reset();
        ARouter.getInstance().build("/login/service/account").navigation();
        String account = server.url("/account/"), api = server.url("/api/");
        // Teacher registration keeps the same order as in ContactsTest: send the code, then add
        // the user with lastSmsCode.
        post(account + "v1/verify/phone/send", "phone", "13800003001", "type", "register");
        JsonObject signedUp = post(account + "v1/users/add", "phone", "13800003001", "password", "abc12345",
                "validate[phone_code]", server.lastSmsCode("13800003001"));
        String token = teacherToken = signedUp.get("access_token").getAsString();
        // The teacher's IM id is ndm_ plus the uid from the sign-up data.
        teacher = "ndm_" + signedUp.get("uid").getAsString();
        courseId = post(api + "v1/courses/add", "token", token, "title", "高等数学").get("course_id").getAsString();
        // The student signs in through the app, then joins with the token its account service
        // holds, so the course must already exist.
        AppHarness.signIn("13800003002", "abc12345");
        AccountService me = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
        post(api + "v1/courses/" + courseId + "/users/add", "token", me.getToken());
    }

    /** The row position (after the header) of the conversation with this peer, -1 if none is shown. */
    private static int position(RecyclerView list, String peer) {
        // Data index i maps to adapter position i + 1 because of the header; a peer whose row has
        // no bound view holder also gives -1, so waitUntil keeps polling until the row is laid
        // out.
        List<TIMConversation> data = ((MessageAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPeer().equals(peer) && list.findViewHolderForAdapterPosition(i + 1) != null) return i + 1;
        }
        return -1;
    }

    @Test
    public void courseAccountOpensFromTheConversationListWithItsMessages() throws Exception {
        RecyclerView list = ChatTest.home().findViewById(R.id.rv_msg_list);
        // the course's account (C2C) and its group are both named after the course
        waitUntil("the course account", () -> position(list, "course_" + courseId) > 0);
        int row = position(list, "course_" + courseId);
        assertEquals("高等数学", ChatTest.text(list, row, R.id.tv_conversation_title));
        // An unread count of 1 is expected, from the course account's welcome alone.
        assertEquals("1", ChatTest.text(list, row, R.id.tv_conversation_unread));
        nextStarted();
        click(list.findViewHolderForAdapterPosition(row).itemView);
        Intent open = nextStarted();
        assertEquals(OfficialAccountsActivity.class.getName(), open.getComponent().getClassName());
        Activity account = Robolectric.buildActivity(OfficialAccountsActivity.class, open).setup().get();
        waitUntil("its title and welcome", () -> "高等数学".equals(ChatTest.title(account)) && texts(account).contains("欢迎加入课程"));
    }

    @Test
    public void removedFromTheCourseTheHelperDropsItsChats() throws Exception {
        RecyclerView list = ChatTest.home().findViewById(R.id.rv_msg_list);
        waitUntil("the course chats", () -> position(list, "course_" + courseId) > 0 && position(list, "course_group_" + courseId) > 0);
        // The student's server uid is the IM id without its four-character ndm_ prefix, so ndm_42
        // becomes 42; the teacher's token authorises the removal.
        post(server.url("/api/") + "v1/courses/" + courseId + "/users/" + TIMManager.getInstance().getLoginUser().substring(4) + "/delete",
                "token", teacherToken);
        // A conversation with ndm_helper_1 must appear, and then both course conversations must
        // leave the list.
        waitUntil("the helper's notice", () -> position(list, "ndm_helper_1") > 0);
        waitUntil("both dropped", () -> position(list, "course_" + courseId) < 0 && position(list, "course_group_" + courseId) < 0);
    }

    @Test
    public void courseGroupChatReachesTheTeacherAndShowsTheGroupInfo() throws Exception {
        // Type 2 opens a group chat; the message is sent with the same 发送 lookup as ChatTest.send.
        ChatActivity.startActivity(2, "course_group_" + courseId);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        InputLayout input = chat.findViewById(R.id.inputLayout);
        input.getInputText().setText("老师好");
        for (int i = 0; i < input.getChildCount(); i++) {
            View v = input.getChildAt(i);
            if (v instanceof TextView && "发送".contentEquals(((TextView) v).getText())) click(v);
        }
        waitUntil("the sent row", () -> texts(chat).contains("老师好"));
        assertEquals("高等数学", ChatTest.title(chat));

        GroupInfoActivity.startActivity("course_group_" + courseId);
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, nextStarted()).setup().get();
        // Both members must be listed by their phone numbers, next to the group's name.
        waitUntil("its name and members", () -> texts(info).contains("高等数学") && texts(info).contains("13800003001") && texts(info).contains("13800003002"));

        ContactsTest.imAs(teacher);
        TIMTextElem got = (TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.Group, "course_group_" + courseId)
                .getLastMsg().getElement(0);
        assertEquals("老师好", got.getText());
    }

    /** In the course group the "文件" button lists the course's files; the one tapped goes to the group as a file message. */
    @Test
    public void courseFileSentInTheGroupReachesTheTeacher() throws Exception {
        // The teacher adds one courseware record to the course, so the file list's first row is
        // that file.
        post(server.url("/api/") + "v1/courses/courseware/add", "token", teacherToken, "courses[course_add]", courseId,
                "title", "第一章讲义.pdf", "filepath", server.url("/file/") + "a.pdf", "filesize", "2048");
        ChatActivity.startActivity(2, "course_group_" + courseId);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        InputLayout input = chat.findViewById(R.id.inputLayout);
        // Clicks the input layout's direct child TextView labelled 文件, which must start
        // CourseFilesActivity.
        for (int i = 0; i < input.getChildCount(); i++) {
            View v = input.getChildAt(i);
            if (v instanceof TextView && "文件".contentEquals(((TextView) v).getText())) click(v);
        }
        Intent pick = nextStarted();
        assertEquals(CourseFilesActivity.class.getName(), pick.getComponent().getClassName());
        Activity files = Robolectric.buildActivity(CourseFilesActivity.class, pick).setup().get();
        RecyclerView rows = files.findViewById(R.id.rv_file_list);
        waitUntil("the course's file", () -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a file sends it and finishes the picker; the teacher then sees a custom element
        // whose data is JSON that fastjson maps to CustomFileMessage.
        waitUntil("sent", files::isFinishing);
        waitUntil("its row in the chat", () -> texts(chat).contains("第一章讲义.pdf"));

        ContactsTest.imAs(teacher);
        TIMCustomElem got = (TIMCustomElem) TIMManager.getInstance().getConversation(TIMConversationType.Group, "course_group_" + courseId)
                .getLastMsg().getElement(0);
        assertEquals("第一章讲义.pdf", com.alibaba.fastjson.JSON.parseObject(new String(got.getData()), CustomFileMessage.class).getFileName());
    }

    /** A classroom number (made by the platform's staff): followed from its page, its official account greets the follower. */
    @Test
    public void classroomNumberAccountAfterFollowing() throws Exception {
        // Seeds one classroomno record with an empty owner list, then opens its details page
        // through CommonRouter with the same id in the extras.
        server.seed("classroomno", "{\"classroom_no_id\":\"301\",\"title\":\"一号教室\",\"owner\":[]}");
        Bundle extras = new Bundle();
        extras.putString("classroom_no_id", "301");
        CommonRouter.startClassRoomDetailsActivity(RuntimeEnvironment.getApplication(), extras);
        Activity details = Robolectric.buildActivity(ClassRoomNumDetailsActivity.class, nextStarted()).setup().get();
        View page = details.getWindow().getDecorView();
        waitUntil("its page", () -> texts(details).contains("一号教室"));
        // Following must reveal the followed section before the add-space view is tapped to open
        // the official account.
        AppHarness.click(page, R.id.class_room_num_no_attention_fellow_tv);
        waitUntil("followed", () -> page.findViewById(R.id.class_room_num_attention_parent).isShown());
        AppHarness.click(page, R.id.class_room_add_space);
        Intent open = nextStarted();
        assertEquals(ClassRoomOfficialActivity.class.getName(), open.getComponent().getClassName());
        Activity account = Robolectric.buildActivity(ClassRoomOfficialActivity.class, open).setup().get();
        waitUntil("its title and welcome", () -> "一号教室".equals(ChatTest.title(account)) && texts(account).contains("欢迎关注教室号"));
        // its three buttons, each named after the page it opens
        ViewGroup buttons = account.findViewById(R.id.ll_operate);
        // Each pair is a button label and the last path segment of the key_fragment_action its tap
        // must start; the label is the first child of each button group, and the tap goes to that
        // group.
        String[][] opens = {{"近期安排", "recent_arrange"}, {"全部课程", "all_course"}, {"精选文章", "choice_article"}};
        for (int i = 0; i < 3; i++) {
            TextView label = (TextView) ((ViewGroup) buttons.getChildAt(i)).getChildAt(0);
            assertEquals(opens[i][0], label.getText().toString());
            click(((View) label.getParent()));
            assertEquals("/app/fragment/class_room/" + opens[i][1], nextStarted().getStringExtra("key_fragment_action"));
        }
    }

    /**
     * Sends, from the course account to the signed-in user, a custom element whose JSON carries a
     * title, a content and this course's id; title and content are pasted into the JSON text as
     * given.
     */
    private void notice(String title, String content) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("{\"customType\":12,\"title\":\"" + title + "\",\"time\":\"2026-12-14 08:00:00\",\"content\":\"" + content
                + "\",\"course_id\":\"" + courseId + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        TIMCloud.sendC2CMessage("course_" + courseId, TIMManager.getInstance().getLoginUser(), msg);
    }

    /** The course account's notices, most with only a title: scrolled down to the latest, its text shows too. */
    @Test
    public void courseAccountShowsANoticesTextAmongTitleOnlyOnes() throws Exception {
        // Nine title-only notices and then one with content make ten rows; the list is scrolled
        // down 40 pixels at a time, at most 40 times, until the last notice's title is bound, and
        // then its content must be shown as well.
        for (int i = 0; i < 9; i++) notice("课程提醒" + i, "");
        notice("作业通知", "新作业：第二章习题");
        RecyclerView list = ChatTest.home().findViewById(R.id.rv_msg_list);
        waitUntil("the course account", () -> position(list, "course_" + courseId) > 0);
        nextStarted();
        click(list.findViewHolderForAdapterPosition(position(list, "course_" + courseId)).itemView);
        Activity account = Robolectric.buildActivity(OfficialAccountsActivity.class, nextStarted()).setup().get();
        RecyclerView rows = account.findViewById(R.id.rv_msg_list);
        waitUntil("the notices", () -> texts(account).contains("课程提醒0"));
        for (int i = 0; i < 40 && !texts(account).contains("作业通知"); i++) rows.scrollBy(0, 40);
        assertTrue("the notice's text", texts(account).contains("新作业：第二章习题"));
    }
}
