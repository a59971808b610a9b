/*
 * Declares the account-state contract as an ARouter IProvider, covering login state, logout,
 * token, avatar, signature, user info and course nickname. The two fetch methods hand back an
 * RxJava Disposable while reporting their results through the given callback.
 */
package com.jallanix.common.arch.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.callback.FetchUserInfoCallback;

import io.reactivex.disposables.Disposable;

/**
 * description: 账号状态服务接口
 */
public interface AccountService extends IProvider {

    boolean isLogin();             // 是否登录
    void logout();                // 退出登录
    void setTpuid2(String tpuid); // 设置 tpuid
    String getCourseNickName();   // 课程昵称
    String setCourseNickName(String courseNickName);  // 设置课程昵称
    String getToken();            // 获取授权
    String getAvatarUrl();        // 获取头像
    String getUserSign();		// 获取签名
    UserInfo getUserInfo();	    // 获取用户信息

    /**
     * Keep the returned Disposable so the pending request can be disposed if the caller goes away
     * before the callback fires.
     */
    Disposable fetchUserInfo(FetchUserInfoCallback callback);
    Disposable getIMUserSig(AccountIMLoginCallBack callBack);
}
