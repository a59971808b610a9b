/*
 * Shows why a scan failed, using the message passed in the errorMsg extra. A message that matches
 * the URL pattern is loaded as a page, and any other message is shown as plain text. The top bar's
 * back button closes the screen. While a page loads, the web listener drives the progress bar and
 * copies the page title into the top bar.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.utils.RegexUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

/**
 * Registered under this route path so the router can open it by path.
 */
@Route(path = "/app/activity/scan_error")
public class ScanErrorActivity extends BaseActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R.id.webView)
    NDBaseWebView webView;
    @BindView(R.id.progressBar)
    QMUIProgressBar progressBar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must hold all four views that are bound by id above.
        return R.layout.activity_scan_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String errorMsg = "";
        initTopBar();
        Intent intent = this.getIntent();
        errorMsg = intent.getStringExtra("errorMsg");
        Timber.i("收到误信息："+errorMsg);
        // A null or empty message returns here, after the back button is wired. The screen then
        // keeps only its top bar and the layout's default view states.
        if(TextUtils.isEmpty(errorMsg))return;
        // A URL hides the text view and shows the page instead; any other message is shown as
        // text.
        if (RegexUtils.isURL(errorMsg)) {
            tvErrorMsg.setVisibility(View.GONE);
            webView.loadUrl(errorMsg);
            // The listener is attached only when a page is being loaded.
            initWebViewListener();
        }else{
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(errorMsg);
        }
    }
    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
    /**
     * WebView 监听
     */
    private void initWebViewListener()
    {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener()
        {
            @Override
            public void onProgressChanged(WebView webView, int newProgress)
            {
                // This null check skips updates that arrive after the view bindings have been
                // cleared.
                if (progressBar != null)
                {
                    // The page title replaces the top bar title only once the page reports a
                    // non-empty one.
                    if (!TextUtils.isEmpty(webView.getTitle()))
                    {
                        mTopbar.setTitle(webView.getTitle());
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon)
            {
                if (progressBar != null)
                {
                    // The progress bar stays visible from page start until the page finishes.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url)
            {
                if (progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void showMessage(@NonNull String message) {

    }
}
