/*
 * Defines the contract between course screens and their data layer, using the MVP interfaces of
 * the MVPArms library. View lists callbacks that report request outcomes to a screen, and Model
 * lists the network requests as RxJava Observables. Most requests have a Success and Failed pair
 * in View whose names and bean types mirror the request, such as getCourseWork with
 * onCourseWorkSuccess and onCourseWorkFailed. Every View callback has an empty default body, so a
 * screen overrides only the pairs for the requests it uses. Most results come wrapped in
 * BaseResponse, but a few requests emit a bare bean or array.
 */
package com.jallanix.ss.mvp.course.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

/**
 * Holds the nested View and Model interfaces only, with no state or logic of its own.
 */
public interface CourseContract {
    /**
     * Every method has an empty default body, so a screen that never overrides a callback silently
     * ignores that outcome rather than failing to compile.
     */
    interface View extends IView {
        /**
         * Receives the whole wrapped response, unlike several callbacks further down that receive
         * only the bean.
         */
        default void onGetCourseListSuccess(BaseResponse<GetCourseListBean> bean) {
        }

        /**
         * Carries no argument, so the screen cannot learn the reason for the failure from this
         * callback.
         */
        default void onGetCourseListFailed() {
        }

        /**
         * Takes an array because myCourseUnit emits CourseUnitBean[] directly, with no
         * BaseResponse wrapper.
         */
        default void onCourseUnitSuccess(CourseUnitBean[] bean) {
        }

        /**
         * No argument is passed on failure.
         */
        default void onCourseUnitFailed(){}

        /**
         * The array type matches getCourseWork, which also emits a bare array.
         */
        default void onCourseWorkSuccess(CourseWorkBean[] courseWorkBean) {

        }

        /**
         * Carries no argument.
         */
        default void onCourseWorkFailed() {

        }

        /**
         * Matches getCourseWorkStatus, another request that emits a bare array.
         */
        default void onCourseWorkStatusSuccess(CourseWorkStatusBean[] courseWorkStatusBean) {

        }

        /**
         * Carries no argument.
         */
        default void onCourseWorkStatusFailed() {

        }

        /**
         * 获取课堂直播列表成功
         * @param bean
         */
        default void liveEventLietSuccess(LiveEventBean bean) {
        }

        /**
         * 获取课堂直播列表失败
         *
         * @param baseResponse
         */
        default void liveEventLietFailed(BaseResponse<LiveEventBean> baseResponse) {
        }

        /**
         * Success gets the unwrapped bean, while the failure below gets the whole response typed
         * to the same bean.
         */
        default void queryUserIdentitySuccess(QueryUserIdentityBean bean) {
        }

        /**
         * The response is passed in full so the screen can inspect what came back on failure.
         */
        default  void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> baseResponse ){}

        /**
         * 获取公开课列表成功
         *
         * @param bean
         */
        default void onGetOpenCourseFragmentSuccess(OpenCourseItemBean bean) {
        }

        /**
         * 获取公开课列表失败
         *
         * @param baseResponse
         */
        default void onGetOpenCourseFragmentFailed(BaseResponse baseResponse) {
        }

        /**
         * Pairs with getAllCourse in Model; success receives only the bean.
         */
        default void onGetAllCourseSuccess(AllCourseBean bean) {
        }

        /**
         * The failure takes an untyped BaseResponse.
         */
        default void onGetAllCourseFailed(BaseResponse baseResponse) {
        }

