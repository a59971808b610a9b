/*
 * Implements LoginContract.Model as a thin pass-through to ApiService. Every method gets the
 * Retrofit proxy from the repository manager and returns that call's Observable without
 * transforming it, so no request leaves until the presenter subscribes, and parsing errors or
 * failures reach the subscriber. The calls cover password, third-party and phone-number login,
 * registration, profile and password changes, SMS and mail codes, the update check and the IM
 * signature. Gson and Application are field-injected after construction and released in onDestroy.
 */
package com.jallanix.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.api.ApiService;
import com.jallanix.login.mvp.model.bean.LoginIdVerifyBean;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.model.bean.UserSigBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LoginResponse>> login(Map<String, String> params) {
        // The map goes out as URL query parameters because ApiService.login uses @QueryMap; most
        // other map-taking calls here send form fields instead.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(params);
    }

    @Override
    public Observable<BaseResponse<LoginResponse>> thirdPartLogin(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).thirdPartLogin(params);
    }

    @Override
    public Observable<BaseResponse<LoginIdVerifyBean>> loginIdVerify(String phone) {
        // Sends only the phone number as a query parameter and yields a LoginIdVerifyBean inside
        // the usual BaseResponse.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginIdVerify(phone);
    }

    @Override
    public Observable<BaseResponse<LoginResponse>> register(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(params);
    }

    @Override
    public Observable<BaseResponse> updateUserInfo(String uid, String token, Map<String, String> params) {
        // uid is placed into the request path, token goes in the query string, and params become
        // form-encoded fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserInfo(uid, token, params);
    }

    @Override
    public Observable<BaseResponse> getSmsCode(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSmsCode(params);
    }

    @Override
    public Observable<BaseResponse> resetPsw(RequestBody body) {
        // The caller builds the whole body, content type included; it is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).resetPsw(body);
    }

    @Override
    public Observable<BaseResponse> amendPsw(String token, Map<String, String> params) {
        // The token rides in the query string while the params map is sent as form fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).amendPsw(token, params);
    }

    @Override
    public Observable<UpdateConfigBean> getUpdateConfigUrl(String url, String ename, String appname) {
        // url is the request target itself rather than a path under the account domain; ename and
        // appname are appended as query parameters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateConfigUrl(url, ename, appname);
    }

    //获取 im的sig值
    @Override
    public Observable<BaseResponse<UserSigBean>> getUserSig(String token){
        // This call carries a different Domain-Name header value from the account calls in this
        // class.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserSig(token);
    }
    //获取邮箱验证码
    @Override
    public Observable<BaseResponse> getMailCode(Map<String, String> params){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMailCode(params);
    }

    //获取手机号
    @Override
    public Observable<BaseResponse<LoginResponse>> getmobile(Map<String, String> params){
        // Yields the same LoginResponse payload type as the login and register calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getmobile(params);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Request methods never read these fields, so clearing them leaves returned Observables
        // unaffected.
        this.mGson = null;
        this.mApplication = null;
    }
}
