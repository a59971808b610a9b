/*
 * Shows a list of platforms to switch to and acts on the chosen row. The public platform is always
 * the first row. A test platform row is added when the stored status is "2", and a row for the
 * saved custom app is added when ApiManager has both its name and its logo. Some rows switch the
 * environment at once and show the restart dialog. Others ask the presenter for configuration with
 * a fixed root, and onUpadteConfigSuccess then saves the domains and shows the dialog. The "other
 * platform" text opens PlatFormSwitchFragment for entering a root by hand.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.jallanix.login.mvp.ui.adapter.PlatSeetingAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 平台设置
 */
@Route(path = "/login/fragment/action_plat_set")
public class PlatSeetingFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_other_plat)
    TextView tvOtherPlat;

    /**
     * Filled from the application part of a successful response and passed on to saveDomains.
     */
    private String mcname, client_id;
    /**
     * Each row is a LoginResponse holder whose expires_in carries the title and whose scope
     * carries the logo value.
     */
    private List<LoginResponse> ItemBeanList = new ArrayList<>();
    private PlatSeetingAdapter seetingAdapter;
    /**
     * titles and logos are parallel arrays of the same length, built together in initData.
     */
    private String[] titles;
    private String[] logos;
    private int platformClick;

    public static void start(int platformClick) {
        Bundle bundle = new Bundle();
        bundle.putInt("platform_Click", platformClick);
        LoginPageController.start("/login/fragment/action_plat_set", bundle);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_plat_set, container, false);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        Bundle bundle = getArguments();
        // The arguments are expected, as start sets them; platformClick 1 makes onBackClick post
        // the close event.
        platformClick = bundle.getInt("platform_Click", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        String replace_status = SPUtils.getInstance().getString("plat_replace_set");
        // Four cases. Name and logo with status "2" give three rows: public, test, custom. Name
        // and logo without it give two: public, custom. Only status "2" gives public and test.
        // Neither gives the public row alone.
        if (!TextUtils.isEmpty(ApiManager.getInstance().getAPPName()) && !TextUtils.isEmpty(ApiManager.getInstance().getAppLogo())) {
            if (!TextUtils.isEmpty(replace_status) && "2".equals(replace_status))
            {
                titles = new String[]{"光课堂 公共平台", "光课堂 公共测试平台", ApiManager.getInstance().getAPPName()};
                logos = new String[]{"0", "1", ApiManager.getInstance().getAppLogo()};
            } else {
                titles = new String[]{"光课堂 公共平台", ApiManager.getInstance().getAPPName()};
                logos = new String[]{"0", ApiManager.getInstance().getAppLogo()};
            }
        } else {
            if (!TextUtils.isEmpty(replace_status) && "2".equals(replace_status))
            {
                titles = new String[]{"光课堂 公共平台", "光课堂 公共测试平台"};
                logos = new String[]{"0", "1"};
            } else {
                titles = new String[]{"光课堂 公共平台"};
                logos = new String[]{"0"};
            }
        }
        // The loop indexes both arrays with the same i, so it relies on initData always building
        // them with equal length.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String logo = logos[i];
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setExpires_in(title);
            loginResponse.setScope(logo);
            ItemBeanList.add(loginResponse);
        }
        seetingAdapter = new PlatSeetingAdapter(R.layout.login_fragment_plat_item, ItemBeanList);
        seetingAdapter.bindToRecyclerView(recyclerView);
        // Row meaning depends on the case chosen above. Position 0 is always public and calls
        // environment(true). Position 1 is the test row, which calls environment(false), unless
        // the list is public plus custom; then it is the custom row and sends a request. Position
        // 2 exists only in the three-row case, where it is custom.
        seetingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (position == 0) {
                    ApiManager.getInstance().environment(true);
                } else if (1 == position) {
                    // The status, name and logo are read again at click time, so the branch
                    // matches the stored state rather than the state captured in initData.
                    String replace_status = SPUtils.getInstance().getString("plat_replace_set");
                    if (!TextUtils.isEmpty(ApiManager.getInstance().getAPPName()) && !TextUtils.isEmpty(ApiManager.getInstance().getAppLogo())) {
                        if (!TextUtils.isEmpty(replace_status) && "2".equals(replace_status)) {
                            ApiManager.getInstance().environment(false);
                        } else {
                            // The request uses a fixed configuration root, and the return skips
                            // the dialog below because the success callback shows it.
                            mPresenter.getUpdateConfigUrl("https://api.platform.example/v1/root/deploy/application", "fjdd", "android");
                            return;
                        }
                    } else {
                        ApiManager.getInstance().environment(false);
                    }
                } else {
                    mPresenter.getUpdateConfigUrl("https://api.platform.example/v1/root/deploy/application", "fjdd", "android");
                    return;
                }
                // A config request shows the restart dialog itself once the domains are saved.
                seetingAdapter.notifyDataSetChanged();
                showSwitchTip();
            }
        });
    }

    /**
     * 设置控件样式
     */
    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }

    private void showSwitchTip() {
        // Confirming calls System.exit(0) and ends the process; the dialog has no other action.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.login_module_tip))
                .setMessage(getString(R.string.login_tv_env_message))
                .addAction(getString(R.string.login_btn_confirm), (dialog, index) -> System.exit(0))
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }

    @Override
    public void onUpadteConfigSuccess(UpdateConfigBean updateConfigBean) {
        if (updateConfigBean != null) {
            UpdateConfigBean.DataBean data = updateConfigBean.getData();
            if (data != null) {
                if (data.getApplication() != null) {
                    client_id = data.getApplication().getClient_id();
                    mcname = data.getApplication().getCname();
                }
                Timber.i("123456---" + updateConfigBean.toString());
                UpdateConfigBean.DataBean.ComponentBean component = data.getComponent();
                if (component != null){
                    String xjcc = component.getCc().getUrl() + "/";
                    // Every "https" in the address becomes "wss", giving the websocket form with
                    // the same host and trailing slash.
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
                    ApiManager.getInstance().saveDomains(xjoauth, xjapi, xjcc, file, h5, xjcc_ws, client_id, APPLogo, mcname);
                    Tip.showSuccessTip(mContext, getString(R.string.login_tv_configuration_modification_successful));
                    showSwitchTip();
                } else {
                    Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
                }
            } else {
                Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
            }
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_tv_configuration_modification_failed));
        }
    }

    @OnClick({R2.id.tv_other_plat})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_other_plat) {
            // Passing 0 means going back from that screen posts no close event; only this screen's
            // own platformClick decides that.
            PlatFormSwitchFragment.start(0);
        }
    }

    @Override
    public boolean onBackClick() {
        // The page goes back before the event is posted. Returning true marks the back press as
        // handled.
        LoginPageController.back();
        if (1 == this.platformClick) {
            EventMessage message = new EventMessage<>("common/login_one_key_close", 666);
            EventBusManager.getInstance().post(message);
        }
        return true;
    }
}
