/*
 * Wraps one OkHttp WebSocket. connect binds a MessageDispatcher and opens the socket with that
 * dispatcher as its listener. sendMessage forwards text or bytes, reconnect reopens from the last
 * request, and forceClose tears the connection down. An optional red debug TextView on the top
 * Activity echoes each outgoing message. Once forceClose has cleared the socket, calls to send and
 * reconnect do nothing.
 */
package com.jallanix.common.websocket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

import timber.log.Timber;

class WebSocketClient {

    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    private static final int CLOSE_CODE_NORMAL = 1000;

    private OkHttpClient okClient = new OkHttpClient.Builder().build();
    private WebSocket mWebSocket;
    private MessageDispatcher mDispatcher;

    void connect(String url, MessageDispatcher dispatcher) {
        Timber.i("url : %s", url);
        mDispatcher = dispatcher;
        // Binding before the socket opens lets the dispatcher reach this client as soon as
        // listener callbacks begin.
        mDispatcher.bind(this);

        Request request = new Request.Builder().url(url).build();
        mWebSocket = okClient.newWebSocket(request, dispatcher);
    }

    /**
     * Returns false if the client never connected or was force-closed, because then no earlier
     * request is left to reuse.
     */
    boolean reconnect() {
        if (this.mWebSocket != null) {
            // Copies the previous socket's request, so the same URL and headers are used again;
            // the old socket is not closed here.
            Request newRequest = mWebSocket.request().newBuilder().build();
            mWebSocket = okClient.newWebSocket(newRequest, mDispatcher);
            return true;
        } else {
            return false;
        }
    }

    void sendMessage(String message) {
        if (null != mWebSocket) {
            mWebSocket.send(message);
            if (showTestInfo && testTextView != null) {
                updateTestInfo(message);
            }

        }
    }

    void sendMessage(byte[] b) {
        if (null != mWebSocket) {
            Timber.w("发送笔记 : " + b.length);
            mWebSocket.send(ByteString.of(b));
            if (showTestInfo && testTextView != null) {
                updateTestInfo(b.toString());
            }
        }
    }

    void forceClose() {
        if (this.mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket.close(CLOSE_CODE_NORMAL, "close by self...");
            // Clearing both references turns later sends and reconnect into no-ops.
            this.mWebSocket = null;
            this.mDispatcher = null;
        }
    }

    private boolean showTestInfo;
    private TextView testTextView;

    @SuppressLint("ResourceAsColor")
    void showSendInfo() {
        // The view is built once, on whichever Activity is on top at that moment, and later calls
        // only make it visible again.
        if (testTextView == null) {
            final Activity activity = AppManager.getAppManager().getTopActivity();
            // A fixed box of 200 by 100 pixels, pinned to the top-left corner.
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 100);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            testTextView = new TextView(activity);
            testTextView.setTextColor(Color.RED);
            testTextView.setGravity(Gravity.LEFT);
            testTextView.setText("调试信息");
            activity.addContentView(testTextView, layoutParams);
        }
        testTextView.setVisibility(View.VISIBLE);
        showTestInfo = true;
    }

    void hideSendInfo() {
        showTestInfo = false;
        testTextView.setVisibility(View.GONE);

    }
    private void updateTestInfo(final String info) {
        // Checks the flag and the view again, although both callers have already done so.
        if (showTestInfo && testTextView != null) {
            testTextView.setText(info);
        }
    }
}
