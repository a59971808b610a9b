/*
 * Routes at once and shows nothing. It fetches AccountService through ARouter, asks for the IM
 * signature when the user is already logged in, and then navigates to the home or login route. It
 * finishes itself so that back does not return here.
 */
package com.jallanix.common.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.router.RouterHub;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.callback.AccountIMLoginCallBack;

/**
 * The launcher: a signed-in user goes home, anyone else to the login page.
 */
@Route(path = RouterHub.COMMON_ACTIVITY_SPLASH)
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the LOGIN_SERVICE_ACCOUNT route resolves to an AccountService.
        AccountService accountService = (AccountService) ARouter.getInstance().build(RouterHub.LOGIN_SERVICE_ACCOUNT).navigation();
        if (accountService.isLogin()) {
            // IM signs in again at each start, as after a login
            accountService.getIMUserSig(new AccountIMLoginCallBack() {
                @Override
                public void onLoginSuccess() {
                }

                @Override
                public void onLoginFailed(int errorCode) {
                }
            });
        }
        // isLogin is read again here. Navigation uses this activity as its context and runs before
        // finish.
        ARouter.getInstance().build(accountService.isLogin() ? RouterHub.APP_ACTIVITY_HOME : RouterHub.LOGIN_ACTIVITY_MAIN).navigation(this);
        finish();
    }
}
