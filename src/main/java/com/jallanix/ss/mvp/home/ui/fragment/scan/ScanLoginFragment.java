/*
 * Shows a screen that asks the signed-in user to confirm a login made by scanning a code, then
 * passes the result on to ScanLoginStatusFragment. start packs the code's uuid, client, ticket and
 * scan type into a Bundle and opens this page by its route. initData reads those values back,
 * together with the account token and name. Confirm sends uuid, token and ticket to the presenter,
 * and its success callback forwards the response message, type and client to the status page. The
 * presenter and accountService come from setupFragmentComponent, and initData and onClick both
 * depend on them.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timber.log.Timber;

/**
 * <pre>
 *     description: 扫码登录
 * </pre>
 */
@Route(path = "/app/activity/scan/login")
public class ScanLoginFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_tip_user_name)
    TextView tvTipUserName;
    @BindView(R.id.tv_confirm_login)
    TextView tvConfirmLogin;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * These are copied from the arguments in initGetData. uuid, token and ticket feed
     * confirmLogin, while type and client are handed on to the status page.
     */
    private String uuid;
    private String token;
    private String client;
    private String ticket;
    private String type;

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger fills mPresenter first, then ARouter fills accountService, which initGetData
        // reads for the token and user name.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_login, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initUiConfig();
        initGetData();
    }

    private void initGetData() {
        // getArguments() holds these keys only when the page was opened through start. A missing
        // key yields a null string.
        uuid = getArguments().getString("uuid");
        client = getArguments().getString("client");
        ticket = getArguments().getString("ticket");
        type = getArguments().getString("scanType");

        // The token is read once, when the page is set up, so confirmLogin sends the token that
        // was current at that moment.
        token = accountService.getToken();
        String nickName = accountService.getUserInfo().getName();
        Timber.i(client + "---" + ticket + "---" + nickName);
        String temp = getString(R.string.home_dynamic_scan_use) + nickName + getString(R.string.home_dynamic_scan_is_user_login);
        SpannableString spannable = new SpannableString(temp);
        // The span runs from index 4 to 4 plus the name length, so it lines up with the name only
        // when the prefix string is four characters long. With the name "Ann", characters 4, 5 and
        // 6 are coloured.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5A97FF")), 4, nickName.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTipUserName.setText(spannable);
    }


    private void initUiConfig() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white));
        // The top-bar arrow, the cancel button and back all end in onBackClick.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.home_dynamic_title_scan_login));
        // Confirm gets a solid fill and cancel gets an outline in the same colour, both with
        // 2-pixel-radius corners.
        CommonBackground confirm = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0f)
                        .solid("#F9BF00")
                        .build()
                ).build();
        CommonBackground cancel = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0f)
                        .borderWidth(1)
                        .borderColor("#F9BF00")
                        .build()
                ).build();
        tvConfirmLogin.setBackground(confirm);
        tvCancel.setBackground(cancel);
    }


    @OnClick({R.id.tv_confirm_login, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        // The view binding routes both buttons here. Confirm only starts the presenter request and
        // keeps the page open; the outcome arrives through onConfirmLoginSuccess or
        // onConfirmLoginFailed.
        switch (v.getId()) {
            case R.id.tv_confirm_login:
                mPresenter.confirmLogin(uuid, token, ticket);
                break;
            case R.id.tv_cancel:
                onBackClick();
                break;
        }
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
    public void onConfirmLoginSuccess(BaseResponse response) {
        // The response's errmsg becomes the status page's "errmsg" argument, and that page shows
        // success only when it equals "OK". type stays a string here and is parsed to an int
        // there.
        ScanLoginStatusFragment.start(response.getErrmsg(), type, client);
    }

    /**
     * On failure the page stays as it is, and the user can retry or cancel.
     */
    @Override
    public void onConfirmLoginFailed() {

    }

    /**
     * These keys must match the ones initGetData reads. "scanType" is passed on unchanged to
     * ScanLoginStatusFragment, which needs it to parse as an integer.
     */
    public static void start(String uuid, String client, String ticket, String type) {
        Bundle data = new Bundle();
        data.putString("uuid", uuid); //二维码ID
        data.putString("client", client); //客户信息
        data.putString("ticket", ticket);
        data.putString("scanType", type); //扫描类型
        CommonFragmentPageController.startFragmentPage("/app/activity/scan/login", data);
    }

    /**
     * This page steps back through CommonFragmentPageController, whereas the status page finishes
     * its whole activity.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
