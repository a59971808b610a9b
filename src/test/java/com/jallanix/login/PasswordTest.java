/*
 * Runs three password flows through the login activity, each on a fresh server. One resets by SMS
 * code while signed out, one changes the password with the old one while signed in, and one tries
 * an SMS reset with a wrong code. Signed-in flows reach the activity the way the settings do,
 * through CommonRouter, and open the intent it queued. Outcomes are checked against the server
 * with serverAccepts, not read from the UI.
 */
package com.jallanix.login;

import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.type;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.login.mvp.ui.fragment.AmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.ForgotPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.SetNewPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeAmendPswFragment;
import com.jallanix.ss.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Forgot password (signed out) and change password (signed in, from the app's settings). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends LoginPages {

    @Test
    public void forgotPasswordResetBySmsCode() throws Exception {
        startApp();
        // The account is created over HTTP before the activity opens, so the flow starts signed
        // out with a known password.
        register("13800000021", "abc12345");
        open(null);
        clickOn(R.id.tv_forgot_password);
        assertTrue(shown() instanceof ForgotPasswordFragment);
        type(page(), R.id.edit_phone, "13800000021");
        // resetCode clicks the page's get-code button and returns the new code, so the code typed
        // is the server's own.
        type(page(), R.id.edit_sms_code, resetCode("13800000021"));
        clickOn(R.id.tv_next);
        // The next page shows at once with no request; the code is only checked later, together
        // with the new password.
        assertTrue(shown() instanceof SetNewPasswordFragment);
        type(page(), R.id.edit_new_psw, "new12345");
        clickOn(R.id.tv_confirm);
        // The new password is polled because its request completes later; after that the old
        // password must be refused.
        waitUntil("the new password", () -> accepts("13800000021", "new12345"));
        assertFalse(serverAccepts("13800000021", "abc12345"));
    }

    /** From the settings: a wrong old password is refused with the server's words, the right one changes it. */
    @Test
    public void changePasswordWhenSignedIn() throws Exception {
        startApp();
        AppHarness.signIn("13800000022", "abc12345");
        CommonRouter.startModifyPwdActivity(RuntimeEnvironment.getApplication());
        // Under Robolectric, startModifyPwdActivity only queues an intent; the activity is built
        // from that intent, so it opens on the change-password page.
        open(nextStarted());
        assertTrue(shown() instanceof AmendPswFragment);
        type(page(), R.id.edit_original_psw, "wrong12345");
        type(page(), R.id.edit_new_psw, "xyz12345");
        clickOn(R.id.tv_confirm);
        waitUntil("the server's error", () -> dialogTexts().contains("原密码错误"));
        // The refused change must leave the old password still working on the server.
        assertTrue(serverAccepts("13800000022", "abc12345"));

        // Only the old password is retyped; the new one is still in its field from the first try.
        type(page(), R.id.edit_original_psw, "abc12345");
        clickOn(R.id.tv_confirm);
        waitUntil("the new password", () -> accepts("13800000022", "xyz12345"));
    }

    /** Reset by SMS code from the change-password page: a wrong code is refused and the password stays. */
    @Test
    public void resetWithAWrongSmsCodeIsRefused() throws Exception {
        startApp();
        AppHarness.signIn("13800000023", "abc12345");
        CommonRouter.startModifyPwdActivity(RuntimeEnvironment.getApplication());
        open(nextStarted());
        clickOn(R.id.tv_sms_code_reset_psw);
        assertTrue(shown() instanceof SmsCodeAmendPswFragment);
        type(page(), R.id.edit_phone, "13800000023");
        // A six-digit code unlike the real one is used: 000000, or 111111 when the real code
        // happens to be 000000.
        String wrong = resetCode("13800000023").equals("000000") ? "111111" : "000000";
        type(page(), R.id.edit_sms_code, wrong);
        clickOn(R.id.tv_next);
        assertTrue(shown() instanceof SetNewPasswordFragment);
        type(page(), R.id.edit_new_psw, "new12345");
        clickOn(R.id.tv_confirm);
        waitUntil("the server's error", () -> dialogTexts().contains("验证码错误"));
        assertTrue(serverAccepts("13800000023", "abc12345"));
    }

    /** Asks for the code on the page shown and returns it when the server has sent a new one. */
    private String resetCode(String phone) throws InterruptedException {
        String before = server.lastSmsCode(phone);
        clickOn(R.id.tv_get_sms_code);
        // The code is compared with the one held before the click, so an earlier code for this
        // phone is not taken for the new one.
        waitUntil("the reset code", () -> !server.lastSmsCode(phone).equals(before));
        return server.lastSmsCode(phone);
    }

    private boolean accepts(String phone, String password) {
        try {
            return serverAccepts(phone, password);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
