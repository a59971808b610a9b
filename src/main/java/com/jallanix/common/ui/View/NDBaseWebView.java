/*
 * Wraps the Tencent X5 WebView so that each instance is configured when it is constructed.
 * Construction turns on JavaScript, DOM storage and zoom, turns off caching, and exposes one
 * bridge object to page scripts under two names. Page start, finish and progress events,
 * file-chooser choices and bridge calls are all forwarded to one optional listener. Every forward
 * checks that listener for null first, and the listener interface gives each hook an empty
 * default, so any hook can be left out. Detaching from the window ends the view's life: it stops
 * loading, drops its clients, listener and bridge names, and destroys itself.
 */
package com.jallanix.common.ui.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import timber.log.Timber;

public class NDBaseWebView extends WebView {

    /**
     * Read by the chrome client, the web client, the image-source sheet and the bridge methods;
     * while it is null, every event from those paths is dropped.
     */
    private BaseWebViewListener webViewListener;
    /**
     * Context from the constructor, used as the host for the camera/album bottom sheet.
     */
    private Context mContext;
    /**
     * One bridge instance, registered under both script names in initSettings.
     */
    private WebAppInterface webAppInterface;

    @Override
    public void destroy() {
        super.destroy();
        Timber.i("NDBaseWebView destroy");
    }

    public NDBaseWebView(Context context) {
        super(context);
        mContext = context;
        // Runs after the field initializers, so both client fields already exist when initSettings
        // installs them.
        initSettings();
    }

    public NDBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initSettings();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        removeAllViewsInLayout();
        removeAllViews();
        setWebViewClient(null);
        setWebViewListener(null);
        this.destroy();
        webViewListener = null;
        removeJavascriptInterface("android_Test");
        removeJavascriptInterface("android");
        webAppInterface = null;
        super.onDetachedFromWindow();
        Timber.i("NDBaseWebView:onDetachedFromWindow");
    }

    public void initSettings() {
        webAppInterface = new WebAppInterface();
        WebSettings webSettings = getSettings();
        // Appends the marker to the platform's default user agent instead of replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "+Android-Education");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Every load goes to the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The same object is bound to both names, so a page can call, for example,
        // android.sign("x") or android_Test.sign("x") and reach the same method.
        addJavascriptInterface(webAppInterface, "android_Test");
        addJavascriptInterface(webAppInterface, "android");
        setWebChromeClient(webChromeClient);
        setWebViewClient(webViewClient);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewListener != null) {
                webViewListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Timber.i("onShowFileChooser");
            selectImage(mContext, filePathCallback, fileChooserParams);
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webViewListener != null) {
                webViewListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Builds a two-item sheet. Position 0 ("相机", camera) goes to onCameraClick, and any other
     * position, here only 1 ("相册", album), goes to onPhotoClick. Both hooks receive the pending
     * callback unchanged.
     */
    private void selectImage(Context context, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        new QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("相机")
                .addItem("相册")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (webViewListener == null) {
                        // With no listener the file chooser is completed with no selection.
                        filePathCallback.onReceiveValue(null);
                    } else if (position == 0) {
                        webViewListener.onCameraClick(filePathCallback, fileChooserParams);
                    } else {
                        webViewListener.onPhotoClick(filePathCallback, fileChooserParams);
                    }
                })
                .build()
                .show();
    }


    // js给app的弹框方法  传参数如：android_Test.EnterClass("text"),
    public class WebAppInterface {
        @JavascriptInterface
        public void EnterClass(String text) {
            Timber.i("js load android :" + text);
            if (webViewListener != null) {
                webViewListener.onCloseShakeWebView(text);
            }
        }


        @JavascriptInterface
        public void localFileIkonw() {
            Timber.i("js load android :localFileIkonw");
            if (webViewListener != null) {
                webViewListener.onLocalFileClose();
            }
        }


        @JavascriptInterface
        public void sign(String text) {
            Timber.i("js load android sign:" + text);
            if (webViewListener != null) {
                webViewListener.onSign(text);
            }
        }

        @JavascriptInterface
        public void signing(String text) {
            Timber.i("js load android signing:" + text);
            if (webViewListener != null) {
                webViewListener.onSigning(text);
            }
        }

        @JavascriptInterface
        public void screenProjection(String text) {
            Timber.i("js load android screenProjection:" + text);
            if (webViewListener != null) {
                webViewListener.onBigDataLook(text);
            }
        }


        @JavascriptInterface
        public void discoveryItemClick(String text) {
            Timber.i("js load android screenProjection:" + text);
            if (webViewListener != null) {
                webViewListener.onDiscoveryItemClick(text);
            }
        }
    }

    //通过evaluateJavascript 执行js方法
    public void submitresult() {
        evaluateJavascript("callh5(true)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns off all forwarding.
     */
    public void setWebViewListener(BaseWebViewListener listener) {
        webViewListener = listener;
    }

    /**
     * Every method has an empty default, so an implementer overrides only the hooks it needs.
     */
    public interface BaseWebViewListener {

        default void onPageFinished(WebView view, String url) {
        }

        default void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        default void onSign(String text) {
        }

        default void onSigning(String text) {
        }

        /**
         * Receives the callback that onShowFileChooser took ownership of.
         */
        default void onCameraClick(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        }

        default void onPhotoClick(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        }

        default void onProgressChanged(WebView webView, int newProgress) {
        }

        default void onCloseShakeWebView(String text) {
        }

        default void onLocalFileClose() {

        }

        default void onBigDataLook(String text) {
        }

        default void onDiscoveryItemClick(String text) {
        }
    }
}
