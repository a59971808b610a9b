/*
 * Drives the login module's other sign-in routes end to end: SMS code, one-key with the SIM's
 * number, choosing among organizations that share a student number, and WeChat binding by password
 * or by SMS code. Each test starts on the login page opened in openLoginPage, acts only by typing
 * and tapping through the inherited page helpers, and judges the outcome by the account service's
 * login state and the signed-in phone. weChatReplies fakes WeChat's answer: it sends a SendAuth
 * response through the SDK's channel, builds WXEntryActivity from the intent that produces, and
 * hands what that activity starts back to the open login activity.
 */
package com.jallanix.login;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.type;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.new_nds_study.wxapi.WXEntryActivity;
import com.jallanix.login.mvp.ui.fragment.AmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.LoginOneKeyFragment;
import com.jallanix.login.mvp.ui.fragment.SelectOidFragment;
import com.jallanix.login.mvp.ui.fragment.SetRealNameFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeLoginFragment;
import com.jallanix.login.mvp.ui.fragment.VerifySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneByPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneBySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatVerifySmsCodeFragment;
import com.jallanix.ss.AppHarness;
import com.jallanix.thirdpart.ThirdPartConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ways to sign in besides the password, from the login page the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInWaysTest extends LoginPages {
    @Before
    public void openLoginPage() throws Exception {
        startApp();
        open(null);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        register("13800000011", "abc12345");
        // The phone is typed only on the login page and never again on the SMS page, so the test
        // depends on the number being carried over when the page switches.
        type(page(), R.id.edit_account, "13800000011");
        clickOn(R.id.tv_sms_code_login);
        assertTrue(shown() instanceof SmsCodeLoginFragment);
        clickOn(R.id.tv_get_dynamic_psw);
        waitForPage(VerifySmsCodeFragment.class);
        // The code comes from the server's record of the last SMS to that phone, which exists only
        // after tv_get_dynamic_psw was tapped and the verify page came up.
        type(page(), R.id.edit_sms_code, server.lastSmsCode("13800000011"));
        clickOn(R.id.tv_next);
        // Signing in runs on other threads, so the login state is polled instead of being checked
        // right after the tap.
        waitUntil("the token", () -> account().isLogin());
        assertEquals("13800000011", account().getUserInfo().getPhone());
    }

    /** The carrier's stand-in hands over the SIM's number; without one the page says so. */
    @Test
    public void oneKeyLoginWithTheSimsNumber() throws Exception {
        register("13800000012", "abc12345");
        // This tap on the login page opens the one-key page; the next tap hits that page's own
        // button with the same id and starts the attempt.
        clickOn(R.id.tv_one_key_login);
        assertTrue(shown() instanceof LoginOneKeyFragment);
        clickOn(R.id.tv_one_key_login);
        // No phone permissions are granted and no line number is set yet, so the first attempt
        // must end in the one-key failure tip.
        waitUntil("no number", () -> dialogTexts().contains(activity.getString(R.string.login_toast_one_key_failed)));

        // With the three permissions granted and the SIM's line number set to the registered
        // phone, the same button now signs in as that phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_SMS);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("13800000012");
        clickOn(R.id.tv_one_key_login);
        waitUntil("the token", () -> account().isLogin());
        assertEquals("13800000012", account().getUserInfo().getPhone());
    }

    /** The same student number in two schools (errcode 12098): the person picks the school, then is signed in. */
    @Test
    public void selectOrganization() throws Exception {
        // Two accounts share student number S001 but sit in oids 1 and 2, so signing in with S001
        // and the shared password can't name one account.
        register("13800000013", "abc12345", "oid", "1", "sno", "S001");
        register("13800000014", "abc12345", "oid", "2", "sno", "S001");
        type(page(), R.id.edit_account, "S001");
        type(page(), R.id.edit_login_psw, "abc12345");
        clickOn(R.id.tv_login);
        waitForPage(SelectOidFragment.class);
        RecyclerView schools = page().findViewById(R.id.recyclerView);
        assertEquals(2, schools.getAdapter().getItemCount());
        // Confirming before any row is picked must only show the select-oid tip and leave the page
        // open.
        clickOn(R.id.tv_confirm);
        assertTrue(dialogTexts().contains(activity.getString(R.string.login_toast_select_oid)));

        // The row at adapter position 1 is expected to be the oid 2 account, which is why the
        // signed-in phone checked below is 13800000014.
        click(schools.findViewHolderForAdapterPosition(1).itemView);
        clickOn(R.id.tv_confirm);
        waitUntil("the token", () -> account().isLogin());
        assertEquals("13800000014", account().getUserInfo().getPhone());
    }

    /** An unbound WeChat binds an account by its password; the next WeChat sign-in needs nothing more. */
    @Test
    public void weChatBindsByPasswordThenSignsIn() throws Exception {
        register("13800000015", "abc12345");
        clickOn(R.id.tv_wechat_login);
        // The state is the one WXEntryActivity holds for the request, so the reply is accepted;
        // since code15 is bound to no account yet, the SMS-code bind page comes first.
        weChatReplies("code15", WXEntryActivity.sessionState);
        waitForPage(WeChatBindPhoneBySmsCodeFragment.class);
        // Switching to binding by account password, which takes the phone and its existing
        // password.
        clickOn(R.id.tv_use_account_pwd);
        assertTrue(shown() instanceof WeChatBindPhoneByPasswordFragment);
        type(page(), R.id.edit_phone, "13800000015");
        type(page(), R.id.edit_login_psw, "abc12345");
        clickOn(R.id.tv_next);
        waitUntil("the token", () -> account().isLogin());

        // After logout the same code is expected to sign straight in, since the server now binds
        // code15 to 13800000015.
        account().logout();
        open(null);
        clickOn(R.id.tv_wechat_login);
        weChatReplies("code15", WXEntryActivity.sessionState);
        waitUntil("the token", () -> account().isLogin());
        assertEquals("13800000015", account().getUserInfo().getPhone());
    }

    /** A new phone bound by SMS code signs up with the WeChat; a reply whose state isn't the app's is refused. */
    @Test
    public void weChatBindsNewPhoneBySmsCode() throws Exception {
        clickOn(R.id.tv_wechat_login);
        // A state that differs from the request's is refused at once: the failure tip is checked
        // without waiting.
        weChatReplies("code16", "forged");
        assertTrue(dialogTexts().contains(activity.getString(R.string.login_toast_login_failed)));

        clickOn(R.id.tv_wechat_login);
        weChatReplies("code16", WXEntryActivity.sessionState);
        waitForPage(WeChatBindPhoneBySmsCodeFragment.class);
        type(page(), R.id.edit_phone, "13800000016");
        // The new phone has no account, so binding goes through an SMS code and then on to the
        // real-name page, the sign-up path.
        clickOn(R.id.tv_next);
        waitForPage(WeChatVerifySmsCodeFragment.class);
        type(page(), R.id.edit_sms_code, server.lastSmsCode("13800000016"));
        clickOn(R.id.tv_next);
        waitForPage(SetRealNameFragment.class);

        account().logout();
        open(null);
        clickOn(R.id.tv_wechat_login);
        weChatReplies("code16", WXEntryActivity.sessionState);
        waitForPage(AmendPswFragment.class); // bound; signed up without a password, it asks for one first
    }

    /** WeChat's answer to the auth request, sent to the app's WXEntryActivity through the SDK's own channel. */
    private void weChatReplies(String code, String state) {
        // A successful SendAuth response carrying the given code and state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        // The response is written into the bundle in the SDK's own form, and the token key entry
        // is added beside it for the channel.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + ThirdPartConstants.WX_APP_ID;
        args.bundle = bundle;
        // send only starts an activity, which Robolectric records rather than runs; nextStarted
        // takes that intent and WXEntryActivity is built from it by hand.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent reply = nextStarted();
        assertFalse(reply == null);
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        // Whatever WXEntryActivity started for the login activity's class is handed to the already
        // open one as a new intent.
        AppHarness.deliverNewIntents(controller);
    }
}
