/* Stand-in for the carrier one-key login SDK (Aliyun number authentication, not served): the token callback. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** ret: JSON {"code":"600000","msg":"...","token":"..."} */
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
