/*
 * Lets a newly registered user enter a real name or skip that step. The finish button is enabled
 * only for a non-blank name. Finishing sends the uid and token from AccountManager, with the name,
 * to the injected LoginPresenter. Skip, update success and update failure all go through
 * navigateToAppHome, which first obtains the IM user signature and only then moves to the app home
 * and finishes the host activity. Skip passes no tip, while the update outcomes pass their
 * message. An IM failure logs the account out and keeps the user on this page, unless the special
 * case noted there applies.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.login.R;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;

import timber.log.Timber;

/**
 * Description : 设置真实姓名页面
 */
@Route(path = "/login/fragment/action_set_real_name")
public class SetRealNameFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.edit_real_name)
    EditText editRealName;
    @BindView(R.id.tv_finish)
    TextView tvFinish;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_regist_success, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Drawable defaultDrawable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFC727")
                .build();
        Drawable pressedDrawable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFE393")
                .build();
        Drawable btnBackground = new CommonBackground.Builder()
                .stateEnable(defaultDrawable, pressedDrawable)
                .build();
        tvFinish.setBackground(btnBackground);
        // Starts disabled so an empty name cannot be submitted; the watcher below is the only
        // place in this class that enables it.
        tvFinish.setEnabled(false);
        setNextStatusWatcher();
    }

    private void setNextStatusWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input such as "   " trims to empty and keeps the button
                // disabled; any other character enables it.
                String realname = s.toString().trim();
                tvFinish.setEnabled(!StringUtils.isEmpty(realname));
            }
        };
        editRealName.addTextChangedListener(watcher);
    }

    @OnClick({R.id.tv_jump, R.id.tv_finish})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_jump) {
            // Skip goes straight to the IM sign-in step, with no tip and no name update.
            navigateToAppHome(null);
        } else if (id == R.id.tv_finish) {
            updateUserInfo();
        }
    }

    private void updateUserInfo() {
        // Returns silently, with no request and no message, when there is no user info, its uid is
        // empty or the token is empty.
        if (AccountManager.getInstance().getUserInfo() == null ||
                TextUtils.isEmpty(AccountManager.getInstance().getUserInfo().getUid()) ||
                TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        String uid = AccountManager.getInstance().getUserInfo().getUid();
        String token = AccountManager.getInstance().getToken();
        // Trimmed here as in the watcher, so the name sent matches the text that enabled the
        // button.
        String realName = editRealName.getText().toString().trim();
        Timber.i("editRealName----" + realName);
        mPresenter.updateUserInfo(uid, token, realName);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Tip.showInfoTip(mContext, message);
    }

    @Override
    public boolean onBackClick() {
        LoginPageController.back();
        return true;
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        // The IM step starts first; fetchUserInfo(null) is then issued without waiting for it.
        navigateToAppHome(getResources().getString(R.string.login_update_userinfo_success));
        AccountManager.getInstance().fetchUserInfo(null);
    }

    @Override
    public void onUpdateUserInfoFailed() {
        // A failed update still leads to the app home, only with a different message.
        navigateToAppHome(getResources().getString(R.string.login_update_userinfo_failed));
    }

    /**
     * 进入应用主页面
     */
    private void navigateToAppHome(String tipInfo) {
        // Home navigation waits for the IM user-signature callback; nothing moves until one of the
        // two methods below runs.
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if (tipInfo != null) {
                    Tip.showSuccessTip(mContext, tipInfo);
                }
                LoginPageController.navigateToAppHome(1500, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The fragment may be detached by the time arrival is reported, so
                        // getActivity() can return null and is checked before finishing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(int code) {
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                // IM 登录返回 70398 且平台设置为 "2" 时，仍按登录成功处理
                if (70398 == code && !TextUtils.isEmpty(plat_replace_set) && "2".equals(plat_replace_set)) {
                    Tip.showSuccessTip(mContext, getString(R.string.login_toast_login_success));
                    LoginPageController.navigateToAppHome(1500, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    // Any other failure logs out and stays on this page with a failure tip.
                    AccountManager.getInstance().logout();
                    Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
                }
            }
        });
    }

    /**
     * Opens this page with an empty bundle, since the page reads no arguments.
     */
    public static void start() {
        LoginPageController.start("/login/fragment/action_set_real_name", new Bundle());
    }
}