        /**
         * 查询课程详细信息成功
         *
         * @param bean
         */
        default void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean bean) {
        }

        /**
         * The course id is handed back beside the bean so a screen that queries several courses
         * can match each answer to its course.
         */
        default void queryIdentityInCourseSuccess(String courseId,CourseIdentifyBean bean) {
        }

        /**
         * Also carries the course id, so failures can be matched to their course as well.
         */
        default void  queryIdentityInCourseFailed(String courseId,BaseResponse<CourseIdentifyBean> baseResponse){}

        /**
         * 获取课程直播班级列表成功
         *
         * @param bean
         */
        default void onGetClassroomListSuccess(CourseClassRoomListBean bean) {
        }

        /**
         * 获取课程直播班级列表失败
         */
        default void onGetClassroomListFailed() {
        }

        /**
         * Takes the same CourseClassRoomListBean as onGetClassroomListSuccess; the two pairs
         * differ only by name, so check which pair a screen overrides before renaming either.
         */
        default void getClassRoomListSuccess(CourseClassRoomListBean bean) {
        }

        /**
         * Carries no argument, like onGetClassroomListFailed.
         */
        default void getClassRoomListFailed() {
        }

        /**
         * 查询课程详细信息失败
         *
         * @param baseResponse
         */
        default void onQueryCourseDetailInfoFailed(BaseResponse<CourseDetailInfoBean> baseResponse) {
        }

        /**
         * 查询课程下单元失败
         *
         * @param baseResponse
         */
        default void onQueryUnitLiveFailed(BaseResponse<QueryUnitBean> baseResponse) {
        }

        /**
         * 查询课程下单元成功
         *
         * @param baseResponse
         */
        default void onQueryUnitLiveSuccess(BaseResponse<QueryUnitBean> baseResponse) {
        }

        /**
         * 获取班级下全部直播行为失败
         *
         * @param baseResponse
         */
        default void onGetRecentClaromListFailed(BaseResponse<RecentArrBean> baseResponse) {
        }

        /**
         * 获取班级下全部直播行为成功
         *
         * @param baseResponse
         */
        default void onGetRecentClaromListSuccess(BaseResponse<RecentArrBean> baseResponse) {
        }

        /**
         * 根据机构Id获取课程信息失败
         *
         * @param baseResponse
         */
        default void onGetCourseUnitListFailed(BaseResponse<GetCourseuUnitBean> baseResponse) {
        }

        /**
         * 发布消息失败
         *
         * @param baseResponse
         */
        default void onReleaseMessageFailed(BaseResponse<PostCourseCircleMsgBean> baseResponse) {
        }

        /**
         * 发布消息成功
         *
         * @param baseResponse
         */
        default void onReleaseMessageSuccess(BaseResponse<PostCourseCircleMsgBean> baseResponse) {
        }

        /**
         * 根据用户Id获取机构信息成功
         *
         * @param baseResponse
         */
        default void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * 根据用户Id获取机构信息失败
         *
         * @param baseResponse
         */
        default void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * 根据机构Id获取课程信息成功
         *
         * @param baseResponse
         */
        default void onGetCourseUnitListSuccess(BaseResponse<GetCourseuUnitBean> baseResponse) {
        }

        /**
         * 根据课程id获得班级列表成功
         *
         * @param baseResponse
         */
        default void onGetClassRoomInfoSuccess(BaseResponse<GetClassRoomBean> baseResponse) {
        }

        /**
         * 根据课程id获得班级列表失败
         *
         * @param baseResponse
         */
        default void onGetClassRoomInfoFailed(BaseResponse<GetClassRoomBean> baseResponse) {
        }

        /**
         * 获取课程下全部单元信息成功
         *
         * @param baseResponse
         */
        default void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> baseResponse) {
        }

        /**
         * 获取课程下全部单元信息失败
         *
         * @param baseResponse
         */
        default void onGetClassAllUnitListFailed(BaseResponse<GetClassAllUnitListBean> baseResponse) {
        }

        /**
         * Receives the categories produced by the no-argument getOpenCourse overload, unwrapped.
         */
        default void onGetOpenCourseCategoriesSuccess(OpenCourseBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void onGetOpenCourseCategoriesFailed() {
        }

        /**
         * Uses GetOrganizationBean, the same type as the organization callbacks, because
         * getPersonCard returns that bean.
         */
        default void onGetPersonCardSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * Receives the response typed to the same bean as the success.
         */
        default void onGetPersonCardFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * Matches getInvitationCodeURL.
         */
        default void onGetInvitationCodeURLSuccess(BaseResponse<GetInvitationCodeBean> baseResponse) {

        }

        /**
         * The failure takes an untyped BaseResponse, not one typed to GetInvitationCodeBean.
         */
        default void onGetInvitationCodeURLFailed(BaseResponse baseResponse) {
        }

        /**
         * Both outcomes carry an untyped BaseResponse, matching getUpdateUnitURL, which returns an
         * untyped response.
         */
        default void onGetUpdateUnitURLSuccess(BaseResponse baseResponse) {
        }

        default void onGetUpdateUnitURLFailed(BaseResponse baseResponse) {
        }

        /**
         * Both outcomes carry an untyped BaseResponse, matching deleteUnitURL in Model.
         */
        default void onGetDeleteUnitURLSuccess(BaseResponse baseResponse) {
        }

        default void onGetDeleteUnitURLFailed(BaseResponse baseResponse) {
        }

        /**
         * Matches addUnit; both outcomes get the response typed to AddUnitBean.
         */
        default void onAddUnitSuccess(BaseResponse<AddUnitBean> baseResponse) {
        }

        default void onAddUnitFailed(BaseResponse<AddUnitBean> baseResponse) {
        }

        /**
         * 获取班级列表
         *
         * @param bean
         */
        default void onGetDefaultMineCourseSuccess(MyDefaultCourseBean bean) {
        }

        /**
         * 获取班级列表失败
         */
        default void onGetDefaultMineCourseFailed() {
        }

        /**
         * 查询客户端当前上课状态
         *
         * @param bean
         */
        default void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> bean) {
        }

        /**
         * 查询客户端当前上课状态失败
         */
        default void onQueryClassroomOpenCourseStatusFailed() {
        }

        /**
         * 上传面板数据之后的回调
         *
         * @param bean
         */
        default void onUploadPanelDataSuccess(NoteUploadBean bean) {
        }

        /**
         * 上传面板数据之后的回调
         */
        default void onUploadPanelDataFailed() {
        }


        /**
         * 查询课程下所有单元和活动成功
         *
         * @param o
         */
        default void getAllUnitAndActivityInCourseSuccess(CourseUnitListBean o) {
        }

        /**
         * 查询课程下所有单元和活动失败
         */
        default void getAllUnitAndActivityInCourseFailed() {
        }


        /**
         * 发送图片消息成功
         *
         * @param bean
         */
        default void onChatSendImageMessageSuccess(UploadImageBean bean, String filePath, File file) {
        }

        /**
         * 发送图片消息失败
         */
        default void onChatSendImageMessageFailed(String filePath) {
        }

        /**
         * 查看直播回放地址成功
         *
         * @param baseResponse
         */
        default void onGetLiveBroadcastBackSuccess(BaseResponse<ReturnVideoBean> baseResponse) {
        }

        /**
         * 查看直播回放地址失败
         *
         * @param baseResponse
         */
        default void onGetLiveBroadcastBackFailed(BaseResponse baseResponse) {
        }

        /**
         * 查看班级课堂下的所有作业成功
         *
         * @param baseResponse
         */
        default void onGetCourseHomeWorkListSuccess(BaseResponse<CourseHomeworkBean> baseResponse) {
        }

        /**
         * 查看班级课堂下的所有作业失败
         */
        default void onGetCourseHomeWorkListFailed() {
        }

        /**
         * Receives the unwrapped bean, while SelectStudentList in Model emits it inside
         * BaseResponse.
         */
        default void onSelectStudentListSuccess(SelectStudentListBean studentListBean) {
        }

        /**
         * The failure takes an untyped BaseResponse.
         */
        default void onSelectStudentListFailed(BaseResponse baseResponse) {
        }

        /**
         * Matches Teacher_Classing; success gets the typed response, failure an untyped one.
         */
        default void onTeacherClassingBeanSuccess(BaseResponse<NDTeacherClassingBean> baseResponse) {
        }

        /**
         * Untyped response on failure.
         */
        default void onTeacherClassingBeanFailed(BaseResponse baseResponse) {
        }

        /**
         * 点赞成功
         *
         * @param baseResponse
         */
        default void onGetStuLikeSuccess(BaseResponse baseResponse) {
        }

        /**
         * 点赞失败
         *
         * @param baseResponse
         */
        default void onGetStuLikeFailed(BaseResponse baseResponse) {
        }


        /**
         * Matches getStudentNumber; the success keeps the wrapper.
         */
        default void onGetStudentNumberSuccess(BaseResponse<GetUnitStudentNumberBean> bean) {
        }

        /**
         * Untyped response on failure.
         */
        default void onGetStudentNumberFailed(BaseResponse baseResponse) {
        }

        /**
         * 学员查询直播地址成功
         *
         * @param bean
         */
        default void onStudentQueryLiveAddressSuccess(QueryLiveAddressBean bean) {
        }

        /**
         * 学员查询直播地址失败
         *
         * @param baseResponse
         */
        default void onStudentQueryLiveAddressFailed(BaseResponse baseResponse) {
        }

        /**
         * Student side of the like queries, matching getStuQueryLike.
         */
        default void onGetStuQueryLikeSuccess(BaseResponse<StuQueryLikeBean> baseResponse) {
        }

        /**
         * Untyped response on failure.
         */
        default void onGetStuQueryLikeFailed(BaseResponse baseResponse) {
        }

        /**
         * Teacher side of the like queries, matching getTeaQueryLikeList.
         */
        default void onGetTeaQueryLikeListSuccess(BaseResponse<TeaQueryLikeListBean> baseResponse) {
        }

        /**
         * Untyped response on failure.
         */
        default void onGetTeaQueryLikeListFailed(BaseResponse baseResponse) {
        }

        /**
         * Matches getChatURL and receives the LiveChatListBean still wrapped.
         */
        default void onGetChatURLSuccess(BaseResponse<LiveChatListBean> baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void onGetChatURLFailed(BaseResponse baseResponse) {

        }

        /**
         * Takes the same LiveChatListBean type unwrapped; chatList in Model also returns that
         * type.
         */
        default void onStudentChatListSuccess(LiveChatListBean liveChatListBean) {
        }

        /**
         * Carries no argument.
         */
        default void onStudentChatListFailed() {
        }

        /**
         * Matches myDownloadUnit and receives the bean unwrapped.
         */
        default void onDownloadCourseSuccess(DownloadCourseUnitBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void onDownloadCourseUnitFailed() {
        }

        /**
         * The unit id is passed with the address so the screen knows which unit it belongs to.
         */
        default void onGetLiveAddressSuccess(GetLiveAddressBean liveAddressBean, String unitId) {
        }

        /**
         * Unlike the success, the failure carries no unit id.
         */
        default void onGetLiveAddressFailed(BaseResponse baseResponse) {
        }

        /**
         * Takes no argument, so the screen only learns that the start request succeeded.
         */
        default void onPostStartLiveSuccess() {
        }

        /**
         * Untyped response on failure.
         */
        default void onPostStartLiveFailed(BaseResponse baseResponse) {
        }

        /**
         * 查看作业详情成功
         *
         * @param assignmentDetailBean
         */
        default void onGetAssignmentDetailSuccess(CourseWorkBean assignmentDetailBean) {
        }

        /**
         * 查看作业详情失败
         */
        default void onGetAssignmentDetailFailed() {
        }

        /**
         * Matches createCourse; both outcomes get the response typed to NewAddCourseBean.
         */
        default void onCreateCourseSuccess(BaseResponse<NewAddCourseBean> bean) {
        }

        /**
         * Receives the response typed to the same bean as the success.
         */
        default void onCreateCourseFailed(BaseResponse<NewAddCourseBean> bean) {
        }

        /**
         * Matches createInvCode; both outcomes keep the typed wrapper.
         */
        default void onCreateInvCodeSuccess(BaseResponse<GenerateInvitationCodeBean> bean) {
        }

        /**
         * Receives the response typed to GenerateInvitationCodeBean.
         */
        default void onCreateInvCodeFailed(BaseResponse<GenerateInvitationCodeBean> bean) {
        }

        /**
         * 提交作业成功
         *
         * @param bean
         */
        default void commitWorkSuccess(CommitWorkBean bean) {
        }

        /**
         * 提交作业失败
         */
        default void commitWorkFailed() {
        }

        /**
         * 删除会员成功
         */
        default void deleteMemberSuccess() {
        }

        /**
         * 删除会员失败
         *
         * @param baseResponse
         */
        default void deleteMemberFailed(BaseResponse baseResponse) {
        }

        /**
         * 添加学习记录成功
         */
        default void onAddStudyRecordSuccess(BaseResponse baseResponse) {
        }

        /**
         * 添加学习记录失败
         */
        default void onAddStudyRecordFailed() {
        }

        /**
         * The isPreviewModeHover flag is passed through with the page, letting the screen choose
         * between the preview and the list layout.
         */
        default void onCourseDetailFileSuccess(CourseDetailFileBean bean,boolean isPreviewModeHover){

        }
        /**
         * The failure does not carry the isPreviewModeHover flag, only the response.
         */
        default void onCourseDetailFileFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches deleteFile, which returns an untyped response.
         */
        default void onCourseDeleteFileSuccess(BaseResponse baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void onCourseDeleteFileFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches amendFile, which returns an untyped response.
         */
        default void onCourseAmendFileSuccess(BaseResponse baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void onCourseAmendFileFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches updateNickName.
         */
        default void updateNickNameSuccess(BaseResponse baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void updateNickNameFailed(BaseResponse baseResponse) {

        }
        /**
         * Matches updateCourseUserName, the variant that also takes a syncCanvas value.
         */
        default void updateCourseUserNameSuccess(BaseResponse baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void updateCourseUserNameFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches courseUserList and receives the bean unwrapped.
         */
        default void onCourseUserListSuccess(CourseUserListBean bean) {

        }

        /**
         * Carries no argument.
         */
        default void onCourseUserListFailed() {

        }

        /**
         * Matches getEventDetail; success gets the bean alone.
         */
        default void getEventDetailSuccess(EventDetailBean bean) {

        }

        /**
         * The failure keeps the response typed to EventDetailBean.
         */
        default void getEventDetailFailed(BaseResponse<EventDetailBean> baseResponse) {

        }

        /**
         * Matches getEventDetailJoin, an untyped response.
         */
        default void getEventDetailJoinSuccess(BaseResponse baseResponse) {

        }

        /**
         * Untyped response on failure.
         */
        default void getEventDetailJoinFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches getCourseWareDetail and receives the bean unwrapped.
         */
        default void getCourseWareDetailSuccess(CourseWareDetailBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void getCourseWareDetailFailed() {
        }

        /**
         * Matches getPageDetail, which emits CourseOnlinePageBean without a BaseResponse wrapper.
         */
        default void onGetPageDetailSuccess(CourseOnlinePageBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void onGetPageDetailFailed() {
        }

        /**
         * Matches getQuizDetail, which also emits its bean without a wrapper.
         */
        default void onGetQuizDetailSuccess(CourseOnlineQuizBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void onGetQuizDetailFailed() {
        }

        /**
         * Matches getSmallClass and receives the bean unwrapped.
         */
        default void onGetSmallClassSuccess(SmallClassBean bean) {
        }

        /**
         * Untyped response on failure.
         */
        default void onGetSmallClassFailed(BaseResponse baseResponse) {
        }

        /**
         * Matches getAddUnits, which returns an untyped response.
         */
        default void onGetAddUnitsSuccess(BaseResponse baseResponse) {
        }

        /**
         * Untyped response on failure.
         */
        default void onGetAddUnitsFailed(BaseResponse baseResponse) {
        }

        /**
         * Matches courseDataeEaluation in Model, which returns an untyped response.
         */
        default void courseDataEaluationSuccess(BaseResponse baseResponse) {
        }

        /**
         * Untyped response on failure.
         */
        default void courseDataEaluationFailed(BaseResponse baseResponse) {

        }

        /**
         * Matches courseEvaluate and receives the bean unwrapped.
         */
        default void courseEvaluateSuccess(CourseEvaluateBean bean) {
        }

        /**
         * Carries no argument.
         */
        default void courseEvaluateFailed() {
        }

        /**
         * Matches courseEvaluateList.
         */
        default void courseEvaluateListSuccess(CourseEvaluateListBean bean){

        }
        /**
         * Carries no argument.
         */
        default void courseEvaluateListFailed(){

        }

        /**
         * Matches getCourseBulltin and receives the bean unwrapped.
         */
        default void getCourseBulltinSuccess(CourseBulltinBean bean){

        }
        /**
         * Untyped response on failure.
         */
        default void getCourseBulltinFailed(BaseResponse baseResponse){

        }

        /**
         * Matches joinFreeAndPublicCourse; success takes no argument.
         */
        default void joinFreeAndPublicCourseSuccess(){

        }
        /**
         * Untyped response on failure.
         */
        default void joinFreeAndPublicCourseFailed(BaseResponse baseResponse){

        }
    }

    /**
     * Every request is declared as an RxJava Observable typed to what it emits. Most methods take
     * the token as an explicit String argument, but its position varies from first to last, and a
     * few methods take no token, so check argument order for each method.
     */
    interface Model extends IModel {
        /**
         * Returns the same wrapped type as getCourseListByOid; this form takes named filter and
         * sort strings plus oid and token, while the other takes paging and an options map.
         */
        Observable<BaseResponse<GetCourseListBean>> getCourseList(String identity, String orderBy, String sortBy,
                                                                  String oid, String token);

        /**
         * Paging values come first, then an options map; no token argument appears in the
         * signature.
         */
        Observable<BaseResponse<GetCourseListBean>> getCourseListByOid(int limit, int page, Map<String, Object> options);

        /**
         * The paging arguments come before the options map. Keep the argument order when calling.
         */
        Observable<BaseResponse<GetCourseuUnitBean>>getCourseUnitList(String courseId,int limit, int page, Map<String, Object> options);

        /**
         * include and page sit between the course id and the token; the result is a bare array,
         * not wrapped in BaseResponse.
         */
        Observable<CourseUnitBean[]> myCourseUnit(String courseId,String include, int page, String token);

        /**
         * Emits a bare array, the same type onCourseWorkSuccess takes.
         */
        Observable<CourseWorkBean[]> getCourseWork(String courseId, String token);

        /**
         * Emits a bare array, the same type onCourseWorkStatusSuccess takes.
         */
        Observable<CourseWorkStatusBean[]> getCourseWorkStatus(String courseId, String token);

        //获取首页直播班级列表
        Observable<BaseResponse<LiveEventBean>> homeLiveLiet(int limit, int page, int type, int ctype);

        /**
         * The token is the last argument here, while many other methods take it first. Check the
         * order at each call site.
         */
        Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token);

        /**
         * The colleges and premium strings surround the two int paging values, and no token is
         * taken.
         */
        Observable<BaseResponse<OpenCourseItemBean>> getOpenCourse(String colleges, int limit, int page, String premium);

        /**
         * The token sits between the paging values and premium.
         */
        Observable<BaseResponse<AllCourseBean>> getAllCourse(int limit, int page, String token, String premium);

        /**
         * Course id first, token second.
         */
        Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(String courseId, String token);

        /**
         * The uid comes between the course id and the token.
         */
        Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String courseId,String uid, String token);

        /**
         * The organization id sits between the paging values and the token.
         */
        Observable<BaseResponse<CourseClassRoomListBean>> getClassroomList(int limit, int page, String oid, String token);

        /**
         * Same paging-then-options shape as getCourseListByOid.
         */
        Observable<BaseResponse<RecentArrBean>> getRecentClaromList(int limit, int page, Map<String, Object> options);

        /**
         * Returns GetCourseuUnitBean, the same wrapped type as getCourseUnitList, but takes no
         * course id.
         */
        Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(int limit, int page, Map<String, Object> options);

        /**
         * Token first, then the request body.
         */
        Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(String token, RequestBody body);

        /**
         * getPersonCard has the identical parameter list and return type.
         */
        Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(String token, String role, String identity);

        /**
         * Classroom id first, token second.
         */
        Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(String classroomId, String token);

        /**
         * Same argument shape as getCourseUnitList: course id, paging values, then options.
         */
        Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> options);

        /**
         * This no-argument overload fetches categories. The overload with colleges and paging
         * fetches the course list.
         */
        Observable<BaseResponse<OpenCourseBean>> getOpenCourse();

        /**
         * Same signature as getOrganizationList, with the token first.
         */
        Observable<BaseResponse<GetOrganizationBean>> getPersonCard(String token, String role, String identity);

        /**
         * Token first, then the request body.
         */
        Observable<BaseResponse<GetInvitationCodeBean>> getInvitationCodeURL(String token, RequestBody body);

        /**
         * Unit id, then token, then body.
         */
        Observable<BaseResponse> getUpdateUnitURL(String unitId, String token, RequestBody body);

        /**
         * The token comes before the unit id, the reverse of getUpdateUnitURL.
         */
        Observable<BaseResponse> getAddUnits(String token, String unitId, RequestBody params);

        /**
         * The body comes before the token here.
         */
        Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody body, String token);

        /**
         * Takes a HashMap rather than a Map, so callers must pass that concrete type.
         */
        Observable<BaseResponse<MyDefaultCourseBean>> getDefaultMineCourse(int limit, int page, HashMap<String, Object> options);


        /**
         * 查询课程所有单元和活动
         *
         * @param courseId
         * @param limit
         * @param page
         * @param token
         * @param params
         * @return
         */
        Observable<BaseResponse<CourseUnitListBean>> getAllUnitAndActivityInCourse(String courseId, String limit, String page, String token, Map<String, String> params);

        /**
         * liveType is an int here.
         */
        Observable<BaseResponse<ReturnVideoBean>> getLiveBroadcastBack(String unitId, String token, int liveType);

        /**
         * Uploads a single multipart part; the token comes first, then oid.
         */
        Observable<BaseResponse<UploadImageBean>> sendImageMessage(String token, String oid, MultipartBody.Part part);

        /**
         * page is an int while contextId is a string.
         */
        Observable<BaseResponse<CourseHomeworkBean>> getCourseWorkList(String token, int page, String contextType, String contextId);

        /**
         * The syncCanvas string sits before the token; deleteMember and amendFile place it the
         * same way.
         */
        Observable<BaseResponse> deleteFile(String coursewareId, String syncCanvas, String token);

        /**
         * Course id and uid come before the syncCanvas value and the token.
         */
        Observable<BaseResponse> deleteMember(String courseId, String uid, String syncCanvas, String token);

        /**
         * The body comes last, after the token.
         */
        Observable<BaseResponse> amendFile(String coursewareId, String syncCanvas, String token,RequestBody body);

        /**
         * page comes first and related last, with the token and course id between them.
         */
        Observable<BaseResponse<CourseDetailFileBean>> courseDetailFiles(int page, String token, String courseId, int related);
        /**
         * Unlike updateCourseUserName, no syncCanvas value is taken.
         */
        Observable<BaseResponse> updateNickName(String courseId, String uid, String token,RequestBody body);
        /**
         * The syncCanvas value is passed separately from the body.
         */
        Observable<BaseResponse> updateCourseUserName( String courseId, String uid, String syncCanvas, String token, RequestBody body);
        /**
         * orderBy and sortBy sit between the paging values and the token.
         */
        Observable<BaseResponse<CourseUserListBean>> courseUserList(String courseId, int limit, int page, String orderBy, String sortBy, String token) ;
        /**
         * Takes only the unit id, with no token.
         */
        Observable<BaseResponse<EventDetailBean>> getEventDetail(String unitId);
        /**
         * Unit id, then token, then body.
         */
        Observable<BaseResponse> getEventDetailJoin(String unitId, String token,RequestBody  body);


        /**
         * source is a String here, while myDownloadUnit takes source and the courseware id as
         * ints.
         */
        Observable<BaseResponse<CourseWareDetailBean>> getCourseWareDetail(String coursewareId, String token, String source) ;
        /**
         * Course id first, token second.
         */
        Observable<BaseResponse<CourseBulltinBean>> getCourseBulltin(String courseId, String token) ;
        /**
         * Emits the bean without a BaseResponse wrapper.
         */
        Observable<CourseOnlinePageBean> getPageDetail(String courseId, String pageUrl,String token) ;
        /**
         * Emits the bean without a BaseResponse wrapper, like getPageDetail.
         */
        Observable<CourseOnlineQuizBean> getQuizDetail(String courseId, String contentId,String token) ;
        /**
         * Takes only the unit id and a params map, with no token argument.
         */
        Observable<BaseResponse<LiveChatListBean>> chatList(String unitId, Map<String, Object> params ) ;
        /**
         * Course id, syncCanvas, token, then body, the same order as updateCourseUserName after
         * its uid.
         */
        Observable<BaseResponse> addCourseMember(String courseId,String syncCanvas,String token,RequestBody body) ;

        /**
         * Course id, token, then body; no syncCanvas value here.
         */
        Observable<BaseResponse> joinFreeAndPublicCourse(String courseId,String token,RequestBody body);

        /**
         * Returns the wrapped NDTeacherClassingBean that onTeacherClassingBeanSuccess takes.
         */
        Observable<BaseResponse<NDTeacherClassingBean>> Teacher_Classing(String unitId, String token,RequestBody body) ;
        /**
         * Unit id and chat id come before the token.
         */
        Observable<BaseResponse<LiveChatListBean>> getChatURL(String unitId, String chatId, String token) ;


        /**
         * The courseware id and source are ints here.
         */
        Observable<BaseResponse<DownloadCourseUnitBean>> myDownloadUnit(int coursewareId, String token, int source) ;

        /**
         * Body first, then token.
         */
        Observable<BaseResponse<GetLiveAddressBean>> getLiveAddress(RequestBody body, String token) ;
        /**
         * Unit id, uid, then token; the result is wrapped, though onSelectStudentListSuccess takes
         * the bare bean.
         */
        Observable<BaseResponse<SelectStudentListBean>> SelectStudentList(String unitId, String uid, String token) ;

        /**
         * Token first, then unit id, like getStuQueryLike and getTeaQueryLikeList.
         */
        Observable<BaseResponse> getStuLike(String token, String unitId) ;

        /**
         * role is passed as a string after the token.
         */
        Observable<BaseResponse<GetUnitStudentNumberBean>> getStudentNumber(String unitId, String token, String role) ;

        /**
         * liveType is an int here, while postStartLive passes it as a string.
         */
        Observable<BaseResponse<QueryLiveAddressBean>> studentQueryLiveAddress(String token, String activityId, int liveType) ;

        /**
         * Token first, then unit id.
         */
        Observable<BaseResponse<StuQueryLikeBean>> getStuQueryLike(String token, String unitId);

        /**
         * Token first, then unit id.
         */
        Observable<BaseResponse<TeaQueryLikeListBean>> getTeaQueryLikeList(String token, String unitId) ;

        /**
         * Unit id first, token second.
         */
        Observable<BaseResponse<SmallClassBean>> getSmallClass(String unitId, String token);

        /**
         * All five arguments are strings, with the token last.
         */
        Observable<BaseResponse> postStartLive(String status, String activityId, String liveType, String liveId,String token) ;

        /**
         * Unit id first, token second.
         */
        Observable<BaseResponse> deleteUnitURL(String unitId, String token);

        /**
         * Body first, then token, like addUnit.
         */
        Observable<BaseResponse<GenerateInvitationCodeBean>> createInvCode(RequestBody body, String token);

        /**
         * The body comes first, followed by the syncCanvas flag and the token.
         */
        Observable<BaseResponse<NewAddCourseBean>> createCourse(RequestBody body, String syncCanvas, String token);

        /**
         * Emits a bare CommitWorkBean; the params map is String to String, unlike the
         * Object-valued option maps used elsewhere.
         */
        Observable<CommitWorkBean> commitWork(String courseId, String assignments, String token, Map<String, String> params);

        /**
         * Emits a bare CourseWorkBean, the same element type getCourseWork emits in an array.
         */
        Observable<CourseWorkBean> getAssignmentDetail(String courseId, String contentId, String token);

        /**
         * Feeds the onQueryUnitLive callbacks, whose success receives the whole response.
         */
        Observable<BaseResponse<QueryUnitBean>> queryUnit(String unitId, String token);
        /**
         * Classroom id first, token second.
         */
        Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(String classroomId, String token);
        /**
         * Sends a list of multipart parts; the result wraps NoteUploadBean, which
         * onUploadPanelDataSuccess takes unwrapped.
         */
        Observable<BaseResponse<NoteUploadBean>> uploadPanelData(String courseId, String token, @Part List<MultipartBody.Part> parts);

        /**
         * Token first, then body.
         */
        Observable<BaseResponse> addStudyRecord( String token,  RequestBody body);

        /**
         * Courseware id, token, then body.
         */
        Observable<BaseResponse> courseDataeEaluation(String coursewareId, String token, RequestBody body);

        /**
         * Course id first, token second.
         */
        Observable<BaseResponse<CourseEvaluateBean>> courseEvaluate(String courseId, String token);

        /**
         * Takes no token; orderBy and sortBy follow the course id.
         */
        Observable<BaseResponse<CourseEvaluateListBean>> courseEvaluateList(String courseId, String orderBy, String sortBy);

    }

}
