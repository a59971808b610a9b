/*
 * Holds the signed-in account for the whole process through one eagerly built instance. It keeps
 * the login token with its expiry time and the user profile, each cached in memory and mirrored as
 * JSON in the account_info preferences. Readers such as isLogin, getToken and getUserInfo load
 * that JSON lazily on first use. The save methods write preferences first and then replace the
 * cache, and logout empties both. fetchUserInfo and getIMUserSig call the injected HttpModel on an
 * io thread and report on the main thread, so AccountManager_MembersInjector must fill httpModel
 * and mErrorHandler before either runs.
 */
package com.jallanix.login.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solbeza.tim.IMLoginCallBack;
import com.solbeza.tim.ImInit;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.callback.FetchUserInfoCallback;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.login.mvp.model.HttpModel;
import com.jallanix.login.mvp.model.bean.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

public class AccountManager {

    /**
     * Built at class load, so every caller shares this one instance. Its injected fields stay null
     * until members injection runs on it.
     */
    private static final AccountManager ourInstance = new AccountManager();

    public static AccountManager getInstance() {
        return ourInstance;
    }

    @Inject
    HttpModel httpModel;
    @Inject
    RxErrorHandler mErrorHandler;

    private UserInfo userInfo;
    private LoginInfo loginInfo;

    private String courseNickName;

    /**
     * Every key of this class lives in the account_info preferences file. The login and user
     * entries hold fastjson text.
     */
    private SPUtils spUtils = SPUtils.getInstance("account_info");

    private AccountManager() {
    }

    /**
     * 是否已登录
     *
     * @return 登录状态
     */
    public boolean isLogin() {
        // Login state comes only from the stored token and its expiry, never from userInfo.
        return !isTokenExpired();
    }

    /**
     * 登出
     */
    public void logout() {
        // The cache fields are nulled as well as the stored text; otherwise getLoginInfo and
        // getUserInfo would keep returning the old account without rereading.
        loginInfo = null;
        userInfo = null;
        spUtils.put("key_storage_login_info", "");
        spUtils.put("key_storage_user_info", "");
    }

    public String getCourseNickName(){
        // Maps an empty string to null, so callers only ever see null or a non-empty name.
        return !TextUtils.isEmpty(courseNickName)?courseNickName:null;
    }

    public String setCourseNickName(String courseNickName){
        this.courseNickName = courseNickName;
        // Only the cached object changes. The stored user JSON keeps the old name until
        // saveUserInfo writes again.
        if(userInfo != null){
            userInfo.setCourseNickName(courseNickName);
        }
        return courseNickName;
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getToken() {
        LoginInfo loginInfo = getLoginInfo();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            return loginInfo.getToken();
        }
        // Returns a fixed text instead of null, so requests built from it still carry a value when
        // no token is stored.
        return "TOKEN_IS_EMPTY";
    }

    /**
     * token是否已过期
     *
     * @return token是否过期
     */
    private boolean isTokenExpired() {
        LoginInfo loginInfo = getLoginInfo();
        if (loginInfo == null) {
            return true;
        }
        String token = loginInfo.getToken();
        long expires_in = loginInfo.getExpires_in();
        // expires_in is an absolute time in milliseconds set by saveLoginInfo, so a token saved
        // with a 0 expiry always counts as expired.
        return TextUtils.isEmpty(token) || System.currentTimeMillis() > expires_in;
    }

