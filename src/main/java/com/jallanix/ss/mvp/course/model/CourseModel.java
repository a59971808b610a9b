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

/**
 * Activity-scoped model for the course screens. Nearly every method obtains a Retrofit service
 * from the repository manager and returns its Observable unchanged: the request runs only when
 * subscribed, and threading, retries and error handling are left to the caller.
 */
@ActivityScope
public class CourseModel extends BaseModel implements CourseContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor
     * and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager comes through the constructor; the fields above are filled in
     * afterwards by the generated members injector.
     */
    @Inject
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OpenCourseBean>> getOpenCourse() {
        // The service is looked up on every call rather than cached in a field, so each method
        // keeps working for as long as the repository manager lives.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOpen_course();
    }

    @Override
    public Observable<BaseResponse<AllCourseBean>> getAllCourse(int page, int pageSize, String status, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllCourse(page, pageSize, status, type);
    }

    @Override
    public Observable<BaseResponse<OpenCourseItemBean>> getOpenCourse(String type, int page, int pageSize, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOpenCourse(type, page, pageSize, status);
    }

    @Override
    public Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String userId, int classId, int page, Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassAllUnitList(userId, classId, page, body);
    }

    @Override
    public Observable<BaseResponse<GetCourseuUnitBean>> getCourseUnitList(String userId, int courseId, int type, Map<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseUnitList(userId, courseId, type, body);
    }

    /**
     * This endpoint returns a bare array instead of a BaseResponse wrapper, so callers get no
     * status code or message to check.
     */
    @Override
    public Observable<CourseUnitBean[]> myCourseUnit(String userId, String courseId, int status, String time) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myCourseUnit(userId, courseId, status, time);
    }

    @Override
    public Observable<BaseResponse<DownloadCourseUnitBean>> myDownloadUnit(int courseId, String date, int status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myDownloadUnit(courseId, date, status);
    }

    /**
     * As with myCourseUnit, the result is a raw array with no BaseResponse envelope.
     */
    @Override
    public Observable<CourseWorkBean[]> getCourseWork(String userId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWork(userId, courseId);
    }

    /**
     * Returns a single CourseWorkBean without the BaseResponse envelope, so the caller must tell
     * failure from success by the bean's own contents.
     */
    @Override
    public Observable<CourseWorkBean> getAssignmentDetail(String userId, String courseId, String assignmentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAssignmentDetail(userId, courseId, assignmentId);
    }

    @Override
    public Observable<CourseOnlineQuizBean> getQuizDetail(String userId, String classId, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQuizDetail(userId, classId, id);
    }

    @Override
    public Observable<CourseOnlinePageBean> getPageDetail(String userId, String classId, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPageDetail(userId, classId, id);
    }

    /**
     * A raw array result; an empty array and a failed request look different only if the service
     * reports the failure as an error.
     */
    @Override
    public Observable<CourseWorkStatusBean[]> getCourseWorkStatus(String userId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWorkStatus(userId, courseId);
    }

    @Override
    public Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(String userId, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCourseDetailInfo(userId, courseId);
    }

    /**
     * A BaseResponse with no type argument carries no typed payload, so callers can only read its
     * status.
     */
    @Override
    public Observable<BaseResponse> joinFreeAndPublicCourse(String type, String courseId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).joinFreeAndPublicCourse(type, courseId, body);
    }

    @Override
    public Observable<BaseResponse> addCourseMember(String orgId, String code, String bindCode, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCourseMember(orgId, code, bindCode, body);
    }

    @Override
    public Observable<BaseResponse> deleteMember(String courseId, String userId, String body, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMember(courseId, userId, body, type);
    }

    @Override
    public Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String userId, String type, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIdentityInCourse(userId, type, courseId);
    }

    @Override
    public Observable<BaseResponse<CourseUserListBean>> courseUserList(String type, int page, int invisible, String courseId, String sort, String body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseUserList(type, page, invisible, courseId, sort, body);
    }

    @Override
    public Observable<BaseResponse<CourseUnitListBean>> getAllUnitAndActivityInCourse(String type, String courseId, String sort, String body, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAllUnitAndActivityInCourse(type, courseId, sort, body, params);
    }

    @Override
    public Observable<BaseResponse<CourseClassRoomListBean>> getClassroomList(int invisible, int courseId, String sort, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassroomList(invisible, courseId, sort, status);
    }

    /**
     * The response is a CommitWorkBean rather than a BaseResponse. The body map goes to the
     * service exactly as the caller built it.
     */
    @Override
    public Observable<CommitWorkBean> commitWork(String otherUserId, String courseId, String classId, Map<String, String> body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).commitWork(otherUserId, courseId, classId, body);
    }

    @Override
    public Observable<BaseResponse<CourseEvaluateBean>> courseEvaluate(String userId, String type) {
        // The service method is named courseEvaluation, not courseEvaluate; the mismatch in names
        // is the only difference between the two.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseEvaluation(userId, type);
    }

    @Override
    public Observable<BaseResponse<CourseEvaluateListBean>> courseEvaluateList(String userId, String type, String status) {
        // Forwards to the service method spelled CourseEvaluateList with a capital C.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).CourseEvaluateList(userId, type, status);
    }

    @Override
    public Observable<BaseResponse<LiveEventBean>> homeLiveLiet(int invisible, int code, int orgId, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).homeLiveLiet(invisible, code, orgId, page);
    }

    @Override
    public Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String body, String courseId, String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserIdentity(body, courseId, userId);
    }

    @Override
    public Observable<BaseResponse<EventDetailBean>> getEventDetail(String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEventDetail(courseId);
    }

    @Override
    public Observable<BaseResponse> getEventDetailJoin(String body, String sessionId, RequestBody id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEventDetailJoin(body, sessionId, id);
    }

    @Override
    public Observable<BaseResponse<CourseWareDetailBean>> getCourseWareDetail(String courseId, String type, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWareDetail(courseId, type, id);
    }

    @Override
    public Observable<BaseResponse<CourseBulltinBean>> getCourseBulltin(String body, String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseBulltin(body, page);
    }

    @Override
    public Observable<BaseResponse<CourseDetailFileBean>> courseDetailFiles(int courseId, String type, String body, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDetailFiles(courseId, type, body, page);
    }

    @Override
    public Observable<BaseResponse> amendFile(String body, String courseId, String orgId, RequestBody id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).amendFile(body, courseId, orgId, id);
    }

    @Override
    public Observable<BaseResponse> deleteFile(String body, String courseId, String orgId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteFile(body, courseId, orgId);
    }

    @Override
    public Observable<BaseResponse> courseDataeEaluation(String body, String courseId, RequestBody orgId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).courseDataeEaluation(body, courseId, orgId);
    }

    @Override
    public Observable<BaseResponse> addStudyRecord(String body, RequestBody page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addStudyRecord(body, page);
    }

    @Override
    public Observable<BaseResponse<GetCourseListBean>> getCourseList(String body, String page, String status, String type, String time) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseList(body, page, status, type, time);
    }

    @Override
    public Observable<BaseResponse<GetCourseListBean>> getCourseListByOid(int invisible, int courseId, Map<String, Object> id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseListByOid(invisible, courseId, id);
    }

    @Override
    public Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody page, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addUnit(page, id);
    }

    @Override
    public Observable<BaseResponse<StuQueryLikeBean>> getStuQueryLike(String body, String visible) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStuQueryLike(body, visible);
    }

    @Override
    public Observable<BaseResponse<QueryUnitBean>> queryUnit(String id, String otherUserId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUnit(id, otherUserId);
    }

    @Override
    public Observable<BaseResponse<ReturnVideoBean>> getLiveBroadcastBack(String body, String otherUserId, int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLiveBroadcastBack(body, otherUserId, userId);
    }

    @Override
    public Observable<BaseResponse<QueryLiveAddressBean>> studentQueryLiveAddress(String body, String visible, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).studentQueryLiveAddress(body, visible, page);
    }

    @Override
    public Observable<BaseResponse<NDTeacherClassingBean>> Teacher_Classing(String body, String type, RequestBody status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).Teacher_Classing(body, type, status);
    }

    @Override
    public Observable<BaseResponse> postStartLive(String body, String visible, String otherUserId, String page, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postStartLive(body, visible, otherUserId, page, status);
    }

    @Override
    public Observable<BaseResponse<GetUnitStudentNumberBean>> getStudentNumber(String body, String visible, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStudentNumber(body, visible, status);
    }

    @Override
    public Observable<BaseResponse<LiveChatListBean>> getChatURL(String body, String type, String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getChatURL(body, type, page);
    }

    @Override
    public Observable<BaseResponse> getStuLike(String body, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStuLike(body, id);
    }

    @Override
    public Observable<BaseResponse<TeaQueryLikeListBean>> getTeaQueryLikeList(String body, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTeaQueryLikeList(body, id);
    }

    /**
     * The arguments go to the service in the same order they arrive: body first, then userId and
     * id.
     */
    @Override
    public Observable<BaseResponse<NewAddCourseBean>> createCourse(RequestBody body, String userId, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createCourse(body, userId, id);
    }

    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(String userId, String type, String sort) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(userId, type, sort);
    }

    @Override
    public Observable<BaseResponse<GenerateInvitationCodeBean>> createInvCode(RequestBody type, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createInvCode(type, courseId);
    }

    @Override
    public Observable<BaseResponse<GetLiveAddressBean>> getLiveAddress(RequestBody courseId, String eventId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLiveAddress(courseId, eventId);
    }

    @Override
    public Observable<BaseResponse<SmallClassBean>> getSmallClass(String type, String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSmallClass(type, userId);
    }

    @Override
    public Observable<BaseResponse> getUpdateUnitURL(String userId, String unitId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUpdateUnitURL(userId, unitId, body);
    }

    @Override
    public Observable<BaseResponse> deleteUnitURL(String id, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUnitURL(id, code);
    }

    @Override
    public Observable<BaseResponse<GetInvitationCodeBean>> getInvitationCodeURL(String code, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getInvitationCodeURL(code, body);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> sendImageMessage(String id, String code, MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendImageMessage(id, code, part);
    }

    @Override
    public Observable<BaseResponse<LiveChatListBean>> chatList(String visible, Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).chatList(visible, params);
    }

    @Override
    public Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(String id, String courseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryClassroomOpenCourseStatus(id, courseId);
    }

    @Override
    public Observable<BaseResponse<SelectStudentListBean>> SelectStudentList(String id, String page, String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).SelectStudentList(id, page, unitId);
    }

    @Override
    public Observable<BaseResponse> updateNickName(String page, String unitId, String status, RequestBody code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateNickName(page, unitId, status, code);
    }

    @Override
    public Observable<BaseResponse> updateCourseUserName(String page, String unitId, String userId, String status, RequestBody code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateCourseUserName(page, unitId, userId, status, code);
    }

    @Override
    public Observable<BaseResponse<NoteUploadBean>> uploadPanelData(String page, String unitId, @Part List<MultipartBody.Part> userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).uploadPanelData(page, unitId, userId);
    }

    @Override
    public Observable<BaseResponse<RecentArrBean>> getRecentClaromList(int page, int pageSize, Map<String, Object> type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRecentClaromList(page, pageSize, type);
    }

    /**
     * This calls the same getOrganizationList endpoint as getOrganizationList above with identical
     * arguments, so both methods return the same data. Changing the service call for one changes
     * it for the other.
     */
    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getPersonCard(String userId, String type, String sort) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrganizationList(userId, type, sort);
    }

    @Override
    public Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(String type, String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getClassRoomInfo(type, userId);
    }

    @Override
    public Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(int size, int courseId, Map<String, Object> status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTemporaryUnits(size, courseId, status);
    }

    /**
     * page and unitId are swapped before forwarding. A call getAddUnits("a", "b", body) reaches
     * the service as getAddUnits("b", "a", body), so keep the swap if either signature changes.
     */
    @Override
    public Observable<BaseResponse> getAddUnits(String page, String unitId, RequestBody pageName) {
        // the service takes the two ids in the opposite order
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAddUnits(unitId, page, pageName);
    }

    /**
     * This takes a HashMap rather than a Map, so callers cannot pass any other Map implementation.
     */
    @Override
    public Observable<BaseResponse<MyDefaultCourseBean>> getDefaultMineCourse(int size, int courseId, HashMap<String, Object> status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDefaultMineCourse(size, courseId, status);
    }

    @Override
    public Observable<BaseResponse<CourseHomeworkBean>> getCourseWorkList(String status, int courseId, String pageName, String tType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseWorkList(status, courseId, pageName, tType);
    }

    /**
     * The interface name releaseMessage maps to the service's releasePictureMessage.
     */
    @Override
    public Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(String tType, RequestBody status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).releasePictureMessage(tType, status);
    }

    /**
     * Dropping the injected references lets the Application and Gson be released along with the
     * activity scope. Any method called after this that touched these fields would find them null.
     */
    @Override
    public void onDestroy() {
        // The base cleanup runs first, and only then are this class's fields cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
