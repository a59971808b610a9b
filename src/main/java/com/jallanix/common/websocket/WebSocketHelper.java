/*
 * A process-wide singleton that owns the current WebSocketClient and its MessageDispatcher. The
 * two are built together on connect and dropped together on close. connect always closes any
 * previous session first, so only one session is held at a time. It also registers for app
 * foreground and background changes and passes them on to the dispatcher. Sends and status
 * refreshes are skipped silently when no client or dispatcher exists.
 */
package com.jallanix.common.websocket;

import android.text.TextUtils;

import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.Utils;

import timber.log.Timber;

public class WebSocketHelper implements Utils.OnAppStatusChangedListener {

    /**
     * Created eagerly in the static initializer below.
     */
    private static final WebSocketHelper sHelper;
    private WebSocketClient mClient;
    private MessageDispatcher mDispatcher;

    static {
        sHelper = new WebSocketHelper();
    }

    private WebSocketHelper() {
    }

    public static WebSocketHelper getInstance() {
        return sHelper;
    }

    public void connect(String url, IMsgPostman mPostman) {
        if (TextUtils.isEmpty(url)) {
            Timber.e("url is empty!!!");
            return;
        }
        // Closing first also unregisters the app-status listener before it is registered again.
        close();

        mClient = new WebSocketClient();
        mDispatcher = new MessageDispatcher(mPostman);
        mClient.connect(url, mDispatcher);

        AppUtils.registerAppStatusChangedListener(this, this);
    }

    public void close() {
        if (mClient != null) {
            mClient.forceClose();
            mClient = null;
        }

        mDispatcher = null;
        AppUtils.unregisterAppStatusChangedListener(this);
    }

    public void sendMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Timber.w("message is empty!!!");
            return;
        }
        Timber.w("message is ："+msg);

        if (null != mClient) {
            Timber.w("message is ："+"mClient-----" + msg);
            mClient.sendMessage(msg);
        }
    }

    /**
     * Unlike the string overload, this one has no empty check, so an empty array is still sent.
     */
    public void sendMessage(byte[] data) {
        if (mClient != null) {
            mClient.sendMessage(data);
        }
    }

    public void showSendInfo() {
        if (null != mClient) {
            mClient.showSendInfo();
        }
    }

    public void refreshCurrentControlMessage() {
        if (mDispatcher != null) {
            mDispatcher.getScreenStatus();
        }
    }

    @Override
    public void onForeground() {
        // Has no null guard; it relies on close unregistering this listener at the same point that
        // it clears mDispatcher.
        mDispatcher.onForeground();
    }

    @Override
    public void onBackground() {
        mDispatcher.onBackground();
    }
}
