/*
 * Serves the main screen's model contract by forwarding each request to the Retrofit ApiService
 * interface. Every method asks the repository manager kept by BaseModel for the ApiService
 * instance and passes its arguments through unchanged. It returns that Observable as is, so
 * nothing is transformed, cached or validated here. Gson and the Application are field-injected
 * after construction and released in onDestroy. Beyond those and the repository manager, the model
 * keeps no state between calls, so the methods can be called in any order.
 */
package com.jallanix.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.api.ApiService;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.model.bean.GetBannedListBean;
import com.jallanix.student.mvp.model.bean.GetBroadcastAddressBean;
import com.jallanix.student.mvp.model.bean.GetSingTureBean;
import com.jallanix.student.mvp.model.bean.GetUnitUserBean;
import com.jallanix.student.mvp.model.bean.LiveVideoSource;
import com.jallanix.student.mvp.model.bean.NoteListBean;
import com.jallanix.student.mvp.model.bean.Power_PointBean;
import com.jallanix.student.mvp.model.bean.RecentClassroomBean;
import com.jallanix.student.mvp.model.bean.RecordVideoSource;
import com.jallanix.student.mvp.model.bean.SignActionBean;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;
import com.jallanix.student.mvp.model.bean.StudentChatUpLoadImageBean;
import com.jallanix.student.mvp.model.bean.SyncPathBean;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.model.bean.queryCampStatisticsBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Scoped to the activity component, so one instance is shared by everything that component injects
 * while it lives.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Package-private so the generated members injector in this package can assign it directly; it
     * is set only after the constructor has returned, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger passes the repository manager here, and BaseModel stores it as mRepositoryManager,
     * which every request method below uses to reach ApiService.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The returned Observable is cold: the HTTP request is sent only when a presenter subscribes,
     * and each new subscription sends it again.
     */
    @Override
    public Observable<BaseResponse<UnitInfoBean>> getUnitInfo(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUnitInfo(unitId, token);
    }

    /**
     * The map's entries become query parameters next to the unitId path segment; Retrofit throws
     * IllegalArgumentException if any key or value in it is null.
     */
    @Override
    public Observable<BaseResponse<NoteListBean>> getUnitNoteList(String unitId, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUnitNoteList(unitId, map);
    }

    /**
     * Only the page number varies, because ApiService fixes the page size at 50 in the path: page
     * 2 requests .../list/limit/50/page/2.
     */
    @Override
    public Observable<BaseResponse<CourseDetailFilesBean>> courseDetailFiles(int page, String token, String unitId, int related) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDetailFiles(page, token, unitId, related);
    }

    /**
     * Map values are Objects, so Retrofit turns each into a query string with its string
     * converter, by default toString(), so an Integer 5 is sent as 5.
     */
    @Override
    public Observable<BaseResponse<StudentChatListBean>> studentChatList(String unit_id, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studentChatList(unit_id, map);
    }

    /**
     * The RequestBody is sent unchanged, so its media type and encoding are whatever the caller
     * chose when building it.
     */
    @Override
    public Observable<BaseResponse> courseDataeEaluation(String coursewareId, String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDataeEaluation(coursewareId, token, bodyParams);
    }

    @Override
    public Observable<BaseResponse<TestHistoryListBean>> testHistoryList(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).testHistoryList(unitId, token);
    }

    @Override
    public Observable<BaseResponse<LiveVideoSource>> getLiveVideoSource(String activityId, String token, String liveType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLiveVideoSource(activityId, token, liveType);
    }

    @Override
    public Observable<BaseResponse<RecordVideoSource>> getRecordVideoSource(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRecordVideoSource(unitId, token);
    }

    @Override
    public Observable<BaseResponse<SyncPathBean>> getSyncPath(String coursewareId, String token, String activityId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSyncPath(coursewareId, token, activityId);
    }

    @Override
    public Observable<BaseResponse<Power_PointBean>> Power_Point(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).Power_Point(unitId, token);
    }

    /**
     * The part is sent unchanged, so its form field name and filename must already be set on the
     * MultipartBody.Part by the caller; token and oid go in the query string.
     */
    @Override
    public Observable<BaseResponse<StudentChatUpLoadImageBean>> sendImageMessage(String token, String oid, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendImageMessage(token, oid, file);
    }

    /**
     * limit and page are URL path segments, not query parameters: limit 10 and page 2 request
     * actgp/v1/wechatgraffiti/limit/10/page/2.
     */
    @Override
    public Observable<BaseResponse<BrainStormingObtainThemeListBean>> obtainThemeList(int limit, int page, String token, String activity_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).obtainThemeList(limit, page, token, activity_id);
    }

    @Override
    public Observable<BaseResponse<BrainStormQueryCampListBean>> queryCampList(int limit, int page, String token, String activity_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCampList(limit, page, token, activity_id);
    }

    @Override
    public Observable<BaseResponse<BrainStormingQueryUserListBean>> brainQueryGroupList(int limit, int page, String token, String activity_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).brainQueryGroupList(limit, page, token, activity_id);
    }

    @Override
    public Observable<BaseResponse> userJoinGroup(String groupId, String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).userJoinGroup(groupId, token, bodyParams);
    }

    @Override
    public Observable<BaseResponse<GetBroadcastAddressBean>> getBroadcastAddress(String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBroadcastAddress(token, bodyParams);
    }

    @Override
    public Observable<BaseResponse<GetSingTureBean>> getSignaTure(String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSignaTure(token, bodyParams);
    }

    @Override
    public Observable<BaseResponse> studentAnswer(String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studentAnswer(token, bodyParams);
    }

    /**
     * Any token or activity filter for this call must come in the map, because the endpoint has no
     * separate token parameter.
     */
    @Override
    public Observable<BaseResponse<BrainStormingQueryUserListBean>> queryUserList(int limit, int page, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserList(limit, page, map);
    }

    @Override
    public Observable<BaseResponse<queryCampStatisticsBean>> queryCampStatisticsData(int limit, int page, String token, String activity_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCampStatisticsData(limit, page, token, activity_id);
    }

    /**
     * Delegates to the capitalised SignAction in ApiService; the two IDs become consecutive path
     * segments.
     */
    @Override
    public Observable<BaseResponse<SignActionBean>> signAction(String unitId, String signId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).SignAction(unitId, signId, token);
    }

    /**
     * The body is the first argument here and in ApiService, and is passed through unchanged;
     * Retrofit binds each argument by its annotation, so only the call site's order matters.
     */
    @Override
    public Observable<BaseResponse> sign(RequestBody bodyParams, String unitId, String signId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sign(bodyParams, unitId, signId, token);
    }

    /**
     * Delegates to ApiService.recentClassroom with no token; the coordinates become query strings
     * through Double's string form, so 31.5 is sent as 31.5.
     */
    @Override
    public Observable<BaseResponse<RecentClassroomBean>> getRecentClassRoom(String unitId, double latitude, double longitude) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).recentClassroom(unitId, latitude, longitude);
    }

    @Override
    public Observable<BaseResponse<CourseDetailFilesBean>> distributsData(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).distributsData(unitId, token);
    }

    @Override
    public Observable<BaseResponse> addStudyRecord(String token, RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addStudyRecord(token, bodyParams);
    }

    @Override
    public Observable<BaseResponse<GetBannedListBean>> getBannedList(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBannedList(unitId, token);
    }

    /**
     * Paging here is in the path after the unit ID: unit U, limit 20, page 1 request
     * v1/units/U/users/limit/20/page/1.
     */
    @Override
    public Observable<BaseResponse<GetUnitUserBean>> getUinitUser(String unitId, int limit, int page, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUinitUser(unitId, limit, page, token);
    }


    /**
     * The map supplies every query parameter except the token, and it comes first here, as it does
     * in ApiService.
     */
    @Override
    public Observable<BaseResponse<LiveVideoSource>> studentQueryLiveAddress(Map<String,String> map,String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studentQueryLiveAddress(map,token);
    }

    /**
     * Calls the base teardown first, then drops the injected Gson and Application, so any method
     * using them after this would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
