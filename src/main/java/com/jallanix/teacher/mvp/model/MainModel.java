/*
 * Every request method hands its arguments, unchanged and in the same order, to a method on the
 * Retrofit service interface Api, which it gets from the repository manager held by BaseModel. It
 * then returns the resulting RxJava Observable as is, with no subscribing, mapping, caching or
 * error handling. Nothing goes over the network until a caller subscribes, and failures reach that
 * subscriber rather than being thrown here. Most results are wrapped in BaseResponse, some are raw
 * ResponseBody for the caller to parse, and the group calls return plain lists. The injected Gson
 * and Application are set after construction and cleared in onDestroy, while the request methods
 * read only mRepositoryManager.
 */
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
 * The activity scope lets the injector share one instance across everything resolved within the
 * same activity-scoped component.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Set by field injection only after the constructor returns, and set back to null by
     * onDestroy, so it is non-null only between those two points.
     */
    @Inject
    Gson mGson;
    /**
     * Has the same lifecycle as mGson: injected after construction and cleared in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * The repository manager is the only constructor argument and is handed to BaseModel, which
     * exposes it as mRepositoryManager; each request method below resolves Api through it.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references; the request methods
     * depend only on mRepositoryManager, not on these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UnitInfoBean>> getUnitInfo(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUnitInfo(unitId,token);
    }

    /**
     * unitId and classroomId are both Strings in matching positions, so swapping them at a call
     * site still compiles but sends each value in the other's place.
     */
    @Override
    public Observable<BaseResponse> postUnitStatus(String unitId, String classroomId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postUnitStatus(unitId,classroomId,token,requestBody);
    }

    /**
     * Only the token is a separate argument; everything else about the new unit travels in
     * requestBody, which the caller must already have encoded, because nothing here serializes it.
     */
    @Override
    public Observable<BaseResponse<AddUnitBean>> postAddUnitAndStart(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postAddUnitAndStart(token,requestBody);
    }

    /**
     * endTime and autostart are passed as unparsed strings, so their format is whatever the caller
     * builds; activityId comes first here, while postAddUnitAndStart takes the token first.
     */
    @Override
    public Observable<BaseResponse<AddUnitBean>> postCopyUnitAndStart(String activityId, String token, String endTime, String autostart) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postCopyUnitAndStart(activityId,token,endTime,autostart);
    }

    /**
     * token comes before activityId here, the reverse of the responder calls below, and since both
     * are Strings only the call site keeps that order right.
     */
    @Override
    public Observable<BaseResponse<LiveAddressBean>> getQueryLiveStatus(String token, String activityId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryLiveStatus(token,activityId);
    }

    /**
     * Six string arguments are forwarded by position in the order status, activityId, liveType,
     * liveId, token, classroomId, and none is checked, so an empty liveId is sent as given.
     */
    @Override
    public Observable<BaseResponse> postStartLive(String status, String activityId, String liveType, String liveId, String token, String classroomId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postStartLive(status,activityId,liveType,liveId,token,classroomId);
    }

    /**
     * This method and the next three take the request url as their first argument and return the
     * raw body, so the caller parses it and there is no BaseResponse status to unwrap; this one
     * forwards to Api.getReacherResourceUrl.
     */
    @Override
    public Observable<ResponseBody> getTeacherRescourceUrl(String url, String usrid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getReacherResourceUrl(url,usrid);
    }

    @Override
    public Observable<ResponseBody> postDeleteResourceUrl(String url, String usrid, String rid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postDeleteResourceUrl(url,usrid,rid);
    }

    /**
     * info is a single opaque string, and any structure inside it has to be built by the caller.
     */
    @Override
    public Observable<ResponseBody> postEditResourceUrl(String url, String usrid, String rid, String info) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postEditResourceUrl(url,usrid,rid,info);
    }

    /**
     * stringMap and requestBody are handed to the Api call as they are, with no entries added,
     * removed or checked.
     */
    @Override
    public Observable<ResponseBody> postPushResourceUrl(String url, Map<String, String> stringMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postPushResourceUrl(url,stringMap,requestBody);
    }

    /**
     * boolMap values are typed as Object and are neither checked nor converted here;
     * getTeacherResourceClooudUrl takes the same map type.
     */
    @Override
    public Observable<BaseResponse<StudentChatListBean>> studentChatList(String unitId, Map<String, Object> boolMap) {
        return mRepositoryManager.obtainRetrofitService(Api.class).studentChatList(unitId,boolMap);
    }


    /**
     * There is no token parameter. limit and page are passed through unchanged, with no range
     * check.
     */
    @Override
    public Observable<BaseResponse<TeacherRescourceCloudBean>> getTeacherResourceClooudUrl(int limit, int page, Map<String, Object> boolMap) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTeacherResourceClooudUrl(limit,page,boolMap);
    }

    /**
     * token leads and unitId follows, unlike getUnitInfo and addQuestion, where unitId leads.
     */
    @Override
    public Observable<BaseResponse<QuestionBean>> questionList(String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).questionList(token,unitId);
    }

    @Override
    public Observable<BaseResponse> addQuestion(String unitId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addQuestion(unitId,token,requestBody);
    }

    /**
     * Lists by classroomId, while deleteShake removes by lotteryId and also needs unitId and
     * token.
     */
    @Override
    public Observable<BaseResponse<ShakeListBean>> shakeList(String token, String classroomId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).shakeList(token, classroomId);
    }

    @Override
    public Observable<BaseResponse> deleteShake(String lotteryId, String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteShake(lotteryId,token,unitId);
    }

    /**
     * Takes only a url, with no token or user id, and returns the raw body for the caller to
     * parse.
     */
    @Override
    public Observable<ResponseBody> getRescourseComment(String url) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRescourseComment(url);
    }

    /**
     * The four responder calls from here to getResponderFinishUrl share the (activityId, token)
     * signature and differ only in the Api method they reach; only getResponderBeginUrl returns a
     * typed payload.
     */
    @Override
    public Observable<BaseResponse> getResponderUrl(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderUrl(activityId,token);
    }

    @Override
    public Observable<BaseResponse<TeacherResponderBeginBean>> getResponderBeginUrl(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderBeginUrl(activityId,token);
    }

    @Override
    public Observable<BaseResponse> getResponderRemoveUrl(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderRemoveUrl(activityId,token);
    }

    @Override
    public Observable<BaseResponse> getResponderFinishUrl(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderFinishUrl(activityId,token);
    }

    /**
     * raceAnswerId is an int here, while the other responder calls take a String id. The token
     * parameter comes last in this one.
     */
    @Override
    public Observable<BaseResponse<TeacherResponderFindUserBean>> getResponderFindUserUrl(int raceAnswerId, int limit, int page, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getResponderFindUserUrl(raceAnswerId,limit,page,token);
    }

    @Override
    public Observable<BaseResponse<TeacherTestSurveyBean>> getTestSurveyUrl(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTestSurveyUrl(unitId,token);
    }

    /**
     * quizId sits between unitId and token, and because all three are Strings the order must match
     * the Api call exactly.
     */
    @Override
    public Observable<BaseResponse<TeacherQuizBean>> getQuizUrl(String unitId, String quizId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQuizUrl(unitId,quizId,token);
    }

    /**
     * One endpoint handles both start and end, selected by status. quizId is a single string, and
     * its format is left to the caller.
     */
    @Override
    public Observable<BaseResponse<QuizStartBean>> getSurveyStartOrEndUrl(String unitId, String quizId, String status, String token, String open) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSurveyStartOrEndUrl(unitId,quizId,status,token,open);
    }

    @Override
    public Observable<BaseResponse<CourseMemberListBean>> getMemberListOfCourse(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMemberListOfCourse(courseId,token);
    }

    /**
     * Four string ids in the order quizId, token, unitId, courseId, with token second rather than
     * last, all passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<TeacherTestSurveyTimListBean>> getQueryTestListUrl(String quizId, String token, String unitId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryTestListUrl(quizId,token,unitId,courseId);
    }

    /**
     * There is no separate token argument, so any value other than unitId must be supplied in
     * parmas, a String-to-String map passed unchanged.
     */
    @Override
    public Observable<BaseResponse<OnlineMemberListBean>> getMemberListOfOnline(String unitId, Map<String, String> parmas) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMemberListOfOnline(unitId,parmas);
    }

    @Override
    public Observable<BaseResponse<TimeLineListBean>> getTimeLine(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTimeLine(unitId,token);
    }

    @Override
    public Observable<BaseResponse<TeacherQueryCoursewareBean>> getQueryCoursewareUrl(String coursewareId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getQueryCoursewareUrl(coursewareId,token);
    }

    /**
     * The invitation content is entirely in the caller-built requestBody; only the token is a
     * separate argument.
     */
    @Override
    public Observable<BaseResponse<CreateInvitationBean>> createInvitation(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).createInvitation(token,requestBody);
    }

    /**
     * Takes the same (token, body) shape as createInvitation and addBrains, with the theme content
     * built by the caller.
     */
    @Override
    public Observable<BaseResponse<BrainNewAddThemeBean>> newAddTheme(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).newAddTheme(token,requestBody);
    }

    /**
     * wechatGraffitiId is accepted but not forwarded; only limit, page, token and activityId reach the
     * Api call. Changing wechatGraffitiId has no effect on the request.
     */
    @Override
    public Observable<BaseResponse<BrainStormingObtainThemeListBean>> getThemeList(int limit, int page, String token, String activityId, String wechatGraffitiId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getThemeList(limit,page,token,activityId);
    }

    @Override
    public Observable<BaseResponse<ClassRoomBean>> getClassRoomInfo(String classroomId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getClassRoomInfo(classroomId,token);
    }

    @Override
    public Observable<BaseResponse<TeacherGetMessageBean>> getClassMessage(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getClassMessage(unitId,token);
    }

    @Override
    public Observable<BaseResponse> amendUnit(String unitId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).amendUnit(unitId,token,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherPostLivePathBean>> postLivePath(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postLivePath(token,requestBody);
    }

    @Override
    public Observable<BaseResponse<GetSingTureBean>> getSignaTure(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSignaTure(token,requestBody);
    }


    /**
     * unitId leads, then token, then body, the same order as addQuestion, amendUnit and
     * updateTimeLineItem.
     */
    @Override
    public Observable<BaseResponse> postDistributeCourseware(String unitId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).postDistributeCourseware(unitId,token,requestBody);
    }

    /**
     * Returns the same TeacherRescourceCloudBean type as getTeacherResourceClooudUrl, so the same
     * consumer code can take either result.
     */
    @Override
    public Observable<BaseResponse<TeacherRescourceCloudBean>> getCourseware(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCourseware(unitId,token);
    }

    /**
     * The three group calls from here take an authorization string instead of token and return a
     * bare List with no BaseResponse envelope, and an empty list is passed on like any other.
     */
    @Override
    public Observable<List<TeacherGetGroupListBean>> getGroupDisCuss(String courseId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupDisCuss(courseId,authorization);
    }

    @Override
    public Observable<List<TeacherGetRandomGroupsListBean>> getGroupList(String groupId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupList(groupId,authorization);
    }

    @Override
    public Observable<List<TeacherGroupListMemberBean>> getGroupListMember(String groupListId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupListMember(groupListId,authorization);
    }

    /**
     * tpuid1 is forwarded unchanged, and this call goes back to the BaseResponse envelope and a
     * token argument.
     */
    @Override
    public Observable<BaseResponse<TeacherGroupMemberUidBean>> getGroupListMemberUid(String tpuid1, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGroupListMemberUid(tpuid1,token);
    }

    @Override
    public Observable<BaseResponse> updateTimeLineItem(String unitId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).updateTimeLineItem(unitId,token,requestBody);
    }

    @Override
    public Observable<BaseResponse<AddBrainsBean>> addBrains(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addBrains(token,requestBody);
    }

    /**
     * The image arrives as a ready MultipartBody.Part, so the caller builds the part with its name
     * and media type; oid is forwarded as a separate string.
     */
    @Override
    public Observable<BaseResponse<TeacherUpLoadImageBean>> uploadImage(String token, String oid, MultipartBody.Part body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).uploadImage(token,oid,body);
    }


    /**
     * limit comes before page here and in queryGroupsList, matching getThemeList. Swapping
     * them silently changes the page returned.
     */
    @Override
    public Observable<BaseResponse<QueryCampListBean>> queryCampList(int limit, int page, String token, String activityId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCampList(limit,page,token,activityId);
    }

    @Override
    public Observable<BaseResponse<QueryGroupsListBean>> queryGroupsList(int limit, int page, String token, String activityId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryGroupsList(limit,page,token,activityId);
    }

    @Override
    public Observable<BaseResponse> updateBrains(String wechatGraffitiId, String token, RequestBody requestBody) {
        // Unlike getThemeList, this call does forward wechatGraffitiId to the Api.
        return mRepositoryManager.obtainRetrofitService(Api.class).updateBrains(wechatGraffitiId,token,requestBody);
    }

    /**
     * Only a token and a body are taken, so anything that identifies which brainstorm to finish
     * has to be inside requestBody.
     */
    @Override
    public Observable<BaseResponse> finishBrains(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).finishBrains(token,requestBody);
    }

    @Override
    public Observable<BaseResponse<TeacherBrainStatBean>> brainStat(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).brainStat(activityId,token);
    }

    /**
     * activityId comes before token, as in queryGroupStatData just below. Both orders
     * must stay as they are, because each matches its own Api method.
     */
    @Override
    public Observable<BaseResponse<TeacherQueryCampStatBean>> queryCampStatData(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCampStatData(activityId,token);
    }

    @Override
    public Observable<BaseResponse<TeacherQueryGroupStatBean>> queryGroupStatData(String activityId, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryGroupStatData(activityId,token);
    }

    /**
     * etag and like are passed as strings, unparsed. Their meaning and the allowed values are
     * decided by the server.
     */
    @Override
    public Observable<BaseResponse> brainLike(String activityId, String etag, String like, String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).brainLike(activityId,etag,like,token);
    }

    /**
     * Takes only a type string, with no token or id.
     */
    @Override
    public Observable<BaseResponse<UUIDBean>> getUUid(String type) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUUid(type);
    }

    /**
     * idt is an extra string passed third, after token, without parsing.
     */
    @Override
    public Observable<BaseResponse<GetUnitNumberBean>> getNumber(String unitId, String token, String idt) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getNumber(unitId,token,idt);
    }

    /**
     * Forwards to Api.getTemplate, and because there is no token or id argument, every request
     * parameter must be in parmas.
     */
    @Override
    public Observable<BaseResponse<TemplateBean>> getTemplateList(Map<String, Object> parmas) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTemplate(parmas);
    }

}
