/*
 * Covers finding another user, friend requests and the contacts tab. The set-up creates a second
 * account over AppServer's HTTP API and derives bob's IM id from the response, then signs the
 * app's own user in. imAs switches the IM SDK between the two, so each side's view of requests,
 * friendships and conversations can be read. Screens are built from the intents the app queues,
 * using ChatTest's helpers.
 */
package com.solbeza.tim;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.solbeza.tim.ChatTest.nextStarted;
import static com.solbeza.tim.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.ss.AppHarness;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.NewFriendActivity;
import com.solbeza.tim.ui.activity.SearchActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppServer;

/** Search a user by phone and ask to be friends, new friends, the contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private String me;
    private String bob;

    @Before
    public void signIn() throws Exception {
        AppServer server = AppHarness.start();
        TIMCloud.reset();
        ARouter.getInstance().build("/login/service/account").navigation();
        // bob registers on the server (and so in the IM cloud) from his own phone
        OkHttpClient http = new OkHttpClient();
        // Registration needs the SMS code, so the code is requested first and then read back from
        // the server with lastSmsCode for users/add; the response's data.uid, prefixed with ndm_,
        // becomes bob's IM id.
        String account = server.url("/account/");
        http.newCall(new Request.Builder().url(account + "v1/verify/phone/send")
                .post(new FormBody.Builder().add("phone", "13800002001").add("type", "register").build()).build()).execute().close();
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(account + "v1/users/add").post(new FormBody.Builder().add("phone", "13800002001")
                .add("password", "abc12345").add("validate[phone_code]", server.lastSmsCode("13800002001")).build()).build()).execute()) {
            bob = "ndm_" + com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("uid").getAsString();
        }
        AppHarness.signIn("13800002002", "abc12345");
        me = TIMManager.getInstance().getLoginUser();
    }

    /** bob, who registered before me. */
    private String bob() {
        return bob;
    }

    /**
     * Logs the IM SDK in as any user with the fixed signature "sig" and ignores both callbacks;
     * idling the main looper lets the login finish, after which TIMManager and
     * TIMFriendshipManager answer as that user.
     */
    static void imAs(String user) {
        TIMManager.getInstance().login(user, "sig", new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchByPhoneOpensTheProfileAndSendsAFriendRequest() throws Exception {
        SearchActivity.startActivity();
        FragmentActivity search = (FragmentActivity) Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("13800002001");
        // The IME search action runs the lookup, and the profile opens asynchronously, so its
        // intent is polled for.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.content.Intent[] opened = new android.content.Intent[1];
        // The array holds the intent captured inside the lambda, which cannot assign a local
        // variable.
        waitUntil("the profile opens", () -> (opened[0] = nextStarted()) != null);
        assertEquals(UserInfoActivity.class.getName(), opened[0].getComponent().getClassName());
        String bob = opened[0].getStringExtra("key_id");
        assertEquals(bob(), bob);
        FragmentActivity profile = (FragmentActivity) Robolectric.buildActivity(UserInfoActivity.class, opened[0]).setup().get();
        waitUntil("the name", () -> texts(profile).contains("13800002001"));
        AppHarness.click(profile.getWindow().getDecorView(), R.id.tv_verification_msg);
        // The verification dialog is found by its fragment tag as it stands; its edit field holds
        // the request wording.
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("friend_verificat");
        ((TextView) dialog.getDialog().findViewById(R.id.edit)).setText("我是同学");
        click(dialog.getDialog().findViewById(R.id.confirm_button));
        ShadowLooper.idleMainLooper();
        // After switching to bob, his new-friends screen must list the wording together with my
        // phone number.
        imAs(bob);
        // bob's new friends show the request with its wording
        Activity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        waitUntil("the request", () -> texts(newFriends).contains("我是同学"));
        assertTrue(texts(newFriends).contains("13800002002"));
    }

    @Test
    public void acceptingARequestMakesFriendsAndGreets() throws Exception {
        String bob = bob();
        imAs(bob);
        // Bob sends the request to me with a wording; the login switches back to me before the
        // contacts tab is built.
        TIMFriendRequest request = new TIMFriendRequest(me);
        request.setAddWording("加个好友");
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(TIMFriendResult result) {
            }
        });
        ShadowLooper.idleMainLooper();
        imAs(me);
        RecyclerView rows = contacts();
        waitUntil("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // Clears queued intents so the next one comes from this tap.
        nextStarted();
        click(rows.findViewHolderForAdapterPosition(0).itemView); // 新的朋友
        android.content.Intent open = nextStarted();
        assertEquals(NewFriendActivity.class.getName(), open.getComponent().getClassName());
        Activity newFriends = Robolectric.buildActivity(NewFriendActivity.class, open).setup().get();
        waitUntil("the request", () -> texts(newFriends).contains("加个好友"));
        // Agreeing must mark the request accepted, make the friendship visible from both logins
        // and leave a text greeting as the last message of the C2C conversation on each side.
        AppHarness.click(newFriends.getWindow().getDecorView(), R.id.agree);
        waitUntil("accepted", () -> texts(newFriends).contains(newFriends.getString(R.string.request_accepted)));
        assertTrue(TIMFriendshipManager.getInstance().queryFriend(bob) != null);
        waitUntil("the greeting", () -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, bob).getLastMsg() != null);
        imAs(bob);
        assertTrue(TIMFriendshipManager.getInstance().queryFriend(me) != null);
        assertTrue(TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg().getElement(0) instanceof TIMTextElem);
    }

    /** The contacts tab of home, as the bottom tab opens it: its list. */
    private static RecyclerView contacts() {
        // Home is built as the launcher opens it and bottom tab 1 is selected; idling the looper
        // lets the tab's content attach before its list is searched.
        Activity home = ChatTest.home();
        ((QMUITabSegment) home.findViewById(com.jallanix.ss.R.id.home_bottom_tabs)).selectTab(1);
        ShadowLooper.idleMainLooper();
        return find(home.findViewById(R.id.contact_layout));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void contactsTabListsFriendsAndOpensTheChat() throws Exception {
        String bob = bob();
        TIMCloud.makeFriends(me, bob);
        RecyclerView rows = contacts();
        // Bob's row is found by his phone number among the texts of the activity the list belongs
        // to.
        waitUntil("bob in the contacts", () -> texts((Activity) rows.getContext()).contains("13800002001"));
        nextStarted();
        // The test relies on bob's row being at adapter position 3 when he is the only friend.
        click(rows.findViewHolderForAdapterPosition(3).itemView);
        android.content.Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob, chat.getStringExtra("key_conversation_id"));
    }
}
