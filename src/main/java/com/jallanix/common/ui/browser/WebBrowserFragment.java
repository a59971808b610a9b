/*
 * Shows one web page in a WebView built in code, with a back button, a progress bar and a top bar
 * title that follows the page. getInstance stores the address under "url", and initData reads it
 * back and builds the WebView only when it is non-empty, so an empty address leaves the container
 * blank. initWebView wires the page and chrome clients to the shared progress bar and top bar,
 * applies the settings and starts the load. onDestroy later detaches and destroys that same
 * WebView.
 */
package com.jallanix.common.ui.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.utils.NDFileUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class WebBrowserFragment extends BaseFragment {

    @BindView(R2.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R2.id.webView_container)
    FrameLayout webView_container;
    /**
     * Created only in initWebView, so it stays null when no address was given; onDestroy checks
     * for that before cleanup.
     */
    private WebView mWebView;

    /**
     * The "url" key must match the one initData reads; a null address is stored as null and later
     * read back as the "" default.
     */
    public static WebBrowserFragment getInstance(String url) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser_web, container, false);
    }

    @SuppressWarnings("constant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIAlphaImageButton button = topBarLayout.addLeftBackImageButton();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity rather than popping just this fragment.
                getActivity().finish();
            }
        });
        // Bundle.getString returns the "" default both for a missing key and for a stored null, so
        // TextUtils.isEmpty rejects both and no WebView is made.
        String url = getArguments().getString("url", "");
        if (!TextUtils.isEmpty(url)) {

            initWebView(url);
        }

    }

    @SuppressWarnings("constant")
    private void initWebView(String url) {
        mWebView = new WebView(mContext);
        // MATCH_PARENT in both directions makes the new WebView fill the container from the
        // layout.
        webView_container.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Progress callbacks report 0 to 100, so a max of 100 shows them one to one, e.g. 40 fills
        // 40% of the bar.
        progress_bar.setMax(100);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each followed link in this same view keeps navigation inside the
                // fragment; returning true tells the WebView the load is already handled.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // At 100 the bar is set full and then hidden with INVISIBLE, which keeps its
                    // layout space; any lower value shows it again, so a new load brings it back.
                    if (newProgress == 100) {
                        progress_bar.setProgress(100);
                        progress_bar.setVisibility(View.INVISIBLE);
                    } else {
                        progress_bar.setProgress(newProgress);
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                // Any exception from the bar update is caught and ignored, so this super call
                // still runs.
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    // Each title the page reports replaces the top bar title.
                    topBarLayout.setTitle(title);
                } catch (Exception e) {
                }
                super.onReceivedTitle(view, title);
            }

        });
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no practical cap on the app cache size; the cache, database and
        // geolocation stores below each get their own folder under NDFileUtils' disk cache
        // directory.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(new File(NDFileUtils.getDiskCacheDir(mContext), "webCache").getPath());
        webSettings.setDatabasePath(new File(NDFileUtils.getDiskCacheDir(mContext), "database").getPath());
        webSettings.setGeolocationDatabasePath(new File(NDFileUtils.getDiskCacheDir(mContext), "geolocation").getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();
        mWebView.loadUrl(url);
        // The cookie sync manager is created and synced after the load has been started.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clears history, detaches the view from its parent and destroys it, then nulls the
            // field so a second call skips this block.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

}
