/*
 * Defines both sides of an MVP contract built on the IModel and IView types it imports: Model
 * declares the network calls, each returning an RxJava Observable, and View declares the callbacks
 * through which a screen receives the outcome. Each Model call has a success and failure pair in
 * View, mostly named after the call, though some names differ: getSchoolList matches
 * onGetOrganization*, distributsData matches onCourseDetailFilesBean*, remoteLive matches
 * onDynamicRemoteLive*, queryUnit matches onQueryUnitDetails*, and getClassRoomNumDetails matches
 * getClassRoomDetails*. Every View method is a default with an empty body, so a screen overrides
 * only the callbacks for the calls it makes, and a result sent to a callback it did not override
 * is dropped without notice. Most payloads come wrapped in BaseResponse, but the View side varies
 * in whether it gets the bare bean or the whole wrapper.
 */
package com.jallanix.common.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.bean.QueryCollegeListBean;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.bean.QueryUnitBean;
import com.jallanix.common.bean.QueryUserIdentityBean;
import com.jallanix.common.bean.SameBean;
import com.jallanix.common.bean.UploadImageBean;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.bean.UserInformationBean;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.bean.VersionCheckBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface CommonContract {

    /**
     * Argument order is not uniform: most calls put the token after the ids, but getSameCourse,
     * createInvitation and uploadImage take the token first, and addUnit takes the body first.
     * Since most parameters are Strings, swapping them still compiles.
     */
    interface Model extends IModel {

        Observable<BaseResponse<CommonCourseListBean>> queryCommonCourseList
                (String uid, String token);

        /**
         * Unlike the other calls, this one returns a bare array with no BaseResponse wrapper, and
         * it takes an authorization string instead of a token.
         */
        Observable<CourseWorkBean[]> getCourseWork(String courseId, String authorization);

        Observable<BaseResponse<VersionCheckBean>> versionCheck(String token);

        Observable<BaseResponse<UserManageClassRoomBean>> getUserManageClassRoomList(String uid, String token);

        Observable<BaseResponse<ClsRomBean[]>> getrelatedClsInfo(String unitId, String token);

        Observable<BaseResponse<CheckUserInfoBean>> getUidFromPhoneNumber(String phone, String token);

        /**
         * The matching success callback also takes an isRefresh flag that this call does not, so
         * that flag must come from the caller's own state, not from the response.
         */
        Observable<BaseResponse<CourseFileBean>> courseFiles(int page, String token, String courseId, int related);

        Observable<BaseResponse<SameBean>> getSameCourse(String token, String uid);

        Observable<BaseResponse<CreateInvitationBean>> createInvitation(String token, RequestBody requestBody);

        Observable<BaseResponse<GetOrganizationBean>> getSchoolList(String type, String token);

        Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String courseId, String uid, String token);

        Observable<BaseResponse<UserInformationBean>> queryUserInformation(String phone, String token);

        Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token);

        /**
         * Takes limit before page, while queryNotesList takes page before limit; both are ints, so
         * swapping them compiles and silently requests the wrong slice.
         */
        Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String, Object> queryParams);

        Observable<BaseResponse<UserInfoBeans>> getNickName(String uid, String token);

        Observable<BaseResponse<CourseDetailFilesBean>> distributsData(String unitId, String token);

        Observable<BaseResponse<ClassRoomIDBean>> getClassRoomId(String classroomNo, String token);

        /**
         * Shares the limit-then-page order of remoteLive, plus a map of extra query parameters.
         */
        Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> queryParams);

        Observable<BaseResponse<ClassroomNumInfo>> getClassRoomNumDetails(String classroomNo, Map<String, Object> queryParams);

        /**
         * Returns a raw BaseResponse with no type argument, as do updateNickName, amendCourse and
         * amendCourseGroup, so any payload is untyped and the callbacks receive the raw wrapper.
         */
        Observable<BaseResponse> exitCourse(String courseId, String uid, String token);

        Observable<BaseResponse> updateNickName(String courseId, String uid, String token, RequestBody body);

        Observable<BaseResponse<ClassRoomsBean>> getClassRoomInfo(String classRoomId, String token);

        Observable<BaseResponse> amendCourse(String courseId, String token, RequestBody body);

        Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody body, String token);

        Observable<BaseResponse> amendCourseGroup(String courseId, String token, RequestBody body);

        Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(String token, RequestBody body);

        Observable<BaseResponse<QueryUnitBean>> queryUnit(String unitId, String token);

        /**
         * @Description: 获取笔记列表
         * @Param: [unitId, token, uid, page, limit]
         * @return: io.reactivex.Observable<com.jallanix.common.bean.BaseResponse < com.jallanix.common.bean.QueryNotesListBean>>
         */
        Observable<BaseResponse<QueryNotesListBean>> queryNotesList(String unitId, String token, String uid, int page, int limit);

        /**
         * The only call here that takes neither a token nor a uid; only the oid is passed.
         */
        Observable<BaseResponse<QueryCollegeListBean>> queryCollegeList(String oid);

        Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(String courseId, String token, String category);

        /**
         * @Description: 获取课堂圈详情的接口
         * @Param: [params]
         * @return: io.reactivex.Observable<com.jallanix.common.bean.BaseResponse < com.jallanix.common.bean.CourseCircleMessageListBean>>
         */
        Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(Map<String, Object> params);

        /**
         * Sends a single multipart part, while uploadPanelData sends a list of parts in one call.
         */
        Observable<BaseResponse<UploadImageBean>> uploadImage(String token, String oid, MultipartBody.Part part);

        Observable<BaseResponse<NoteUploadBean>> uploadPanelData(String courseId, String token, @Part List<MultipartBody.Part> parts);
    }

    /**
     * Failure callbacks differ in what they receive: some get the BaseResponse so a handler can
     * read the server's reply, and others get nothing, so the screen cannot tell why those calls
     * failed.
     */
    interface View extends IView {

        default void onQueryCommonCourseListSuccess(CommonCourseListBean commonCourseListBean) {
        }

        default void onQueryCommonCourseListFailed(BaseResponse response) {
        }

        /**
         * 成功回调
         *
         * @param courseWorkBeans
         */
        default void onCourseWorkSuccess(CourseWorkBean[] courseWorkBeans) {
        }

        /**
         * 失败回调
         */
        default void onCourseWorkFailed() {
        }

        /**
         * Both version-check callbacks receive the whole wrapper, so a screen reads the bean and
         * the status from the same object.
         */
        default void onVersionCheckSuccess(BaseResponse<VersionCheckBean> baseResponse) {
        }

        default void onVersionCheckFailed(BaseResponse<VersionCheckBean> baseResponse) {
        }

        default void getUserManageClassRoomListSuccess(UserManageClassRoomBean bean) {
        }

        default void getUserManageClassRoomListFailed() {
        }

        default void getrelatedClsInfoSuccess(ClsRomBean[] clsRomBeans) {
        }

        default void getrelatedClsInfoFailed() {
        }


        default void onGetUidFromPhoneNumberSuccess(BaseResponse<CheckUserInfoBean> userInfoBeanBaseResponse) {
        }

        default void onGetUidFromPhoneNumberFailed() {
        }

        /**
         * isRefresh is not part of the courseFiles call, so whoever makes the call decides it and
         * passes it back here with the page of files.
         */
        default void onCourseFileSuccess(CourseFileBean courseFileBean, boolean isRefresh) {
        }

        default void onCourseFileFailed(BaseResponse response) {
        }

        default void onGetSameCourseSuccess(BaseResponse<SameBean> bean) {
        }

        default void onGetSameCourseFailed() {
        }

        default void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> baseResponse) {
        }

        default void onCreateInvitationFailed(BaseResponse<CreateInvitationBean> baseResponse) {
        }

        default void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        default void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * The course id is echoed back so a screen issuing several identity queries can match
         * each result to its course.
         */
        default void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean courseIdentifyBean) {
        }

        /**
         * Also gets the course id, like the success callback, so a failure can be matched to the
         * query that produced it.
         */
        default void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> courseIdentifyBeanBaseResponse) {
        }

        default void onQueryUserInformationSuccess(UserInformationBean baseResponse) {
        }

        default void onQueryUserInformationFailed(BaseResponse baseResponse) {
        }

        default void queryUserIdentitySuccess(QueryUserIdentityBean queryCurrentRoleBean) {
        }

        default void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> queryCurrentRoleBean) {
        }

        default void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean baseResponse) {
        }

        default void onDynamicRemoteLiveFailed() {
        }

        /**
         * The queried uid is handed back along with the result so the screen need not keep
         * it.
         */
        default void onGetNickNameSuccess(UserInfoBeans userInfoBeans, String uid) {
        }

        /**
         * Unlike onGetNickNameSuccess, this does not receive the uid that was queried, so a screen
         * with several lookups in flight cannot tell which one failed from this callback alone.
         */
        default void onGetNickNameFailed(BaseResponse baseResponse) {
        }

        default void onCourseDetailFilesBeanSuccess(CourseDetailFilesBean courseDetailFilesBean) {
        }

        default void onCourseDetailFilesBeanFailed(BaseResponse<CourseDetailFilesBean> courseDetailFilesBeanBaseResponse) {
        }

        default void onGetClassRoomIdSuccess(ClassRoomIDBean classRoomIdBean) {
        }

        default void onGetClassRoomIdFailed() {
        }

        /**
         * Gets the whole BaseResponse, while most other success callbacks get the unwrapped bean.
         */
        default void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> baseResponse) {
        }

        default void onGetClassAllUnitListFailed() {
        }

        default void exitCourseSuccess(BaseResponse baseResponse) {
        }

        default void exitCourseFailed(BaseResponse baseResponse) {
        }

        default void onGetClassRoomInfoSuccess(BaseResponse<ClassRoomsBean> roomsBeans) {
        }

        default void onGetClassRoomInfoFailed(BaseResponse<ClassRoomsBean> roomsBeans) {
        }

        default void onAmendCourseSuccess(BaseResponse baseResponse) {
        }

        default void onAmendCourseFailed() {
        }

        default void onAddUnitSuccess(BaseResponse<AddUnitBean> baseResponse) {
        }

        default void onAddUnitFailed(BaseResponse<AddUnitBean> baseResponse) {
        }

        /**
         * The requested group_open status is echoed back so the screen knows which state it asked
         * for.
         */
        default void onAmendCourseGroupSuccess(BaseResponse baseResponse, String groupStatus) {
        }

        /**
         * Also receives the requested group status, so the screen knows which state failed to
         * apply.
         */
        default void onAmendCourseGroupFailed(BaseResponse baseResponse, String groupStatus) {
        }

        default void onReleaseMessageSuccess(BaseResponse<PostCourseCircleMsgBean> baseResponse) {
        }

        default void onReleaseMessageFailed(BaseResponse<PostCourseCircleMsgBean> baseResponse) {
        }

        default void onQueryUnitDetailsSuccess(QueryUnitBean queryUnitBean) {
        }

        default void onQueryUnitDetailsFailed(BaseResponse response) {
        }

        /**
         * 获取笔记列表回调
         */
        default void onQueryNotesListSuccess(QueryNotesListBean queryNotesListBean) {
        }

        default void onQueryNotesListFailed() {
        }

        default void onQueryCollegeListSuccess(BaseResponse<QueryCollegeListBean> baseResponse) {
        }

        default void onQueryCollegeListFailed() {
        }

        default void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean courseDetailInfoBean) {
        }

        default void onQueryCourseDetailInfoFailed() {
        }

        /**
         * Reports getClassRoomNumDetails; unlike most callbacks here it lacks the on prefix, and
         * its failure method comes before its success method.
         */
        default void getClassRoomDetailsFailed() {
        }

        default void getClassRoomDetailsSuccess(ClassroomNumInfo classroomNumInfoBaseResponse) {
        }

        /**
         * Pair for getCoursCircleMessageList; like getClassRoomDetails* these lack the on prefix,
         * and only the failure side receives the BaseResponse.
         */
        default void getCoursCircleMessageListFailed(BaseResponse baseResponse) {
        }

        default void getCoursCircleMessageListSuccess(CourseCircleMessageListBean courseCircleNotesListBean) {
        }

        /**
         * 修改用户昵称
         *
         * @param baseResponse
         */
        default void updateNickNameSuccess(BaseResponse baseResponse) {
        }

        default void updateNickNameFailed(BaseResponse baseResponse) {
        }

        /**
         * Gets the whole wrapper, so the uploaded image's bean is read from the response's
         * payload, and the failure side gets nothing.
         */
        default void onUploadImageSuccess(BaseResponse<UploadImageBean> baseResponse) {
        }

        default void onUploadImageFailed() {
        }

        /**
         * 提交笔记成功
         */
        default void onUploadPanelDataSuccess(NoteUploadBean responseBody) {
        }

        /**
         * Receives no argument, so the screen cannot tell a server rejection from a failed upload.
         */
        default void onUploadPanelDataFailed() {
        }
    }
}
