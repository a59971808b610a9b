/*
 * Lets a signed-out user reset a password in two steps: enter a phone number and an SMS code here,
 * then pass both to SetNewPasswordFragment. A text watcher shared by both inputs enables the
 * get-code button only for a valid mobile number while no countdown runs, and enables Next once
 * both fields are non-empty. A code request goes through the injected LoginPresenter, which
 * answers with onGetSmsCodeSuccess or onGetSmsCodeFailed; success starts a 60-second countdown
 * whose Disposable is released in onDestroyView.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DeviceUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.RegexUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.constants.Constants;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码（未登录）：手机号 + 短信验证码，下一步设置新密码
 */
@Route(path = "/login/fragment/action_forgot_password")
public class ForgotPasswordFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.edit_phone)
    EditText edit_phone;
    @BindView(R2.id.edit_sms_code)
    EditText edit_sms_code;
    @BindView(R2.id.tv_get_sms_code)
    TextView tv_get_sms_code;
    @BindView(R2.id.tv_next)
    TextView tv_next;

    /**
     * Handle to the running countdown; it is null before the first successful request and after
     * the view is destroyed.
     */
    private Disposable timerDispose;
    /**
     * 倒计时中为 false
     */
    private boolean clickVerification = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_sms_code_amend_psw, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopbar.setTitle(getString(R.string.login_title_forgot_password));

        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tv_next.setBackground(shapeDrawable);
        // Both buttons start disabled; only the text watcher turns them on, after the first edit
        // in either field.
        tv_next.setEnabled(false);
        // The first color applies while enabled and the second while disabled, so the get-code
        // label changes color whenever its enabled state changes.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}},
                new int[]{ContextCompat.getColor(mContext, R.color.login_orange_color), ContextCompat.getColor(mContext, R.color.login_verification_code_color)});
        tv_get_sms_code.setTextColor(colorStateList);
        tv_get_sms_code.setEnabled(false);
        setBtnStatusWatcher();
    }

    private void setBtnStatusWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are re-read on every edit of either one. Next needs only non-empty
                // text, while get-code also needs isMobileExact and no running countdown, so a
                // partial number with a code enables Next but not get-code.
                String phone = edit_phone.getText().toString().trim(), sms_code = edit_sms_code.getText().toString().trim();
                tv_get_sms_code.setEnabled(RegexUtils.isMobileExact(phone) && clickVerification);
                tv_next.setEnabled(!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(sms_code));
            }
        };
        edit_phone.addTextChangedListener(watcher);
        edit_sms_code.addTextChangedListener(watcher);
    }

    @OnClick({R2.id.tv_next, R2.id.tv_get_sms_code})
    @SuppressLint("MissingPermission")
    public void onClick(View view) {
        int id = view.getId();
        // Values are trimmed before being handed on; this page does not check the code itself, it
        // only forwards it.
        if (id == R.id.tv_next) {//下一步
            SetNewPasswordFragment.start(edit_phone.getText().toString().trim(), edit_sms_code.getText().toString().trim());
        } else if (id == R.id.tv_get_sms_code) {//获取验证码
            String phone = edit_phone.getText().toString().trim();
            // The format is checked again here, so a tap with a bad number shows a hint instead of
            // sending a request.
            if (RegexUtils.isMobileExact(phone)) {
                mPresenter.getSmsCode(Constants.CODE_TYPE_RESETPWD, phone, DeviceUtils.getMacAddress());
            } else {
                Tip.showInfoTip(mContext, getString(R.string.login_register_phone_not_regex));
            }
        }
    }

    @Override
    public void onGetSmsCodeSuccess(BaseResponse response) {
        tv_get_sms_code.setEnabled(false);
        // The range emits elapsed values 0 to 60, one per second with no initial delay: elapsed 0
        // shows 60, elapsed 59 shows 1, and elapsed 60 gives time 0, which restores the retry
        // label and re-enables the button.
        timerDispose = RxScheduler.doOnUIThreadIntervalRange(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long elapsedSeconds) {
                // Set on every tick, so the watcher keeps the button disabled if the user edits
                // during the countdown.
                clickVerification = false;
                long time = 60 - elapsedSeconds;
                tv_get_sms_code.setText(getString(R.string.login_btn_get_sms_code_after, time));
                // At zero the button is re-enabled without re-checking the phone field; the next
                // edit lets the watcher apply the format rule again.
                if (time == 0) {
                    tv_get_sms_code.setText(getString(R.string.login_btn_get_sms_code_again));
                    tv_get_sms_code.setEnabled(true);
                    clickVerification = true;
                }
            }
        }, 0, 61, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse response) {
        // Prefers the server's message; a null response or a null message falls back to the
        // generic failure string.
        if (response != null && response.getErrmsg() != null) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_get_code_failer));
        }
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
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returning true reports the press as handled once LoginPageController.back() has run.
     */
    @Override
    public boolean onBackClick() {
        LoginPageController.back();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown together with the view so later ticks cannot touch released views;
        // nulling the handle lets a new view start with no timer.
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
            timerDispose = null;
        }
    }

    public static void start() {
        LoginPageController.start("/login/fragment/action_forgot_password", new Bundle());
    }
}
