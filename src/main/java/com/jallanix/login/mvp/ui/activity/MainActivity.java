/*
 * Hosts the login flow's pages inside one frame container, reachable through the route
 * "/login/activity/main". On first creation (initData) and on a later intent delivered to the live
 * activity (onNewIntent), the intent extras go to LoginPageController.showPage, which fills
 * page_container with the page they select. Back presses go to the controller first; only when it
 * reports them unhandled does the activity close every activity through AppManager.
 */
package com.jallanix.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;

@Route(path = "/login/activity/main")
public class MainActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R2.id.page_container)
    FrameLayout page_container;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showPage(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this call the extras of an intent that reaches the existing activity would be
        // ignored and the current page would stay.
        showPage(intent.getExtras());
    }

    private void showPage(Bundle bundle) {

        // The container's view id is passed, not the view, so the controller can place fragments
        // into it by id.
        LoginPageController.showPage(this, bundle, page_container.getId());
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onBackPressed() {
        if (!LoginPageController.handleBackPressed(getSupportFragmentManager())) {
            AppManager.getAppManager().killAll();
        }
    }
}
