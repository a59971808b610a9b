/*
 * Callback pair that reports a fetched UserInfo or a failure with no detail.
 */
package com.jallanix.common.callback;

import com.jallanix.common.bean.UserInfo;

public interface FetchUserInfoCallback {

    void onSuccess(UserInfo userInfo);

    void onFailed();
}
