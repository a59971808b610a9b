// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// the SDK entry. There is no meeting cloud here: an external-account login succeeds locally with the
// external id as call number, makeCall reports CONNECTING then CONNECTED with no remote video, and
// hangup reports DISCONNECTED. Callbacks arrive on the main thread.
package com.valvirex.sdk.otf;

import android.os.Handler;
import android.os.Looper;

public class NemoSDK {

    private static final NemoSDK INSTANCE = new NemoSDK();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NemoSDKListener listener;
    private LoginResponseData loginData;
    private String currentCall;
    private boolean portraitLandscape;

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        this.listener = listener;
    }

    public void loginExternalAccount(final String displayName, final String externalUserId, final ConnectNemoCallback callback) {
        handler.post(() -> {
            loginData = new LoginResponseData(externalUserId, displayName);
            if (callback != null) callback.onSuccess(loginData, false);
        });
    }

    public void setPortraitLandscape(boolean portraitLandscape) {
        this.portraitLandscape = portraitLandscape;
    }

    public void makeCall(final String number, String password) {
        currentCall = number;
        handler.post(() -> {
            if (listener == null) return;
            if (loginData == null) {
                listener.onCallFailed(4);
                return;
            }
            listener.onCallStateChange(NemoSDKListener.CallState.CONNECTING, "");
            listener.onCallStateChange(NemoSDKListener.CallState.CONNECTED, "");
        });
    }

    public void hangup() {
        if (currentCall == null) return;
        currentCall = null;
        handler.post(() -> {
            if (listener != null) listener.onCallStateChange(NemoSDKListener.CallState.DISCONNECTED, "CANCEL");
        });
    }

    public void logout() {
        loginData = null;
    }

    public String getRecordingUri(String number) {
        return null;
    }
}
