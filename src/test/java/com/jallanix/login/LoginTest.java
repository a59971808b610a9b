/*
 * Opens MainActivity fresh for each test on a newly started server. The tests cover sign-up by SMS
 * code then password sign-in, the first sign-in of a student-number account that must bind a
 * phone, and the empty-account check. Each step types into views of the visible fragment and
 * clicks, then polls with waitUntil for the server's effect, the next fragment or the started
 * HomeActivity intent. The helpers repeat those of LoginPages, since this class does not extend
 * it.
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

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.login.mvp.ui.fragment.RegisterFragment;
import com.jallanix.login.mvp.ui.fragment.SetRealNameFragment;
import com.jallanix.ss.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/**
 * The login part's flows through the login page as the launcher opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppServer server;
    private ActivityController<MainActivity> controller;
    private FragmentActivity activity;

    @Before
    public void openLoginPage() throws Exception {
        server = AppHarness.start();
        // Opening right after the server starts means every test begins on the login page.
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Clicks a view of the page shown; a page it opens is handed to the login activity. */
    private void clickOn(int id) {
        click(page(), id);
        AppHarness.deliverNewIntents(controller);
    }

    private View page() {
        return shown().getView();
    }

    private Fragment shown() {
        Fragment top = null;
        // The last visible fragment in the manager's list is taken as the page on top.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.isVisible()) top = f;
        return top;
    }

    private AccountService account() {
        return (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }

    @Test
    public void signUpWithSmsCodeThenSignInWithPassword() throws Exception {
        clickOn(R.id.tv_register);
        assertTrue(shown() instanceof RegisterFragment);
        type(page(), R.id.register_et_number, "13800000001");
        // The code is requested through the page, and the test then types the code the server
        // actually generated.
        clickOn(R.id.register_get_verification_code);
        waitUntil("the SMS code", () -> server.lastSmsCode("13800000001") != null);
        type(page(), R.id.register_et_verification, server.lastSmsCode("13800000001"));
        type(page(), R.id.register_et_password, "abc12345");
        clickOn(R.id.register_register_btn);
        // The real-name page shows only after an intent reaches the activity, so intents are
        // delivered on every poll.
        waitUntil("the real-name page", () -> {
            AppHarness.deliverNewIntents(controller);
            return shown() instanceof SetRealNameFragment;
        });

        // Logging out and reopening the activity returns to the login page without the session the
        // registration made.
        account().logout();
        assertFalse(account().isLogin());
        open();
        type(page(), R.id.edit_account, "13800000001");
        // A wrong password must bring up the server's error text in a dialog and leave the account
        // signed out.
        type(page(), R.id.edit_login_psw, "wrong-pass");
        clickOn(R.id.tv_login);
        waitUntil("the server's error", () -> dialogTexts().contains("账号或密码错误"));
        assertFalse(account().isLogin());

        type(page(), R.id.edit_login_psw, "abc12345");
        clickOn(R.id.tv_login);
        // getNextStartedActivity consumes the queue, so a started intent for any other activity is
        // dropped and the poll carries on until both sign-in and the HomeActivity intent hold.
        waitUntil("signed in and on the way home", () -> { // the way home runs within this test, not the next
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return account().isLogin() && next != null && next.getComponent().getClassName().endsWith(".HomeActivity");
        });
    }

    /** A student-number account its school made signs in the first time: the page binds a phone to it, then goes home. */
    @Test
    public void schoolAccountBindsAPhoneThenGoesHome() throws Exception {
        // The seeded user has a student number and password but no phone, which is what sends the
        // S100 sign-in to the bind-phone page.
        server.seed("users", "{\"uid\":\"9001\",\"imUid\":\"ndm_9001\",\"sno\":\"S100\",\"oid\":\"1\",\"password\":\"abc12345\"}");
        type(page(), R.id.edit_account, "S100");
        type(page(), R.id.edit_login_psw, "abc12345");
        clickOn(R.id.tv_login);
        waitUntil("the bind page", () -> {
            AppHarness.deliverNewIntents(controller);
            return shown() instanceof RegisterFragment;
        });
        // On the bind page the password row is hidden, and the account keeps the password it
        // already has.
        assertEquals(View.GONE, page().findViewById(R.id.register_password_linear).getVisibility());
        type(page(), R.id.register_et_number, "13800000021");
        clickOn(R.id.register_get_verification_code);
        waitUntil("the SMS code", () -> server.lastSmsCode("13800000021") != null);
        type(page(), R.id.register_et_verification, server.lastSmsCode("13800000021"));
        // No password is typed here: binding needs only the phone and its code.
        clickOn(R.id.register_register_btn);
        waitUntil("signed in and on the way home", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return account().isLogin() && next != null && next.getComponent().getClassName().endsWith(".HomeActivity");
        });
        // The uid is still 9001, so the phone was attached to the seeded user and no new account
        // was made.
        assertEquals("9001", account().getUserInfo().getUid());
        assertEquals("13800000021", account().getUserInfo().getPhone());
    }

    @Test
    public void emptyAccountIsRefusedWithThePagesMessage() throws Exception {
        // The empty account is refused on the page itself without a request, so the dialog is
        // checked at once with no wait.
        type(page(), R.id.edit_account, "");
        clickOn(R.id.tv_login);
        assertTrue(dialogTexts().contains(activity.getString(R.string.login_toast_account_empty)));
    }
}
