/*
 * Acts as the course feature's data layer: each contract method asks the injected repository
 * manager for a Retrofit service interface and returns the Observable from one of its calls,
 * passing the caller's arguments through unchanged. Nothing here builds request bodies, multipart
 * parts or option maps; callers prepare them. Most results are BaseResponse wrappers, but a few
 * calls return bare beans or arrays. Every forwarding method uses ApiService except
 * uploadPanelData, which uses CommonApiService. Gson and Application are injected into fields
 * after construction and cleared again in onDestroy.
 */
package com.jallanix.ss.mvp.course.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.model.CommonApiService;
import com.jallanix.ss.api.ApiService;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.course.model.bean.CommitWorkBean;
import com.jallanix.ss.mvp.course.model.bean.CourseBulltinBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailInfoBean;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateBean;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseHomeworkBean;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlinePageBean;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlineQuizBean;
import com.jallanix.ss.mvp.course.model.bean.CourseUnitListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseUserListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseWareDetailBean;
import com.jallanix.ss.mvp.course.model.bean.DownloadCourseUnitBean;
import com.jallanix.ss.mvp.course.model.bean.EventDetailBean;
import com.jallanix.ss.mvp.course.model.bean.GenerateInvitationCodeBean;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;
import com.jallanix.ss.mvp.course.model.bean.GetInvitationCodeBean;
import com.jallanix.ss.mvp.course.model.bean.GetLiveAddressBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.GetUnitStudentNumberBean;
import com.jallanix.ss.mvp.course.model.bean.LiveChatListBean;
import com.jallanix.ss.mvp.course.model.bean.LiveEventBean;
import com.jallanix.ss.mvp.course.model.bean.MyDefaultCourseBean;
import com.jallanix.ss.mvp.course.model.bean.NDTeacherClassingBean;
import com.jallanix.ss.mvp.course.model.bean.NewAddCourseBean;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseBean;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseItemBean;
import com.jallanix.ss.mvp.course.model.bean.QueryLiveAddressBean;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.model.bean.ReturnVideoBean;
import com.jallanix.ss.mvp.course.model.bean.SelectStudentListBean;
import com.jallanix.ss.mvp.course.model.bean.SmallClassBean;
import com.jallanix.ss.mvp.course.model.bean.StuQueryLikeBean;
import com.jallanix.ss.mvp.course.model.bean.TeaQueryLikeListBean;
import com.jallanix.ss.mvp.course.model.bean.UploadImageBean;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.CourseUnitBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.mvp.home.model.bean.GetCourseuUnitBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

