/*
 * Lets the user set a new password after an SMS-code step. start() packs the phone, the SMS code
 * and an optional origin tag into a bundle and opens the page through LoginPageController, and
 * initData reads them back. A text watcher enables the confirm button only when the trimmed length
 * is 6 to 16. The eye icon toggles masking through switchPswStatus, which keeps isPwdVisible in
 * step with what is shown. Confirming hands the phone, new password and code to the injected
 * LoginPresenter. On success the page heads to the app home, then either finishes its activity or
 * opens the login activity, depending on the origin tag.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.login.R;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timber.log.Timber;

/**
 * Description ：设置新密码
 */
@Route(path = "/login/fragment/action_set_new_password")
public class SetNewPasswordFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R.id.edit_new_psw)
    EditText editNewPsw;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_psw_status)
    ImageView ivPswStatus;

    /**
     * Mirrors the state switchPswStatus last applied, and is written only there; the eye click
     * flips it, so it decides what the next tap shows.
     */
    private boolean isPwdVisible = false;//密码默认隐藏
    private String phone;
    private String smsCode;
    /**
     * Origin tag from the key_original argument; it is null when the two-argument start() opened
     * the page, which sends the success path to the login activity instead of finishing.
     */
    private String original;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the login component around this view and injects into it, which is what sets
        // mPresenter (see the members injector); until this has run, onClick has no presenter to
        // call.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.login_fragment_new_psw, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // Both start() overloads always put the phone and code in this bundle, and they return
        // early on empty values, so a page opened through them has both.
        Bundle arguments = getArguments();
        phone = arguments.getString("key_phone");
        smsCode = arguments.getString("key_sms_code");
        original = getArguments().getString("key_original");
        Timber.e(phone);
        Drawable defaultDrawable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFC727")
                .build();
        Drawable pressedDrawable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFE393")
                .build();
        // The confirm button's background changes between the two drawables with its enabled
        // state; the button starts disabled below until the watcher sees a valid length.
        Drawable btnBackground = new CommonBackground.Builder()
                .stateEnable(defaultDrawable, pressedDrawable)
                .build();
        tvConfirm.setBackground(btnBackground);
        tvConfirm.setEnabled(false);
        // 默认密码不可见
        switchPswStatus(false);
        // Only from here on do edits change the confirm button's enabled state.
        setBtnStatusWatcher();
    }
    private void setBtnStatusWatcher() {
        editNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads and trims the whole field rather than the changed span, so for example "
                // abc12 " counts as 5 characters and keeps the button disabled, while 6 to 16
                // characters enable it.
                String pwd = editNewPsw.getText().toString().trim();
                if (StringUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 16) {
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTopBar() {
        //设置topbar背景
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton()
                .setOnClickListener(v -> {
                    onBackClick();
                });
    }

    /**
     * Applies one visibility state: true shows plain text with the visible icon, false masks it
     * with the invisible icon; the state is stored for the next toggle.
     */
    private void switchPswStatus(boolean status) {
        HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        if (status) {
            ivPswStatus.setImageDrawable(getResources().getDrawable(R.drawable.login_fg_password_visible));
            editNewPsw.setTransformationMethod(hideReturnsTransformationMethod);
        } else {
            ivPswStatus.setImageDrawable(getResources().getDrawable(R.drawable.login_fg_password_invisible));
            editNewPsw.setTransformationMethod(passwordTransformationMethod);
        }
        isPwdVisible = status;
        // Moves the cursor past the last character, for example to index 8 for an 8-character
        // entry, so switching masking leaves it at the end of the text.
        int index = editNewPsw.getText().toString().length();
        editNewPsw.setSelection(index);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_psw_status})
    public void onClick(View view) {
        int id = view.getId();
        // Sends the field text with the phone and SMS code from the arguments; this fragment
        // reacts to the outcome only in onResetPswSuccess and onResetPswFailed.
        if (id == R.id.tv_confirm) {
            String newPsw = editNewPsw.getText().toString();
            mPresenter.resetPsw(phone, newPsw, smsCode);
        } else if (id == R.id.iv_psw_status) {
            // Flips the current state, so repeated taps alternate between masked and plain text.
            switchPswStatus(!isPwdVisible);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResetPswSuccess(BaseResponse response) {
        Tip.showSuccessTip(mContext, getString(R.string.login_toast_update_psw_success));
        // After the success tip the page heads to the app home; once arrival is reported, the
        // origin tag decides the next step.
        LoginPageController.navigateToAppHome(1500L, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // TextUtils.equals accepts null, so a missing tag simply takes the else branch and
                // opens the login activity.
                if (TextUtils.equals("key_original_app", original)) {
                    getActivity().finish();
                } else {
                    ARouter.getInstance().build("/login/activity/main").navigation(mContext);
                }
            }
        });
    }

    @Override
    public void onResetPswFailed(BaseResponse response) {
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
    public boolean onBackClick() {
        // Both the top bar's back button and the back-click listener end here.
        LoginPageController.back();
        return true;
    }

    /**
     * Two-argument entry: it returns without navigating when either value is empty, and it sets no
     * origin tag, so original is null on the page.
     */
    public static void start(String phone, String smsCode) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_phone", phone);
        bundle.putString("key_sms_code", smsCode);
        LoginPageController.start("/login/fragment/action_set_new_password", bundle);
    }

    /**
     * Same checks as above, plus the origin tag; only the value key_original_app makes a
     * successful reset finish the host activity.
     */
    public static void start(String phone, String smsCode, String original) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("key_phone", phone);
        bundle.putString("key_sms_code", smsCode);
        bundle.putString("key_original", original);
        LoginPageController.start("/login/fragment/action_set_new_password", bundle);
    }
}
