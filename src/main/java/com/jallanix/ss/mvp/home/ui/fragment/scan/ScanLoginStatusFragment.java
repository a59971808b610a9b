/*
 * Shows the result of a scan action: a success or failure icon, a title chosen by scan type and,
 * for logins, a message naming the client. start packs errmsg, scanType and client into a Bundle
 * and opens this page by route. initData first builds the top bar, adding a finish view on the
 * right, and then fills the views from those arguments. Success is decided solely by errmsg
 * equalling "OK". The finish view, the back arrow and back all close the host activity.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * <pre>
 *     description: 扫码结果
 * </pre>
 */
@Route(path = "/app/activity/scan/login/status")
public class ScanLoginStatusFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * 1:登陆
     * 2:签到
     * 3:考试
     */
    private static final int DYNAMIC_SCAN_TYPE_LOGIN = 1;
    private static final int DYNAMIC_SCAN_TYPE_SIGN = 2;
    private static final int DYNAMIC_SCAN_TYPE_TESTING = 3;


    /**
     * This is parsed from the "scanType" argument. The values 1, 2 and 3 select the login, sign-in
     * and test titles.
     */
    private int type;

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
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
        return inflater.inflate(R.layout.fragment_scan_login_status, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initTopBar has to run first because it returns the finish view that initGetData shows,
        // hides and wires.
        TextView finish = initTopBar();
        initGetData(finish);
    }

    private void initGetData(TextView tvFinish) {
        // "scanType" must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        type = Integer.parseInt(getArguments().getString("scanType"));
        String errmsg = getArguments().getString("errmsg");
        String client = getArguments().getString("client");
        // Any errmsg other than "OK" shows the failure icon, whatever message the server sent.
        if (StringUtils.equals("OK", errmsg)) {
            ivStatus.setImageResource(R.drawable.recource_icon_success);
        } else {
            ivStatus.setImageResource(R.drawable.recource_icon_defeated);
        }
        // Only the login case sets tvStatus and the finish view's visibility. Types 2 and 3 set
        // just the title, and any other number leaves the title unset.
        switch (type) {
            case DYNAMIC_SCAN_TYPE_LOGIN:
                mTopBar.setTitle(getString(R.string.home_dynamic_title_scan_login));
                if (StringUtils.equals("OK", errmsg)) {
                    tvFinish.setVisibility(View.VISIBLE);
                    // The message is the prefix string, then the client value, then the suffix. A
                    // null client appears as the text "null".
                    tvStatus.setText(getString(R.string.home_dynamic_scan_have_been) + client + getString(R.string.home_dynamic_scan_login_success));
                } else {
                    tvFinish.setVisibility(View.GONE);
                    tvStatus.setText(getString(R.string.home_dynamic_scan_login_fail));
                }
                break;
            case DYNAMIC_SCAN_TYPE_SIGN:
                mTopBar.setTitle(getString(R.string.home_dynamic_title_scan_sign));
                break;
            case DYNAMIC_SCAN_TYPE_TESTING:
                mTopBar.setTitle(getString(R.string.home_dynamic_title_scan_test));
                break;
        }


        // The listener is attached whatever the visibility is, so the finish view works whenever
        // it is shown.
        tvFinish.setOnClickListener(v -> onBackClick());
    }


    /**
     * The returned view belongs to the inflated header, which lives in the top bar from here on.
     */
    private TextView initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        CommonBackground buttonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0f)
                        .solid("#F9BF00")
                        .build()
                ).build();
        tvButton.setBackground(buttonBackground);
        // The header is inflated without a parent so it stays unattached, then addRightView places
        // it using the params built below.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.activity_scan_login_status_header_finish, null);
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        RelativeLayout.LayoutParams finishParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // dp2px turns the 12 dp and 10 dp margins into pixels, so the spacing scales with screen
        // density.
        finishParams.rightMargin = SizeUtils.dp2px(12.0f);
        finishParams.topMargin = SizeUtils.dp2px(10.0f);
        mTopBar.addRightView(view, R.id.tv_finish, finishParams);
        return tvFinish;
    }

    @OnClick(R.id.tv_button)
    @Override
    public void onClick(View v) {
        v.getId();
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


    /**
     * These keys must match initGetData. type is expected to be the numeric scan type as a string,
     * for example "1" for login.
     */
    public static void start(String errmsg, String type, String client) {
        Bundle data = new Bundle();
        data.putString("errmsg", errmsg);
        data.putString("scanType", type);
        data.putString("client", client);
        CommonFragmentPageController.startFragmentPage("/app/activity/scan/login/status", data);
    }

    /**
     * This finishes the host activity instead of stepping back one page.
     */
    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
    }
}
