/*
 * Shows a web page in an X5 WebView and lets the user share it to in-app friends, a WeChat chat or
 * WeChat Moments. initData reads the URL and share fields from the launching intent's extras. If
 * no URL is given, it builds one from the account token and the classroom and article ids, so the
 * ARouter injection in setupActivityComponent must already have set accountService. The share
 * button appears only when share content is present, and every share callback reads the same
 * fields. Back walks web history before closing the screen, and onDestroy detaches and destroys
 * the WebView.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.bean.share.LinkContent;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@Route(path = "/app/activityclass_rom/browser")
public class WebShareActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.x5webview)
    com.tencent.smtt.sdk.WebView x5WebView;

    private WebViewClient client = new WebViewClient() {

        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Loading the URL here and returning true marks every link and redirect as handled
            // inside this same view.
            view.loadUrl(url);
            return true;
        }
    };

    /*分享URL*/
    private String ShareUrl;
    /**
     * These fields are filled once in initData and later read by the share callbacks; an absent
     * extra leaves an empty string, which the isEmpty checks treat as missing.
     */
    private String shareTitle, shareContent, sharePic;
    /**
     * These ids are used only when the URL extra is empty, to build the article share URL.
     */
    private String classRoomId, articleId;
    private WeixinShareManager shareManager;
    /**
     * A new popup is created on every tap of the share button, replacing the previous reference.
     */
    private SharePopupWindow sharePopupWindow;
    /**
     * ARouter.inject sets this field in setupActivityComponent; initData calls getToken on it only
     * when no URL extra was passed.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies the HomePresenter first, and the ARouter inject that follows sets
        // accountService.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain R.id.topBar and R.id.x5webview, because the view binding looks
        // both up as required views.
        return R.layout.activity_web_share;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bundle.getString with a default returns "" when a key is absent, so later checks only
        // need isEmpty.
        ShareUrl = getIntent().getExtras().getString("key_show_web_url", "");
        shareTitle = getIntent().getExtras().getString("key_show_share_title", "");
        shareContent = getIntent().getExtras().getString("key_show_share_content", "");
        sharePic = getIntent().getExtras().getString("key_show_share_icon", "");
        classRoomId = getIntent().getExtras().getString("key_show_share_clsid", "");
        articleId = getIntent().getExtras().getString("key_show_share_artid", "");
        shareManager = WeixinShareManager.getInstance(this);
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        // Without share content the page can still be viewed, but no share button is added.
        if (!TextUtils.isEmpty(shareContent)) {
            topBarLayout.addRightImageButton(R.drawable.icon_share_normal, R.id.add).setOnClickListener(view -> {
                shareClassRoomArticle();
            });
        }
        WebSettings webSettings = x5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        // 在原UA后追加微信标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "MicroMessenger/4.5.255");
        // 启用某些访问文件的功能
        webSettings.setAllowFileAccess(true);
        // 设置是否允许通过file url加载的javascript读取本地文件。
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置是否支持变焦
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }
        x5WebView.setWebViewClient(client);
        // An explicit URL wins. Otherwise NDUtils builds one from the token and the two ids. If
        // that result is also empty, nothing loads: friendShare then shows a retry toast and the
        // WeChat callbacks do nothing.
        if (!TextUtils.isEmpty(ShareUrl)) {
            x5WebView.loadUrl(ShareUrl);
        } else {
            // Storing the built URL back into ShareUrl lets the share callbacks reuse it.
            ShareUrl = NDUtils.getArticleShareUrl(accountService.getToken(), classRoomId, articleId);
            if (!TextUtils.isEmpty(ShareUrl)) {
                x5WebView.loadUrl(ShareUrl);
            }
        }
    }

    /**
     * 分享课堂文章
     */
    private void shareClassRoomArticle() {
        //分享弹窗
        sharePopupWindow = new SharePopupWindow(this);
        //点击item的点击事件回调
        sharePopupWindow.setShareCallBack(new SharePopupWindow.shareCallBack() {
            @Override
            public void friendShare() {
                // 内部好友分享
                if (!TextUtils.isEmpty(ShareUrl)) {
                    LinkContent content = new LinkContent();
                    content.linkName = shareTitle;
                    content.linkIcon = sharePic;
                    // The friend-share id is the URL with a "shareLink_" prefix; for a page URL u,
                    // the id is "shareLink_" + u.
                    content.id = "shareLink_" + ShareUrl;
                    ShareFriendActivity.startActivity(WebShareActivity.this, content);
                } else {
                    ToastUtils.showShort("请稍后重试");
                }
            }

            @Override
            public void weChatShare() {
                // 微信分享
                if (!TextUtils.isEmpty(ShareUrl)) {
                    // Empty title, description and picture fall back to placeholder text and
                    // NDUtils' default course cover, so the WeChat card always has content.
                    WeixinShareManager.ShareContentWebpage share = shareManager.new ShareContentWebpage(
                            TextUtils.isEmpty(shareTitle) ? "暂无标题" : shareTitle,
                            TextUtils.isEmpty(shareContent) ? "暂无描述" : shareContent,
                            TextUtils.isEmpty(ShareUrl) ? "" : ShareUrl,
                            TextUtils.isEmpty(sharePic) ? NDUtils.defaultCourseCover() : sharePic,
                            WebShareActivity.this);
                    // 0: 微信会话
                    shareManager.shareByWeixin(share, 0);
                }
            }

            @Override
            public void MomentsShare() {
                //朋友圈分享
                if (!TextUtils.isEmpty(ShareUrl)) {
                    // This builds the same card as weChatShare; only the scene argument passed to
                    // shareByWeixin differs.
                    WeixinShareManager.ShareContentWebpage share = shareManager.new ShareContentWebpage(
                            TextUtils.isEmpty(shareTitle) ? "暂无标题" : shareTitle,
                            TextUtils.isEmpty(shareContent) ? "暂无描述" : shareContent,
                            TextUtils.isEmpty(ShareUrl) ? "" : ShareUrl,
                            TextUtils.isEmpty(sharePic) ? NDUtils.defaultCourseCover() : sharePic,
                            WebShareActivity.this);
                    // 1: 朋友圈
                    shareManager.shareByWeixin(share, 1);
                }
            }

            @Override
            public void circleShare() {
                //圈子分享
            }

        });
    }

    /**
     * 后退键操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's page history; only when there is no earlier page
        // does the default handling run and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁弹出框
        if (sharePopupWindow != null) {
            sharePopupWindow = null;
        }
        if (shareManager != null) {
            shareManager = null;
        }
        // The WebView is removed from its parent before destroy(), and the field is then nulled so
        // onKeyDown's null check sees it gone.
        if (x5WebView != null) {
            x5WebView.clearHistory();
            ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            x5WebView.destroy();
            x5WebView = null;
        }
    }
}