    private LoginInfo getLoginInfo() {
        // Reads preferences only while the cache is null. If parsing gives null, the next call
        // reads again.
        if (loginInfo == null) {
            loginInfo = JSON.parseObject(spUtils.getString("key_storage_login_info"), LoginInfo.class);
        }
        return loginInfo;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = JSON.parseObject(spUtils.getString("key_storage_user_info"), UserInfo.class);
        }
        return userInfo;
    }

    public Disposable fetchUserInfo(FetchUserInfoCallback callback){
        // The request is sent even with the TOKEN_IS_EMPTY placeholder. RetryWithDelay(3, 2)
        // resubscribes up to three times, two seconds apart, before the failure reaches the error
        // consumer.
        return httpModel.userInfo(getToken())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // A null body counts as failure, and only a non-null profile replaces the
                    // stored one.
                    if(userInfo != null){
                        saveUserInfo(userInfo);
                        if(callback != null){
                            callback.onSuccess(userInfo);
                        }
                    }else {
                        if(callback != null) {
                            callback.onFailed();
                        }
                    }
                }, t -> {
                    // The shared RxErrorHandler sees the error first, and the caller still gets
                    // onFailed afterwards.
                    mErrorHandler.getHandlerFactory().handleError(t);
                    if(callback != null){
                        callback.onFailed();
                    }
                });
    }

    public Disposable getIMUserSig(AccountIMLoginCallBack back ) {
        return httpModel.getUserSig(getToken())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        // Logs in to ImInit with the stored profile's imUid and the returned
                        // signature, so getUserInfo must already return a saved profile here. The
                        // IM outcome is passed straight on to back.
                        ImInit.login(getUserInfo().getImUid(), response.getData().getUserSig(), new IMLoginCallBack() {
                            @Override
                            public void onLoginSuccess() {
                               if(back != null){
                                   back.onLoginSuccess();

                               }
                            }

                            @Override
                            public void onLoginFailed(int i) {
                                if(back != null){
                                    back.onLoginFailed(i);
                                }

                            }
                        });
                    } else {
                       // Failures that never reach ImInit are reported with code 500, the same for
                       // a null response and for a thrown error.
                       if (back!=null){
                           back.onLoginFailed(500);
                       }
                    }

                }, throwable -> {
                    mErrorHandler.getHandlerFactory().handleError(throwable);
                    if (back!=null){
                        back.onLoginFailed(500);
                    }

                });
    }

    public String getAvatarUrl() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return NDUtils.getAvatarByUid(userInfo.getUid());
    }

    public String getUserSign() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "";
        }
        // Joins uid and nickname with a colon; for example, uid 42 and nickname Ann give 42:Ann.
        return String.format("%s:%s", userInfo.getUid(), userInfo.getNickname());
    }

    public void saveAccountInfo(LoginResponse response, UserInfo userInfo) {
        // Both parts must be present, so a token is never saved without its profile, or the
        // reverse.
        if (response == null || userInfo == null) {
            return;
        }
        saveLoginInfo(response);
        saveUserInfo(userInfo);
    }

    private void saveLoginInfo(LoginResponse response) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setToken(response.getAccess_token());
        String expires_in = response.getExpires_in();
        try {
            // Turns the relative lifetime in seconds into an absolute time: expires_in 7200 at
            // time N gives N + 7,200,000 ms. A missing or non-numeric value throws
            // NumberFormatException.
            loginInfo.setExpires_in(System.currentTimeMillis() + (Long.valueOf(expires_in) * 1000L));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An expiry of 0 lies in the past, so isTokenExpired treats this login as expired
            // straight away.
            loginInfo.setExpires_in(0);
        }
        // Preferences are written before the cache is replaced, so a restart rereads the same
        // data.
        spUtils.put("key_storage_login_info", JSON.toJSONString(loginInfo));
        this.loginInfo = loginInfo;
        Timber.i("login info saved, expires at : %s", loginInfo.getExpires_in());

    }

    private void saveUserInfo(UserInfo userInfo) {
        String s = JSON.toJSONString(userInfo);
        spUtils.put("key_storage_user_info", s);
        this.userInfo = userInfo;
        Timber.i("user info : %s", s);

    }

    public void saveAccountAndPassword(String account, String password){
        // Saves only when both values are non-empty; otherwise the earlier pair stays. The getters
        // below return an empty string when nothing was saved.
        if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)){
            spUtils.put("key_storage_saved_account", account);
            spUtils.put("key_storage_saved_password", password);
        }
    }

    public String getSavedAccount(){
        return spUtils.getString("key_storage_saved_account", "");
    }

    public String getSavedPassword(){
        return spUtils.getString("key_storage_saved_password", "");
    }

    /**
     * 存储登录信息
     */
    static class LoginInfo {
        String token;
        /**
         * Absolute expiry in epoch milliseconds, not the lifetime in seconds the server sends. It
         * is compared with System.currentTimeMillis.
         */
        long expires_in;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(long expires_in) {
            this.expires_in = expires_in;
        }
    }

    public void setTpuid2(String tpuid) {
        // Loads the profile from preferences if needed and changes only that cached copy. Nothing
        // is written back to storage.
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setTpuid_2(tpuid);
        }
    }
}
