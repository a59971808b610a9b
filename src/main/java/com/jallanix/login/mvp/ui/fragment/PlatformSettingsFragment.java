/*
 * Shows a step after registration where the user may enter a real name, then saves it through the
 * injected LoginPresenter or skips straight on. setupFragmentComponent injects mPresenter,
 * initView inflates the layout, and initData styles the finish button and keeps it disabled until
 * the trimmed name is non-empty. Skip, save success and save failure all lead to
 * navigateToAppHome. That method first requests an IM user signature and only then navigates home,
 * finishing the host activity on arrival. Back presses go to LoginPageController and are reported
 * as handled.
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
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;

import timber.log.Timber;

/**
 * 注册成功后完善真实信息（目前只完善真实姓名）
 */
@Route(path = "/login/fragment/action_platform_settings")
public class PlatformSettingsFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    /**
     * These views are assigned by PlatformSettingsFragment_ViewBinding and nulled by its unbind,
     * so they are usable only while the view is bound.
     */
    @BindView(R2.id.tv_jump)
    TextView tvJump;

    @BindView(R2.id.edit_real_name)
    EditText editRealName;

    @BindView(R2.id.tv_finish)
    TextView tvFinish;

    /**
     * Builds the login component with this fragment as the view and injects it; this is what sets
     * mPresenter, which updateUserInfo relies on.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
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

        //设置完成按钮颜色
        Drawable normalDrawable = new CommonBackground
                .DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFC727")
                .build();

        // A lighter fill paired with the first drawable in stateEnable, so the finish button's
        // background changes with its state.
        Drawable pressDrawable = new CommonBackground
                .DrawableBuilder(mContext)
                .borderRadius(4)
                .solid("#FFE393")
                .build();

        CommonBackground background = new CommonBackground.Builder().stateEnable(normalDrawable,pressDrawable).build();
        tvFinish.setBackground(background);
        // The name field starts empty, so the button starts disabled; the watcher added next is
        // the only thing that re-enables it.
        tvFinish.setEnabled(false);
        setNextStatusWatcher();
    }


    private void setNextStatusWatcher() {
        //监听是否输入了真实姓名，改变完成按钮的可用状态
        TextWatcher afterTextChange = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces, such as "   ", becomes "" and keeps the
                // button disabled.
                String realName = editable.toString().trim();
                boolean nextEnabled = !StringUtils.isEmpty(realName);
                tvFinish.setEnabled(nextEnabled);
            }
        };
        editRealName.addTextChangedListener(afterTextChange);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Both bound views share this handler and are told apart by id. Skipping passes a null
     * message, so no tip is shown before going home.
     */
    @OnClick({R2.id.tv_jump,R2.id.tv_finish})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_jump) {
            navigateToAppHome(null);
        } else if(id == R.id.tv_finish) {
            updateUserInfo();
        }
    }

    /**
     * getUserInfo() is dereferenced directly, so a signed-in user must already be stored in
     * AccountManager when finish is tapped.
     */
    private void updateUserInfo() {
        String userId = AccountManager.getInstance().getUserInfo().getUid();
        String token = AccountManager.getInstance().getToken();
        String realName = editRealName.getText().toString().trim();
        Timber.i("editRealName----" + realName);
        mPresenter.updateUserInfo(userId,token,realName);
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

    /**
     * Returning true tells the caller the back press was consumed after LoginPageController
     * handled it.
     */
    @Override
    public boolean onBackClick() {
        LoginPageController.back();
        return true;
    }

    /**
     * The success tip is shown only once the IM signature call in navigateToAppHome succeeds; the
     * user info refresh is requested with a null callback.
     */
    @Override
    public void onUpdateUserInfoSuccess() {
        String updateSuccessTip = getResources().getString(R.string.login_update_userinfo_success);
        navigateToAppHome(updateSuccessTip);
        AccountManager.getInstance().fetchUserInfo(null);
    }

    /**
     * A failed save still heads home, only with a failure tip; the entered name is not retried.
     */
    @Override
    public void onUpdateUserInfoFailed() {
        String updateFailedTip = getResources().getString(R.string.login_update_userinfo_failed);
        navigateToAppHome(updateFailedTip);

    }

    /**
     * Navigation happens only after the IM signature request returns; message may be null, in
     * which case no tip is shown on success.
     */
    private void navigateToAppHome(String message) {
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if(message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
                // Home navigation gets a delay argument of 1500L so the tip is visible first; the
                // activity is finished only when the route arrives.
                LoginPageController.navigateToAppHome(1500L, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // getActivity() is null if the fragment is detached by then.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(int errCode) {
                // A failed IM login still counts as success in one case. Example: errCode 70398
                // with stored "plat_replace_set" equal to "2" shows the login success tip and goes
                // home. The same errCode with "1", or with no stored value, logs out and shows the
                // failure tip.
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                // IM 登录返回 70398 且平台设置为 "2" 时，仍按登录成功处理
                if (70398 == errCode && !TextUtils.isEmpty(plat_replace_set) && "2".equals(plat_replace_set)) {
                    String success = getString(R.string.login_toast_login_success);
                    Tip.showSuccessTip(mContext, success);
                    LoginPageController.navigateToAppHome(1500L, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    // In this branch the account is logged out and the fragment does not navigate,
                    // so the user stays on this screen.
                    AccountManager.getInstance().logout();
                    String errorTips = getString(R.string.login_toast_login_failed);
                    Tip.showFailureTip(mContext, errorTips);
                }

            }
        });
    }


    public static void start() {
        Bundle bundle = new Bundle();
        LoginPageController.start("/login/fragment/action_platform_settings", bundle);
    }
}
