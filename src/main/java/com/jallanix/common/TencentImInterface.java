/*
 * Declares success and failure callbacks for a set of network requests, all with empty default
 * bodies, so an implementer overrides only the ones it needs. Any callback left unimplemented
 * silently does nothing. Argument shapes differ per request: some successes receive the unwrapped
 * bean and others the whole BaseResponse, and some failures receive no argument at all.
 */
package com.jallanix.common;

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
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.bean.QueryUnitBean;
import com.jallanix.common.bean.QueryUserIdentityBean;
import com.jallanix.common.bean.SameBean;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.bean.UserInformationBean;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.bean.VersionCheckBean;

/**
 * CommonNetWork 的结果回调：每个请求一对成功/失败方法，调用方只重写需要的
 */
public interface TencentImInterface {

    /**
     * Success passes uid next to the body, but failure does not, so a failed lookup cannot be tied
     * to a uid from its arguments.
     */
    default void queryGetNickNameSuccess(UserInfoBeans body, String uid) {
    }

    default void queryGetNickNameFailed(BaseResponse body) {
    }

    /**
     * Both outcomes carry cid beside the result. The failure gets the typed BaseResponse rather
     * than the bean.
     */
    default void queryIdentityInCourseSuccess(String cid, CourseIdentifyBean courseIdentifyBean) {
    }

    default void queryIdentityInCourseFailed(String cid, BaseResponse<CourseIdentifyBean> response) {
    }

    default void queryUserIdentitySuccess(QueryUserIdentityBean bean) {
    }

    default void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> response) {
    }

    /**
     * Success gets the unwrapped bean, while failure gets a raw BaseResponse with no type
     * argument.
     */
    default void onQueryUserInformationSuccess(UserInformationBean result) {
    }

    default void onQueryUserInformationFailed(BaseResponse result) {
    }

    /**
     * Success receives the whole typed response rather than its bean, and failure receives
     * nothing, so no error details are available here.
     */
    default void onGetUidFromPhoneNumberSuccess(BaseResponse<CheckUserInfoBean> baseResponse) {
    }

    default void onGetUidFromPhoneNumberFailed() {
    }

    default void onVersionCheckSuccess(BaseResponse<VersionCheckBean> baseResponse) {
    }

    default void onVersionCheckFailed(BaseResponse<VersionCheckBean> baseResponse) {
    }

    /**
     * groupStatus is passed to both outcomes, next to a raw response.
     */
    default void onAmendCourseGroupSuccess(BaseResponse result, String groupStatus) {
    }

    default void onAmendCourseGroupFailed(BaseResponse result, String groupStatus) {
    }

    default void onExitCourseSuccess(BaseResponse baseResponse) {
    }

    default void onExitCourseFailed(BaseResponse baseResponse) {
    }

    /**
     * Failure takes no argument, unlike success, which gets the full typed response.
     */
    default void onGetSameCourseSuccess(BaseResponse<SameBean> baseResponse) {
    }

    default void onGetSameCourseFailed() {
    }

    default void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> baseResponse) {
    }

    default void onCreateInvitationFailed(BaseResponse<CreateInvitationBean> baseResponse) {
    }

    default void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean result) {
    }

    default void onQueryCourseDetailInfoFailed() {
    }

    default void onQueryCommonCourseListSuccess(CommonCourseListBean result) {
    }

    default void onQueryCommonCourseListFailed(BaseResponse result) {
    }

    /**
     * Success receives a plain array of beans rather than a list or a response wrapper.
     */
    default void onCourseWorkSuccess(CourseWorkBean[] courseWorks) {
    }

    default void onCourseWorkFailed() {
    }

    default void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> classAllUnitListBean) {
    }

    default void onGetClassAllUnitListFailed() {
    }

    default void onQueryUnitDetailsSuccess(QueryUnitBean result) {
    }

    default void onQueryUnitDetailsFailed(BaseResponse listBaseResponse) {
    }

    default void onAddUnitSuccess(BaseResponse<AddUnitBean> response) {
    }

    default void onAddUnitFailed(BaseResponse<AddUnitBean> response) {
    }

    /**
     * teacherArrage is passed alongside the bean on success; failure gets only the raw response.
     */
    default void onCourseFileSuccess(CourseFileBean bean, boolean teacherArrage) {
    }

    default void onCourseFileFailed(BaseResponse result) {
    }

    default void onCourseDetailFilesBeanSuccess(CourseDetailFilesBean bean) {
    }

    default void onCourseDetailFilesBeanFailed(BaseResponse<CourseDetailFilesBean> response) {
    }

    default void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean result) {
    }

    default void onDynamicRemoteLiveFailed() {
    }

    /**
     * These classroom callbacks and the ones below them are named without the on prefix used
     * elsewhere, so an override must match that exact spelling.
     */
    default void getUserManageClassRoomListSuccess(UserManageClassRoomBean body) {
    }

    default void getUserManageClassRoomListFailed() {
    }

    default void getClassRoomDetailsSuccess(ClassroomNumInfo details) {
    }

    default void getClassRoomDetailsFailed() {
    }

    /**
     * Success receives an array of ClsRomBean, and failure has no argument.
     */
    default void getrelatedClsInfoSuccess(ClsRomBean[] details) {
    }

    default void getrelatedClsInfoFailed() {
    }

    default void onGetClassRoomIdSuccess(ClassRoomIDBean result) {
    }

    default void onGetClassRoomIdFailed() {
    }

    /**
     * Both outcomes receive the same typed response, so the failure handler can still read its
     * fields.
     */
    default void onGetClassRoomInfoSuccess(BaseResponse<ClassRoomsBean> response) {
    }

    default void onGetClassRoomInfoFailed(BaseResponse<ClassRoomsBean> response) {
    }

    default void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> response) {
    }

    default void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> response) {
    }

    /**
     * Success gets the unwrapped bean, and failure gets the raw response.
     */
    default void getCoursCircleMessageListSuccess(CourseCircleMessageListBean body) {
    }

    default void getCoursCircleMessageListFailed(BaseResponse body) {
    }

    /**
     * Both outcomes receive the typed response for PostCourseCircleMsgBean.
     */
    default void onReleaseMessageSuccess(BaseResponse<PostCourseCircleMsgBean> baseResult) {
    }

    default void onReleaseMessageFailed(BaseResponse<PostCourseCircleMsgBean> listBaseResponse) {
    }
}
