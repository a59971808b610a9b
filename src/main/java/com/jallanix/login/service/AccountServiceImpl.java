/*
 * Exposes account state to other modules through the AccountService interface, registered with
 * ARouter under /login/service/account so that callers can obtain it by path. Every method except
 * init forwards to the AccountManager singleton and returns its result unchanged, so this class
 * holds no state of its own. init builds the login module's Dagger HttpComponent from the app
 * component reached through the given context, then injects that singleton.
 */
package com.jallanix.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.callback.FetchUserInfoCallback;
import com.jallanix.login.di.component.DaggerHttpComponent;
import com.jallanix.login.manager.AccountManager;

import io.reactivex.disposables.Disposable;

@Route(path = "/login/service/account", name = "/login/service/account")
public class AccountServiceImpl implements AccountService {

    /**
     * Injection into AccountManager happens only here, so the singleton's injected members are set
     * once this has run with a context that carries the app component.
     */
    @Override
    public void init(Context context) {
        DaggerHttpComponent
                .builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .build()
                .inject(AccountManager.getInstance());
    }

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    @Override
    public void logout() {
        AccountManager.getInstance().logout();
    }

    @Override
    public String getToken() {
        return AccountManager.getInstance().getToken();
    }

    @Override
    public String getCourseNickName() {
        return AccountManager.getInstance().getCourseNickName();
    }

    @Override
    public String setCourseNickName(String courseNickName) {
        return AccountManager.getInstance().setCourseNickName(courseNickName);
    }

    @Override
    public UserInfo getUserInfo() {
        return AccountManager.getInstance().getUserInfo();
    }

    /**
     * The returned Disposable comes straight from AccountManager and lets the caller dispose the
     * work. Results arrive through the callback, not through the return value.
     */
    @Override
    public Disposable fetchUserInfo(FetchUserInfoCallback callback) {
        return AccountManager.getInstance().fetchUserInfo(callback);
    }

    @Override
    public Disposable getIMUserSig(AccountIMLoginCallBack callback) {
        return AccountManager.getInstance().getIMUserSig(callback);
    }

    @Override
    public String getAvatarUrl() {
        return AccountManager.getInstance().getAvatarUrl();
    }

    @Override
    public String getUserSign() {
        return AccountManager.getInstance().getUserSign();
    }

    @Override
    public void setTpuid2(String tpuid2) {
        AccountManager.getInstance().setTpuid2(tpuid2);
    }

}
