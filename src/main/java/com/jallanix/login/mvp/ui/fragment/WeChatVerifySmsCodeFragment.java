/*
 * WeChat version of the SMS-code step. It uses the same layout and countdown as the phone-code
 * page, but each login or register request also carries the tpuid_2 pair so the account gets
 * bound. start stores the phone, the code type and that pair in the arguments; initData reads
 * them, onClick sends them to LoginPresenter, and results come back through the LoginContract.View
 * callbacks. A 60-second countdown locks the resend view; it starts on entry and again after each
 * successful resend, and onDestroyView disposes it. A successful login fetches the IM signature
 * before going home, and a successful registration moves on to SetRealNameFragment.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.jallanix.common.utils.DeviceUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.constants.Constants;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 微信绑定手机号第二步：输入短信验证码，登录（login）或注册（register）并绑定微信
 */
@Route(path = "/login/fragment/action_wechat_verify_sms_code")
public class WeChatVerifySmsCodeFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R2.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R2.id.tv_next)
    TextView tvNext;

    String phone;
    String codeType;
    /**
     * start does not check this pair, so a missing argument reaches the presenter as null.
     */
    String tpuid_2;
    String tpuid_2_token;
    /**
     * Handle of the running countdown, disposed in onDestroyView so ticks stop writing to views
     * after they are unbound.
     */
    private Disposable timerDispose;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the plain SMS-code layout, so every id bound above must exist in it.
        return inflater.inflate(R.layout.login_fragment_verify_sms_code, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The keys must match the ones written by start; each missing key leaves its field null.
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("key_phone");
            codeType = args.getString("key_sms_code_type");
            tpuid_2 = args.getString("key_tpuid_2");
            tpuid_2_token = args.getString("key_tpuid_2_token");
        }
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopbar.setTitle(getString(R.string.login_title_verify_sms_code));
        tvPhone.setText(getString(R.string.login_toast_sms_code_sent, phone));

        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tvNext.setBackground(shapeDrawable);
        // Next starts disabled, and only the text watcher below enables it.
        tvNext.setEnabled(false);
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}},
                new int[]{ContextCompat.getColor(mContext, R.color.login_orange_color), ContextCompat.getColor(mContext, R.color.login_verification_code_color)});
        // The resend label's colour follows its enabled state, so the countdown's enable and
        // disable calls also change its colour.
        tvGetSmsCode.setTextColor(colorStateList);
        editSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked again on every edit; a field holding only spaces keeps next disabled.
                tvNext.setEnabled(!StringUtils.isEmpty(editSmsCode.getText().toString().trim()));
            }
        });
        // 上一页已经发送了验证码
        startTimerCountDown();
        // Focuses the code field and opens the keyboard at once.
        QMUIKeyboardHelper.showKeyboard(editSmsCode, true);
    }

    @OnClick({R2.id.tv_get_sms_code, R2.id.tv_next})
    @SuppressLint("MissingPermission")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_sms_code) {//重新获取
            // The resend request reuses codeType and phone. The countdown restarts only in
            // onGetSmsCodeSuccess, so after a failed request the view stays enabled.
            mPresenter.getSmsCode(codeType, phone, DeviceUtils.getMacAddress());
        } else if (id == R.id.tv_next) {
            String code = editSmsCode.getText().toString().trim();
            // Repeats the text watcher's check, so an empty code is never sent.
            if (StringUtils.isEmpty(code)) {
                Tip.showInfoTip(mContext, getString(R.string.login_toast_sms_code_empty));
                return;
            }
            QMUIKeyboardHelper.hideKeyboard(editSmsCode);
            // Only an exact match with Constants.CODE_TYPE_REGISTER calls register; any other
            // value, including null, logs in. Both paths send an empty password argument and the
            // tpuid_2 pair.
            if (TextUtils.equals(Constants.CODE_TYPE_REGISTER, codeType)) {
                mPresenter.register(phone, "", code, tpuid_2, tpuid_2_token);
            } else {
                mPresenter.login(phone, "", code, tpuid_2, tpuid_2_token);
            }
        }
    }

    /**
     * Disables the resend view and schedules UI-thread ticks through RxScheduler with the
     * arguments 0, 61, 0 and 1 second. Each tick shows 60 minus the elapsed seconds: elapsed 0
     * shows 60 and elapsed 59 shows 1. Elapsed 60 gives 0, which swaps in the resend prompt and
     * enables the view again.
     */
    private void startTimerCountDown() {
        tvGetSmsCode.setEnabled(false);
        timerDispose = RxScheduler.doOnUIThreadIntervalRange(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long elapsedSeconds) {
                long time = 60 - elapsedSeconds;
                tvGetSmsCode.setText(getString(R.string.login_btn_get_sms_code_after, time));
                if (time == 0) {
                    tvGetSmsCode.setText(getString(R.string.login_btn_get_sms_code_again));
                    tvGetSmsCode.setEnabled(true);
                }
            }
        }, 0, 61, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onGetSmsCodeSuccess(BaseResponse data) {
        // Each successful resend starts the full 60-second lock again.
        startTimerCountDown();
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse data) {
        Tip.showFailureTip(mContext, getString(R.string.login_toast_get_code_failer));
    }

    @Override
    public void onLoginSuccess() {
        navigateToAppHome(getString(R.string.login_toast_login_success));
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
        // Only a tip is shown, and the user stays on this page.
        Tip.showFailureTip(mContext, getString(R.string.login_toast_account_already_bind_wx));
    }

    @Override
    public void onRegisterSuccess() {
        Tip.showSuccessTip(mContext, getString(R.string.login_title_set_name_regist_success));
        // Registration continues on SetRealNameFragment after the success tip.
        SetRealNameFragment.start();
    }

    @Override
    public void onRegisterFailed(BaseResponse response) {
        // Reuses the message choice in onLoginFailed; the second argument is not read there.
        onLoginFailed(response, null);
    }

    /**
     * Fetches the IM user signature before leaving. On success it shows message when that is not
     * null, goes home with 1500 ms, and finishes the activity when the route arrives, if the
     * fragment is still attached.
     */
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
                // An IM failure still goes home, but only when the error code is 70398 and
                // plat_replace_set is exactly "2". Any other failure logs out and shows the
                // failure tip.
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
        // Returning true marks the back press as handled after the keyboard is hidden.
        QMUIKeyboardHelper.hideKeyboard(mTopbar);
        LoginPageController.back();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown along with the views it updates, and clears the handle.
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
            timerDispose = null;
        }
    }

    public static void start(String phone, String codeType, String tpuid2, String tpuid2Token) {
        Bundle bundle = new Bundle();
        bundle.putString("key_phone", phone);
        bundle.putString("key_sms_code_type", codeType);
        bundle.putString("key_tpuid_2", tpuid2);
        bundle.putString("key_tpuid_2_token", tpuid2Token);
        LoginPageController.start("/login/fragment/action_wechat_verify_sms_code", bundle);
    }
}
