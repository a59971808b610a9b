/*
 * Supplies the data layer of the home screen contract as a thin pass-through to the network API.
 * Each request method gets the ApiService interface from the repository manager held by BaseModel
 * and returns that service's Observable with its arguments passed through unchanged. Nothing here
 * caches, transforms, subscribes or applies schedulers, so the caller chooses the threads and
 * handles errors. The Gson and Application fields are filled by field injection after the
 * constructor runs, and onDestroy clears them again.
 */
package com.jallanix.ss.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.ss.api.ApiService;
import com.jallanix.ss.mvp.classroom.ui.bean.AllCourseCRBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSearchBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSubBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassRoomDetailsInfoBean;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.bean.PostMessageCommentBean;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CheckInviteBean;
import com.jallanix.ss.mvp.home.model.bean.ClassRoomArticleBean;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabCategoriesBean;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabItemBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicCoursePlanBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicHotCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;
import com.jallanix.ss.mvp.home.model.bean.GetCourseuUnitBean;
import com.jallanix.ss.mvp.home.model.bean.GetUserCourseListBean;
import com.jallanix.ss.mvp.home.model.bean.HomeCourseBean;
import com.jallanix.ss.mvp.home.model.bean.NDPermissionBean;
import com.jallanix.ss.mvp.home.model.bean.NewBuildCourseBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.model.bean.QueryCourseInfoBean;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;
import com.jallanix.ss.mvp.home.model.bean.ScanEquipmentListBean;
import com.jallanix.ss.mvp.home.model.bean.ScanLoginBean;
import com.jallanix.ss.mvp.home.model.bean.SelectUnitLiveBean;
import com.jallanix.ss.mvp.home.model.bean.SimpleMarqueeBean;
import com.jallanix.ss.mvp.home.model.bean.VerificationCodeBean;
import com.jallanix.ss.mvp.home.model.bean.VersionCheckBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UserWalletBalanceBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Because of the scope annotation, a component carrying this scope reuses one instance for its
 * lifetime, so every class injected from that component shares the same model.
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * Assigned by HomeModel_MembersInjector only after the constructor returns, so it is still
     * null inside the constructor; onDestroy sets it back to null.
     */
    @Inject
    Gson mGson;
    /**
     * Injected the same way as mGson, after construction, and cleared in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * HomeModel_Factory calls this constructor with the repository manager, which BaseModel keeps
     * as mRepositoryManager and which every request method below reads.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The Observable comes straight from the service interface; this class neither subscribes to
     * it nor sets threads, so the presenter side must do both.
     */
    @Override
    public Observable<BaseResponse<DiscoverTabCategoriesBean>> getDiscoverTabCategories() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDiscoverTabCategories();
    }

    /**
     * limit and page are strings here, unlike the int paging of getMyCourse and remoteLive, so
     * callers must format the numbers themselves.
     */
    @Override
    public Observable<BaseResponse<DiscoverTabItemBean>> getDiscoverTabItemList(String categoryId, String limit, String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDiscoverTabItemList(categoryId, limit, page);
    }

    @Override
    public Observable<BaseResponse<HomeCourseBean>> getMyCourse(int page, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyCourse(page, token);
    }

    @Override
    public Observable<BaseResponse<SimpleMarqueeBean>> getSimpleMarquee(String categoryId, String limit, String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSimpleMarquee(categoryId, limit, page);
    }

    /**
     * The result is a bare list rather than a BaseResponse, so unlike most methods here there is
     * no wrapper status or message for callers to check.
     */
    @Override
    public Observable<List<DynamicCoursePlanBean>> dynamicPlan(String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).dynamicPlan(token);
    }

    /**
     * Paging goes as two ints and the other filters travel in params; the parameter is declared as
     * HashMap, not Map, so a caller holding another Map type must copy it first.
     */
    @Override
    public Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).remoteLive(limit, page, params);
    }

    /**
     * Also declared with HashMap, so a plain Map will not compile here.
     */
    @Override
    public Observable<BaseResponse<QueryCourseInfoBean>> queryCourseBasicInfo(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCourseBasicInfo(params);
    }

    @Override
    public Observable<BaseResponse<DynamicHotCourseBean>> hotCourse(String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotCourse(type);
    }

    /**
     * Values are typed String, so numbers must be converted to text before the call, whereas many
     * later methods accept Map<String, Object>.
     */
    @Override
    public Observable<BaseResponse<ScanLoginBean>> scanLogin(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).scanLogin(params);
    }

    /**
     * This returns the raw BaseResponse with no typed payload, so callers can only inspect its
     * status fields. The ticket is passed separately from the map.
     */
    @Override
    public Observable<BaseResponse> confirmLogin(Map<String, String> map, String ticket) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).confirmLogin(map, ticket);
    }

    @Override
    public Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String courseId, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIdentityInCourse(courseId, uid, token);
    }

    /**
     * The first id here is a unit id, while queryIdentityInCourse takes a course id. Swapping
     * them compiles without error because all three arguments are strings.
     */
    @Override
    public Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserIdentity(unitId, uid, token);
    }

    /**
     * Takes a HashMap<String, String>, so every field must already be text.
     */
    @Override
    public Observable<BaseResponse<VerificationCodeBean>> invitationCodeApply(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).invitationCodeApply(map);
    }

    @Override
    public Observable<BaseResponse<CheckInviteBean>> invitationCodeCheck(String inviteCode, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).invitationCodeCheck(inviteCode, token);
    }

    @Override
    public Observable<BaseResponse<SelectUnitLiveBean>> getUnitdetails(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUnitdetails(unitId, token);
    }

    /**
     * Only the untyped wrapper comes back; the unit id and token are separate arguments while the
     * join details travel in requestBody.
     */
    @Override
    public Observable<BaseResponse> getEventDetailJoin(String unitId, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEventDetailJoin(unitId, token, requestBody);
    }

    /**
     * All four arguments are strings forwarded by position, so swapping token and deviceId still
     * compiles; the order must match ApiService.equipmentList.
     */
    @Override
    public Observable<BaseResponse<ScanEquipmentListBean>> equipmentList(String classroomId, String token, String deviceId, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).equipmentList(classroomId, token, deviceId, code);
    }

    /**
     * Here deviceId comes first and token second, a different order from equipmentList just above.
     */
    @Override
    public Observable<BaseResponse> bindEquipment(String deviceId, String token, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).bindEquipment(deviceId, token, code);
    }

    @Override
    public Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(String classroomId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassRoomInfo(classroomId, token);
    }

    @Override
    public Observable<BaseResponse<QueryUnitBean>> queryUnit(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUnit(unitId, token);
    }

    /**
     * Eight positional arguments go straight through; status is an int, and token, stime, etime
     * and mine are adjacent strings, so misordering them compiles without error. Nothing here
     * checks their formats.
     */
    @Override
    public Observable<BaseResponse<GetClassRoomCourseListBean>> getClassRoomCourseList(String classroomId, int limit, int page, int status, String token, String stime, String etime, String mine) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassRoomCourseList(classroomId, limit, page, status, token, stime, etime, mine);
    }

    /**
     * identity, oid and token are all strings in a row, so their order must match
     * ApiService.getUserCourseList.
     */
    @Override
    public Observable<BaseResponse<GetUserCourseListBean>> getUserCourseList(int limit, int page, String identity, String oid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserCourseList(limit, page, identity, oid, token);
    }

    @Override
    public Observable<BaseResponse<NDPermissionBean>> getPermission(String roleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPermission(roleId);
    }

    /**
     * syncCanvas is passed as a String, not a boolean, ahead of the token; the course fields go in
     * requestBody.
     */
    @Override
    public Observable<BaseResponse<NewBuildCourseBean>> newBuildCourse(String syncCanvas, String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).newBuildCourse(syncCanvas, token, requestBody);
    }

    @Override
    public Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(String classroomId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryClassroomOpenCourseStatus(classroomId, token);
    }

    @Override
    public Observable<BaseResponse<VersionCheckBean>> versionCheck(String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).versionCheck(token);
    }

    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(String token, String role, String identity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(token, role, identity);
    }

    /**
     * Calls ApiService.getOrganizationList with the same three arguments as getOrganizationList
     * above, so both methods send the same request and yield the same GetOrganizationBean type.
     */
    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getPersonCard(String token, String role, String identity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(token, role, identity);
    }

    @Override
    public Observable<BaseResponse<ClassRoomArticleBean>> getArticleList(String classroomNoId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getArticleList(classroomNoId, token);
    }

    @Override
    public Observable<BaseResponse<ClassNoSubBean>> getClasRomSub(String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClasRomSub(uid, token);
    }

    @Override
    public Observable<BaseResponse<ClassRoomDetailsInfoBean>> getClassRoomDetailsInfo(String classroomNoId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassRoomDetailsInfo(classroomNoId, token);
    }

    /**
     * Follow and unfollow take the same token and RequestBody and expect the same
     * ClassRoomDetailsInfoBean payload; only the ApiService method they call differs.
     */
    @Override
    public Observable<BaseResponse<ClassRoomDetailsInfoBean>> followClassRoom(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).followClassRoom(token,requestBody);
    }

    @Override
    public Observable<BaseResponse<ClassRoomDetailsInfoBean>> unFollowClassRoom(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).unFollowClassRoom(token,requestBody);
    }

    /**
     * premium is forwarded as a string, and limit and page as ints.
     */
    @Override
    public Observable<BaseResponse<AllCourseCRBean>> getClasRomAllArticle(int limit, int page, String token, String premium) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClasRomAllArticle(limit, page, token, premium);
    }

    @Override
    public Observable<BaseResponse<VideoListBean>> getAllResourcesList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllResourcesList(map);
    }

    @Override
    public Observable<BaseResponse<ClassNoSearchBean>> getClasSearchList(int limit, int page, String token, String title) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClasSearchList(limit,page,token,title);
    }

    /**
     * The payload is an array of UserWalletBalanceBean rather than a single bean, so callers must
     * index into it and allow for zero length.
     */
    @Override
    public Observable<BaseResponse<UserWalletBalanceBean[]>> getWalletBalance(Map<String, Object> parmas) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWalletBalance(parmas);
    }

    /**
     * The only method here that takes the body before the token; the others with a RequestBody put
     * the token first.
     */
    @Override
    public Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody requestBody, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addUnit(requestBody,token);
    }

    /**
     * Paging goes as two ints, and the remaining query fields go in map.
     */
    @Override
    public Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(int limit, int page, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTemporaryUnits(limit,page,map);
    }

    @Override
    public Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCoursCircleMessageList(params);
    }

    /**
     * The message id is a separate argument and the rest of the request goes in map; only the
     * untyped wrapper comes back.
     */
    @Override
    public Observable<BaseResponse> postDeteleMessage(String messageId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postDeteleMessage(messageId,map);
    }

    @Override
    public Observable<BaseResponse<PostMessageCommentBean>> postMessageComment(String token, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postMessageComment(token,requestBody);
    }

    @Override
    public Observable<BaseResponse> postDetelMessageComment(String commentId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postDetelMessageComment(commentId,map);
    }

    /**
     * postMessageLike and deleteMessageLike take identical arguments and differ only in which
     * ApiService method they call.
     */
    @Override
    public Observable<BaseResponse> postMessageLike(String messageId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postMessageLike(messageId,map);
    }

    @Override
    public Observable<BaseResponse> deleteMessageLike(String messageId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMessageLike(messageId,map);
    }

    @Override
    public Observable<BaseResponse<MessageHistoryBean>> getMessageHistory(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMessageHistory(params);
    }

    /**
     * Takes the same map and returns the same MessageHistoryBean type as getMessageHistory; only
     * the ApiService method differs.
     */
    @Override
    public Observable<BaseResponse<MessageHistoryBean>> getNewMessageHistory(Map<String, Object> params) {
        return  mRepositoryManager.obtainRetrofitService(ApiService.class).getNewMessageHistory(params);
    }

    @Override
    public Observable<BaseResponse<PostCourseCircleMsgBean>> releasePictureMessage(String token, RequestBody requestBody) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).releasePictureMessage(token,requestBody);
    }

    /**
     * Returns UploadPhoneBean directly, not inside BaseResponse; callers must build each
     * MultipartBody.Part in files before calling.
     */
    @Override
    public Observable<UploadPhoneBean> upImageMessage(String token, String oid, List<MultipartBody.Part> files) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).upImageMessage(token,oid,files);
    }

    @Override
    public Observable<BaseResponse> getClearMessage(String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClearMessage(token);
    }

    /**
     * Runs BaseModel's teardown first, then nulls the two injected fields, so any later read of
     * mGson or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