@ActivityScope
public class CourseModel extends BaseModel implements CourseContract.Model {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    /**
     * Injected the same way as mGson, after construction, and nulled in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * The base class keeps the manager as mRepositoryManager, which every forwarding method below
     * reads to look up its service interface.
     */
    @Inject
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This no-argument overload calls the service's getOpen_course. The four-argument overload
     * further down calls a different service method, getOpenCourse.
     */
    @Override
    public Observable<BaseResponse<OpenCourseBean>> getOpenCourse() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOpen_course();
    }

    /**
     * Paging values are ints and go out in the order limit, page, token, premium. premium is
     * passed as a String.
     */
    @Override
    public Observable<BaseResponse<AllCourseBean>> getAllCourse(int limit, int page, String token, String premium) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllCourse(limit, page, token, premium);
    }

    /**
     * Filters by colleges and, unlike getAllCourse, sends no token.
     */
    @Override
    public Observable<BaseResponse<OpenCourseItemBean>> getOpenCourse(String colleges, int limit, int page, String premium) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOpenCourse(colleges, limit, page, premium);
    }

    /**
     * The options map is forwarded as given. Its keys are whatever the caller put in, and an empty
     * map simply adds nothing to the request.
     */
    @Override
    public Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassAllUnitList(courseId, limit, page, options);
    }

    /**
     * Takes the same arguments as getClassAllUnitList but calls a different service method. It
     * yields GetCourseuUnitBean, the same type getTemporaryUnits returns.
     */
    @Override
    public Observable<BaseResponse<GetCourseuUnitBean>> getCourseUnitList(String courseId, int limit, int page, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseUnitList(courseId, limit, page, options);
    }

    /**
     * Returns a bare array with no BaseResponse wrapper, so callers get no status fields. It takes
     * a page but no limit, and include is forwarded unchanged.
     */
    @Override
    public Observable<CourseUnitBean[]> myCourseUnit(String courseId, String include, int page, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myCourseUnit(courseId, include, page, token);
    }

    /**
     * coursewareId and source are ints here, while getCourseWareDetail takes values with the same
     * names as Strings.
     */
    @Override
    public Observable<BaseResponse<DownloadCourseUnitBean>> myDownloadUnit(int coursewareId, String token, int source) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myDownloadUnit(coursewareId, token, source);
    }

    /**
     * Returns a bare array. getCourseWorkStatus takes the same courseId and token and also returns
     * an unwrapped array.
     */
    @Override
    public Observable<CourseWorkBean[]> getCourseWork(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWork(courseId, token);
    }

    /**
     * Returns an unwrapped bean. Arguments go in the order course, content id, token, the same
     * order getQuizDetail uses.
     */
    @Override
    public Observable<CourseWorkBean> getAssignmentDetail(String courseId, String contentId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAssignmentDetail(courseId, contentId, token);
    }

    @Override
    public Observable<CourseOnlineQuizBean> getQuizDetail(String courseId, String contentId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQuizDetail(courseId, contentId, token);
    }

    /**
     * Same shape as the assignment and quiz lookups, except the second argument is a page URL
     * rather than a content id.
     */
    @Override
    public Observable<CourseOnlinePageBean> getPageDetail(String courseId, String pageUrl, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPageDetail(courseId, pageUrl, token);
    }

    @Override
    public Observable<CourseWorkStatusBean[]> getCourseWorkStatus(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWorkStatus(courseId, token);
    }

    @Override
    public Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCourseDetailInfo(courseId, token);
    }

    /**
     * The result is a raw BaseResponse with no typed payload, so only its status fields are
     * usable. body must already be encoded by the caller.
     */
    @Override
    public Observable<BaseResponse> joinFreeAndPublicCourse(String courseId, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).joinFreeAndPublicCourse(courseId, token, body);
    }

    /**
     * syncCanvas is a String placed between the course id and the token, and the body follows
     * last.
     */
    @Override
    public Observable<BaseResponse> addCourseMember(String courseId, String syncCanvas, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCourseMember(courseId, syncCanvas, token, body);
    }

    /**
     * Unlike addCourseMember, no body is sent. The member is identified by uid alone.
     */
    @Override
    public Observable<BaseResponse> deleteMember(String courseId, String uid, String syncCanvas, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMember(courseId, uid, syncCanvas, token);
    }

    /**
     * Looks up identity by course id. queryUserIdentity takes the same three arguments but is
     * keyed by unit id.
     */
    @Override
    public Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String courseId, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIdentityInCourse(courseId, uid, token);
    }

    /**
     * orderBy and sortBy follow the paging values in that order, and the token goes last.
     */
    @Override
    public Observable<BaseResponse<CourseUserListBean>> courseUserList(String courseId, int limit, int page, String orderBy, String sortBy, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseUserList(courseId, limit, page, orderBy, sortBy, token);
    }

    /**
     * limit and page are Strings here, unlike the int paging used elsewhere. params is a
     * String-to-String map.
     */
    @Override
    public Observable<BaseResponse<CourseUnitListBean>> getAllUnitAndActivityInCourse(String courseId, String limit, String page, String token, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllUnitAndActivityInCourse(courseId, limit, page, token, params);
    }

    /**
     * The organisation id oid comes after the paging values.
     */
    @Override
    public Observable<BaseResponse<CourseClassRoomListBean>> getClassroomList(int limit, int page, String oid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassroomList(limit, page, oid, token);
    }

    /**
     * Returns CommitWorkBean directly, not wrapped. assignments sits between courseId and token,
     * and params is forwarded as given.
     */
    @Override
    public Observable<CommitWorkBean> commitWork(String courseId, String assignments, String token, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).commitWork(courseId, assignments, token, params);
    }

    /**
     * Calls the service method courseEvaluation, so the two names differ.
     */
    @Override
    public Observable<BaseResponse<CourseEvaluateBean>> courseEvaluate(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseEvaluation(courseId, token);
    }

    /**
     * Sends no token. Forwards to the capitalised service method CourseEvaluateList.
     */
    @Override
    public Observable<BaseResponse<CourseEvaluateListBean>> courseEvaluateList(String courseId, String orderBy, String sortBy) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).CourseEvaluateList(courseId, orderBy, sortBy);
    }

    /**
     * All four arguments are ints, sent in the order limit, page, type, ctype.
     */
    @Override
    public Observable<BaseResponse<LiveEventBean>> homeLiveLiet(int limit, int page, int type, int ctype) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).homeLiveLiet(limit, page, type, ctype);
    }

    @Override
    public Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserIdentity(unitId, uid, token);
    }

    /**
     * Fetches by unit id only, with no token.
     */
    @Override
    public Observable<BaseResponse<EventDetailBean>> getEventDetail(String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEventDetail(unitId);
    }

    /**
     * Joining sends a prebuilt body and returns only a raw BaseResponse.
     */
    @Override
    public Observable<BaseResponse> getEventDetailJoin(String unitId, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEventDetailJoin(unitId, token, body);
    }

    /**
     * All three arguments are Strings, including source, which myDownloadUnit takes as an int.
     */
    @Override
    public Observable<BaseResponse<CourseWareDetailBean>> getCourseWareDetail(String coursewareId, String token, String source) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWareDetail(coursewareId, token, source);
    }

    @Override
    public Observable<BaseResponse<CourseBulltinBean>> getCourseBulltin(String courseId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseBulltin(courseId, token);
    }

    /**
     * page comes first here and the int related flag last, so positional calls must follow this
     * order.
     */
    @Override
    public Observable<BaseResponse<CourseDetailFileBean>> courseDetailFiles(int page, String token, String courseId, int related) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDetailFiles(page, token, courseId, related);
    }

    /**
     * Updates a file with a body. deleteFile below takes the same ids without one.
     */
    @Override
    public Observable<BaseResponse> amendFile(String coursewareId, String syncCanvas, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).amendFile(coursewareId, syncCanvas, token, body);
    }

    @Override
    public Observable<BaseResponse> deleteFile(String coursewareId, String syncCanvas, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteFile(coursewareId, syncCanvas, token);
    }

    /**
     * Forwards to the service method of the same name with the courseware id, token and body.
     */
    @Override
    public Observable<BaseResponse> courseDataeEaluation(String coursewareId, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDataeEaluation(coursewareId, token, body);
    }

    /**
     * Token first, then body. No course or unit id is passed separately.
     */
    @Override
    public Observable<BaseResponse> addStudyRecord(String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addStudyRecord(token, body);
    }

    /**
     * Takes no paging. Results are filtered by identity and organisation id and ordered by orderBy
     * and sortBy.
     */
    @Override
    public Observable<BaseResponse<GetCourseListBean>> getCourseList(String identity, String orderBy, String sortBy, String oid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseList(identity, orderBy, sortBy, oid, token);
    }

    /**
     * Returns the same GetCourseListBean as getCourseList, but is paged and driven by an options
     * map instead of named filters.
     */
    @Override
    public Observable<BaseResponse<GetCourseListBean>> getCourseListByOid(int limit, int page, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseListByOid(limit, page, options);
    }

    /**
     * Body comes before token, the reverse of the token-first order in getStuQueryLike and
     * addStudyRecord.
     */
    @Override
    public Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody body, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addUnit(body, token);
    }

    /**
     * Token first, then unit id. queryUnit takes them in the opposite order.
     */
    @Override
    public Observable<BaseResponse<StuQueryLikeBean>> getStuQueryLike(String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStuQueryLike(token, unitId);
    }

    @Override
    public Observable<BaseResponse<QueryUnitBean>> queryUnit(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUnit(unitId, token);
    }

    /**
     * liveType is an int here, while postStartLive passes a live type as a String.
     */
    @Override
    public Observable<BaseResponse<ReturnVideoBean>> getLiveBroadcastBack(String unitId, String token, int liveType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLiveBroadcastBack(unitId, token, liveType);
    }

    /**
     * Token comes first, then the activity id and the int liveType.
     */
    @Override
    public Observable<BaseResponse<QueryLiveAddressBean>> studentQueryLiveAddress(String token, String activityId, int liveType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studentQueryLiveAddress(token, activityId, liveType);
    }

    /**
     * Forwards to the service method named Teacher_Classing with unit id, token and body.
     */
    @Override
    public Observable<BaseResponse<NDTeacherClassingBean>> Teacher_Classing(String unitId, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).Teacher_Classing(unitId, token, body);
    }

    /**
     * All five values are Strings, with status first and token last. Swapping any two keeps the
     * code compiling but sends a different request.
     */
    @Override
    public Observable<BaseResponse> postStartLive(String status, String activityId, String liveType, String liveId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postStartLive(status, activityId, liveType, liveId, token);
    }

    @Override
    public Observable<BaseResponse<GetUnitStudentNumberBean>> getStudentNumber(String unitId, String token, String role) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStudentNumber(unitId, token, role);
    }

    /**
     * Returns LiveChatListBean, the same type as chatList, but takes a chat id and token instead
     * of a params map.
     */
    @Override
    public Observable<BaseResponse<LiveChatListBean>> getChatURL(String unitId, String chatId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getChatURL(unitId, chatId, token);
    }

    /**
     * Returns only a raw BaseResponse. getTeaQueryLikeList below returns a typed list for the same
     * token and unit id.
     */
    @Override
    public Observable<BaseResponse> getStuLike(String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStuLike(token, unitId);
    }

    @Override
    public Observable<BaseResponse<TeaQueryLikeListBean>> getTeaQueryLikeList(String token, String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTeaQueryLikeList(token, unitId);
    }

    /**
     * The arguments go to the service in the same order they arrive: body first, then syncCanvas
     * and token.
     */
    @Override
    public Observable<BaseResponse<NewAddCourseBean>> createCourse(RequestBody body, String syncCanvas, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createCourse(body, syncCanvas, token);
    }

    /**
     * Forwards token, role and identity unchanged. getPersonCard reaches this same service method
     * with the same arguments.
     */
    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(String token, String role, String identity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(token, role, identity);
    }

    /**
     * Body first, then token. getInvitationCodeURL takes token first, then body.
     */
    @Override
    public Observable<BaseResponse<GenerateInvitationCodeBean>> createInvCode(RequestBody body, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createInvCode(body, token);
    }

    @Override
    public Observable<BaseResponse<GetLiveAddressBean>> getLiveAddress(RequestBody body, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLiveAddress(body, token);
    }

    @Override
    public Observable<BaseResponse<SmallClassBean>> getSmallClass(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSmallClass(unitId, token);
    }

    /**
     * Updating sends a body. deleteUnitURL takes the same unit id and token with no body.
     */
    @Override
    public Observable<BaseResponse> getUpdateUnitURL(String unitId, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateUnitURL(unitId, token, body);
    }

    @Override
    public Observable<BaseResponse> deleteUnitURL(String unitId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUnitURL(unitId, token);
    }

    @Override
    public Observable<BaseResponse<GetInvitationCodeBean>> getInvitationCodeURL(String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getInvitationCodeURL(token, body);
    }

    /**
     * Sends a single multipart part, with the organisation id between the token and the part.
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> sendImageMessage(String token, String oid, MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendImageMessage(token, oid, part);
    }

    /**
     * Sends no token. The params map is forwarded as given.
     */
    @Override
    public Observable<BaseResponse<LiveChatListBean>> chatList(String unitId, Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).chatList(unitId, params);
    }

    @Override
    public Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(String classroomId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryClassroomOpenCourseStatus(classroomId, token);
    }

    @Override
    public Observable<BaseResponse<SelectStudentListBean>> SelectStudentList(String unitId, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).SelectStudentList(unitId, uid, token);
    }

    /**
     * Unlike updateCourseUserName, this passes no syncCanvas value.
     */
    @Override
    public Observable<BaseResponse> updateNickName(String courseId, String uid, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateNickName(courseId, uid, token, body);
    }

    @Override
    public Observable<BaseResponse> updateCourseUserName(String courseId, String uid, String syncCanvas, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateCourseUserName(courseId, uid, syncCanvas, token, body);
    }

    /**
     * Uses CommonApiService instead of ApiService. The parts list is forwarded as given.
     */
    @Override
    public Observable<BaseResponse<NoteUploadBean>> uploadPanelData(String courseId, String token, @Part List<MultipartBody.Part> parts) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).uploadPanelData(courseId, token, parts);
    }

    @Override
    public Observable<BaseResponse<RecentArrBean>> getRecentClaromList(int limit, int page, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRecentClaromList(limit, page, options);
    }

    /**
     * Calls the service's getOrganizationList with the same three arguments, so its request
     * matches getOrganizationList in this class.
     */
    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getPersonCard(String token, String role, String identity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(token, role, identity);
    }

    @Override
    public Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(String classroomId, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassRoomInfo(classroomId, token);
    }

    /**
     * Same result type and paging as getCourseUnitList, but takes no course id.
     */
    @Override
    public Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(int limit, int page, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTemporaryUnits(limit, page, options);
    }

    /**
     * token and unitId are swapped before forwarding. A call getAddUnits("a", "b", body) reaches
     * the service as getAddUnits("b", "a", body), so keep the swap if either signature changes.
     */
    @Override
    public Observable<BaseResponse> getAddUnits(String token, String unitId, RequestBody params) {
        // the service takes the two ids in the opposite order
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAddUnits(unitId, token, params);
    }

    /**
     * The parameter type is HashMap, not Map, so callers must pass a HashMap.
     */
    @Override
    public Observable<BaseResponse<MyDefaultCourseBean>> getDefaultMineCourse(int limit, int page, HashMap<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDefaultMineCourse(limit, page, options);
    }

    /**
     * Token first, then the int page and the context type and id Strings.
     */
    @Override
    public Observable<BaseResponse<CourseHomeworkBean>> getCourseWorkList(String token, int page, String contextType, String contextId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWorkList(token, page, contextType, contextId);
    }

    /**
     * Forwards to the service method releasePictureMessage.
     */
    @Override
    public Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).releasePictureMessage(token, body);
    }

    /**
     * Lets the base class clean up first, then drops the injected Gson and Application references
     * so this model stops holding them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
