/*
 * Retrofit interface that declares the login module's HTTP calls: password, third-party and
 * phone-number login, registration, SMS and email codes, password reset and change, profile update
 * and fetch, the update check, and the IM user signature. Each method returns an RxJava
 * Observable, so a request is made only when the caller subscribes. Every method except
 * getUpdateConfigUrl carries a Domain-Name header. getUserSig names key_domain_api, and the others
 * name key_domain_account. getUpdateConfigUrl takes its full address from the url argument.
 */
package com.jallanix.login.mvp.model.api;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.login.mvp.model.bean.LoginIdVerifyBean;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.model.bean.UserSigBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The FormUrlEncoded methods send their FieldMap entries as form fields in the body. resetPsw
 * instead sends a prebuilt RequestBody, so the caller chooses its content and content type.
 * updateUserInfo puts uid into the path and token into the query. For example, uid "42" and token
 * "t" give POST v1/users/42/update?token=t. userInfo and getUpdateConfigUrl return their beans
 * directly, not wrapped in BaseResponse.
 */
public interface ApiService {
    //登录
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/users/login")
    Observable<BaseResponse<LoginResponse>> login(@FieldMap Map<String, String> params);

    //第三方登录
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/users/thirdlogin")
    Observable<BaseResponse<LoginResponse>> thirdPartLogin(@FieldMap Map<String, String> params);

    //登陆身份校验
    @Headers("Domain-Name: key_domain_account")
    @GET("v1/users/chkloginid")
    Observable<BaseResponse<LoginIdVerifyBean>> loginIdVerify(@Query("phone") String phone);

    //用户信息
    @GET("v1/oauth2/userinfo")
    @Headers("Domain-Name: key_domain_account")
    Observable<UserInfo> userInfo(@Query("token") String token);

    //注册
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/users/add")
    Observable<BaseResponse<LoginResponse>> register(@FieldMap Map<String, String> params);

    //修改个人信息
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/users/{uid}/update")
    Observable<BaseResponse> updateUserInfo(@Path("uid") String uid, @Query("token") String token, @FieldMap Map<String, String> params);

    //手机号 获取验证码
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/verify/phone/send")
    Observable<BaseResponse> getSmsCode(@FieldMap Map<String, String> params);

    //重置密码
    @Headers("Domain-Name: key_domain_account")
    @POST("v1/users/resetpwd")
    Observable<BaseResponse> resetPsw(@Body RequestBody body);

    //获取手机号
    @FormUrlEncoded
    @Headers("Domain-Name: key_domain_account")
    @POST("v1/aliyun/getmobile/callback")
    Observable<BaseResponse<LoginResponse>> getmobile(@FieldMap Map<String, String> params);

    //修改密码
    @Headers("Domain-Name: key_domain_account")
    @POST("v1/users/changepwd")
    @FormUrlEncoded
    Observable<BaseResponse> amendPsw(@Query("token") String token, @FieldMap Map<String, String> params);

    //判断是否更新app
    @GET()
    Observable<UpdateConfigBean> getUpdateConfigUrl(@Url String url, @Query("ename") String ename, @Query("appname") String appname);

    //im 获取usersig值
    @Headers("Domain-Name: key_domain_api")
    @GET("nim/v1/im/account/usersig")
    Observable<BaseResponse<UserSigBean>> getUserSig(@Query("token") String token);
    //获取邮箱验证码
    @Headers("Domain-Name: key_domain_account")
    @FormUrlEncoded
    @POST("v1/email/send")
    Observable<BaseResponse> getMailCode(@FieldMap Map<String, String> params);


}
