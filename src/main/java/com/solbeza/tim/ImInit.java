/*
 * Static wrapper around the Tencent IM SDK singleton. init must run first, at app start: it sets
 * up the SDK and routes forced-offline and expired-signature events to TIMHelper.onLogout. login
 * tells TIMHelper about a successful login before calling the optional caller callback. The
 * push-token and read-report calls only log their results.
 */
package com.solbeza.tim;

import android.app.Application;
import android.util.Log;

import com.solbeza.tim.util.TIMHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

/**
 * 腾讯云IM初始化、登录、推送token、已读上报
 */
public class ImInit {
    private static final String TAG = "ImInit";
    /**
     * 小米推送证书id
     */
    private static final long XIAOMI_PUSH_BUSS_ID = 0;

    /**
     * 应用启动时初始化IM SDK
     */
    public static void init(Application application, int appId) {
        // The user config with the status listener is set right after init, so it is in place
        // before any login made through this class.
        TIMManager.getInstance().init(application, new TIMSdkConfig(appId));
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.e(TAG, "onForceOffline");
                TIMHelper.getInstance().onLogout();
            }

            @Override
            public void onUserSigExpired() {
                Log.e(TAG, "onUserSigExpired");
                TIMHelper.getInstance().onLogout();
            }
        }));
    }

    /**
     * 登录IM
     */
    public static void login(String imUid, String userSig, final IMLoginCallBack callBack) {
        // callBack may be null. On failure only the SDK error code reaches it, while desc goes to
        // the log.
        TIMManager.getInstance().login(imUid, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "login failed, code: " + code + "|desc: " + desc);
                if (callBack != null) {
                    callBack.onLoginFailed(code);
                }
            }

            @Override
            public void onSuccess() {
                // TIMHelper.onLoginSuccess runs before the caller's onLoginSuccess.
                TIMHelper.getInstance().onLoginSuccess();
                if (callBack != null) {
                    callBack.onLoginSuccess();
                }
            }
        });
    }

    /**
     * 上报小米推送token
     */
    public static void setPushTokenToTIM(String token) {
        // The token is paired with XIAOMI_PUSH_BUSS_ID. There is no caller callback, so a failed
        // upload shows only in the log.
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(XIAOMI_PUSH_BUSS_ID, token), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "setOfflinePushToken failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "setOfflinePushToken success");
            }
        });
    }

    /**
     * 会话全部已读
     */
    public static void setReadMessage(TIMConversation conversation) {
        // conversation is dereferenced directly, so it must not be null. Errors are only logged,
        // and success does nothing.
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "setReadMessage failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
