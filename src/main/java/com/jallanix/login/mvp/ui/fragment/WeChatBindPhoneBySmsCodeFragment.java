/*
 * Collects a phone number and requests an SMS code for it. start checks the two tpuid_2 values,
 * puts them in a Bundle and opens this route, and initData reads them back. The next button stays
 * disabled until the phone field holds a number that RegexUtils accepts. Tapping it asks the
 * presenter to verify the number. onLoginIdVerifySuccess then picks login or register as codeType
 * and requests the code, and on success WeChatVerifySmsCodeFragment opens with the same phone,
 * type and values. The other link switches to the password-based variant.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.disposables.Disposable;

@SuppressWarnings({"unused", "NonConstantFieldWithUpperCaseName"})
@Route(path = "/login/fragment/action_wechat_bind_phone_by_sms_code")
public class WeChatBindPhoneBySmsCodeFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_next)
    TextView mTv_Next;
    @BindView(R2.id.edit_phone)
    EditText mEdit_Phone;
    @BindView(R2.id.tv_use_account_pwd)
    TextView mTv_Use_Account_Pwd;


    // Both come from the arguments set by start, stay null if the fragment is opened without
    // arguments, and are forwarded unchanged to the next screens.
    private String tpuid_2;
    private String tpuid_2_token;
    // Replaced by onLoginIdVerifySuccess before getSmsCode is called; onGetSmsCodeSuccess passes
    // on whatever value it then holds.
    private String codeType = "register";
    private Disposable timerDispose;
    // The phone number is captured when verification succeeds and is not read again when the SMS
    // request returns, so edits made in between do not change what the next screen gets.
    private String phone;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The presenter is set on this fragment through inject(this), so this must run before
        // mPresenter is used.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_wechat_bind_phone, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        //改成背景选择器
        CommonBackground csl = new CommonBackground.Builder()
                .stateEnable(
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFC727").build(),
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFE393").build())
                .build();
        // stateEnable gives the button one drawable per enabled state, so the setEnabled calls
        // below are what change its colour.
        mTv_Next.setBackground(csl);

        // The button starts disabled because the watcher fires only on text changes, so a field
        // that is never edited keeps it off.
        mTv_Next.setEnabled(false);
        setLoginStatusWatcher();

        //获取参数
        Bundle args = getArguments();
        if (args != null) {
            tpuid_2 = args.getString("key_tpuid_2");
            tpuid_2_token = args.getString("key_tpuid_2_token");
        }
    }

    private void initTopBar() {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        QMUIAlphaImageButton backImageBtn = mTopbar.addLeftBackImageButton();
        backImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    private void setLoginStatusWatcher() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is re-read and trimmed on every change, so leading or trailing spaces
                // do not block an otherwise valid number.
                String phone = mEdit_Phone.getText().toString().trim();
                //判断手机是否是合法的手机号码
                boolean isPhoneOk = RegexUtils.isMobileExact(phone);
                mTv_Next.setEnabled(isPhoneOk);
            }
        };
        mEdit_Phone.addTextChangedListener(tw);
    }

    @OnClick({R2.id.tv_use_account_pwd, R2.id.tv_next})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_use_account_pwd) {
            WeChatBindPhoneByPasswordFragment.start(tpuid_2, tpuid_2_token);

        } else if (id == R.id.tv_next) {
            // The number is trimmed the same way as in the watcher, so the value sent matches the
            // one that enabled the button.
            String account = mEdit_Phone.getText().toString().trim();
            //验证手机号是否可登录
            mPresenter.loginIdVerify(account);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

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
    @SuppressLint("MissingPermission")
    public void onLoginIdVerifySuccess(BaseResponse<LoginIdVerifyBean> data) {
        // A null response gets the same message as an unrecognised error code, and no SMS code is
        // requested.
        if (data == null){
            Tip.showFailureTip(mContext, getString(R.string.login_toast_phone_verify_failer));
        }else {
            phone = mEdit_Phone.getText().toString().trim();
            // Error code 0 means the phone can log in, 12008 means it must register; any other
            // code is shown as a failure and no SMS code is requested.
            if (data.getErrcode() == 0) {
                codeType = "login";
            } else if (data.getErrcode() == Api.Code.CODE_ERROR_USER_NOT_EXIST) {
                codeType = "register";
            } else {
                Tip.showFailureTip(mContext, getString(R.string.login_toast_phone_verify_failer));
                return;
            }
            //调用短信接口
            mPresenter.getSmsCode(codeType, phone, DeviceUtils.getMacAddress());
        }
    }

    @Override
    public void onLoginIdVerifyFailed() {
        Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failer));
    }

    @Override
    public void onGetSmsCodeSuccess(BaseResponse data) {
        // Uses the phone and codeType stored when verification succeeded; the response itself is
        // not read.
        WeChatVerifySmsCodeFragment.start(phone, codeType, tpuid_2, tpuid_2_token);
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse data) {
        Tip.showFailureTip(mContext, getString(R.string.login_toast_get_code_failer));
    }

    @Override
    public boolean onBackClick() {
        LoginPageController.back();
        // Always returns true after delegating to LoginPageController.back.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timerDispose is disposed only when it is set and still live, then cleared, so a repeated
        // call does nothing.
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
            timerDispose = null;
        }
    }

    /**
     * 启动微信授权手机号码
     */
    public static void start(String tpuid2, String tpuid2Token) {
        // Returns without opening anything if either value is null or empty, so this entry point
        // never opens the screen without both.
        if (TextUtils.isEmpty(tpuid2) || TextUtils.isEmpty(tpuid2Token)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("key_tpuid_2", tpuid2);
        args.putString("key_tpuid_2_token", tpuid2Token);
        // The path must match the @Route on this class, and the keys must match those read in
        // initData.
        LoginPageController.start("/login/fragment/action_wechat_bind_phone_by_sms_code", args);
    }

}
