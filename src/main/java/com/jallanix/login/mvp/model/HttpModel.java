/*
 * Wraps two account-related calls of ApiService for activity-scoped callers. Each method asks the
 * repository manager for the ApiService proxy and hands back its Observable unchanged, so nothing
 * is sent until the caller subscribes. Gson and Application arrive by field injection after the
 * constructor runs, and onDestroy drops them.
 */
package com.jallanix.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.login.mvp.model.api.ApiService;
import com.jallanix.login.mvp.model.bean.UserSigBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HttpModel extends BaseModel {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HttpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    //获取用户信息
    public Observable<UserInfo> userInfo(String token) {
        // The token travels as a query parameter, and the payload is decoded straight into
        // UserInfo rather than a BaseResponse wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).userInfo(token);
    }
    //获取 im的sig值
    public Observable<BaseResponse<UserSigBean>> getUserSig(String token){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserSig(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither request method reads these fields, so clearing them does not alter any
        // Observable already handed out.
        this.mGson = null;
        this.mApplication = null;
    }
}
