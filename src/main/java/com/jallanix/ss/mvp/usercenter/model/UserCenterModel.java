/*
 * Implements the user-center model by handing each request straight to the Retrofit ApiService
 * that the repository manager supplies. Every argument passes through unchanged, and the service's
 * Observable is returned as is. No method maps, filters or caches a result, so each method's
 * Observable type is exactly what the service declares. The Gson and Application fields are filled
 * by field injection after construction and set to null in onDestroy; none of the request methods
 * here reads them. One instance lives per activity scope.
 */
package com.jallanix.ss.mvp.usercenter.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.ss.api.ApiService;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.CalendarEventBean;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.mvp.usercenter.model.bean.GetFaceStatusBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MineBookListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyAllClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNoteBook_NotesBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNote_UnitBean;
import com.jallanix.ss.mvp.usercenter.model.bean.NewAddResourceBean;
import com.jallanix.ss.mvp.usercenter.model.bean.OrderListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UploadFileBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WeChatBindBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Within one activity-scoped component, the same model instance is handed to every consumer.
 */
@ActivityScope
public class UserCenterModel extends BaseModel implements UserCenterContract.Model {
    /**
     * Filled by field injection only after the constructor returns, so this field is still null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, and each request method below reaches services
     * through the inherited mRepositoryManager.
     */
    @Inject
    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the superclass teardown first, then drops the two injected references, so the model no
     * longer holds the Application or Gson once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> modifyUserInfo(String uid, String token, Map<String, String> map) {
        // Each method asks the repository manager for the service at call time instead of keeping
        // it in a field, so any reuse of the service instance is up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUserInfo(uid, token, map);
    }

    @Override
    public Observable<BaseResponse> modifyUserAvatar(String uid, String token, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUserAvatar(uid, token, file);
    }

    @Override
    public Observable<BaseResponse<ClassNoteBean>> getCourseBookList(String courseId,String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseBookList(courseId, token);
    }

    @Override
    public Observable<BaseResponse<MineBookListBean>> getMineBookList(String limit,String page,String token) {
        // limit and page arrive as strings and are passed on as strings, with no parsing or range
        // check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMineBookList(limit, page,token);
    }

    @Override
    public Observable<BaseResponse<MyNoteBook_NotesBean>> getCourseNoteBooks(String courseId, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseNoteBooks(courseId, map);
    }

    @Override
    public Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).remoteLive(limit, page, map);
    }

    @Override
    public Observable<BaseResponse<EvaluationBean>> myEvaluationList(int page, String token) {
        // The service method is spelled MyEvaluationList with a capital M, unlike the model method
        // that calls it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyEvaluationList(page, token);
    }

    @Override
    public Observable<BaseResponse<WaitEvaluationListBean>> myWaitEvaluateList(int page, String token, int type) {
        // type is forwarded as given, with no range check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWaitEvaluateList(page, token, type);
    }

    @Override
    public Observable<BaseResponse> myWriteEvaluate(RequestBody requestBody, String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWriteEvaluate(requestBody, courseId, token);
    }

    @Override
    public Observable<BaseResponse> myWriteEvaluateOrLive(RequestBody requestBody, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWriteEvaluateOrLive(requestBody, token);
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(int limit,int page,String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderList(limit,page,token);
    }

    @Override
    public Observable<BaseResponse<WeChatBindBean>> getWeChatBind(String token, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWeChatBind(token, map);
    }

    @Override
    public Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassAllUnitList(courseId, limit, page, map);
    }

    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadResourceFile(String token, String oid, MultipartBody.Part file) {
        // The file part is passed along exactly as the caller built it, with no size or type check
        // here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadResourceFile(token, oid, file);
    }

    @Override
    public Observable<BaseResponse<NewAddResourceBean>> newAddResource(String syncCanvas, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newAddResource(syncCanvas, token, body);
    }

    @Override
    public Observable<BaseResponse> uploadFaceFile(String uid, String token, MultipartBody.Part facePhoto, MultipartBody.Part faceVideo) {
        // Both parts go out in one request, and neither is checked for null here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFaceFile(uid, token, facePhoto, faceVideo);
    }

    @Override
    public Observable<BaseResponse<GetFaceStatusBean>> checkFaceStatus(String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkFaceStatus(token);
    }

    @Override
    public Observable<BaseResponse<StudyRecordBean>> studyRecordList(int limit, int page, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studyRecordList(limit, page, token);
    }

    @Override
    public Observable<BaseResponse> deleteStudyRecord(String recordId, String token) {
        // The recordId is sent without validation, so an empty id reaches the service as is.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteStudyRecord(recordId, token);
    }

    @Override
    public Observable<BaseResponse<AllCourseBean>> getAllCourses(int page, String token, String isPublic) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllCourses(page, token, isPublic);
    }

    @Override
    public Observable<List<CalendarEventBean>> calendarArrange(String uid,String authorization, Map<String, Object> map, String[] contextCodes) {
        // The context-code array is passed through as is, with no check on its length or content.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).calendarArrange(uid, authorization, map, contextCodes);
    }

    @Override
    public Observable<BaseResponse<MyAllClassNoteBean>> MyAllClassNoteModle(String token) {
        // This name matches both the contract method and the ApiService method it calls, so a
        // rename must touch all three.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyAllClassNoteModle(token);
    }

    @Override
    public Observable<BaseResponse<MyNote_UnitBean>> MyClassNoteUnitModel(String unitId, String courseId, int limit, int page, String token) {
        // The arguments keep the same order in the service call: unitId, courseId, limit, page,
        // token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyClassNoteUnitModel(unitId, courseId, limit, page, token);
    }

    @Override
    public Observable<BaseResponse> deletdrawnote(String token, RequestBody body) {
        // The body is sent exactly as the caller built it, alongside the token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deletdrawnote(token, body);
    }
}
