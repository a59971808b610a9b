/*
 * Stand-in for the carrier one-key login SDK (Aliyun number authentication, not served; it needs a
 * carrier data network). There is no carrier gateway here: the token handed back is the SIM's own
 * number as TelephonyManager reports it, which the app's server stand-in turns back into the phone
 * number at v1/aliyun/getmobile/callback. Without a readable number the SDK reports failure, as the
 * real one does without a SIM or mobile data.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_FAILED = "600011";

    private final TokenResultListener listener;
    private String authSDKInfo;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // Returns a new helper on every call, while the SDK hands back one shared instance.
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    /**
     * Answers through the listener on the main thread, like the SDK.
     */
    public void getLoginToken(Context context, int timeout) {
        // timeout is ignored and no authorization page opens. The SDK shows its login page and
        // answers after the user acts or the timeout passes.
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                number = tm.getLine1Number();
            }
        } catch (SecurityException e) {
            number = null;
        }
        // Any non-empty authSDKInfo passes, while the SDK checks the key.
        final boolean ok = !TextUtils.isEmpty(authSDKInfo) && !TextUtils.isEmpty(number);
        final String ret = result(ok ? CODE_SUCCESS : CODE_FAILED, ok ? "获取token成功" : "无法获取本机号码", ok ? number : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (ok) listener.onTokenSuccess(ret);
            else listener.onTokenFailed(ret);
        });
    }

    private static String result(String code, String msg, String token) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            if (token != null) o.put("token", token);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
