package com.jallanix.common.callback;

/**
 * @Description: 账号IM登录回调
 */
public interface AccountIMLoginCallBack {

    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 登录失败
     *
     * @param code 错误码
     */
    void onLoginFailed(int code);
}
