/*
 * Shows a statistics web page for one unit inside the shared fragment page host. start puts the
 * unit id into the arguments and opens this route. setupFragmentComponent injects the presenter
 * and then the account service, and initData needs that service to read the token and the user's
 * organization. initData wires the page-progress callbacks to the progress bar, then loads the URL
 * built from the token, unit id and organization id.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import android.graphics.Bitmap;

import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.utils.NDUtils;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;


/**
 * 数据大屏（统计）网页：NDUtils.lookDataH5(token, unitId, oid)。
 */
@Route(path = "/teacher/fragment/action_teacher_web_look_data")
public class TeacherLookDataWebFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.webView)
    NDBaseWebView webView;
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    /**
     * Filled by ARouter's inject in setupFragmentComponent, not by Dagger; initData reads it, so
     * that injection has to happen first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Runs after the Dagger injection, so both the presenter and the account service are set
        // before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_create_shake_web, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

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
     * Pops this page through the shared page controller and always reports the back press as
     * handled.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires arguments carrying unit_id, as start supplies. The organization id is the first
        // organization's oid turned into a string by concatenation, so an oid of 12 becomes "12".
        String unitId = getArguments().getString("unit_id");
        String token = accountService.getToken();
        UserInfo userInfo = accountService.getUserInfo();
        String oid = userInfo.getPermission().getOrganization().get(0).getOid() + "";
        // Each callback null-checks the progress bar, so a page event that arrives after the
        // binding has cleared the field is ignored.
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }
        });
        String url = NDUtils.lookDataH5(token, unitId, oid);
        // When the helper returns null, nothing is loaded and the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * A null or empty unit id opens nothing. Otherwise the id goes into the bundle under unit_id,
     * the same key initData reads.
     */
    public static void start(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_web_look_data", bundle);
    }
}
