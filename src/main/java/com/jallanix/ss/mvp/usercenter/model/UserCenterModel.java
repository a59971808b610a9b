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
 * There is one instance per activity scope. Every request is delegated unchanged to ApiService,
 * obtained through the repository manager.
 */
@ActivityScope
public class UserCenterModel extends BaseModel implements UserCenterContract.Model {
    /**
     * This field and mApplication are filled by field injection after the constructor runs. They
     * are null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base teardown runs first, and then the injected fields are cleared. Any call that reads
     * them after onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> modifyUserInfo(String token, String tid_unification, Map<String, String> map) {
        // The service is looked up again on every request. Arguments are forwarded in the order
        // received, so parameter names here do not change what the service receives.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUserInfo(token, tid_unification, map);
    }

    @Override
    public Observable<BaseResponse> modifyUserAvatar(String token, String tid_unification, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUserAvatar(token, tid_unification, file);
    }

    /**
     * These parameters are named token and tid_unification, but the contract names them classId
     * and token. The values are passed on positionally in the order the caller gave them.
     */
    @Override
    public Observable<BaseResponse<ClassNoteBean>> getCourseBookList(String token,String tid_unification) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseBookList(token, tid_unification);
    }

    @Override
    public Observable<BaseResponse<MineBookListBean>> getMineBookList(String classId,String courseId,String tid_unification) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMineBookList(classId, courseId,tid_unification);
    }

    @Override
    public Observable<BaseResponse<MyNoteBook_NotesBean>> getCourseNoteBooks(String tid_unification, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseNoteBooks(tid_unification, map);
    }

    @Override
    public Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int newType, int page, HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).remoteLive(newType, page, map);
    }

    @Override
    public Observable<BaseResponse<EvaluationBean>> myEvaluationList(int newType, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyEvaluationList(newType, id);
    }

    @Override
    public Observable<BaseResponse<WaitEvaluationListBean>> myWaitEvaluateList(int page, String id, int diyCommentType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWaitEvaluateList(page, id, diyCommentType);
    }

    @Override
    public Observable<BaseResponse> myWriteEvaluate(RequestBody requestBody, String newType, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWriteEvaluate(requestBody, newType, id);
    }

    @Override
    public Observable<BaseResponse> myWriteEvaluateOrLive(RequestBody requestBody, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myWriteEvaluateOrLive(requestBody, token);
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(int page,int newType,String uid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderList(page,newType,uid);
    }

    @Override
    public Observable<BaseResponse<WeChatBindBean>> getWeChatBind(String tid_unification, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWeChatBind(tid_unification, map);
    }

    @Override
    public Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String classId, int page, int rows, Map<String, Object> map) {
        // The contract names the second and third arguments newType and page, while here they are
        // page and rows. They are forwarded in position, so callers must follow the service's
        // order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassAllUnitList(classId, page, rows, map);
    }

    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadResourceFile(String token, String tid_unification, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadResourceFile(token, tid_unification, file);
    }

    @Override
    public Observable<BaseResponse<NewAddResourceBean>> newAddResource(String token, String tid_unification, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newAddResource(token, tid_unification, body);
    }

    @Override
    public Observable<BaseResponse> uploadFaceFile(String token, String tid_unification, MultipartBody.Part facePhoto, MultipartBody.Part faceVideo) {
        // Photo and video parts are sent in one request in this order. Swapping the arguments
        // swaps the parts as the service sees them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFaceFile(token, tid_unification, facePhoto, faceVideo);
    }

    @Override
    public Observable<BaseResponse<GetFaceStatusBean>> checkFaceStatus(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkFaceStatus(userId);
    }

    @Override
    public Observable<BaseResponse<StudyRecordBean>> studyRecordList(int page, int rows, String tid_unification) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studyRecordList(page, rows, tid_unification);
    }

    @Override
    public Observable<BaseResponse> deleteStudyRecord(String token, String ids) {
        // The contract declares (ids, userId), while this method declares (token, ids). The first
        // argument is forwarded first whatever its name.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteStudyRecord(token, ids);
    }

    @Override
    public Observable<BaseResponse<AllCourseBean>> getAllCourses(int page, String name, String subjectId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllCourses(page, name, subjectId);
    }

    @Override
    public Observable<List<CalendarEventBean>> calendarArrange(String token,String tid_unification, Map<String, Object> map, String[] timeInterval) {
        // The time-interval array is passed through as is, with no check on its length or content.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).calendarArrange(token, tid_unification, map, timeInterval);
    }

    @Override
    public Observable<BaseResponse<MyAllClassNoteBean>> MyAllClassNoteModle(String tid_unification) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyAllClassNoteModle(tid_unification);
    }

    @Override
    public Observable<BaseResponse<MyNote_UnitBean>> MyClassNoteUnitModel(String classId, String courseId, int page, int size, String tid_unification) {
        // classId, courseId, page and size take the contract's classNBookId, noteTypeId, page and
        // rows slots by position.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).MyClassNoteUnitModel(classId, courseId, page, size, tid_unification);
    }

    @Override
    public Observable<BaseResponse> deletdrawnote(String other, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deletdrawnote(other, body);
    }
}
