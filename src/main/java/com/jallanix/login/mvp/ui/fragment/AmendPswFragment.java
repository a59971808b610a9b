/*
 * Password-change page at "/login/fragment/action_amend_password". start packs a token and a scope
 * into a Bundle and opens the page through LoginPageController. initData reads them back, falls
 * back to accountService's token, and hides the old-password row for scope "noauth". The confirm
 * button becomes enabled once the new password's trimmed length reaches 6 to 16 characters, and a
 * confirm click sends token, old and new password to LoginPresenter.amendPsw. On onAmendPswSuccess
 * the saved account's stored password is replaced and the page closes after 1.5 s. On
 * onAmendPswFailed the server message is shown.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@Route(path = "/login/fragment/action_amend_password")
public class AmendPswFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R2.id.line_original_psw)
    LinearLayout mLineOriginalPsw;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.edit_original_psw)
    EditText editOriginalPsw;
    @BindView(R2.id.view_original)
    View viewOriginal;
    @BindView(R2.id.edit_new_psw)
    EditText editNewPsw;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_sms_code_reset_psw)
    TextView tvSmsCodeResetPsw;
    /**
     * Taken from the "key_token" argument, or from accountService when that argument is empty.
     */
    private String token;
    private String scope;
    /**
     * Read from "key_original", which start never puts, so it stays null unless another caller
     * supplies it. It is only forwarded to SmsCodeAmendPswFragment.
     */
    private String original;
    /**
     * Kept from the last confirm click so onAmendPswSuccess can store the password that was
     * actually sent.
     */
    private String newPsw;

    /**
     * Stays null until ARouter injection in setupFragmentComponent runs. initData depends on it
     * whenever no token argument is given.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Dagger injects the presenter, and ARouter then fills accountService. Both must be done
        // before initData runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_amend_psw, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // getArguments() must be non-null. start always supplies a Bundle.
        token = getArguments().getString("key_token");
        original = getArguments().getString("key_original");
        if (TextUtils.isEmpty(token)){
            token=accountService.getToken();
        }
        scope = getArguments().getString("key_scope");
        // "noauth" hides both the old-password row and its divider view. editOriginalPsw is still
        // read on confirm and yields an empty string.
        if (StringUtils.equals(scope, "noauth")) {
            mLineOriginalPsw.setVisibility(View.GONE);
            viewOriginal.setVisibility(View.GONE);
        }
        // The two fills give the confirm button its enabled and disabled looks, both with a
        // 4-pixel corner radius.
        CommonBackground bg = new CommonBackground.Builder()
                .stateEnable(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFC727")
                                .build()
                        ,
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFE393")
                                .build()
                )
                .build();

        tvConfirm.setBackground(bg);
        // The button starts disabled. Only the watcher added next can enable it.
        tvConfirm.setEnabled(false);

        setBtnStatusWatcher();
    }

    private void initTopBar() {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }

    private void setBtnStatusWatcher() {
        editNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length counts, so "  abc  " counts as 3. "abc12" (5) leaves the
                // button disabled, while "abc123" (6) enables it. The watcher only ever enables,
                // so shortening the text later keeps the button enabled.
                int length = editNewPsw.getText().toString().trim().length();
                if (length >= 6 && length <= 16) {
                    tvConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_sms_code_reset_psw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String oldPsw = editOriginalPsw.getText().toString().trim();
            newPsw = editNewPsw.getText().toString().trim();
            Timber.i("amend password requested");
            // The presenter is expected to call showLoading and hideLoading and then one of the
            // amend callbacks below.
            mPresenter.amendPsw(token, oldPsw, newPsw);
        } else if (id == R.id.tv_sms_code_reset_psw) {
            // Passes the current token and the original value on to the SMS-code reset page.
            SmsCodeAmendPswFragment.start(token, original);
        }
    }

    @Override
    public void onAmendPswSuccess() {
        String account = AccountManager.getInstance().getSavedAccount();
        // The password is saved under the already-saved account name, so the remembered
        // credentials match the new password.
        AccountManager.getInstance().saveAccountAndPassword(account, newPsw);
        Tip.showSuccessTip(mContext, getString(R.string.login_toast_amend_psw_success));
        // Emits once after 1500 ms, and doFinally then calls onBackClick, so the success tip stays
        // visible before the page closes.
        Observable.just(0)
                .delay(1500, TimeUnit.MILLISECONDS)
                .doFinally(() -> onBackClick())
                .subscribe();
    }

    @Override
    public void onAmendPswFailed(BaseResponse baseResponse) {
        // Shows the server-supplied errmsg. baseResponse must not be null.
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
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
        // Returns true so the back event counts as consumed. LoginPageController.back leaves this
        // page.
        LoginPageController.back();
        return true;
    }

    /**
     * An empty token opens nothing. A null scope is stored as is and does not match "noauth".
     */
    public static void start(String token, String scope) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_token", token);
        bundle.putString("key_scope", scope);
        LoginPageController.start("/login/fragment/action_amend_password", bundle);
    }

}
