/*
 * Shows an agreement page in the project's NDBaseWebView, reached through the ARouter path in
 * @Route. start puts the address and title in a Bundle under two keys, and initData reads them
 * back, sets up the top bar, hooks the progress listener and loads the page. Back from the top bar
 * button or from the back-click listener goes through CommonFragmentPageController. The
 * CommonContract.View methods show a loading tip, hide it or show a snackbar message.
 */
package com.jallanix.common.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

@Route(path = "/common/fragment/common_fragment_agreement_web")
public class AgreementWebFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener {

    //顶部title栏
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    //协议链接
    private String url;
    //webView
    @BindView(R2.id.webView)
    NDBaseWebView webView;
    //进度条
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its view and injects the presenter,
        // then runs ARouter's injection on the same instance.
        DaggerCommonComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement_web, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No default is given here, so a missing key yields null, which loadData checks before
        // loading.
        url = getArguments().getString("key_agreement_agreement");
        String topBarTitle = getArguments().getString("key_agreement_title");
        initTopBar(topBarTitle);
        // The listener is set before loadData so the progress of the first load already reaches
        // the bar.
        initWebViewListener();
        loadData();
    }

    /**
     * 初始化顶部
     */
    private void initTopBar(String topBarTitle) {
        //返回
        mTopBar.addLeftBackImageButton().setOnClickListener(v ->
                onBackClick());
        // A null title from the arguments is passed on to setTitle unchanged.
        mTopBar.setTitle(topBarTitle);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The address is logged before the null check, so a null address is logged too.
        Timber.i(url);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 初始化webView
     */
    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bound views are nulled on unbind, so callbacks arriving after that skip the
                // bar instead of touching it.
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mRectProgressBar != null) {
                    // The bar is shown when a page starts and removed with GONE when it finishes,
                    // so it takes no space once the page is loaded.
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
    }

    /**
     * 启动Fragment的方法
     */
    public static void start(String agreement, String topBarTitle) {

        Bundle bundle = new Bundle();
        bundle.putString("key_agreement_agreement", agreement);
        bundle.putString("key_agreement_title", topBarTitle);
        // The two keys must match those initData reads, and the path must match this class's
        // @Route path.
        CommonFragmentPageController.startFragmentPage("/common/fragment/common_fragment_agreement_web", bundle);
    }

    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled here.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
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
    public void setData(@Nullable Object data) {

    }
}
