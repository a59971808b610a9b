/*
 * Runs the registration screen, plus a bind mode used when the accountType argument equals "123".
 * A single text watcher reads every input on each change and enables the code and register
 * buttons. The phone tab asks the presenter for an SMS code. The email tab instead opens a popup
 * with a slider web page, and that page's JavaScript callback starts the resend countdown.
 * register() validates the inputs and hands them to the presenter, whose results come back through
 * the LoginContract.View callbacks. The cached phone and mail, selectIndex, clickVerification,
 * timerDispose and popup are shared between the watcher, the tab listener, the countdowns and the
 * web callback.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DeviceUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.JsonUtils;
import com.jallanix.common.utils.KeyboardUtils;
import com.jallanix.common.utils.RegexUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the same route string that start() passes to LoginPageController, so navigation by path
 * reaches this fragment.
 */
@Route(path = "/login/fragment/action_register")
public class RegisterFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.register_et_number)
    EditText register_et_number;
    @BindView(R2.id.register_et_verification)
    EditText register_et_verification;
    @BindView(R2.id.register_et_password)
    EditText register_et_password;
    @BindView(R2.id.register_password_hide)
    ImageView register_password_hide;
    @BindView(R2.id.register_get_verification_code)
    TextView register_get_verification_code;
    @BindView(R2.id.register_register_btn)
    TextView register_register_btn;
    @BindView(R2.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R2.id.tv_account_sub)
    TextView tvAccountSub;
    @BindView(R2.id.tab_segment)
    QMUITabSegment mTabSegment;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.register_number_linear)
    LinearLayout register_number_linear;
    @BindView(R2.id.register_verification_linear)
    LinearLayout register_verification_linear;
    @BindView(R2.id.register_password_linear)
    LinearLayout register_password_linear;
    @BindView(R2.id.register_mail_linear)
    LinearLayout registerMailLinear;
    @BindView(R2.id.register_et_mail)
    EditText registerEtMail;
    @BindView(R2.id.qmu_parent)
    LinearLayout qmu_parent;

    /**
     * Holds the last state applied by setPwdVisible; the eye button passes its negation, so each
     * tap flips the state.
     */
    private boolean isPwdVisible = true;
    /**
     * Sent as the first argument of both SMS-code presenter calls.
     */
    private String codeType = "register";
    /**
     * Equal to "123" means bind mode: no tabs, no password row, and the password comes from the
     * arguments. Null or any other value means normal registration.
     */
    private String accountType;//第三方类型
    /**
     * Together with sno, passed only to registerPhone; both stay null when the fragment was opened
     * without arguments.
     */
    private String oid;
    private String sno;
    /**
     * Used as the password in bind mode instead of the hidden password field; it may be null if
     * start() received null.
     */
    private String password;

    /**
     * Holds the countdown subscription so onDestroyView can stop the ticks before the views go
     * away.
     */
    private Disposable timerDispose;
    /**
     * Both refreshed by the text watcher on every edit; the tab listener and the slider page URL
     * read these cached values.
     */
    private String phone;
    private String mail;
    /**
     * False while a countdown runs. Every place that enables the code button also requires this
     * flag, so switching tabs or typing cannot re-enable the button early.
     */
    private boolean clickVerification = true;
    /**
     * 0 is the phone tab and 1 is the email tab; it decides which input is validated and which
     * presenter call is made.
     */
    private int selectIndex = 0;
    private CustomPopWindow popup;
    private String pwd;
    /**
     * Assigned when the popup is built; initWebView relies on it being set first.
     */
    private WebView webView;


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which every
        // presenter call below needs.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment machinery attaches the returned view
        // itself.
        return inflater.inflate(R.layout.login_fragment_register, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The keys match those written by start(). Without a bundle all four fields stay null, and
        // the screen runs in normal registration mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountType = bundle.getString("key_account_type");
            oid = bundle.getString("key_account_oid");
            sno = bundle.getString("key_account_sno");
            password = bundle.getString("key_account_password");
        }
        // Must run after accountType is read, because the top bar setup branches on it.
        initTopBar();
        // 初始化注册按钮背景
        CommonBackground btnRegisterBackground = new CommonBackground.Builder()
                .stateEnable(
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFF9BA00").build(),
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFE393").build())
                .build();
        // The background changes with the enabled state, so the setEnabled(false) below shows the
        // disabled look until the watcher enables the button.
        register_register_btn.setBackground(btnRegisterBackground);
        // Both buttons start disabled because every field is empty; only the watcher turns them
        // on.
        register_register_btn.setEnabled(false);
        register_get_verification_code.setEnabled(false);
        // The first matching state wins: enabled shows login_orange_color, and any other state
        // shows login_verification_code_color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}},
                new int[]{ContextCompat.getColor(mContext, R.color.login_orange_color), ContextCompat.getColor(mContext, R.color.login_verification_code_color)});
        register_get_verification_code.setTextColor(colorStateList);
        setBtnRegisterStatusWatcher();
        // Opens the keyboard on the phone field so the user can type at once.
        QMUIKeyboardHelper.showKeyboard(register_et_number, true);

    }

    private void initTopBar() {
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        // Bind mode shows the bind headings and bind label, and hides the tabs and the password
        // row, since register() then uses the argument password.
        if (!TextUtils.isEmpty(accountType) && TextUtils.equals("123", accountType)) {
            tvAccountType.setText(getResources().getString(R.string.login_one_step_worse_bind_account));
            register_register_btn.setText(getResources().getString(R.string.login_bind));
            tvAccountType.setVisibility(View.VISIBLE);
            tvAccountSub.setVisibility(View.VISIBLE);
            mTabSegment.setVisibility(View.GONE);
            register_password_linear.setVisibility(View.GONE);
        } else {
            tvAccountType.setVisibility(View.GONE);
            tvAccountSub.setVisibility(View.GONE);
            mTabSegment.setVisibility(View.VISIBLE);
            register_register_btn.setText(getResources().getString(R.string.login_register));
            register_password_linear.setVisibility(View.VISIBLE);

            // Tab order must match selectIndex: index 0 is phone and index 1 is email.
            mTabSegment.addTab(new QMUITabSegment.Tab(
                    getString(R.string.login_phone_number)));
            mTabSegment.addTab(new QMUITabSegment.Tab(
                    getString(R.string.login_email)));
            mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
            mTabSegment.setHasIndicator(true);
            mTabSegment.setDefaultNormalColor(ContextCompat.getColor(mContext, R.color.login_welcome_textcolor));
            mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(mContext, R.color.login_orange_color));
            // The listener is added after this selection, so it does not run for the first tab;
            // the default selectIndex of 0 already matches.
            mTabSegment.selectTab(0);
            mTabSegment.notifyDataChanged();
            mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    // The watcher only runs when text changes, so on a tab switch the code button
                    // is recomputed here from the cached phone or mail. Example: a valid mail and
                    // no countdown enables the button on the email tab.
                    if (index == 0) {
                        selectIndex = index;
                        register_number_linear.setVisibility(View.VISIBLE);
                        registerMailLinear.setVisibility(View.GONE);
                        if (RegexUtils.isMobileExact(phone) && clickVerification) {
                            register_get_verification_code.setEnabled(true);
                        } else {
                            register_get_verification_code.setEnabled(false);
                        }
                    } else {
                        selectIndex = index;
                        register_number_linear.setVisibility(View.GONE);
                        registerMailLinear.setVisibility(View.VISIBLE);
                        // Moves input focus to the mail field when the email row appears.
                        registerEtMail.performClick();
                        registerEtMail.requestFocus();
                        if (RegexUtils.isEmail(mail) && clickVerification) {
                            register_get_verification_code.setEnabled(true);
                        } else {
                            register_get_verification_code.setEnabled(false);
                        }
                    }
                    // The code and password are cleared on every switch; these edits fire the
                    // watcher, which recomputes the register button for the new tab.
                    register_et_verification.setText("");
                    register_et_password.setText("");
                    setBtnRegisterStatusWatcher();
                }

                @Override
                public void onTabUnselected(int index) {

                }

                @Override
                public void onTabReselected(int index) {

                }

                @Override
                public void onDoubleTap(int index) {

                }
            });
        }
    }

    /**
     * The three view-contract display methods delegate to Tip: a loading tip, its removal, and an
     * info tip.
     */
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

    /**
     * 设置注册按钮状态
     */
    private void setBtnRegisterStatusWatcher() {
        // The same watcher instance is attached to all four fields and re-reads every field,
        // whichever one changed.
        TextWatcher swapTextWatcher = new TextWatcher() {
            private boolean canRegister;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores phone and mail in the fragment fields, not in locals, so the tab listener
                // and initWebView can use them.
                phone = register_et_number.getText().toString().trim();
                String verification = register_et_verification.getText().toString().trim();
                String password = register_et_password.getText().toString().trim();
                mail = registerEtMail.getText().toString().trim();

                // In bind mode only the phone and the code are needed, and the code button depends
                // only on the phone format.
                if (!TextUtils.isEmpty(accountType) && TextUtils.equals("123", accountType)) {
                    register_get_verification_code.setEnabled(RegexUtils.isMobileExact(phone) && clickVerification);
                    canRegister = (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verification)) ? false : true;
                } else {
                    if (selectIndex == 0) {
                        if (RegexUtils.isMobileExact(phone) && clickVerification) {
                            register_get_verification_code.setEnabled(true);
                        } else {
                            register_get_verification_code.setEnabled(false);
                        }
                        // Only emptiness is checked here, and formats are checked later in
                        // register(). Example: phone "123", code "1", password "a" enables the
                        // button, and the tap then shows the phone-format tip.
                        canRegister = (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verification) || StringUtils.isEmpty(password)) ? false : true;
                    } else {
                        if (RegexUtils.isEmail(mail) && clickVerification) {
                            register_get_verification_code.setEnabled(true);
                        } else {
                            register_get_verification_code.setEnabled(false);
                        }
                        canRegister = (StringUtils.isEmpty(mail) || StringUtils.isEmpty(verification) || StringUtils.isEmpty(password)) ? false : true;
                    }
                }
                register_register_btn.setEnabled(canRegister);
            }
        };
        register_et_number.addTextChangedListener(swapTextWatcher);
        register_et_verification.addTextChangedListener(swapTextWatcher);
        register_et_password.addTextChangedListener(swapTextWatcher);
        registerEtMail.addTextChangedListener(swapTextWatcher);
    }

    /**
     * The edit-text ids are bound too, but no branch matches them, so their clicks do nothing
     * here.
     */
    @OnClick({R2.id.register_et_number, R2.id.register_et_verification, R2.id.register_get_verification_code
            , R2.id.register_et_password, R2.id.register_password_hide, R2.id.register_register_btn
            , R2.id.tv_privacy, R2.id.tv_agreement})
    public void onClick(View view) {
        int id = view.getId();
        // The phone tab requests the SMS code directly. The email tab first shows the slider
        // popup, and its countdown starts only from the JavaScript callback.
        if (id == R.id.register_get_verification_code) {
            if (selectIndex == 0) {
                getSmsCode();
            } else {
                // Closes the keyboard from both fields before the focusable popup opens.
                KeyboardUtils.hideSoftInput(registerEtMail);
                KeyboardUtils.hideSoftInput(register_et_verification);
                showCheckMialPopup(R.layout.pop_slide_web, qmu_parent);
            }
        } else if (id == R.id.register_password_hide) {
            setPwdVisible(!isPwdVisible);
        } else if (id == R.id.register_register_btn) {
            register();
        } else if (id == R.id.tv_privacy) {
            // Opens the agreement web page with its title; the title strings mean "privacy policy"
            // and "user agreement".
            AgreementWebFragment.start("https://api.app-vendor.example/h5/app/privacy_policy", "隐私政策");
        } else if (id == R.id.tv_agreement) {
            AgreementWebFragment.start("https://api.app-vendor.example/h5/app/user_agreement", "用户协议");
        }
    }

    /**
     * Builds a popup 321dp wide, centred on the anchor, with a dimmed background; touching outside
     * or tapping close dismisses it. The web view is looked up before initWebView runs, because
     * that method dereferences it.
     */
    void showCheckMialPopup(@LayoutRes int resId, View anchor) {
        View inflate = LayoutInflater.from(mContext).inflate(resId, null);
        webView = inflate.findViewById(R.id.webView);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        popup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(inflate)
                .size(SizeUtils.dp2px(321), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_animation)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(anchor, Gravity.CENTER, 0, 0);
        ivClose.setOnClickListener(view -> {
            // popup can already be null if the slider callback or onDestroyView dismissed it.
            if (popup != null) {
                popup.dissmiss();
            }
        });
        initWebView();
    }

    /**
     * The suppression covers the lint permission check on DeviceUtils.getMacAddress.
     */
    @SuppressLint("MissingPermission")
    private void getSmsCode() {
        // Reads the field again instead of the cached value. An invalid number sends no request
        // and shows no tip.
        String phone = register_et_number.getText().toString().trim();
        if (RegexUtils.isMobileExact(phone)) {
            // Bind mode uses getPhoneSmsCode and normal mode uses getSmsCode, with the same
            // arguments. Results come back through onGetSmsCodeSuccess or onGetSmsCodeFailed.
            if (!TextUtils.isEmpty(accountType) && TextUtils.equals("123", accountType)) {
                mPresenter.getPhoneSmsCode(codeType, phone, DeviceUtils.getMacAddress());
            } else {
                mPresenter.getSmsCode(codeType, phone, DeviceUtils.getMacAddress());
            }
        }
    }

    private void setPwdVisible(boolean isVisible) {
        //显示或隐藏密码
        if (isVisible) {
            // HideReturnsTransformationMethod shows the characters as plain text, and the else
            // branch masks them.
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_visible);
            register_password_hide.setImageDrawable(drawable);
            //设置EditText文本为可见的
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            register_et_password.setTransformationMethod(method);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.login_fg_password_invisible);
            register_password_hide.setImageDrawable(drawable);
            //设置EditText文本为隐藏的
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            register_et_password.setTransformationMethod(method);
        }
        //切换后将EditText光标置于末尾
        CharSequence charSequence = register_et_password.getText();
        // The text length puts the cursor after the last character; for example, an 8-character
        // password puts it at index 8.
        int cursor = charSequence.toString().length();
        register_et_password.setSelection(cursor);
        // Recorded after the UI change, so the next tap negates the state now shown.
        isPwdVisible = isVisible;
    }

    /**
     * Checks in a fixed order: the identifier format for the active tab, then the password
     * (skipped in bind mode), then the presenter call. Each failed check shows one tip and stops.
     */
    private void register() {
        String phone = register_et_number.getText().toString().trim();
        String sms = register_et_verification.getText().toString().trim();
        String psw = null;
        String mail = registerEtMail.getText().toString().trim();

        if (selectIndex == 0) {
            if (!RegexUtils.isMobileExact(phone)) {
                Tip.showInfoTip(mContext, getString(R.string.login_register_phone_not_regex));
                return;
            }
        } else {
            if (!RegexUtils.isEmail(mail)) {
                Tip.showInfoTip(mContext, getString(R.string.login_register_email_not_regex));
                return;
            }
        }

        // Bind mode skips the format check and takes the password passed through the arguments.
        if (!TextUtils.isEmpty(accountType) && TextUtils.equals("123", accountType)) {
            psw = password;
        } else {
            psw = register_et_password.getText().toString().trim();
            if (!RegexUtils.isPasswordExact(psw)) {
                Tip.showInfoTip(mContext, getString(R.string.login_register_password_not_regex));
                return;
            }
        }

        // The phone tab sends oid and sno (null in normal mode) to registerPhone; the email tab
        // calls emailRegister without them. The code is sent as typed, with no format check.
        if (selectIndex == 0) {
            mPresenter.registerPhone(phone, psw, sms, oid, sno);
        } else {
            mPresenter.emailRegister(mail, psw, sms);
        }
    }

    /**
     * Bind mode goes on to the IM login and home navigation; normal registration opens
     * SetRealNameFragment.
     */
    @Override
    public void onRegisterSuccess() {
        if (!TextUtils.isEmpty(accountType) && TextUtils.equals("123", accountType)) {
            Tip.showSuccessTip(mContext, getString(R.string.login_bind_success));
            // Passes null so navigateToAppHome shows no second success tip after the bind tip.
            navigateToAppHome(null);
        } else {
            Tip.showSuccessTip(mContext, getString(R.string.login_title_set_name_regist_success));
            SetRealNameFragment.start();
        }
    }

    @Override
    public void onRegisterFailed(BaseResponse response) {
        Tip.showFailureTip(mContext, response.getErrmsg());
    }

    /**
     * Each tick shows 60 minus the elapsed value: 0 shows 60, and 45 shows 15. At zero the normal
     * label returns, the button is re-enabled and clickVerification is set back to true.
     */
    @Override
    public void onGetSmsCodeSuccess(BaseResponse response) {
        // Disabled at once, so the button is off even before the first tick arrives.
        register_get_verification_code.setEnabled(false);
        timerDispose = RxScheduler.doOnUIThreadIntervalRange(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long elapsedSeconds) {
                // Cleared on each tick so the watcher and tab listener keep the button disabled
                // while the count runs.
                clickVerification = false;
                long currentSec = 60L - elapsedSeconds;
                register_get_verification_code.setText(getString(R.string.login_btn_get_sms_code_after, currentSec));
                if (currentSec == 0L) {
                    register_get_verification_code.setText(getString(R.string.login_btn_forget_psw_get_sms_code));
                    register_get_verification_code.setEnabled(true);
                    clickVerification = true;
                }
            }
        }, 0L, 61L, 0L, 1L, TimeUnit.SECONDS);
    }

    @Override
    public void onGetSmsCodeFailed(BaseResponse response) {
        // Guards against a null response before reading its message.
        if (response != null) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        }
    }

    /**
     * 拦截返回事件
     */
    @Override
    public boolean onBackClick() {
        // The top bar's back button also routes here; the keyboard is hidden before the page
        // controller goes back.
        QMUIKeyboardHelper.hideKeyboard(mTopbar);
        LoginPageController.back();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so later ticks do not write to views that no longer exist.
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
            timerDispose = null;
        }

        // Dismisses a popup that is still showing, so it does not outlive the fragment's view.
        if (popup != null) {
            popup.dissmiss();
            popup = null;
        }
    }

    public static void start(String accountType, String oid, String sno, String password) {
        Bundle bundle = new Bundle();
        bundle.putString("key_account_type", accountType);
        bundle.putString("key_account_oid", oid);
        bundle.putString("key_account_sno", sno);
        bundle.putString("key_account_password", password);
        LoginPageController.start("/login/fragment/action_register", bundle);
    }

    private void navigateToAppHome(String message) {
        // Requests the IM signature first; home navigation happens only from the callback.
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                // A null message skips the tip, which is how onRegisterSuccess avoids a duplicate.
                if (message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
                // Waits 1500 units before navigating and finishes the host activity on arrival.
                // The null check covers a fragment that was detached before then.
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
                // Only errorCode 70398 combined with a stored plat_replace_set of "2" is treated
                // as success. Every other failure logs out and shows the failure tip.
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

    /**
     * Turns off caching, keeps link navigation inside the web view, enables JavaScript and exposes
     * the bridge. It then loads the slider page whose host depends on getEnvType: 0, 1, or any
     * other value.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in the same web view and returns true so the system does not open
                // it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        // 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // The name "userInterface" is the JavaScript global the page calls getSlideData on.
        webView.addJavascriptInterface(new userInterface(), "userInterface");
        if (ApiManager.getInstance().getEnvType() == 0) {
            if (getActivity() != null && webView != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("https://my.room-service.example/app/slider?email=" + Uri.encode(mail) + "&oid=1");
                    }
                });
            }
        } else if (1 == ApiManager.getInstance().getEnvType()) {
            if (getActivity() != null && webView != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("https://api.test.app-vendor.example/soulring/app/slider?email=" + Uri.encode(mail) + "&oid=1");
                    }
                });
            }
        } else {
            if (getActivity() != null && webView != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("https://api.sm.school-customer.example/soulring/app/slider?email=" + Uri.encode(mail) + "&oid=1");
                    }
                });
            }
        }
    }

    public class userInterface {

        // 网页滑块验证完成后通过 JS 回调，传入验证结果
        @JavascriptInterface
        public void getSlideData(String slideData) {
            // An empty payload is ignored, and the popup stays open.
            if (!TextUtils.isEmpty(slideData)) {
                // The payload goes through JsonUtils.formatJson before it is parsed.
                String json = JsonUtils.formatJson(slideData);
                JSONObject jobj = null;
                try {
                    jobj = new JSONObject(json);
                    // optString returns "" for missing keys, so a missing field fails the success
                    // check below.
                    String errcode = jobj.optString("errcode");
                    String errmsg = jobj.optString("errmsg");
                    String nc_token = jobj.optString("nc_token");
                    String sessionid = jobj.optString("sessionid");
                    String sig = jobj.optString("sig");

                    // Success needs errcode "0" and a non-empty nc_token, sessionid and sig.
                    if (TextUtils.equals("0", errcode) && !TextUtils.isEmpty(nc_token) && !TextUtils.isEmpty(sessionid) && !TextUtils.isEmpty(sig)) {
                        // Bridge methods run off the UI thread, so the view updates are posted
                        // with runOnUiThread.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    register_get_verification_code.setEnabled(false);
                                    // Starts the same 60-step countdown as onGetSmsCodeSuccess, on
                                    // the code button shared by both tabs.
                                    timerDispose = RxScheduler.doOnUIThreadIntervalRange(new RxScheduler.UITask<Long>() {
                                        @Override
                                        public void doOnUIThread(Long elapsedSeconds) {
                                            clickVerification = false;
                                            long currentSec = 60L - elapsedSeconds;
                                            register_get_verification_code.setText(getString(R.string.login_btn_get_sms_code_after, currentSec));
                                            if (currentSec == 0L) {
                                                register_get_verification_code.setText(getString(R.string.login_btn_forget_psw_get_sms_code));
                                                register_get_verification_code.setEnabled(true);
                                                clickVerification = true;
                                            }
                                        }
                                    }, 0L, 61L, 0L, 1L, TimeUnit.SECONDS);

                                    // Closes the slider popup once verification succeeds, and
                                    // clears the field so later checks see no popup.
                                    if (popup != null) {
                                        popup.dissmiss();
                                        popup = null;
                                    }
                                }
                            });
                        }
                    } else {
                        // On failure the popup closes and errmsg is shown, which is "" when the
                        // page sent no message.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (popup != null) {
                                        popup.dissmiss();
                                        popup = null;
                                    }
                                    showMessage(errmsg);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the popup stays open and no message appears.
                    e.printStackTrace();
                }
            }
        }
    }
}
