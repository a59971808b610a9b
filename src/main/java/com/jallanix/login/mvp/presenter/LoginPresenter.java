/*
 * Turns login-screen actions into network calls through the injected model and routes each outcome
 * to a matching view callback. Every request subscribes on the io scheduler and delivers on the
 * main thread, is bound to the view's lifecycle, and most show a loading indicator until the
 * stream ends. Login, third-party login, registration and mobile lookup that succeed with normal
 * scope chain into userInfo, which fetches the profile and stores it through AccountManager before
 * reporting success. The two public login overloads record the typed account and password in
 * fields that the login success callback later saves. onDestroy drops the injected references, so
 * no request should start after it.
 */
package com.jallanix.login.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.login.config.WhiteList;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.HttpModel;
import com.jallanix.login.mvp.model.bean.LoginIdVerifyBean;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.model.bean.UserSigBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Errors reach mErrorHandler through ErrorHandleSubscriber unless a subscriber overrides onError
 * without calling super, as getUpdateConfigUrl does.
 */
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Used only by userInfo to fetch the profile; every other request goes through mModel from the
     * base class.
     */
    @Inject
    HttpModel httpModel;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Set by both public login overloads and read in the login success callback; a second login
     * started before the first returns overwrites them, so the later values are what get saved.
     */
    private String mInputAccount, mInputPassword;

    /**
     * The model and view are handed to BasePresenter, which exposes them as mModel and mRootView
     * for all the methods below.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Sends the old and new password with the access token; errcode 0 means success, and any other
     * response, including null, goes to onAmendPswFailed.
     */
    public void amendPsw(String accessToken, String oldPasswd, String newPasswd) {
        Map<String, String> params = new HashMap<>();
        params.put("oldpassword", oldPasswd);
        params.put("newpassword", newPasswd);
        // RetryWithDelay(3, 2) re-subscribes after an error, up to 3 times with a 2-second wait;
        // doFinally hides the loading indicator on success, error or disposal alike.
        mModel.amendPsw(accessToken, params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onAmendPswSuccess();
                        } else {
                            mRootView.onAmendPswFailed(bean);
                        }
                    }
                });
    }

    /**
     * Unlike login, the reset request is a JSON body, not a flat map, so the code nests as an
     * object: {"phone":"p","newpassword":"n","validate":{"phone_code":"c"}}.
     */
    public void resetPsw(String phone, String newPassword, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("newpassword", newPassword);
        final HashMap<String, String> validate = new HashMap<>();
        validate.put("phone_code", code);
        params.put("validate", validate);
        String descStr = GsonUtils.toJson(params);
        // The body is sent as application/json in UTF-8, matching the Gson output above.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), descStr);
        mModel.resetPsw(body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onResetPswSuccess(bean);
                        } else {
                            mRootView.onResetPswFailed(bean);
                        }
                    }
                });
    }


    /**
     * 登录-正常登录（账号密码登录）
     */
    public void login(String accountAlias, String password, String bindImgCode, String orgId) {
        // Remembered so the login callback can save the credentials once the server returns data.
        this.mInputAccount = accountAlias;
        this.mInputPassword = password;
        Map<String, String> params = new HashMap<>();
        params.put("loginid", accountAlias);
        params.put("password", password);
        params.put("client_id", ApiManager.getInstance().getClientId());
        params.put("response_type", "token");
        // The code is sent under the form-style key validate[phone_code], the flat counterpart of
        // resetPsw's nested validate object.
        params.put("validate[phone_code]", bindImgCode);
        // oid is added only when an organisation was chosen, e.g. after the server reported
        // several organisations for one login id.
        if (!TextUtils.isEmpty(orgId)) {
            params.put("oid", orgId);
        }
        login(params);
    }

    /**
     * Same request as the organisation overload but without oid, plus the third-party user id and
     * token passed in under tpuid_2 and tpuid_2_token, and an appid entry.
     */
    public void login(String accountAlias, String password, String bindImgCode, String thirdUserId, String thirdToken) {
        this.mInputAccount = accountAlias;
        this.mInputPassword = password;
        Map<String, String> params = new HashMap<>();
        params.put("loginid", accountAlias);
        params.put("password", password);
        params.put("client_id", ApiManager.getInstance().getClientId());
        params.put("response_type", "token");
        params.put("validate[phone_code]", bindImgCode);

        params.put("appid", "");
        params.put("tpuid_2", thirdUserId);
        params.put("tpuid_2_token", thirdToken);
        login(params);
    }

    /**
     * Shared sender for both login overloads; a null map sends nothing and triggers no callback.
     */
    private void login(Map<String, String> params) {
        if (params == null) return;
        String loginId = params.get("loginid");
        // For a login id on WhiteList, the device[mac] entry is removed from the map if present
        // before the request is built.
        if (!TextUtils.isEmpty(loginId) && WhiteList.getWhiteList().contains(loginId)) {
            params.remove("device[mac]");
        }
        // keep credentials out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        logParams.remove("tpuid_2_token");
        Log.e("login", "传的参数" + logParams.toString());
        // The map is logged before this call, so whatever the whitelist step removed is already
        // absent from the log.
        mModel.login(params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> bean) {
                        // errcode non-zero or null response: the bind-WeChat code and the
                        // several-organisations code get their own callbacks, and every other
                        // failure goes to onLoginFailed with whatever data came back.
                        if (bean == null || bean.getErrcode() != 0) {
                            if (bean != null && bean.getErrcode() == Api.Code.CODE_ERROR_ACCOUND_ALREADY_BIND_WX) {
                                mRootView.onAccountAlreadyBindWx();
                            } else if (bean != null && bean.getErrcode() == Api.Code.CODE_ERROR_MORE_OID) {
                                Log.e("login", "学号存在多个机构");
                                if (bean == null) return;
                                // The organisations list comes from the response's oiddata; a
                                // non-empty list lets the view offer a choice and call login again
                                // with an oid, while an empty list is reported as a failure.
                                List<LoginResponse> oidList = bean.getOiddata();
                                if (oidList.size() > 0) {
                                    mRootView.onLoginMoreOidSuccess(bean, oidList);
                                } else {
                                    mRootView.onLoginMoreOidFailed(bean, oidList);
                                }
                            } else {
                                final LoginResponse data = bean != null ? bean.getData() : null;
                                mRootView.onLoginFailed(bean, data);
                                Log.e("login", "失败啦");
                            }
                        } else {
                            // errcode 0 still needs data; without it the view gets onLoginFailed.
                            final LoginResponse data = bean.getData();
                            if (null != data) {
                                // Credentials are saved as soon as data arrives, before the scope
                                // check, so both the noauth and the normal path keep them.
                                AccountManager.getInstance().saveAccountAndPassword(mInputAccount, mInputPassword);
                                // Scope "noauth" ends the flow here without a profile fetch; any
                                // other scope goes on to userInfo, which reports onLoginSuccess or
                                // onLoginFailed.
                                if (StringUtils.equals(data.getScope(), "noauth")) {
                                    mRootView.onLoginSuccessWithNoAuthAccount(data);
                                } else {
                                    userInfo(bean.getData(), true);
                                    Log.e("login", "获取用户信息" + bean.getData());
                                }
                            } else {
                                mRootView.onLoginFailed(bean, data);
                                Log.e("login", "data 为null");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super passes the error to the global handler; the log line is extra.
                        super.onError(e);
                        Log.e("login", "登录失败啦" + e.toString());
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void userInfo(final LoginResponse response, final boolean loginOrRegister) {
        // A missing login response fails at once with no request, so the view still gets a
        // callback.
        if (null == response) {
            if (loginOrRegister) {
                mRootView.onLoginFailed(null, null);
            } else {
                mRootView.onRegisterFailed(null);
            }
            return;
        }
        // The profile is requested with the access token from the login or register response.
        httpModel.userInfo(response.getAccess_token())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo result) {
                        if (null != result) {
                            // The login response (token) and the profile are saved together before
                            // the success callback, so the view can read the account as soon as it
                            // is notified.
                            AccountManager.getInstance().saveAccountInfo(response, result);
                            if (loginOrRegister) {
                                mRootView.onLoginSuccess();
                            } else {
                                mRootView.onRegisterSuccess();
                            }
                        } else {
                            if (loginOrRegister) {
                                mRootView.onLoginFailed(null, null);
                            } else {
                                mRootView.onRegisterFailed(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 登录-账号验证是否在此应用登录
     */
    public void loginIdVerify(String loginId) {
        // Any non-null response counts as success whatever its errcode, so onLoginIdVerifySuccess
        // must inspect the errcode itself.
        mModel.loginIdVerify(loginId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginIdVerifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginIdVerifyBean> bean) {
                        if (bean != null) {
                            mRootView.onLoginIdVerifySuccess(bean);
                        } else {
                            Timber.e("login Id verify is failed!!!");
                            mRootView.onLoginIdVerifyFailed();
                        }
                    }
                });
    }


    /**
     * 获取验证短信
     */
    public void getSmsCode(String type, String phone, String deviceId) {
        // auto_login is always "1" for this request.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        params.put("deviceid", deviceId);
        params.put("auto_login", "1");
        // No retry here, so a failed send is reported once through the error handler.
        mModel.getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetSmsCodeSuccess(bean);
                        } else {
                            mRootView.onGetSmsCodeFailed(bean);
                        }
                    }
                });
    }


    /**
     * 获取电话验证短信
     */
    public void getPhoneSmsCode(String type, String phone, String deviceId) {
        // Sends the same request as getSmsCode through mModel.getSmsCode and reports through the
        // same onGetSmsCode callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        params.put("deviceid", deviceId);
        params.put("auto_login", "1");
        mModel.getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetSmsCodeSuccess(bean);
                        } else {
                            mRootView.onGetSmsCodeFailed(bean);
                        }
                    }
                });
    }

    /**
     * 注册-手机验证码注册
     */
    public void registerPhone(String phone, String password, String bindImgCode, String orgId, String stuNo) {
        // No mInputAccount or mInputPassword is set on the register paths, so only the profile
        // saved by userInfo is stored on success.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("phone", phone);
        params.put("client_id", ApiManager.getInstance().getClientId());
        params.put("validate[phone_code]", bindImgCode);

        // oid, sno and auto_login go in together only when both the organisation and the student
        // number are non-empty; if either is empty none of the three is sent.
        if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(stuNo)) {
            params.put("oid", orgId);
            params.put("sno", stuNo);
            params.put("auto_login", "1");
        }
        register(params);
    }

    /**
     * 注册-邮箱验证码注册
     */
    public void emailRegister(String email, String password, String bindImgCode) {
        // The email path verifies with validate[email_code] and carries no phone.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("email", email);
        params.put("client_id", ApiManager.getInstance().getClientId());
        params.put("validate[email_code]", bindImgCode);
        register(params);
    }

    /**
     * Phone registration that also sends the third-party user id and token under the same keys the
     * login overload uses.
     */
    public void register(String phone, String password, String bindImgCode, String thirdUserId, String thirdToken) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("phone", phone);
        params.put("client_id", ApiManager.getInstance().getClientId());
        params.put("validate[phone_code]", bindImgCode);

        params.put("appid", "");
        params.put("tpuid_2", thirdUserId);
        params.put("tpuid_2_token", thirdToken);
        register(params);
    }

    /**
     * No retry on registration. Success with errcode 0 hands the data to userInfo in register
     * mode, so the view hears onRegisterSuccess or onRegisterFailed from there.
     */
    private void register(Map<String, String> params) {
        if (params == null) return;
        mModel.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            userInfo(bean.getData(), false);
                        } else {
                            mRootView.onRegisterFailed(bean);
                        }
                    }
                });
    }

    /**
     * Only the nickname is sent; errcode 0 maps to onUpdateUserInfoSuccess and anything else,
     * including null, to onUpdateUserInfoFailed.
     */
    public void updateUserInfo(String userId, String accessToken, String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickName);
        mModel.updateUserInfo(userId, accessToken, params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onUpdateUserInfoSuccess();
                        } else {
                            mRootView.onUpdateUserInfoFailed();
                        }
                    }
                });
    }

    /**
     * The type argument is not put into the request; only tpid, appid, third_code and client_id
     * are sent.
     */
    public void thirdPartLogin(String tpid, String appId, String code, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("tpid", tpid);
        params.put("appid", appId);
        params.put("third_code", code);
        params.put("client_id", ApiManager.getInstance().getClientId());
        mModel.thirdPartLogin(params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> bean) {
                        if (bean == null || bean.getErrcode() != 0) {
                            // The WeChat-not-bound code passes the returned data to the view so it
                            // can bind or register an account; any other failure goes to
                            // onLoginFailed.
                            if (bean != null && bean.getErrcode() == Api.Code.CODE_ERROR_WECHAT_LOGIN_NOT_BIND_ACCOUNT) {
                                mRootView.onThirdPartLoginWithoutBindAccount(bean.getData());
                            } else {
                                final LoginResponse data = bean != null ? bean.getData() : null;
                                mRootView.onLoginFailed(bean, data);
                            }
                        } else {
                            // Success mirrors login: noauth scope stops with
                            // onLoginSuccessWithNoAuthAccount, other scopes fetch the profile. No
                            // credentials are saved here because none were typed.
                            LoginResponse data = bean.getData();
                            if (null != data) {
                                if (StringUtils.equals(data.getScope(), "noauth")) {
                                    mRootView.onLoginSuccessWithNoAuthAccount(data);
                                } else {
                                    userInfo(bean.getData(), true);
                                }
                            } else {
                                mRootView.onLoginFailed(bean, data);
                            }
                        }
                    }
                });
    }

    public void getUpdateConfigUrl(String url, String ename, String appname) {
        // The config bean carries its own errcode, so it is checked directly rather than through
        // BaseResponse.
        mModel.getUpdateConfigUrl(url, ename, appname)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<UpdateConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(UpdateConfigBean bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            Timber.i("1234567---" + bean.toString());
                            mRootView.onUpadteConfigSuccess(bean);
                        } else {
                            mRootView.onUpadteConfigFailed(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without super keeps the error away from the global
                        // handler and reports it as onUpadteConfigFailed(null); doFinally still
                        // hides the loading indicator.
                        mRootView.onUpadteConfigFailed(null);
                    }
                });
    }

    /**
     * 获取UserSig
     *
     * @param token ：用户token
     */
    public void getUserSig(String token) {
        // No doOnSubscribe or doFinally here, so this request runs without a loading indicator.
        mModel.getUserSig(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserSigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserSigBean> bean) {
                        // errcode 0 means success and passes the whole response to the view; any
                        // other code calls onGetUserSigFailed with no details.
                        if (bean.getErrcode() == 0) {
                            mRootView.onGetUserSigSuccess(bean);
                        } else {
                            mRootView.onGetUserSigFailed();
                        }
                    }
                });
    }

    /**
     * 获取邮箱验证码
     *
     * @param type  邮箱验证码标示
     * @param email 邮箱地址
     */
    public void getMailCode(String type, String email) {
        // Sends only the type and address, with no retry; success and failure follow errcode as
        // for the SMS codes.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("email", email);
        mModel.getMailCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetMailCodeSuccess(bean);
                        } else {
                            mRootView.onGetMailCodeFailed(bean);
                        }
                    }
                });
    }

    /**
     * 获取手机号
     */
    public void getmobile(String clientId, String aliyunAccessToken) {
        // The aliyunAccessToken passed in is sent alongside the client id to obtain the login
        // response.
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("aliyunAccessToken", aliyunAccessToken);
        mModel.getmobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())//隐藏loading
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> bean) {
                        // Success is treated as a login: userInfo runs in login mode, so the view
                        // receives onLoginSuccess or onLoginFailed rather than a mobile-specific
                        // success callback.
                        if (bean != null && bean.getErrcode() == 0) {
                            userInfo(bean.getData(), true);
                        } else {
                            mRootView.onGetMobileFailed(bean);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared; a request started
        // afterwards would build its subscriber with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
