/*
 * Callback for a login attempt: failure with an integer error code, or success.
 */
package com.solbeza.tim;

public interface IMLoginCallBack {

    void onLoginFailed(int errCode);

    void onLoginSuccess();
}
