/*
 * Screen for resetting a password by SMS. The user types a phone number, requests a code, types
 * the code, and then moves on to SetNewPasswordFragment with both values. A single TextWatcher on
 * the two inputs keeps the enabled state of the get-code and next buttons in step with the text.
 * LoginPresenter reports results back through the LoginContract.View callbacks. A successful code
 * request starts a countdown held in timerDispose, which onDestroyView disposes. The original
 * argument decides where back navigation goes and is also passed on to the next screen.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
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
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/fragment/action_sms_code_amend_password")
public class SmsCodeAmendPswFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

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
     * Filled only by ARouter.inject in setupFragmentComponent, so that call must run before
     * initData falls back to getToken here.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Handle to the running countdown; it is null until the first successful code request and is
     * cleared again in onDestroyView.
     */
    private Disposable timerDispose;
    /**
     * Both come from the arguments that start() writes; original is compared with
     * "key_original_app" on back and is forwarded to SetNewPasswordFragment.
     */
    private String token, original;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        // Dagger sets only the presenter; the AccountService field needs this separate ARouter
        // injection.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_sms_code_amend_psw, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initTopBar();

        token = getArguments().getString("key_token");
        original = getArguments().getString("key_original");

        // The route can be opened without a token argument, for example when start() is bypassed,
        // so the account service's current token is used instead.
        if (TextUtils.isEmpty(token))
            token = accountService.getToken();

        // The next button's background is built from two rounded drawables handed to stateEnable,
        // so its look follows the enabled flag that the watcher toggles.
        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tv_next.setBackground(shapeDrawable);
        tv_next.setEnabled(false);

        // The enabled entry is listed first because a ColorStateList picks the first state set
        // that matches; a disabled button falls through to the second colour.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                },
                new int[]{
                        ContextCompat.getColor(mContext, R.color.login_orange_color),
                        ContextCompat.getColor(mContext, R.color.login_verification_code_color)
                });
        tv_get_sms_code.setTextColor(colorStateList);
        tv_get_sms_code.setEnabled(false);
        setBtnStatusWatcher();
    }

    private void initTopBar() {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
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
                // Both fields are re-read whichever one changed, so each button reflects the
                // combined input. For example, phone "138" with code "1234" enables next but
                // leaves get-code disabled.
                String phone = edit_phone.getText().toString().trim(), sms_code = edit_sms_code.getText().toString().trim();
                if (RegexUtils.isMobileExact(phone))
                    tv_get_sms_code.setEnabled(true);
                else
                    tv_get_sms_code.setEnabled(false);
                // Next only needs both fields non-empty; the phone is not checked against the
                // mobile pattern here.
                if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(sms_code))
                    tv_next.setEnabled(false);
                else
                    tv_next.setEnabled(true);
            }
        };
        // Attaching the same watcher to both fields means an edit in either one recomputes both
        // buttons.
        edit_phone.addTextChangedListener(watcher);
        edit_sms_code.addTextChangedListener(watcher);
    }

    @OnClick({R2.id.tv_next, R2.id.tv_get_sms_code})
    @SuppressLint("MissingPermission")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {//下一步
            // Hands the trimmed phone and code to SetNewPasswordFragment, together with original;
            // no check is made here beyond the button having been enabled.
            SetNewPasswordFragment.start(edit_phone.getText().toString().trim(), edit_sms_code.getText().toString().trim(), original);
        } else if (id == R.id.tv_get_sms_code) {//获取验证码
            String phone = edit_phone.getText().toString().trim();
            // Rechecks the number at click time before the presenter asks for a code of type
            // "resetpwd", sending the device MAC address with it.
            if (RegexUtils.isMobileExact(phone))
                mPresenter.getSmsCode("resetpwd", phone, DeviceUtils.getMacAddress());
        }
    }

    @Override
    public void onAmendPswSuccess() {
        Tip.showSuccessTip(mContext, getString(R.string.login_toast_amend_psw_success));
        ARouter.getInstance().build("/login/activity/main").navigation(mContext);
    }

    @Override
    public void onAmendPswFailed(BaseResponse response) {
        Tip.showFailureTip(mContext, response.getErrmsg());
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
    public void onGetSmsCodeSuccess(BaseResponse response) {
        startTimerCountDown();
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse response) {
        // Shows a fixed message rather than the response's errmsg.
        Tip.showFailureTip(mContext, getString(R.string.login_toast_get_code_failer));
    }

    /**
     * Disables the get-code button and updates its label on the UI thread with each tick; the
     * remaining arguments set the tick schedule that RxScheduler runs.
     */
    private void startTimerCountDown() {

        tv_get_sms_code.setEnabled(false);
        timerDispose = RxScheduler.doOnUIThreadIntervalRange(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long elapsedSeconds) {
                // The label counts down from 60. At elapsed 0 it shows 60, at elapsed 59 it shows
                // 1, and at elapsed 60 time reaches 0.
                long time = 60 - elapsedSeconds;
                tv_get_sms_code.setText(getString(R.string.login_btn_get_sms_code_after, time));
                // Only when the count reaches zero is the label swapped for the retry text and the
                // button enabled again.
                if (time == 0) {
                    tv_get_sms_code.setText(getString(R.string.login_btn_get_sms_code_again));
                    tv_get_sms_code.setEnabled(true);
                }
            }
        }, 0, 61, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Opened from inside the app, the screen pops back through LoginPageController; otherwise
        // the whole hosting activity is finished. The method always returns true.
        if (TextUtils.equals(original, "key_original_app")) {
            LoginPageController.back();
        } else {
            getActivity().finish();
        }
        return true;
    }

    public static void start(String token, String original) {
        // With an empty token nothing opens, so every screen started through here carries a token
        // argument.
        if (TextUtils.isEmpty(token))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("key_token", token);
        bundle.putString("key_original", original);
        LoginPageController.start("/login/fragment/action_sms_code_amend_password", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer writes to tv_get_sms_code, so it is stopped once the view is gone rather than
        // left ticking against released views.
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
            timerDispose = null;
        }
    }
}
