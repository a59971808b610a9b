/*
 * Drives the app's share page under Robolectric, against the harness server and the TIMCloud IM
 * fake. Each test signs in and opens a screen that leads to ShareFriendActivity. It then picks
 * targets by the names the page shows and confirms in the dialog. Finally it checks either the
 * recipient's conversation or the toast that reports a failure. Screens are chained by hand: each
 * activity is built from the intent the previous step started (nextStarted), so the steps must run
 * in the order written.
 */
package com.solbeza.tim;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.solbeza.tim.ChatTest.nextStarted;
import static com.solbeza.tim.ChatTest.text;
import static com.solbeza.tim.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.mvp.classroom.ui.activity.WebShareActivity;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.bean.CustomMessage;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Sharing to friends from the share buttons: a friend's card from the profile, a classroom article as a link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * IM login id of the signed-in user, read after sign-in; recipients look up their conversation
     * by this id, and UserInfo, chat and friendship calls take it as the sender.
     */
    private String me;
    private AppServer server;

    @Before
    public void friendsWhoWrote() throws Exception {
        // A fresh server for each test, kept so the article test can seed rows into it.
        server = AppHarness.start();
        // The reset comes before sign-in and before the friendships below are made, so it cannot
        // drop them.
        TIMCloud.reset();
        ARouter.getInstance().build("/login/service/account").navigation();
        AppHarness.signIn("13800004001", "abc12345");
        // Taken from the IM manager rather than the phone number used to sign in, since
        // conversations are keyed by the IM id.
        me = TIMManager.getInstance().getLoginUser();
        // ndm_71 and ndm_72 become friends of the signed-in user; ndm_73 only gets a profile,
        // which makes it the stranger the failure tests share to.
        for (String[] u : new String[][]{{"ndm_71", "鲍勃"}, {"ndm_72", "卡罗"}, {"ndm_73", "陌生人"}}) {
            TIMCloud.setProfile(u[0], u[1], "");
            if (!u[0].equals("ndm_73")) TIMCloud.makeFriends(me, u[0]);
            // Every one of them, the stranger included, writes first, so each has a conversation
            // with the signed-in user.
            TIMCloud.sendC2CMessage(u[0], me, ChatTest.text("你好"));
        }
    }

    /** Bob's profile, its "send card" button, and the share page it opens; then a tap on each target and "send". */
    private Activity shareBobsCardTo(String... target) throws Exception {
        // Starts ndm_71's profile; the activity is then built from the intent this call started.
        UserInfoActivity.startActivity("ndm_71", false);
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup().get();
        // The send-card button is waited for because it is shown only once the profile has loaded.
        waitUntil("the friend's actions", () -> profile.findViewById(R.id.tv_send_app_you).isShown());
        AppHarness.click(profile.getWindow().getDecorView(), R.id.tv_send_app_you);
        return shareTo(nextStarted(), target);
    }

    /** The share page the app opened; a tap on the target and "send" (on several: "多选" first, each, then its "发送"). */
    private Activity shareTo(Intent open, String... targets) throws Exception {
        // Fails at once if the previous tap opened some other screen, instead of timing out later
        // on a missing view.
        assertEquals(ShareFriendActivity.class.getName(), open.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareFriendActivity.class, open).setup().get();
        RecyclerView rows = share.findViewById(R.id.recyclerView);
        // Several targets need multi-select switched on before any row is tapped; a single target
        // is tapped straight away.
        if (targets.length > 1) AppHarness.click(share.getWindow().getDecorView(), R.id.tv_multi);
        for (String target : targets) {
            // A one-element array, so the lambda can record the row it found; -1 means not found
            // yet.
            int[] at = {-1};
            waitUntil("the target", () -> {
                // Rows are matched by their shown name, and the scan repeats until the list has
                // loaded that name; if a name occurs twice, the last row wins.
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) if (target.equals(text(rows, i, R.id.tv_name))) at[0] = i;
                return at[0] >= 0;
            });
            click(rows.findViewHolderForAdapterPosition(at[0]).itemView);
        }
        // In multi-select the picks are confirmed with the page's own send button; in either mode,
        // the latest dialog's send button is tapped next.
        if (targets.length > 1) AppHarness.click(share.getWindow().getDecorView(), R.id.tv_send);
        // Runs pending main-thread work, so the confirm dialog has been shown before the latest
        // dialog is read.
        ShadowLooper.idleMainLooper();
        // This is the latest dialog of the whole run, so any dialog shown after the confirm dialog
        // would be tapped in its place.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_send));
        // Returns before sending has finished; callers wait on isFinishing or on a toast.
        return share;
    }

    @Test
    public void cardSharedToAFriendArrivesAndThePageCloses() throws Exception {
        Activity share = shareBobsCardTo("卡罗");
        // The page finishing itself is the only sign of success that is waited for.
        waitUntil("sent", share::isFinishing);
        // Switches the IM login to ndm_72, so the conversation below is read from the recipient's
        // side and keyed by the sender's id.
        ContactsTest.imAs("ndm_72");
        TIMMessage got = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg();
        // The card travels as a custom element whose bytes are JSON for CustomMessage; element 0
        // is cast, so the last message must carry that element first.
        CustomMessage card = com.alibaba.fastjson.JSON.parseObject(new String(((TIMCustomElem) got.getElement(0)).getData()), CustomMessage.class);
        // The card must name ndm_71, whose profile it was sent from, not the recipient ndm_72.
        assertEquals("ndm_71", card.getCardId());
    }

    /** A classroom number's article (its staff write them) shared from its page to a friend shows in the friend's chat as a link. */
    @Test
    public void articleSharedToAFriendArrivesAsALink() throws Exception {
        // Seeds article 501 under classroom number 301; the article list below is opened for the
        // same id, 301.
        server.seed("articles", "{\"article_id\":\"501\",\"classroom_no_id\":\"301\",\"title\":\"开学第一课\",\"content\":\"欢迎新同学\"}");
        CommonRouter.startChoiceArticle("301");
        Activity articles = Robolectric.buildActivity(CommonFragmentActivity.class, nextStarted()).setup().get();
        RecyclerView rows = articles.findViewById(R.id.rv_notstarted);
        // Row 0 is waited for because the list fills from the server.
        waitUntil("the article", () -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Activity page = Robolectric.buildActivity(WebShareActivity.class, nextStarted()).setup().get();
        // R.id.add opens a popup window, not a dialog, so the share item is looked up in the
        // application's latest popup.
        AppHarness.click(page.getWindow().getDecorView(), R.id.add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_friends_tv));
        Activity share = shareTo(nextStarted(), "卡罗");
        waitUntil("sent", share::isFinishing);

        ContactsTest.imAs("ndm_72");
        ChatActivity.startActivity(1, me);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        // The link is recognised by the article title appearing among the texts of the recipient's
        // chat.
        waitUntil("the link", () -> texts(chat).contains("开学第一课"));
    }

    @Test
    public void shareToANonFriendFailsAndStaysOpen() throws Exception {
        Activity share = shareBobsCardTo("陌生人");
        // the tap runs the looper, so the loading popup has come and gone; the failure's toast tells it
        waitUntil("the failure", () -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString().startsWith("分享失败"));
        // The page stays open when sharing fails, unlike the success case, where it finishes.
        assertFalse(share.isFinishing());
        ContactsTest.imAs("ndm_73");
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg());
    }

    @Test
    public void shareToAFriendAndANonFriendReportsTheFailure() throws Exception {
        Activity share = shareBobsCardTo("卡罗", "陌生人");
        // Either outcome ends the wait, so a page that closes is caught by the assertion below
        // rather than by a timeout.
        waitUntil("the failure, or the page closing as if all were sent", () -> share.isFinishing() || ShadowToast.getLatestToast() != null
                && ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString().startsWith("分享失败"));
        // One friend and one stranger: even though one send succeeds, the page must stay open to
        // report the failure.
        assertFalse("the page closed as if all were sent", share.isFinishing());
    }
}
