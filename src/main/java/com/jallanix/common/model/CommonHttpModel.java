/*
 * Implements the common contract's model by forwarding each call to the matching CommonApiService
 * endpoint, reached through the injected repository manager. Every method returns Retrofit's
 * Observable unchanged, so no request goes out until a caller subscribes. Threading, error
 * handling and unwrapping of BaseResponse are left to that caller. Arguments pass through in the
 * same order; the only name change is that getCourseWork calls getCourseWorkList. Dagger creates
 * the model through CommonHttpModel_Factory, and CommonModule supplies it wherever
 * CommonContract.Model is injected.
 */
package com.jallanix.common.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.common.bean.AddUnitBean;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CheckUserInfoBean;
import com.jallanix.common.bean.ClassRoomIDBean;
import com.jallanix.common.bean.ClassRoomsBean;
import com.jallanix.common.bean.ClassroomNumInfo;
import com.jallanix.common.bean.ClsRomBean;
import com.jallanix.common.bean.CommonCourseListBean;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseFileBean;
import com.jallanix.common.bean.CourseIdentifyBean;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CreateInvitationBean;
import com.jallanix.common.bean.DynamicRemoteLiveBean;
import com.jallanix.common.bean.GetClassAllUnitListBean;
import com.jallanix.common.bean.GetOrganizationBean;
import com.jallanix.common.bean.LocalServerInfoResponse;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.bean.QueryCollegeListBean;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.bean.QueryUnitBean;
import com.jallanix.common.bean.QueryUserIdentityBean;
import com.jallanix.common.bean.SameBean;
import com.jallanix.common.bean.ScreenStatusBean;
import com.jallanix.common.bean.UploadImageBean;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.bean.UserInformationBean;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.bean.VersionCheckBean;
import com.jallanix.common.contract.CommonContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

/**
 * Under this scope annotation Dagger keeps one instance per component of that scope, so every
 * injection within one such component receives the same model.
 */
@ActivityScope
public class CommonHttpModel extends BaseModel implements CommonContract.Model {

