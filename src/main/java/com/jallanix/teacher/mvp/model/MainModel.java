package com.jallanix.teacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.api.Api;
import com.jallanix.teacher.mvp.model.bean.AddBrainsBean;
import com.jallanix.teacher.mvp.model.bean.AddUnitBean;
import com.jallanix.teacher.mvp.model.bean.BrainNewAddThemeBean;
import com.jallanix.teacher.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.teacher.mvp.model.bean.ClassRoomBean;
import com.jallanix.teacher.mvp.model.bean.CourseMemberListBean;
import com.jallanix.teacher.mvp.model.bean.CreateInvitationBean;
import com.jallanix.teacher.mvp.model.bean.GetSingTureBean;
import com.jallanix.teacher.mvp.model.bean.GetUnitNumberBean;
import com.jallanix.teacher.mvp.model.bean.LiveAddressBean;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.model.bean.QueryCampListBean;
import com.jallanix.teacher.mvp.model.bean.QueryGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.QuestionBean;
import com.jallanix.teacher.mvp.model.bean.QuizStartBean;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherBrainStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetGroupListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetMessageBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetRandomGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupMemberUidBean;
import com.jallanix.teacher.mvp.model.bean.TeacherPostLivePathBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCampStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCoursewareBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryGroupStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQuizBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderBeginBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderFindUserBean;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyBean;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyTimListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherUpLoadImageBean;
import com.jallanix.teacher.mvp.model.bean.TemplateBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UUIDBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Activity-scoped model that hands each contract call straight to the Retrofit Api service. None
 * of the methods subscribe, so no request is sent until the presenter subscribes to the returned
 * Observable. Each Observable emits whatever Api declares, with no mapping, retry or error
 * handling added here.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    Gson mGson;
    /**
     * Also field-injected after construction, and nulled again in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * Only the repository manager comes in through the constructor. The two fields are filled
     * afterwards by MainModel_MembersInjector, in the order the factory calls it.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After this runs, mGson and mApplication are null. No method here reads them, but any later
     * code that does must not run after destroy.
     */
    @Override
    public void onDestroy() {
        // The base class tears down first, then the injected references are released, so the model
        // does not pin the Application or Gson once the activity scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UnitInfoBean>> getUnitInfo(String token, String unitId) {
        // Every method fetches the service from the repository manager on each call rather than
        // caching it in a field. Any reuse of service instances therefore depends on
        // IRepositoryManager.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUnitInfo(token,unitId);
    }

    @Override
    public Observable<BaseResponse> postUnitStatus(String token, String courseId, String unitId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postUnitStatus(token,courseId,unitId,requestBody);
    }

    @Override
    public Observable<BaseResponse<AddUnitBean>> postAddUnitAndStart(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postAddUnitAndStart(token,requestBody);
    }

    @Override
    public Observable<BaseResponse<AddUnitBean>> postCopyUnitAndStart(String token, String copyUnitId, String courseId, String copyName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postCopyUnitAndStart(token,copyUnitId,courseId,copyName);
    }

    @Override
    public Observable<BaseResponse<LiveAddressBean>> getQueryLiveStatus(String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryLiveStatus(token,unitId);
    }

    @Override
    public Observable<BaseResponse> postStartLive(String token, String courseId, String bbbMeetingId, String unitName, String unitId, String actualStartTime) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postStartLive(token,courseId,bbbMeetingId,unitName,unitId,actualStartTime);
    }

    /**
     * The interface name says Teacher, but the Api method is getReacherResourceUrl. The two names
     * differ on purpose here, so keep them as they are.
     */
    @Override
    public Observable<ResponseBody> getTeacherRescourceUrl(String token, String courseId) {
        // Returns the raw ResponseBody rather than BaseResponse, so the caller must parse the body
        // and close it.
        return mRepositoryManager.obtainRetrofitService(Api.class).getReacherResourceUrl(token,courseId);
    }

    /**
     * Also a raw ResponseBody; the caller reads it and checks the status.
     */
    @Override
    public Observable<ResponseBody> postDeleteResourceUrl(String token, String courseWareId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postDeleteResourceUrl(token,courseWareId,courseId);
    }

    @Override
    public Observable<ResponseBody> postEditResourceUrl(String token, String courseWareId, String courseId, String name) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postEditResourceUrl(token,courseWareId,courseId,name);
    }

    /**
     * stringMap travels alongside the body exactly as given. Whether null or empty values are
     * allowed is decided by the Api declaration.
     */
    @Override
    public Observable<ResponseBody> postPushResourceUrl(String token, Map<String, String> stringMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postPushResourceUrl(token,stringMap,requestBody);
    }

    @Override
    public Observable<BaseResponse<StudentChatListBean>> studentChatList(String token, Map<String, Object> boolMap) {
        return mRepositoryManager.obtainRetrofitService(Api.class).studentChatList(token,boolMap);
    }


    /**
     * There is no token parameter. page and rows are passed through unchanged, with no range
     * check.
     */
    @Override
    public Observable<BaseResponse<TeacherRescourceCloudBean>> getTeacherResourceClooudUrl(int page, int rows, Map<String, Object> boolMap) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTeacherResourceClooudUrl(page,rows,boolMap);
    }

    @Override
    public Observable<BaseResponse<QuestionBean>> questionList(String userId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).questionList(userId,courseId);
    }

    @Override
    public Observable<BaseResponse> addQuestion(String access_token, String userId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addQuestion(access_token,userId,requestBody);
    }

    @Override
    public Observable<BaseResponse<ShakeListBean>> shakeList(String access_token, String userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).shakeList(access_token, userId);
    }

    @Override
    public Observable<BaseResponse> deleteShake(String access_token, String shakeId, String userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteShake(access_token,shakeId,userId);
    }

    /**
     * url is passed whole to the Api method, so the caller supplies the full request target.
     */
    @Override
    public Observable<ResponseBody> getRescourseComment(String url) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRescourseComment(url);
    }

    @Override
    public Observable<BaseResponse> getResponderUrl(String token, String unitIds) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderUrl(token,unitIds);
    }

    @Override
    public Observable<BaseResponse<TeacherResponderBeginBean>> getResponderBeginUrl(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderBeginUrl(token,id);
    }

    @Override
    public Observable<BaseResponse> getResponderRemoveUrl(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderRemoveUrl(token,id);
    }

    @Override
    public Observable<BaseResponse> getResponderFinishUrl(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderFinishUrl(token,id);
    }

    /**
     * id is an int here, while the other responder calls take a String id. The token parameter
     * comes last in this one.
     */
    @Override
    public Observable<BaseResponse<TeacherResponderFindUserBean>> getResponderFindUserUrl(int page, int rows, int id, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderFindUserUrl(page,rows,id,token);
    }

    @Override
    public Observable<BaseResponse<TeacherTestSurveyBean>> getTestSurveyUrl(String token, String survey) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTestSurveyUrl(token,survey);
    }

    @Override
    public Observable<BaseResponse<TeacherQuizBean>> getQuizUrl(String token, String testId, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQuizUrl(token,testId,unitId);
    }

    /**
     * One endpoint handles both start and end, selected by type. testIds is a single string, and
     * its format is left to the caller.
     */
    @Override
    public Observable<BaseResponse<QuizStartBean>> getSurveyStartOrEndUrl(String token, String courseId, String unitId, String testIds, String type) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSurveyStartOrEndUrl(token,courseId,unitId,testIds,type);
    }

    @Override
    public Observable<BaseResponse<CourseMemberListBean>> getMemberListOfCourse(String token, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMemberListOfCourse(token,courseId);
    }

    @Override
    public Observable<BaseResponse<TeacherTestSurveyTimListBean>> getQueryTestListUrl(String token, String testId, String unitIds, String types) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryTestListUrl(token,testId,unitIds,types);
    }

    @Override
    public Observable<BaseResponse<OnlineMemberListBean>> getMemberListOfOnline(String token, Map<String, String> parmas) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMemberListOfOnline(token,parmas);
    }

    @Override
    public Observable<BaseResponse<TimeLineListBean>> getTimeLine(String token, String uId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTimeLine(token,uId);
    }

    @Override
    public Observable<BaseResponse<TeacherQueryCoursewareBean>> getQueryCoursewareUrl(String token, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryCoursewareUrl(token,courseId);
    }

    @Override
    public Observable<BaseResponse<CreateInvitationBean>> createInvitation(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).createInvitation(token,requestBody);
    }

    @Override
    public Observable<BaseResponse<BrainNewAddThemeBean>> newAddTheme(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).newAddTheme(token,requestBody);
    }

    /**
     * unitId is accepted but not forwarded; only pageSize, pageNum, token and courseId reach the
     * Api call. Changing unitId has no effect on the request.
     */
    @Override
    public Observable<BaseResponse<BrainStormingObtainThemeListBean>> getThemeList(int pageSize, int pageNum, String token, String courseId, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getThemeList(pageSize,pageNum,token,courseId);
    }

    /**
     * No token is sent with this request.
     */
    @Override
    public Observable<BaseResponse<ClassRoomBean>> getClassRoomInfo(String courseId, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getClassRoomInfo(courseId,uid);
    }

    @Override
    public Observable<BaseResponse<TeacherGetMessageBean>> getClassMessage(String token, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getClassMessage(token,uid);
    }

    @Override
    public Observable<BaseResponse> amendUnit(String accessToken, String unitId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).amendUnit(accessToken,unitId,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherPostLivePathBean>> postLivePath(String apiToken, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postLivePath(apiToken,requestBody);
    }

    @Override
    public Observable<BaseResponse<GetSingTureBean>> getSignaTure(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSignaTure(token,requestBody);
    }


    @Override
    public Observable<BaseResponse> postDistributeCourseware(String apiToken, String uid, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postDistributeCourseware(apiToken,uid,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherRescourceCloudBean>> getCourseware(String apiToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCourseware(apiToken,uid);
    }

    /**
     * This call and the two after it return bare lists, not BaseResponse wrappers. Callers get no
     * envelope status to check.
     */
    @Override
    public Observable<List<TeacherGetGroupListBean>> getGroupDisCuss(String accessToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupDisCuss(accessToken,uid);
    }

    @Override
    public Observable<List<TeacherGetRandomGroupsListBean>> getGroupList(String apiToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupList(apiToken,uid);
    }

    @Override
    public Observable<List<TeacherGroupListMemberBean>> getGroupListMember(String apiToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupListMember(apiToken,uid);
    }

    @Override
    public Observable<BaseResponse<TeacherGroupMemberUidBean>> getGroupListMemberUid(String apiToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupListMemberUid(apiToken,uid);
    }

    @Override
    public Observable<BaseResponse> updateTimeLineItem(String apiToken, String uid, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).updateTimeLineItem(apiToken,uid,requestBody);
    }

    @Override
    public Observable<BaseResponse<AddBrainsBean>> addBrains(String apiToken, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addBrains(apiToken,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherUpLoadImageBean>> uploadImage(String access_token, String userId, MultipartBody.Part body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).uploadImage(access_token,userId,body);
    }


    /**
     * pageSize comes before pageNum here and in queryGroupsList, matching getThemeList. Swapping
     * them silently changes the page returned.
     */
    @Override
    public Observable<BaseResponse<QueryCampListBean>> queryCampList(int pageSize, int pageNum, String accessToken, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCampList(pageSize,pageNum,accessToken,courseId);
    }

    @Override
    public Observable<BaseResponse<QueryGroupsListBean>> queryGroupsList(int pageSize, int pageNum, String accessToken, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryGroupsList(pageSize,pageNum,accessToken,courseId);
    }

    @Override
    public Observable<BaseResponse> updateBrains(String apiToken, String uid, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).updateBrains(apiToken,uid,requestBody);
    }

    @Override
    public Observable<BaseResponse> finishBrains(String apiToken, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).finishBrains(apiToken,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherBrainStatBean>> brainStat(String apiToken, String uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).brainStat(apiToken,uid);
    }

    /**
     * courseId comes before accessToken, the reverse of queryGroupStatData just below. Both orders
     * must stay as they are, because each matches its own Api method.
     */
    @Override
    public Observable<BaseResponse<TeacherQueryCampStatBean>> queryCampStatData(String courseId, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCampStatData(courseId,accessToken);
    }

    @Override
    public Observable<BaseResponse<TeacherQueryGroupStatBean>> queryGroupStatData(String access_token, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryGroupStatData(access_token,courseId);
    }

    /**
     * like and cancel are passed as strings, unparsed. Their meaning and the allowed values are
     * decided by the server.
     */
    @Override
    public Observable<BaseResponse> brainLike(String apiToken, String brainId, String like, String cancel) {
        return mRepositoryManager.obtainRetrofitService(Api.class).brainLike(apiToken,brainId,like,cancel);
    }

    @Override
    public Observable<BaseResponse<UUIDBean>> getUUid(String accessToken) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUUid(accessToken);
    }

    @Override
    public Observable<BaseResponse<GetUnitNumberBean>> getNumber(String accessToken, String courseId, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getNumber(accessToken,courseId,unitId);
    }

    /**
     * The interface method is getTemplateList, but the Api method is getTemplate. The map goes
     * through as given, with no token added.
     */
    @Override
    public Observable<BaseResponse<TemplateBean>> getTemplateList(Map<String, Object> parmas) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTemplate(parmas);
    }

}
