/*
 * Shows the institutions an account can log into, and logs in again with the one the user picks.
 * start packs the account, password, SMS code and candidate list into a bundle and opens this
 * route. initData unpacks them and fills a RecyclerView whose item taps record selectPosition. The
 * confirm button re-sends the saved credentials with the chosen oid through LoginPresenter. The
 * presenter's result callbacks then go on to the IM login and home screen, open the
 * password-change page, or show a failure tip.
 */
package com.jallanix.login.mvp.ui.fragment;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;

import com.jallanix.login.R;
import com.jallanix.login.R2;
import com.jallanix.login.di.component.DaggerLoginComponent;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.ui.LoginPageController;
import com.jallanix.login.mvp.ui.adapter.SelectOidAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择机构：账号（学号）属于多个机构时（errcode 12098，oiddata），选择后带 oid 重新登录
 */
@Route(path = "/login/fragment/action_select_oid")
public class SelectOidFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Copied from the arguments in initData and sent unchanged with the chosen oid. Any of them is
     * null if the bundle lacked its key.
     */
    private String account;
    private String password;
    private String smsCode;
    /**
     * Starts empty so that size() and the adapter still work when no list was passed.
     */
    private List<LoginResponse> oidList = new ArrayList<>();
    /**
     * -1 means nothing has been chosen; otherwise it is an index into oidList set by the item
     * listener.
     */
    private int selectPosition = -1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_select_oid, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            account = args.getString("key_account");
            password = args.getString("key_account_password");
            smsCode = args.getString("key_sms_code");
            // The cast is unchecked. start always stores an ArrayList of LoginResponse here, and a
            // list with another element type would fail only when an element is read.
            Serializable list = args.getSerializable("key_oid_list");
            if (list != null) {
                oidList = (List<LoginResponse>) list;
            }
        }
        mTopbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_color_transparent));
        // The back arrow takes the same path as a system back press, popping this page through
        // LoginPageController.
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        CommonBackground shapeDrawable = new CommonBackground.Builder().stateEnable(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4).solid("#FFE393").build()).build();
        tvConfirm.setBackground(shapeDrawable);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        SelectOidAdapter adapter = new SelectOidAdapter(R.layout.login_fragment_plat_item);
        adapter.bindToRecyclerView(recyclerView);
        // Positions reported by the item listener are used directly as indexes into oidList. They
        // are also passed to setDefSelect so the adapter can mark the tapped row.
        adapter.setNewData(oidList);
        adapter.setOnItemListener((view, position) -> {
            selectPosition = position;
            adapter.setDefSelect(position);
        });
    }

    @OnClick({R2.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Rejects both no choice and an out-of-range index. With three institutions only 0 to
            // 2 pass, while -1 or 3 shows the login_toast_select_oid tip and sends nothing.
            if (selectPosition < 0 || selectPosition >= oidList.size()) {
                Tip.showInfoTip(mContext, getString(R.string.login_toast_select_oid));
                return;
            }
            // Logs in again with the saved credentials plus the chosen institution's oid.
            mPresenter.login(account, password, smsCode, oidList.get(selectPosition).getOid());
        }
    }

    @Override
    public void onLoginSuccess() {
        navigateToAppHome(getString(R.string.login_toast_login_success));
    }

    @Override
    public void onLoginSuccessWithNoAuthAccount(LoginResponse loginResponse) {
        // This result opens AmendPswFragment, handing over the access token and scope from the
        // response.
        AmendPswFragment.start(loginResponse.getAccess_token(), loginResponse.getScope());
    }

    @Override
    public void onLoginFailed(BaseResponse response, LoginResponse loginResponse) {
        if (response != null && !TextUtils.isEmpty(response.getErrmsg())) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.login_toast_login_failed));
        }
    }

    @Override
    public void onLoginMoreOidFailed(BaseResponse<LoginResponse> baseData, List<LoginResponse> loginResponse) {
        // A second multiple-institution reply does not offer the list again. It is reported like
        // any other failure, using baseData's errmsg when present.
        onLoginFailed(baseData, null);
    }

    /**
     * Logs in to the IM account first. Only on success, or in the tolerated failure below, does it
     * open home after a 1500 ms delay and finish the host activity on arrival.
     */
    void navigateToAppHome(String message) {
        AccountManager.getInstance().getIMUserSig(new AccountIMLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                if (message != null) {
                    Tip.showSuccessTip(mContext, message);
                }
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
                // Error 70398 counts as success only when plat_replace_set is stored as exactly
                // "2". Any other code or value logs the account out and shows the generic failure
                // tip.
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Returns true after popping this page, reporting the back press as handled here.
        LoginPageController.back();
        return true;
    }

    public static void start(String account, String password, String smsCode, List<LoginResponse> oidList) {
        Bundle bundle = new Bundle();
        bundle.putString("key_account", account);
        bundle.putString("key_account_password", password);
        bundle.putString("key_sms_code", smsCode);
        // Copied into a new ArrayList because putSerializable needs a Serializable and the
        // caller's List type may not be one. A null oidList throws here.
        bundle.putSerializable("key_oid_list", new ArrayList<>(oidList));
        LoginPageController.start("/login/fragment/action_select_oid", bundle);
    }
}
