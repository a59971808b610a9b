/*
 * Binds a WeChat sign-in to an existing account using the account name and password. The tpuid_2
 * pair given to start is kept in the arguments and sent with the login request, and the presenter
 * reports back through the LoginContract.View callbacks. start refuses to open the page unless
 * both values are non-empty. An icon switches the password field between masked and plain text,
 * and on success the IM signature is fetched before the app moves to its home screen.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.StringUtils;

import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 微信绑定账号：使用账号密码登录并绑定微信
 */
@SuppressWarnings({"unused", "NonConstantFieldWithUpperCaseName"})
@Route(path = "/login/fragment/action_wechat_bind_phone_by_password")
public class WeChatBindPhoneByPasswordFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_next)
    TextView mTv_Next;
    @BindView(R2.id.edit_phone)
    EditText mEdit_Phone;
    @BindView(R2.id.edit_login_psw)
    EditText mEdit_Login_Psw;
    @BindView(R2.id.tv_use_phone)
    TextView mTv_Use_Phone;
    @BindView(R2.id.iv_psw_status)
    ImageView mIv_Psw_Status;

    // Read in initData from the arguments written by start, and passed unchanged into every login
    // request.
    private String tpuid_2;
    private String tpuid_2_token;
    // Mirrors the field's current mode so the toggle knows which way to switch; switchPswStatus is
    // the only place that writes it.
    private boolean isPwdVisible = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_wechat_bind_phone_by_psw, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            tpuid_2 = args.getString("key_tpuid_2");
            tpuid_2_token = args.getString("key_tpuid_2_token");
        }
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        // Fills for the enabled and disabled states of the next button. Unlike on the code pages,
        // this button is never disabled here.
        CommonBackground csl = new CommonBackground.Builder()
                .stateEnable(
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFC727").build(),
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFE393").build())
                .build();
        mTv_Next.setBackground(csl);
        // Starts masked, which also sets the icon to match.
        switchPswStatus(false);
    }

    // Sets the icon and the text transformation together so they always agree, then records the
    // mode. Finally the cursor is moved to the end of the text, so typing after a switch continues
    // at the end.
    private void switchPswStatus(boolean status) {
        if (status) {
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_visible);
            mIv_Psw_Status.setImageDrawable(drawable);
            mEdit_Login_Psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_invisible);
            mIv_Psw_Status.setImageDrawable(drawable);
            mEdit_Login_Psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isPwdVisible = status;
        mEdit_Login_Psw.setSelection(mEdit_Login_Psw.getText().toString().length());
    }

    @OnClick({R2.id.tv_next, R2.id.tv_use_phone, R2.id.iv_psw_status})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // Both fields are trimmed, so a password with spaces at either end is sent without
            // them. The account is checked first, then the password, and the method stops at the
            // first empty one.
            String account = mEdit_Phone.getText().toString().trim();
            String password = mEdit_Login_Psw.getText().toString().trim();
            if (StringUtils.isEmpty(account)) {
                Tip.showInfoTip(mContext, getString(R.string.login_toast_account_empty));
                return;
            }
            if (StringUtils.isEmpty(password)) {
                Tip.showInfoTip(mContext, getString(R.string.login_toast_password_empty));
                return;
            }
            QMUIKeyboardHelper.hideKeyboard(mEdit_Login_Psw);
            // Sends the password with an empty code argument, plus the tpuid_2 pair that links the
            // WeChat sign-in to this account.
            mPresenter.login(account, password, "", tpuid_2, tpuid_2_token);
        } else if (id == R.id.tv_use_phone) {
            // 本页由手机验证码绑定页打开，返回即可
            onBackClick();
        } else if (id == R.id.iv_psw_status) {
            // Flips between masked and plain text each time the icon is tapped.
            switchPswStatus(!isPwdVisible);
        }
    }

    @Override
    public void onLoginSuccess() {
        // The bind-success text is passed as the message that navigateToAppHome shows once the IM
        // signature arrives.
        navigateToAppHome(getString(R.string.login_bind_success));
    }

    @Override
    public void onLoginSuccessWithNoAuthAccount(LoginResponse loginResponse) {
        // Passes the returned access token and scope on to AmendPswFragment instead of going home.
        AmendPswFragment.start(loginResponse.getAccess_token(), loginResponse.getScope());
    }

    @Override
    public void onLoginFailed(BaseResponse response, LoginResponse loginResponse) {
        // The server's message is preferred. A null response or a blank errmsg falls back to the
        // generic failure text.
        if (response != null && !TextUtils.isEmpty(response.getErrmsg())) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
        }
    }

    @Override
    public void onAccountAlreadyBindWx() {
        // Only a tip is shown and the page stays open, so a different account can be entered.
        Tip.showFailureTip(mContext, getString(R.string.login_toast_account_already_bind_wx));
    }

    // Fetches the IM user signature before leaving. On success it shows message when that is not
    // null, then goes home with 1500 ms and finishes the activity once the route arrives;
    // getActivity is checked in case the fragment is already detached.
    void navigateToAppHome(String message) {
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if (message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
                LoginPageController.navigateToAppHome(1500L, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(int errorCode) {
                // An IM failure still goes home, but only when the error code is 70398 and the
                // stored plat_replace_set value is exactly "2". Any other failure logs out and
                // shows the failure tip.
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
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
        Tip.showInfoTip(mContext, message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled. The tv_use_phone view relies on this
        // same method to go back.
        QMUIKeyboardHelper.hideKeyboard(mTopbar);
        LoginPageController.back();
        return true;
    }

    /**
     * 账号密码绑定微信
     */
    public static void start(String tpuid2, String tpuid2Token) {
        // Does nothing when either value is missing, so the page never opens without the data the
        // login request needs.
        if (TextUtils.isEmpty(tpuid2) || TextUtils.isEmpty(tpuid2Token)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("key_tpuid_2", tpuid2);
        args.putString("key_tpuid_2_token", tpuid2Token);
        LoginPageController.start("/login/fragment/action_wechat_bind_phone_by_password", args);
    }
}
