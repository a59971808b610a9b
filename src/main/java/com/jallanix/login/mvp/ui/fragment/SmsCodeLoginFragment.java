/*
 * Phone-number login screen. An entered number is first checked with the server, then a login or
 * registration SMS code is requested, and after that the flow moves to VerifySmsCodeFragment. The
 * get-code button is enabled only while the text matches the mobile pattern. A click calls
 * loginIdVerify, and the presenter answers through onLoginIdVerifySuccess, which picks the code
 * type and calls getSmsCode. A successful onGetSmsCodeSuccess then opens the verify screen after a
 * delay. The phone and codeType fields carry values from the verify callback to that delayed
 * start. The two text links open the privacy and agreement pages in AgreementWebFragment.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DeviceUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.RegexUtils;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginIdVerifyBean;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 验证码登录
 */
@Route(path = "/login/fragment/action_sms_code_login")
public class SmsCodeLoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.tv_get_dynamic_psw)
    TextView tvGetDynamicPsw;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set in onLoginIdVerifySuccess and read later in startFragment, so it holds the type of the
     * most recent verified request.
     */
    private String codeType;
    private String phone;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_dynamic_get_psw_login, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        QMUIKeyboardHelper.showKeyboard(editPhone, true);
        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tvGetDynamicPsw.setBackground(shapeDrawable);
        tvGetDynamicPsw.setEnabled(false);
        // The watcher is attached before the phone argument is placed in the field below, so a
        // valid prefilled number enables the button at once.
        setTvGetDynamicPswStatus();

        // The phone passed to start() is written into the field, which fires the watcher attached
        // just above.
        editPhone.setText(this.getArguments().getString("key_phone"));
    }

    /**
     * 判断tvGetDynamicPsw,根据editPhone中输入的值来设置该按钮的可点击状态
     * 请确保先初始化tvGetDynamicPsw
     */
    private void setTvGetDynamicPswStatus() {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts in onTextChanged using the new text s, so the button state follows every
                // keystroke, paste or setText.
                boolean isMobile = RegexUtils.isMobileExact(s);
                if (isMobile) {
                    tvGetDynamicPsw.setEnabled(true);
                } else {
                    tvGetDynamicPsw.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTopBar() {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }

    @OnClick({R2.id.tv_get_dynamic_psw, R2.id.tv_privacy, R2.id.tv_agreement})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_dynamic_psw) {//获取验证码
            //verify account first
            String phone = editPhone.getText().toString().trim();

            // No pattern check is made here; the button is only clickable while the number
            // matches.
            mPresenter.loginIdVerify(phone);

        } else if (id == R.id.tv_privacy) {//隐私政策
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/privacy_policy", "隐私政策");
        } else if (id == R.id.tv_agreement) {//用户协议
            AgreementWebFragment.start("https://api.edu-portal.example/h5/app/user_agreement", "用户协议");
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onLoginIdVerifySuccess(BaseResponse<LoginIdVerifyBean> response) {

        // A null response is treated like a failed check, and no code is requested.
        if (response == null) {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_phone_verify_failer));
            return;
        }

        // The phone is re-read from the field at callback time, not taken from the click, so an
        // edit made while the request was pending is what gets used.
        phone = editPhone.getText().toString().trim();
        // An error code of 0 means a login code and 12008 means a registration code; any other
        // code shows a failure tip and requests no code.
        if (response.getErrcode() == 0) {
            codeType = "login";
        } else if (response.getErrcode() == Api.Code.CODE_ERROR_USER_NOT_EXIST) {
            codeType = "register";
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_phone_verify_failer));
            return;
        }

        // The code is requested with the chosen type and the device MAC address; success or
        // failure comes back in onGetSmsCodeSuccess or onGetSmsCodeFailed.
        mPresenter.getSmsCode(codeType, phone, DeviceUtils.getMacAddress());
    }

    @Override
    public void onLoginIdVerifyFailed() {
        Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failer));
    }

    @Override
    public void onGetSmsCodeSuccess(BaseResponse response) {

        //隐藏键盘
        QMUIKeyboardHelper.hideKeyboard(tvGetDynamicPsw);

        //延迟跳转
        new Handler().postDelayed(() -> startFragment(), 1500);
    }

    private void startFragment() {
        VerifySmsCodeFragment.start(phone, codeType);
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse response) {
        // Unlike the verify failure path, this shows the server's own errmsg.
        Tip.showFailureTip(mContext, response.getErrmsg());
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
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        LoginPageController.back();
        return true;
    }

    /**
     * Unlike the reset screen, no empty check is made here; an empty or null phone still opens the
     * page.
     */
    public static void start(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("key_phone", phone);
        LoginPageController.start("/login/fragment/action_sms_code_login", bundle);
    }
}
