/*
 * Lets the user switch the app's backend platform by typing a configuration root, or go back to
 * the default environment. The update button is enabled only while the trimmed input is non-empty.
 * A click asks the presenter for the platform's configuration, using a fixed URL, the input and
 * "android". The presenter answers through onUpadteConfigSuccess or onUpadteConfigFailed, wrapped
 * by showLoading and hideLoading. A complete answer saves the component domains through ApiManager
 * and records status "1" under the preference key "plat_replace_set". Every successful switch ends
 * in a dialog whose only action exits the process.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import timber.log.Timber;

/**
 * 平台切换
 */
@Route(path = "/login/fragment/action_platform_switch")
public class PlatFormSwitchFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Filled by the view binding when the view is created and set back to null on unbind, so they
     * are only valid between those two points.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.edit_domain_name)
    EditText editDomainName;
    @BindView(R2.id.iv_platform_close)
    ImageView ivPlatFormClose;
    @BindView(R2.id.tv_this_config)
    TextView tvThisConfig;
    @BindView(R2.id.tv_update_config)
    TextView tvUpdateConfig;
    @BindView(R2.id.tv_restore_default)
    TextView tvRestoreDefault;

    /**
     * Taken from the application part of the latest successful response and passed to saveDomains;
     * a response without an application leaves the earlier values, which start as null.
     */
    private String mcname, client_id;
    /**
     * Read from the arguments in initData; the value 1 makes onBackClick post the close event.
     */
    private int platformClick;

    private ApiManager apiManager;

    public static void start(int platformClick) {
        Bundle bundle = new Bundle();
        bundle.putInt("platform_Click", platformClick);
        LoginPageController.start("/login/fragment/action_platform_switch", bundle);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Presenter messages are ignored here; feedback to the user comes only from the Tip calls in
     * the callbacks below.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the login component with this fragment as its view and injects mPresenter, which
        // onClick uses.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_platform_switch, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // The arguments are expected to be present, as start always supplies them; a missing key
        // gives platformClick 0.
        Bundle bundle = getArguments();
        platformClick = bundle.getInt("platform_Click", 0);
        apiManager = ApiManager.getInstance();

        // stateEnable takes one drawable per enabled state, so the button's look follows the
        // setEnabled calls below and in the text watcher.
        CommonBackground updateBackground = new CommonBackground.Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFC727").build()
                        , new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFE393").build())
                .build();

        CommonBackground restoreBackground = new CommonBackground.Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(mContext)
                                .borderWidth(1)
                                .borderRadius(4)
                                .borderColor("#FFE393").build()
                        , new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFFFFF").build())
                .build();

        tvUpdateConfig.setBackground(updateBackground);
        // Starts disabled because the input is empty; only the watcher turns it on.
        tvUpdateConfig.setEnabled(false);
        tvRestoreDefault.setBackground(restoreBackground);
        tvRestoreDefault.setEnabled(true);

        setUpdateStatusWatcher();
    }

    /**
     * 设置控件样式
     */
    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        // The top-bar arrow goes through the same onBackClick as the system back, so both post the
        // close event when needed.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }

    private void setUpdateStatusWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself and trims it, so input of only spaces, such as "   ",
                // becomes "" and keeps the button disabled.
                String domainName = editDomainName.getText().toString().trim();
                tvUpdateConfig.setEnabled(!TextUtils.isEmpty(domainName));
            }
        };

        editDomainName.addTextChangedListener(textWatcher);
    }

    @OnClick({R2.id.tv_update_config, R2.id.tv_restore_default, R2.id.iv_platform_close})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_update_config) {
            // 更新
            String url = "https://api.platform.example/v1/root/deploy/application";
            // The trimmed input is sent as the configuration root, so leading and trailing spaces
            // never reach the request.
            String configRoot = editDomainName.getText().toString().trim();
            String platform = "android";
            // Nothing is saved here; the response is handled later in onUpadteConfigSuccess or
            // onUpadteConfigFailed.
            mPresenter.getUpdateConfigUrl(url, configRoot, platform);
        } else if (viewId == R.id.tv_restore_default) {
            // 恢复默认
            String replace_status = SPUtils.getInstance().getString("plat_replace_set");
            if (!TextUtils.isEmpty(replace_status) && "1".equals(replace_status) || "2".equals(replace_status)) {
                apiManager.environment(true);
                Tip.showSuccessTip(mContext, getString(R.string.login_tv_configuration_modification_successful));
                if ("1".equals(replace_status)) {
                    SPUtils.getInstance().put("plat_replace_set", "1");
                } else {
                    SPUtils.getInstance().put("plat_replace_set", "2");
                }
                showSwitchTip();
            } else {
                showSwitchTip();
            }
        } else if (viewId == R.id.iv_platform_close) {
            // 清空
            editDomainName.setText("");
        }
    }

    @Override
    public void onUpadteConfigSuccess(UpdateConfigBean updateConfigBean) {
        if (updateConfigBean != null) {
            UpdateConfigBean.DataBean data = updateConfigBean.getData();
            if (data != null) {
                if (data.getApplication() != null) {
                    // The id and name are captured before the component check, so the platform
                    // title is shown even when the component check later fails.
                    client_id = data.getApplication().getClient_id();
                    String tv_this_config_info = getResources().getString(R.string.login_tv_this_config_info);
                    mcname = data.getApplication().getCname();
                    // The cname is the single format argument of the string resource.
                    String format = String.format(tv_this_config_info, mcname);
                    // 设置展示第三方平台名称
                    tvThisConfig.setVisibility(View.VISIBLE);
                    tvThisConfig.setText(format);
                }
                Timber.i("123456---" + updateConfigBean.toString());
                UpdateConfigBean.DataBean.ComponentBean component = data.getComponent();
                if (component != null){
                    // A missing part returns before saveDomains, so the stored domains and status
                    // stay as they were.
                    if (component.getCc() == null || component.getFile() == null || component.getH5() == null
                            || component.getOauth() == null || component.getXjapi() == null) {
                        Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
                        return;
                    }
                    // cc, file, h5, oauth and xjapi must all be present. A
                    // trailing "/" is added to every URL except file.
                    String xjcc = component.getCc().getUrl() + "/";
                    // String.replace changes every "https" in the address, so a secure address
                    // becomes its wss form with the same host and trailing slash.
                    String xjcc_ws = xjcc.replace("https", "wss");
                    String file = component.getFile().getUrl();
                    String h5 = component.getH5().getUrl() + "/";
                    String xjoauth = component.getOauth().getUrl() + "/";
                    String xjapi = component.getXjapi().getUrl() + "/";
                    Timber.i("123456---1-" + xjapi + "--" + xjcc + "--" + file + "--" + h5 + "--" + xjoauth);
                    // Stays empty when the response has no organization.
                    String APPLogo = "";
                    if (data.getOrganization() != null) {
                        APPLogo = data.getOrganization().getLogo_small();
                    }
                    // 保存域名
                    apiManager.saveDomains(xjoauth, xjapi, xjcc, file, h5, xjcc_ws, client_id, APPLogo, mcname);
                    Tip.showSuccessTip(mContext, getString(R.string.login_tv_configuration_modification_successful));
                    // Status "1" is what the restore branch here and PlatSeetingFragment read
                    // later.
                    SPUtils.getInstance().put("plat_replace_set", "1");
                    showSwitchTip();
                } else {
                    // With no component in the response, only the exact text "jallanix_test" is
                    // accepted, and it switches to environment(false) with status "2".
                    String env = editDomainName.getText().toString().trim();
                    if ("jallanix_test".equals(env)) {
                        apiManager.environment(false);
                        Tip.showSuccessTip(mContext, getString(R.string.login_tv_configuration_modification_successful));
                        SPUtils.getInstance().put("plat_replace_set", "2");
                        showSwitchTip();
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
                    }
                }
            } else {
                Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
            }
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
        }
    }

    @Override
    public void onUpadteConfigFailed(BaseResponse response) {
        // Any failed request gets the same failure tip and leaves the domains and status
        // unchanged.
        Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
    }

    @Override
    public boolean onBackClick() {
        // The page goes back before the event is posted. Returning true marks the back press as
        // handled.
        LoginPageController.back();
        if (1 == this.platformClick) {
            // Posted only when the screen was started with platformClick 1, for whatever
            // subscriber listens on this tag.
            EventMessage message = new EventMessage<>("common/login_one_key_close", 666);
            EventBusManager.getInstance().post(message);
        }
        return true;
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are called by the presenter around the request.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    private void showSwitchTip() {
        // The only action calls System.exit(0), so confirming ends the whole process. No cancel
        // action is added.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.login_module_tip))
                .setMessage(getString(R.string.login_tv_env_message))
                .addAction(getString(R.string.login_btn_confirm), (dialog, index) -> System.exit(0))
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }
}
