/*
 * Callback for one WeChat login attempt: an authorization code on success, nothing on failure.
 */
package com.jallanix.thirdpart.callback;

/**
 * 微信登录结果：成功时给出授权 code
 */
public interface WeChatLoginCallback {
    void onSuccess(String code);

    void onFailed();
}
