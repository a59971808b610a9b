/*
 * Serves as the root page of the login flow: account and password sign-in, plus links to
 * registration, SMS-code login, password reset, one-key login, third-party login, platform
 * settings and the two agreement pages. Sign-in goes through the injected LoginPresenter, which
 * answers through the LoginContract.View callbacks here; each outcome leads to a different page,
 * from first-login password change to organization choice or phone binding. The account and
 * password fields keep the last submitted values so those later pages receive them. A full success
 * first requests the IM user signature through AccountManager, and only then moves to the app home
 * and finishes the activity.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.constants.Constants;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.jallanix.thirdpart.ThirdPartConstants;
import com.jallanix.thirdpart.ThirdPartLogin;
import com.jallanix.thirdpart.callback.WeChatLoginCallback;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * 账号密码登录（登录模块首页）
 */
@Route(path = "/login/fragment/action_login")
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.edit_account)
    EditText editAccount;
    @BindView(R2.id.edit_login_psw)
    EditText editLoginPsw;
    @BindView(R2.id.iv_psw_status)
    ImageView ivPswStatus;
    @BindView(R2.id.tv_login)
    TextView tvLogin;

    /**
     * Tracks whether the password field currently shows plain text; switchPswStatus keeps this
     * flag and the eye icon in step.
     */
    private boolean isPwdVisible = false;
    /**
     * Set on each login attempt and read by the failure and multi-organization callbacks, so they
     * pass on the trimmed values actually submitted.
     */
    private String account;
    private String password;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_login, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        CommonBackground btnBackground = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tvLogin.setBackground(btnBackground);
        // 上次登录成功的账号密码
        editAccount.setText(AccountManager.getInstance().getSavedAccount());
        editLoginPsw.setText(AccountManager.getInstance().getSavedPassword());
        // Starts in the hidden state so the field and the icon agree, even when a saved password
        // was just filled in.
        switchPswStatus(false);
    }

    private void switchPswStatus(boolean status) {
        if (status) {
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_visible);
            ivPswStatus.setImageDrawable(drawable);
            editLoginPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_invisible);
            ivPswStatus.setImageDrawable(drawable);
            editLoginPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isPwdVisible = status;
        // Puts the cursor after the last character once the display mode changes.
        editLoginPsw.setSelection(editLoginPsw.getText().toString().length());
    }

    @OnClick({R2.id.tv_login, R2.id.iv_psw_status, R2.id.tv_register, R2.id.tv_sms_code_login, R2.id.tv_forgot_password,
            R2.id.tv_one_key_login, R2.id.tv_wechat_login, R2.id.tv_plat_setting, R2.id.tv_privacy, R2.id.tv_agreement})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login) {//登录
            login();
        } else if (id == R.id.iv_psw_status) {
            switchPswStatus(!isPwdVisible);
        } else if (id == R.id.tv_register) {//注册
            // All-null arguments open registration in its normal mode; the binding case in
            // onLoginFailed passes values instead.
            RegisterFragment.start(null, null, null, null);
        } else if (id == R.id.tv_sms_code_login) {//验证码登录
            // Whatever is typed in the account field is handed on to the SMS-code login page.
            SmsCodeLoginFragment.start(editAccount.getText().toString().trim());
        } else if (id == R.id.tv_forgot_password) {//忘记密码
            ForgotPasswordFragment.start();
        } else if (id == R.id.tv_one_key_login) {//一键登录
            LoginPageController.start("/login/fragment/action_login_one_key", new Bundle());
        } else if (id == R.id.tv_wechat_login) {//微信登录
            weChatLogin();
        } else if (id == R.id.tv_plat_setting) {//平台设置
            PlatSeetingFragment.start(0);
        } else if (id == R.id.tv_privacy) {//隐私政策
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/privacy_policy", "隐私政策");
        } else if (id == R.id.tv_agreement) {//用户协议
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/user_agreement", "用户协议");
        }
    }

    /**
     * Rejects an empty account first, then an empty password, each with its own hint; only when
     * both are present is the keyboard hidden and the request sent. The password is trimmed too,
     * so spaces at either end never reach the presenter.
     */
    private void login() {
        account = editAccount.getText().toString().trim();
        password = editLoginPsw.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            Tip.showInfoTip(mContext, getString(R.string.login_toast_account_empty));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            Tip.showInfoTip(mContext, getString(R.string.login_toast_password_empty));
            return;
        }
        QMUIKeyboardHelper.hideKeyboard(editLoginPsw);
        // This page always sends the third and fourth arguments as "" and null.
        mPresenter.login(account, password, "", null);
    }

    private void weChatLogin() {
        ThirdPartLogin.loginByWeChat(mContext, new WeChatLoginCallback() {
            @Override
            public void onSuccess(String weChatCode) {
                // An empty code is treated like a failed authorization and stops before any
                // request is made.
                if (TextUtils.isEmpty(weChatCode)) {
                    Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
                    return;
                }
                // The code goes to the presenter with the fixed login type and app id; the outcome
                // comes back through the view callbacks below.
                mPresenter.thirdPartLogin(Constants.TPID_WECHAT_LOGIN, ThirdPartConstants.WX_APP_ID, weChatCode, "");
            }

            @Override
            public void onFailed() {
                Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        navigateToAppHome(getString(R.string.login_toast_login_success));
    }

    @Override
    public void onLoginSuccessWithNoAuthAccount(LoginResponse loginResponse) {
        // 首次登录需先修改密码
        AmendPswFragment.start(loginResponse.getAccess_token(), loginResponse.getScope());
    }

    @Override
    public void onLoginFailed(BaseResponse response, LoginResponse loginResponse) {
        // The binding branch needs a response, a LoginResponse and a non-empty oid in it;
        // onLoginMoreOidFailed passes null for the LoginResponse, so that path always ends in the
        // plain failure tip.
        if (response != null && loginResponse != null && !TextUtils.isEmpty(loginResponse.getOid())) {
            // 学号账号尚未绑定手机号：服务端带回机构，进入绑定手机号（注册页的绑定模式）
            if (!TextUtils.isEmpty(response.getErrmsg())) {
                Tip.showInfoTip(mContext, response.getErrmsg());
            }
            // account and password are the values saved by login(), so the registration page
            // receives what the user just submitted.
            RegisterFragment.start("123", loginResponse.getOid(), account, password);
            return;
        }
        // Falls back to the generic failure string when there is no response or its message is
        // empty.
        if (response != null && !TextUtils.isEmpty(response.getErrmsg())) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
        }
    }

    @Override
    public void onLoginMoreOidSuccess(BaseResponse<LoginResponse> baseData, List<LoginResponse> loginResponse) {
        // 学号存在多个机构，选择机构后再登录
        SelectOidFragment.start(account, password, "", loginResponse);
    }

    @Override
    public void onLoginMoreOidFailed(BaseResponse<LoginResponse> baseData, List<LoginResponse> loginResponse) {
        onLoginFailed(baseData, null);
    }

    @Override
    public void onThirdPartLoginWithoutBindAccount(LoginResponse loginResponse) {
        if (loginResponse != null) {
            // A null loginResponse leaves the page unchanged and shows nothing.
            WeChatBindPhoneBySmsCodeFragment.start(loginResponse.getTpuid_2(), loginResponse.getTpuid_2_token());
        }
    }

    private void navigateToAppHome(String message) {
        // Home is reached only after the IM signature request ends. navigateToAppHome receives
        // 1500L and a callback that finishes the host activity on arrival, so back does not return
        // to the login page.
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if (message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
                LoginPageController.navigateToAppHome(1500L, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // getActivity() is checked because the fragment may already be detached
                        // when arrival is reported.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(int errorCode) {
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                // A failure with errorCode 70398 while plat_replace_set is "2" still counts as a
                // successful login and continues to home; any other failure logs the account out
                // before showing the failure tip.
                if (70398 == errorCode && !TextUtils.isEmpty(plat_replace_set) && "2".equals(plat_replace_set)) {
                    Tip.showSuccessTip(mContext, getString(R.string.login_toast_login_success));
                    LoginPageController.navigateToAppHome(1500L, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    AccountManager.getInstance().logout();
                    Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
                }
            }
        });
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext, false);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear here as info tips, while ForgotPasswordFragment shows them in
        // a snackbar.
        Tip.showInfoTip(mContext, message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 登录页是根页面，返回交给 MainActivity 退出应用
     */
    @Override
    public boolean onBackClick() {
        return false;
    }
}
