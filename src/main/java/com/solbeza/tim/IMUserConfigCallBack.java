/*
 * Callback for two session events: an expired user signature and a forced logout.
 */
package com.solbeza.tim;

public interface IMUserConfigCallBack {

    /**
     * 用户签名过期
     */
    void onUserSigExpired();

    /**
     * 被踢下线
     */
    void onForceOffline();

}
