/*
 * Drives the app under Robolectric through IM sign-in, the conversation list, one-to-one and group
 * chats, forwarding and history paging. Before each scenario the in-memory IM cloud is seeded with
 * profiles, friendships, groups and messages, and results are then read back from the views and
 * from TIMManager. twoUsers runs before every test: it starts the app server, clears the cloud so
 * nothing carries over between tests, signs in, and records the signed-in IM user and a second
 * user. Screens are opened from the intents the app itself queues, and waitUntil guards every
 * check on content that loads asynchronously.
 */
package com.solbeza.tim;

import static com.jallanix.ss.AppHarness.longClick;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.SplashActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.GroupInfoActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.ui.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * IM sign-in, the conversation list and one-to-one chat, from the app's start against the server stand-in and the
 * in-memory IM cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * IM id of the second user, who gets a profile in twoUsers; tests that need him as a friend
     * call makeFriends themselves.
     */
    private String bob;
    /**
     * IM id of the signed-in account, read from TIMManager right after sign-in; the first test
     * checks it against the account's own IM uid.
     */
    private String me;
    /**
     * The started app server; only the classroom card test seeds data through it.
     */
    private server.AppServer server;

    /**
     * The order matters: the cloud is reset before any profile is set, and the account route is
     * built before signIn uses the account.
     */
    @Before
    public void twoUsers() throws Exception {
        server = AppHarness.start();
        TIMCloud.reset();
        ARouter.getInstance().build("/login/service/account").navigation(); // as the launcher does first
        AppHarness.signIn("13800001002", "abc12345");
        // This relies on signIn having finished the IM login, otherwise the login user read here
        // would be null for every test.
        me = TIMManager.getInstance().getLoginUser();
        bob = "ndm_77";
        // The nickname "鲍勃" is what rows and titles are matched against; the avatar argument is
        // left empty.
        TIMCloud.setProfile(bob, "鲍勃", "");
    }

    /**
     * Builds a message whose only element is the text, so checks that read getElement(0) see
     * exactly this text.
     */
    static TIMMessage text(String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        return msg;
    }

    /** The app's home as the launcher opens it for the signed-in user. */
    static Activity home() {
        // The splash screen is set up only so that it queues the next activity; HomeActivity is
        // then built from that very intent, so it receives the extras the launcher path gives it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Pops the oldest queued started intent, or null if there is none; each call consumes one, so
     * a bare call discards stale intents.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns null while the position has no bound holder, so row() and waitUntil conditions
     * simply retry instead of failing; the view with this id must be a TextView.
     */
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void imSignsInAsTheAccountsImUser() {
        // The same route returns the account service that signIn filled.
        AccountService account = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
        assertEquals(account.getUserInfo().getImUid(), me);
        // The IM id is "ndm_" followed by the account uid, e.g. uid 1002 gives "ndm_1002".
        assertEquals("ndm_" + account.getUserInfo().getUid(), me);
        // The IM nickname equals the phone number the account signed in with.
        assertEquals("13800001002", TIMFriendshipManager.getInstance().queryUserProfile(me).getNickName());
    }

    @Test
    public void conversationListShowsUnreadOpensTheTappedChatAndDeletes() throws Exception {
        // After seeding, bob's conversation has one unread message and carol's has two, with "在吗"
        // as her last message.
        TIMCloud.makeFriends(me, bob);
        TIMCloud.sendC2CMessage(bob, me, text("第一条"));
        String carol = "ndm_9999";
        TIMCloud.setProfile(carol, "卡罗", "");
        TIMCloud.makeFriends(me, carol);
        TIMCloud.sendC2CMessage(carol, me, text("你好"));
        TIMCloud.sendC2CMessage(carol, me, text("在吗"));
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_msg_list);
        // row() gives -1 until both titles are bound, so the checks below only run once both rows
        // exist.
        waitUntil("the conversations", () -> row(list, "卡罗") > 0 && row(list, "鲍勃") > 0);
        assertEquals("在吗", text(list, row(list, "卡罗"), R.id.tv_conversation_last_msg));
        // Carol's two unread messages give the badge "2".
        assertEquals("2", text(list, row(list, "卡罗"), R.id.tv_conversation_unread));

        // Drains whatever intent opening home left in the queue, so the next pop is the chat that
        // was tapped.
        nextStarted();
        click(list.findViewHolderForAdapterPosition(row(list, "鲍勃")).itemView);
        // Runs the navigation posted by the click before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob, chat.getStringExtra("key_conversation_id"));

        // A long press asks for confirmation; the positive button deletes carol's conversation.
        longClick(list.findViewHolderForAdapterPosition(row(list, "卡罗")).itemView);
        ShadowLooper.idleMainLooper();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the list without it", () -> row(list, "卡罗") < 0 && row(list, "鲍勃") > 0);
        // Only bob's conversation is left in TIMManager after the deletion.
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
    }

    /** The adapter position of the conversation row with this title, -1 if none (0 is the header). */
    static int row(RecyclerView list, String title) {
        // Starts at 1 because position 0 is the header; the first bound row with an equal title
        // wins, and unbound rows read as null and never match.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            if (title.equals(text(list, i, R.id.tv_conversation_title))) return i;
        }
        return -1;
    }

    private Activity openChat(int type, String peer) {
        // startActivity only queues an intent; the chat is built from it so it sees the same
        // extras. These tests pass type 1 for a user and 2 for a group.
        ChatActivity.startActivity(type, peer);
        return Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
    }

    /**
     * Sets the text, then clicks every direct child TextView labelled "发送"; if no such child
     * exists nothing is sent and the caller's wait fails.
     */
    private void send(Activity chat, String text) {
        InputLayout input = chat.findViewById(R.id.inputLayout);
        input.getInputText().setText(text);
        for (int i = 0; i < input.getChildCount(); i++) {
            View v = input.getChildAt(i);
            if (v instanceof TextView && "发送".contentEquals(((TextView) v).getText())) click(v);
        }
    }

    @Test
    public void chatShowsHistoryAndSendsTextToTheFriend() throws Exception {
        TIMCloud.makeFriends(me, bob);
        TIMCloud.sendC2CMessage(bob, me, text("你好"));
        Activity chat = openChat(1, bob);
        // The history loads asynchronously, so the title and the send wait for it.
        waitUntil("the history", () -> texts(chat).contains("你好"));
        assertEquals("鲍勃", title(chat));
        send(chat, "收到");
        waitUntil("the sent row", () -> texts(chat).contains("收到"));

        // The sender's own conversation keeps the sent text as its last message.
        TIMConversation mine = TIMManager.getInstance().getConversation(TIMConversationType.C2C, bob);
        assertEquals("收到", ((TIMTextElem) mine.getLastMsg().getElement(0)).getText());
        // Switches the IM login to bob in the same process with empty callbacks; idling the looper
        // lets the login finish before his side is read.
        TIMManager.getInstance().login(bob, "sig", new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        }); // bob sees it
        ShadowLooper.idleMainLooper();
        TIMConversation his = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me);
        assertEquals("收到", ((TIMTextElem) his.getLastMsg().getElement(0)).getText());
        // The one sent message counts as exactly one unread on bob's side.
        assertEquals(1, his.getUnreadMessageNum());
    }

    @Test
    public void sendToANonFriendIsShownFailedOnThatMessageOnly() throws Exception {
        TIMCloud.makeFriends(me, bob);
        TIMCloud.sendC2CMessage(bob, me, text("你好"));
        TIMCloud.setProfile("ndm_8888", "陌生人", "");
        // ndm_8888 has a profile but no friendship with me, unlike bob.
        Activity chat = openChat(1, "ndm_8888");
        send(chat, "在吗");
        waitUntil("the failed row", () -> texts(chat).contains("在吗"));
        RecyclerView rows = chat.findViewById(R.id.rv_msg_list);
        // Position 0 holds the newest row, which is the failed message, and only its error icon is
        // checked.
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_msg_error).getVisibility());
        // The failed send leaves no last message in the stranger's conversation.
        assertEquals(null, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "ndm_8888").getLastMsg());
    }

    /** An image from a friend, forwarded from the chat (long press, "分享") to another friend, reaches that friend's chat. */
    @Test
    public void imageFromAFriendIsForwardedToAnother() throws Exception {
        String carol = "ndm_9999";
        TIMCloud.setProfile(carol, "卡罗", "");
        TIMCloud.makeFriends(me, bob);
        TIMCloud.makeFriends(me, carol);
        TIMCloud.sendC2CMessage(carol, me, text("你好"));
        // Writes a real 8x8 PNG into the cache, so the image row has a decodable file to show.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TIMImageElem image = new TIMImageElem();
        image.setPath(png.getPath());
        TIMMessage photo = new TIMMessage();
        photo.addElement(image);
        // bob sends the image; its path is what carol's side is later compared with.
        TIMCloud.sendC2CMessage(bob, me, photo);

        RecyclerView rows = openChat(1, bob).findViewById(R.id.rv_msg_list);
        // Waits both for the newest holder to exist and for its image view to be shown.
        waitUntil("the image row", () -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_msg_img).isShown());
        longClick(rows.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        // The first item of the long-press menu is "分享".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 分享
        Activity share = Robolectric.buildActivity(ShareFriendActivity.class, nextStarted()).setup().get();
        RecyclerView targets = share.findViewById(R.id.recyclerView);
        // A one-element array lets the lambda store the position it finds.
        int[] at = {-1};
        waitUntil("the friend", () -> {
            // Scans every position and keeps the last match; unbound rows read as null and are
            // skipped.
            for (int i = 0; i < targets.getAdapter().getItemCount(); i++) if ("卡罗".equals(text(targets, i, R.id.tv_name))) at[0] = i;
            return at[0] >= 0;
        });
        click(targets.findViewHolderForAdapterPosition(at[0]).itemView);
        ShadowLooper.idleMainLooper();
        // The confirmation dialog's send view completes the forward.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        // The share screen finishing is taken as the sign that the forward was sent.
        waitUntil("sent", share::isFinishing);

        // Switches the IM login to carol, so the conversation with me is read from her side.
        ContactsTest.imAs(carol);
        TIMImageElem got = (TIMImageElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg().getElement(0);
        // The forwarded element keeps the original local path.
        assertEquals(png.getPath(), got.getPath());
    }

    /** A long history opens with its newest page of 20; pulling the list down loads the next 20. */
    @Test
    public void pullingDownLoadsEarlierMessages() throws Exception {
        TIMCloud.makeFriends(me, bob);
        // Sends 45 messages, "消息1" to "消息45", oldest first.
        for (int i = 1; i <= 45; i++) TIMCloud.sendC2CMessage(bob, me, text("消息" + i));
        ShadowLooper.idleMainLooper(); // they have arrived before the chat opens
        Activity chat = openChat(1, bob);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_msg_list)).getAdapter();
        waitUntil("the newest page", () -> rows.getData().size() > 0);
        int shown = rows.getData().size();
        // The first page holds 20 messages, newest first, so index 0 is "消息45".
        assertEquals(20, shown);
        assertEquals("消息45", ((TIMTextElem) rows.getData().get(0).getTimMessage().getElement(0)).getText());

        SwipeRefreshLayout pull = chat.findViewById(R.id.srl_msg_list);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitUntil("earlier messages", () -> rows.getData().size() > shown);
        // The second page brings the list to 40; with index 0 as "消息45", index 39 is "消息" 45 − 39
        // = "消息6".
        assertEquals(40, rows.getData().size());
        assertEquals("消息6", ((TIMTextElem) rows.getData().get(39).getTimMessage().getElement(0)).getText());
    }

    /** A friend's typing notice shows as the title's hint, not as a row; her next message brings her name back. */
    @Test
    public void typingNoticeIsAHintInTheTitleNotARow() throws Exception {
        String dana = "ndm_6666"; // no chat of the other tests listens to her
        TIMCloud.setProfile(dana, "黛安", "");
        TIMCloud.makeFriends(me, dana);
        TIMCloud.sendC2CMessage(dana, me, text("你好"));
        ShadowLooper.idleMainLooper();
        Activity chat = openChat(1, dana);
        waitUntil("the history", () -> texts(chat).contains("你好"));
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_msg_list)).getAdapter();
        TIMCustomElem typing = new TIMCustomElem();
        // A custom element with a JSON payload; this test expects it to change the title instead
        // of adding a row.
        typing.setData("{\"userAction\":14}".getBytes());
        TIMMessage notice = new TIMMessage();
        notice.addElement(typing);
        TIMCloud.sendC2CMessage(dana, me, notice);
        waitUntil("the typing hint", () -> "正在输入中...".equals(title(chat)));
        // The list still holds only the earlier "你好" row.
        assertEquals(1, rows.getData().size());
        TIMCloud.sendC2CMessage(dana, me, text("在吗"));
        waitUntil("her message", () -> texts(chat).contains("在吗"));
        // Her next real message restores her nickname as the title.
        assertEquals("黛安", title(chat));
    }

    /** 清空聊天记录 in the group's info empties the group's history and the chat still open under it. */
    @Test
    public void clearingTheHistoryInGroupInfoEmptiesTheOpenChat() throws Exception {
        // Creates the group with bob, then adds me as a member so the chat can load its history.
        TIMCloud.createGroup("group_7", "读书会", bob);
        TIMCloud.addGroupMember("group_7", me);
        TIMCloud.sendGroupMessage(bob, "group_7", text("大家好"));
        ShadowLooper.idleMainLooper();
        Activity chat = openChat(2, "group_7");
        waitUntil("the history", () -> texts(chat).contains("大家好"));
        GroupInfoActivity.startActivity("group_7");
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, nextStarted()).setup().get();
        // The info screen is built while the chat is still set up, so the clear must reach the
        // chat that is already open.
        AppHarness.click(info.getWindow().getDecorView(), R.id.action_clear);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_msg_list)).getAdapter();
        // Both the adapter data and the texts on screen must have dropped the message.
        waitUntil("an empty chat", () -> rows.getData().isEmpty() && !texts(chat).contains("大家好"));
        assertEquals(null, TIMManager.getInstance().getConversation(TIMConversationType.Group, "group_7").getLastMsg());
    }

    /** A group whose id has no underscore opens its chat, and the chat's "..." opens the group's info. */
    @Test
    public void groupWithPlainIdOpensItsInfo() throws Exception {
        // Unlike group_7, this group id contains no underscore.
        TIMCloud.createGroup("@TGS#2C5JKE", "读书会", bob);
        TIMCloud.addGroupMember("@TGS#2C5JKE", me);
        TIMCloud.sendGroupMessage(bob, "@TGS#2C5JKE", text("大家好"));
        ShadowLooper.idleMainLooper();
        Activity chat = openChat(2, "@TGS#2C5JKE");
        // The more button may appear after the history loads, so both are awaited.
        waitUntil("the history and the more button", () -> texts(chat).contains("大家好") && chat.findViewById(R.id.tv_more) != null);
        click(chat.findViewById(R.id.tv_more));
        Intent next = nextStarted();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, next).setup().get();
        waitUntil("the group's name", () -> texts(info).contains("读书会"));
    }

    /** A friend's card of a classroom number that has no owner list opens the classroom number's details. */
    @Test
    public void classroomCardWithoutOwnersOpensItsDetails() throws Exception {
        // Seeds a classroom number record with id 75 on the server.
        server.seed("classroomno", "{\"classroom_no_id\":\"75\",\"title\":\"五号教室\"}");
        TIMCloud.makeFriends(me, bob);
        TIMCustomElem card = new TIMCustomElem();
        // The card is serialized with fastjson; its id string "classroom_no_75" ends in the id
        // that the details page must receive.
        card.setData(com.alibaba.fastjson.JSON.toJSONString(new com.solbeza.tim.bean.CustomCardMessage("五号教室", "", 7,
                "classroom_no_75", "一楼")).getBytes()); // as the sender's app makes it
        TIMMessage msg = new TIMMessage();
        msg.addElement(card);
        TIMCloud.sendC2CMessage(bob, me, msg);
        Activity chat = openChat(1, bob);
        RecyclerView rows = chat.findViewById(R.id.rv_msg_list);
        waitUntil("the card", () -> texts(chat).contains("五号教室"));
        // The card is the newest and only row, at position 0.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent[] next = {null};
        // Each poll pops one intent, and the assignment keeps the first one that is not null.
        waitUntil("the details page", () -> (next[0] = nextStarted()) != null);
        // The details activity is checked by its class name as a string.
        assertEquals("com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumDetailsActivity", next[0].getComponent().getClassName());
        assertEquals("75", next[0].getStringExtra("classroom_no_id"));
    }

    /** The screen's top-bar title (a QMUI face view, not a TextView). */
    static String title(Activity activity) {
        // Returns null when no title has been set.
        CharSequence t = ((com.qmuiteam.qmui.widget.QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle();
        return t == null ? null : t.toString();
    }

    /**
     * Wraps any exception in an AssertionError, so waitUntil lambdas can call it without a checked
     * exception; the texts are those AppHarness reads from the screen with the tag "tim".
     */
    static List<String> texts(Activity activity) {
        try {
            return AppHarness.showScreen(activity, "tim");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
