/*
 * Declares the contract of the login screen. Model produces RxJava Observables for login,
 * registration, verification codes, password changes, update configuration and IM signature
 * requests. View receives the outcome of each request through paired success and failed callbacks.
 * All View methods are empty defaults, so an implementer overrides only the outcomes it handles
 * and silently ignores the rest. LoginModule binds LoginModel as the Model, and code that
 * subscribes to these Observables passes the parsed BaseResponse or LoginResponse to the matching
 * View method.
 */
package com.jallanix.login.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.login.mvp.model.bean.LoginIdVerifyBean;
import com.jallanix.login.mvp.model.bean.LoginResponse;
import com.jallanix.login.mvp.model.bean.UpdateConfigBean;
import com.jallanix.login.mvp.model.bean.UserSigBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface LoginContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        default public void onLoginSuccess() {

        }

        default void onLoginSuccessWithNoAuthAccount(LoginResponse loginResponse) {

        }

        /**
         * Receives both the error wrapper and a LoginResponse, so failure handling can use login
         * data too.
         */
        default void onLoginFailed(BaseResponse errMsg, LoginResponse loginResponse) {
        }

        default public void onRegisterSuccess() {

        }

        default void onRegisterFailed(BaseResponse errMsg) {
        }

        /**
         * Passes the whole wrapper together with a list of LoginResponse entries, on success and
         * on failure alike.
         */
        default void onLoginMoreOidSuccess(BaseResponse<LoginResponse> baseData, List<LoginResponse> loginResponse) {

        }


        default void onLoginMoreOidFailed(BaseResponse<LoginResponse> baseData, List<LoginResponse> loginResponse) {
        }

        default void onUpdateUserInfoSuccess(){

        }

        default void onUpdateUserInfoFailed(){

        }

        default void onGetSmsCodeSuccess(BaseResponse data) {

        }

        default void onGetSmsCodeFailed(BaseResponse errMsg) {

        }

        default void onGetMobileSuccess(BaseResponse<LoginResponse> baseResponse){

        }

        default void onGetMobileFailed(BaseResponse<LoginResponse> baseResponse){

        }

        default void onAmendPswSuccess() {

        }

        default void onAmendPswFailed(BaseResponse errMsg) {

        }

        default void onLoginIdVerifySuccess(BaseResponse<LoginIdVerifyBean> verifyBean) {

        }

        default void onLoginIdVerifyFailed() {

        }

        default void onGetMailCodeSuccess(BaseResponse baseResponse) {

        }

        default void onGetMailCodeFailed(BaseResponse baseResponse) {

        }

        default void onResetPswSuccess(BaseResponse baseResponse) {

        }

        default void onResetPswFailed(BaseResponse baseResponse) {

        }

        default void onUpadteConfigSuccess(UpdateConfigBean updateConfigBean){

        }

        default void onUpadteConfigFailed(BaseResponse baseResponse){

        }

        default void onGetUserSigSuccess(BaseResponse<UserSigBean> data){

        }

        default void onGetUserSigFailed(){

        }

        // 第三方登录发现微信未绑定账号
        default void onThirdPartLoginWithoutBindAccount(LoginResponse loginResponse){

        }
        //第三方登录，但是登录账号已经绑定微信
        default void onAccountAlreadyBindWx(){

        }
    }

    //通常定义用于生成Observable或其他操作的方法
    interface Model extends IModel {
        /**
         * Request parameters travel as a plain String map, and the Observable wraps the
         * LoginResponse in BaseResponse.
         */
        Observable<BaseResponse<LoginResponse>> login(Map<String, String> requestMap);

        Observable<BaseResponse<LoginResponse>> register(Map<String, String> requestMap);

        Observable<BaseResponse<LoginResponse>> getmobile(Map<String, String> requestMap);

        Observable<BaseResponse<LoginResponse>> thirdPartLogin(Map<String, String> requestMap);

        /**
         * Takes the user id and token separately from the fields to change, and the result carries
         * no typed data.
         */
        Observable<BaseResponse> updateUserInfo(String userId, String token, Map<String, String> requestMap);

        Observable<BaseResponse> getSmsCode(Map<String, String> map);

        Observable<BaseResponse<LoginIdVerifyBean>> loginIdVerify(String account);

        Observable<BaseResponse> amendPsw(String token, Map<String, String> requestMap);


        Observable<BaseResponse> getMailCode(Map<String, String> requestMap);

        /**
         * Takes a prebuilt okhttp RequestBody instead of a parameter map.
         */
        Observable<BaseResponse> resetPsw(RequestBody body);

        /**
         * Takes a full url plus ename and appname and, unlike the other methods, returns
         * UpdateConfigBean without a BaseResponse wrapper.
         */
        Observable<UpdateConfigBean> getUpdateConfigUrl(String url,String ename,String appname);

        /**
         * Keyed by the login token alone, with no parameter map.
         */
        Observable<BaseResponse<UserSigBean>> getUserSig(String token);
    }
}
