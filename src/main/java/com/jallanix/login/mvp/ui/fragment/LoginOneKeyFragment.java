/*
 * Runs one-tap login with the device's own phone number. initData creates the
 * PhoneNumberAuthHelper with a token listener, and a tap on the one-key button asks the helper for
 * a token. The listener forwards a successful token to LoginPresenter.getmobile, and the presenter
 * reports back through the LoginContract.View callbacks here. After onLoginSuccess,
 * navigateToAppHome signs in to the IM account, then opens the app home screen and finishes the
 * host activity. The other buttons switch to the regular login page or open the policy pages.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.utils.SPUtils;

import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.constants.Constants;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;


import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 本机号码一键登录（运营商一键登录 SDK 取 token，服务端换取手机号后登录）
 */
@Route(path = "/login/fragment/action_login_one_key")
public class LoginOneKeyFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_one_key_login)
    TextView tvOneKeyLogin;

    /**
     * Set in initData. The one-key click path dereferences it, so initData has to have run first.
     */
    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_login_one_key, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        // stateEnable is given two solid drawables with radius 4 in different shades;
        // CommonBackground decides which state each one draws.
        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tvOneKeyLogin.setBackground(shapeDrawable);
        mAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Both stay null if ret is not valid JSON, and optString yields an empty string
                // for a missing key. Either case fails the check below and is reported as a
                // failure.
                String code = null, token = null;
                try {
                    JSONObject jobj = new JSONObject(ret);
                    code = jobj.optString("code");
                    token = jobj.optString("token");
                } catch (JSONException e) {
                    Timber.e(e);
                }
                // Only a success code together with a non-empty token is exchanged with the
                // server, along with the app's client id. Any other reply, for example valid JSON
                // with a non-success code, goes to onTokenFailed with the raw text.
                if (TextUtils.equals(PhoneNumberAuthHelper.CODE_SUCCESS, code) && !TextUtils.isEmpty(token)) {
                    mPresenter.getmobile(ApiManager.getInstance().getClientId(), token);
                } else {
                    onTokenFailed(ret);
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Timber.e("one key login failed : %s", ret);
                // The tip is skipped when mContext is null; the raw result has still been logged
                // above.
                if (mContext != null) {
                    Tip.showFailureTip(mContext, getString(R.string.login_toast_one_key_failed));
                }
            }
        });
        // The helper is configured right after it is created, before onClick can make any token
        // request.
        mAuthHelper.setAuthSDKInfo(Constants.AUTH_SECRET);
    }

    @OnClick({R2.id.tv_one_key_login, R2.id.tv_other_login, R2.id.tv_privacy, R2.id.tv_agreement})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_one_key_login) {
            // Requests a login token with a 5000 ms timeout. The outcome arrives asynchronously in
            // the listener built in initData, not here.
            mAuthHelper.getLoginToken(mContext, 5000);
        } else if (id == R.id.tv_other_login) {//其他方式登录
            // Opens the regular login route with an empty argument bundle.
            LoginPageController.start("/login/fragment/action_login", new Bundle());
        } else if (id == R.id.tv_privacy) {//隐私政策
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/privacy_policy", "隐私政策");
        } else if (id == R.id.tv_agreement) {//用户协议
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/user_agreement", "用户协议");
        }
    }

    @Override
    public void onLoginSuccess() {
        navigateToAppHome(getString(R.string.login_toast_login_success));
    }

    @Override
    public void onLoginFailed(BaseResponse response, LoginResponse loginResponse) {
        // Always shows the generic failure text. Unlike onGetMobileFailed, it does not use the
        // server's errmsg.
        Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
    }

    @Override
    public void onGetMobileFailed(BaseResponse<LoginResponse> baseResponse) {
        // Prefers the server's errmsg. A null response or an empty message falls back to the
        // generic one-key failure text.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getErrmsg())) {
            Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_one_key_failed));
        }
    }

    /**
     * Logs in to the IM account before leaving. The home screen opens only after that succeeds, or
     * in the one tolerated failure case below. Pass a null message to skip the success tip.
     */
    void navigateToAppHome(String message) {
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if (message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
                // Navigates after a 1500 ms delay, then finishes the host activity on arrival if
                // the fragment still has one.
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
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                // Error 70398 is treated as success only when the stored plat_replace_set value is
                // exactly "2". For example, error 70398 with the value "1", or any other error
                // code, logs the account out and shows the failure tip.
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

    /**
     * 一键登录页是根页面，返回交给 MainActivity 退出应用
     */
    @Override
    public boolean onBackClick() {
        return false;
    }
}
