/*
 * Checks, in an app started on the test server and signed in through AppHarness, pieces that other
 * modules rely on. These are the AccountService reached through ARouter, the app's AppMsgPostman
 * turning classroom socket frames into EventBus tags, and the Xiaomi push receiver passing its
 * register id to the IM library. A fourth test drives the invite-code boxes of InvitationActivity.
 * Every test calls startApp first and signs in with its own phone number, so accounts made by
 * different tests do not collide.
 */
package com.jallanix.login;

import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.websocket.AppMsgPostman;
import com.jallanix.ss.websocket.ProvidedInfo;
import com.jallanix.ss.widget.verificationView.VerificationCodeView;
import com.jess.arms.integration.EventBusManager;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The account service as the other parts call it, the classroom socket's postman and the invite-code input. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest extends LoginPages {

    @Test
    public void accountServiceAfterSignInAndLogout() throws Exception {
        startApp();
        AppHarness.signIn("13800000041", "abc12345");
        AccountService service = account();
        UserInfo me = service.getUserInfo();
        assertEquals("13800000041", me.getPhone());
        // The user sign is the uid, a colon, then the nickname.
        assertEquals(me.getUid() + ":" + me.getNickname(), service.getUserSign());
        // A fresh sign-in must leave a non-empty token behind.
        assertFalse(TextUtils.isEmpty(service.getToken()));

        service.logout();
        assertFalse(service.isLogin());
        // After logout the sign is the empty string, not null.
        assertEquals("", service.getUserSign());
    }

    /** Tags the postman posts, as the living room subscribes to them. */
    public static class Tags {
        /**
         * EventBus may deliver on a thread other than the test thread that polls this list, so the
         * list is copy-on-write.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEventMessage(EventMessage message) {
            seen.add(message.getTag());
        }
    }

    /** As the living room connects: the app registers the signed-in person; the room's chat and the same
     * account coming online elsewhere reach its subscribers. */
    @Test
    public void postmanRelaysTheClassroomSocket() throws Exception {
        startApp();
        AppHarness.signIn("13800000042", "abc12345");
        AccountService service = account();
        // Here the token travels in the query string. Both sockets join this same URL, so each
        // sees what the other sends.
        String room = Api.DOMAIN_CLOUD_WSS + "v2/ngx/center/units/42?token=" + service.getToken();
        List<String> othersGot = new CopyOnWriteArrayList<>();
        // This socket records every text frame it receives, which is how the test sees the app's
        // register go out.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(room).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                othersGot.add(text);
            }
        });
        Tags tags = new Tags();
        // The subscriber is registered before connecting, so tags posted for the first frames are
        // not missed.
        EventBusManager.getInstance().register(tags);
        try {
            // The postman is built from the signed-in account's sign, token and user info, with
            // unit id 42 matching the room.
            WebSocketHelper.getInstance().connect(room, new AppMsgPostman(new ProvidedInfo(true, "42",
                    service.getUserSign(), service.getToken(), service.getUserInfo())));
            String uid = service.getUserInfo().getUid();
            // The register is recognised by the uid appearing in quotes in any received frame; the
            // quotes keep it from matching inside a longer number.
            waitUntil("the register", () -> othersGot.stream().anyMatch(m -> m.contains("\"" + uid + "\"")));

            // An act 15 addressed to unit 42 is chat, and it must be posted as the
            // app/msg_data_chat tag.
            other.send("{\"act\":\"15\",\"to\":\"42\",\"msg\":{\"c\":\"老师好\"}}");
            waitUntil("the chat", () -> tags.seen.contains("app/msg_data_chat"));
            // An act 1 from a different uid posts app/msg_data_online, and the next assert checks
            // that it did not also force a logout.
            other.send("{\"act\":\"1\",\"uid\":\"5002\",\"nm\":\"学生乙\"}");
            waitUntil("online", () -> tags.seen.contains("app/msg_data_online"));
            assertFalse(tags.seen.contains("app/ws_state_force_logout"));
            // The same act 1 carrying this account's own uid must post app/ws_state_force_logout.
            other.send("{\"act\":\"1\",\"uid\":\"" + uid + "\"}");
            waitUntil("forced logout", () -> tags.seen.contains("app/ws_state_force_logout"));
        } finally {
            // This cleanup runs even when a wait times out; otherwise the subscriber, the shared
            // helper connection and the second socket would outlive this test.
            EventBusManager.getInstance().unregister(tags);
            WebSocketHelper.getInstance().close();
            other.close(1000, null);
        }
    }

    /** The push library hands its register result to the receiver the manifest declares; the id goes on to IM. */
    @Test
    public void xiaomiRegisterResultReachesIm() throws Exception {
        startApp();
        AppHarness.signIn("13800000044", "abc12345");
        // The broadcast delivers a register command result, with the id xm-reg-1 and result code
        // 0, in the form the manifest-declared receiver reads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra(PushMessageReceiver.KEY_COMMAND, new MiPushCommandMessage("register", Collections.singletonList("xm-reg-1"), 0, null)));
        // The token is polled rather than checked once, since the hand-off may not be done when
        // sendBroadcast returns; both the token object and its value must be set.
        waitUntil("the token set on IM", () -> TIMManager.getInstance().getOfflinePushToken() != null
                && "xm-reg-1".equals(TIMManager.getInstance().getOfflinePushToken().getToken()));
    }

    /** The invite-code boxes (from the home page's join button): a backspace takes one character off; six
     * characters send the check, whose answer for an unknown code is shown. */
    @Test
    public void inviteCodeInput() throws Exception {
        startApp();
        AppHarness.signIn("13800000043", "abc12345");
        InvitationActivity page = Robolectric.buildActivity(InvitationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class).putExtra("codeType", "1")).setup().get();
        VerificationCodeView codes = page.findViewById(R.id.invite_view);
        // Five characters, one short of the six that send the check.
        codes.setText("ABC12");
        // The backspace goes as a key event through the edit text's own input connection, the path
        // a soft keyboard's delete takes.
        InputConnection input = codes.getEditText().onCreateInputConnection(new EditorInfo());
        input.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("ABC1", codes.getInputContent());
        // setText appends rather than replaces: ABC1 plus 99 gives ABC199, six characters, which
        // sends the invite-code check.
        codes.setText("99");
        assertEquals("ABC199", codes.getInputContent());
        // The answer arrives after a request, so the test waits for the invalid-code text to show
        // in a dialog.
        waitUntil("the check's answer", () -> dialogTexts().contains(page.getString(R.string.home_invalid_invitation_code)));
    }
}