    /**
     * Dagger calls this constructor through CommonHttpModel_Factory; the repository manager is the
     * model's only dependency.
     */
    @Inject
    public CommonHttpModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps the manager as mRepositoryManager, which every request method below
        // reads to reach the Retrofit service.
        super(repositoryManager);
    }

    public Observable<LocalServerInfoResponse> getLocalServerInfo(String ip) {
        // Looks the service up on every call instead of holding it in a field, so whether the
        // instance is reused is up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getLocalServerInfo(ip);
    }

    /**
     * Uses the v2 units route under the cloud-control key, unlike the other unit calls. id fills
     * the path and token goes in the query.
     */
    public Observable<BaseResponse<ScreenStatusBean>> getScreenStatus(String id,String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getScreenStatus(id,token);
    }

    @Override
    public Observable<BaseResponse<QueryNotesListBean>> queryNotesList(String id, String token, String uid, int page, int limit) {
        // With id u1, page 1 and limit 20 the request becomes
        // v1/units/u1/notes?token=t&uid=x&page=1&limit=20. Paging here is by query, unlike
        // remoteLive, which puts it in the path.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryNotesList(id,token,uid,page,limit);
    }

    @Override
    public Observable<BaseResponse<NoteUploadBean>> uploadPanelData(String course_id, String token, @Part List<MultipartBody.Part> parts) {
        // parts become the multipart body exactly as given, so each part must already carry its
        // own name and content. The route starts with a slash and therefore resolves from the host
        // root.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).uploadPanelData(course_id,token, parts);
    }

    /**
     * limit comes before page in both the signature and the path. remoteLive(10, 2, params)
     * requests v1/units/mine/limit/10/page/2, with each map entry added as a query parameter. A
     * null key or value in the map fails the request.
     */
    @Override
    public Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String, Object> queryParams) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).remoteLive(limit, page, queryParams);
    }

    @Override
    public Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(String course_id, String token, String category) {
        // A null category is simply left out of the query, but a null course_id fails the request
        // because path values may not be null.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryCourseDetailInfo(course_id, token, category);
    }

    @Override
    public Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courses_id, int limit, int page, Map<String, Object> queryParams) {
        // The route always adds sortby=desc and type=2, and the map can only add further
        // parameters. getClassAllUnitList(c, 20, 1, map) requests page 1 of size 20 from
        // v1/courses/c/units.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getClassAllUnitList(courses_id,limit,page,queryParams);
    }

    @Override
    public Observable<BaseResponse<CheckUserInfoBean>> getUidFromPhoneNumber(String phone, String token) {
        // Goes to the account key; the phone string is sent without any reformatting.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getUidFromPhoneNumber(phone,token);
    }

    @Override
    public Observable<BaseResponse<CreateInvitationBean>> createInvitation(String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).createInvitation(token, body);
    }

    @Override
    public Observable<BaseResponse<SameBean>> getSameCourse(String token, String uid) {
        // The order is token then uid, matching the service method. queryCommonCourseList hits the
        // same route with the order reversed.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getSameCourse(token,uid);
    }

    @Override
    public Observable<BaseResponse> exitCourse(String course_id, String uid, String token) {
        // Returns a raw BaseResponse with no typed payload, so success can only be judged from the
        // envelope.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).exitCourse(course_id,uid,token);
    }

    @Override
    public Observable<BaseResponse> amendCourseGroup(String course_id, String token, RequestBody body) {
        // Differs from amendCourse only by the sync_canvas=1 query fixed in its route; both post
        // the caller's body unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).amendCourseGroup(course_id,token, body);
    }

    @Override
    public Observable<BaseResponse<QueryCollegeListBean>> queryCollegeList(String oid) {
        // Sends no token. The route fixes limit 50, page 1 and the ordering, so at most the first
        // 50 colleges for the given oid come back.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryCollegeList(oid);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(String token, String oid, MultipartBody.Part file) {
        // Goes to the file key. token and oid become query parameters, and file is sent as the
        // single multipart part.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).uploadImage(token, oid, file);
    }

    @Override
    public Observable<BaseResponse> amendCourse(String course_id, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).amendCourse(course_id,token, body);
    }

    @Override
    public Observable<BaseResponse<CourseFileBean>> courseFiles(int page, String token, String course_id, int related) {
        // page fills a route whose limit is fixed at 50, so callers step page to move 50 items at
        // a time. related is passed as an int query parameter unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).courseFiles(page, token, course_id, related);
    }

    @Override
    public Observable<BaseResponse<VersionCheckBean>> versionCheck(String token) {
        // The route fixes the app name and os=android, so only the token varies between calls.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).versionCheck(token);
    }

    @Override
    public Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String course_id, String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryIdentityInCourse(course_id,uid,token);
    }

    @Override
    public Observable<BaseResponse<QueryUnitBean>> queryUnit(String unit_id, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryUnit(unit_id,token);
    }

    @Override
    public Observable<BaseResponse<UserInformationBean>> queryUserInformation(String phone, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryUserInformation(phone,token);
    }

    @Override
    public Observable<BaseResponse<CommonCourseListBean>> queryCommonCourseList(String uid, String token) {
        // The order is uid then token, the reverse of getSameCourse on the same route; swapping
        // them silently sends the wrong values.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryCommonCourseList(uid,token);
    }

    @Override
    public Observable<BaseResponse> updateNickName(String course_id, String uid, String token, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).updateNickName(course_id,uid,token,body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBeans>> getNickName(String uid, String token) {
        // Same route as queryUserInformation, but keyed by uid rather than phone and typed as
        // UserInfoBeans.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getNickName(uid,token);
    }

    @Override
    public Observable<BaseResponse<UserManageClassRoomBean>> getUserManageClassRoomList(String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getUserManageClassRoomList(uid,token);
    }

    @Override
    public Observable<BaseResponse<ClassroomNumInfo>> getClassRoomNumDetails(String qrNum, Map<String, Object> queryParams) {
        // Shares its route with getClassRoomId but takes all query values, token included, from
        // the map. A null map or null value fails the request.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getClassRoomNumDetails(qrNum,queryParams);
    }

    @Override
    public Observable<BaseResponse<ClsRomBean[]>> getrelatedClsInfo(String unit_id, String token) {
        // The payload is an array inside BaseResponse; it may be empty when no classroom is
        // related to the unit.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getrelatedClsInfo(unit_id,token);
    }

    @Override
    public Observable<BaseResponse<ClassRoomIDBean>> getClassRoomId(String qrNum, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getClassRoomId(qrNum,token);
    }

    @Override
    public Observable<CourseWorkBean[]> getCourseWork(String course_id, String authorization) {
        // The response is a bare CourseWorkBean array, not wrapped in BaseResponse, and
        // authorization goes in the Authorization header instead of a token query. The route fixes
        // per_page=100 and page=1, so at most 100 entries come back.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getCourseWorkList(course_id,authorization);
    }

    @Override
    public Observable<BaseResponse<ClassRoomsBean>> getClassRoomInfo(String classroom_id, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getClassRoomInfo(classroom_id,token);
    }

    @Override
    public Observable<BaseResponse<GetOrganizationBean>> getSchoolList(String type, String token) {
        // type is sent as the identity query parameter. The route starts with a slash and resolves
        // from the host root.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getSchoolList(type,token);
    }

    @Override
    public Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody builder, String token) {
        // The body comes before the token here, the reverse of createInvitation and
        // releaseMessage.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).addUnit(builder,token);
    }

    @Override
    public Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(Map<String, Object> queryParams) {
        // Every parameter, token included, must be placed in the map by the caller.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).getCoursCircleMessageList(queryParams);
    }

    @Override
    public Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(String token, RequestBody body) {
        // The route starts with a slash, so it ignores any path part of the base URL.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).releaseMessage(token, body);
    }

    @Override
    public Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token) {
        // Looks up identity within a unit, whereas queryIdentityInCourse does the same within a
        // course.
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).queryUserIdentity(unitId,uid,token);
    }

    @Override
    public Observable<BaseResponse<CourseDetailFilesBean>> distributsData(String unit_id, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).distributsData(unit_id,token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
