/*
 * Defines the home screen's MVP contract. Model lists the network requests as RxJava Observables,
 * and View lists result callbacks, each with an empty default body. Most requests wrap their
 * payload in BaseResponse, but dynamicPlan returns a bare list and upImageMessage returns a bare
 * UploadPhoneBean. Arguments come as separate ids, tokens and paging values, as a map, or as a
 * prebuilt RequestBody or multipart parts. The callbacks mostly come in Success/Failed pairs, and
 * what each one receives varies: the unwrapped bean, the whole BaseResponse, or nothing at all.
 */
package com.jallanix.ss.mvp.home.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface HomeContract {
    interface Model extends IModel {
        /**
         * The list comes back without a BaseResponse wrapper, so there is no response code to
         * inspect. Its failure callback onDynamicPlanFailed takes no arguments.
         */
        Observable<List<DynamicCoursePlanBean>> dynamicPlan(String token);

        /**
         * Every scan-login parameter goes in one String-valued map. onScanLoginSuccess takes the
         * whole BaseResponse, so the view reads the status itself.
         */
        Observable<BaseResponse<ScanLoginBean>> scanLogin(Map<String,String> map);

        /**
         * The response has no typed payload, so only the wrapper's own fields are available.
         */
        Observable<BaseResponse> getClearMessage(String token);

        /**
         * The login confirmation sends its parameters in the map, while the ticket is passed
         * separately.
         */
        Observable<BaseResponse> confirmLogin(Map<String,String> map,String ticket);

        /**
         * page is an int and comes before the token. getSimpleMarquee and getDiscoverTabItemList
         * take their paging values as Strings instead.
         */
        Observable<BaseResponse<HomeCourseBean>> getMyCourse(int page,String token);

        /**
         * Takes only a type string, with no token.
         */
        Observable<BaseResponse<DynamicHotCourseBean>> hotCourse(String type);

        /**
         * limit and page are separate ints and other filters go in the map. The signature needs a
         * HashMap, not just any Map.
         */
        Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String,Object> map);

        Observable<BaseResponse<QueryCourseInfoBean>> queryCourseBasicInfo(HashMap<String,Object> map);

        /**
         * The category id, limit and page are filled into the request path.
         */
        Observable<BaseResponse<SimpleMarqueeBean>> getSimpleMarquee(String categoryId, String limit, String page);

        /**
         * The ids are strings here, and the view callback gets the device id and code back to
         * match the reply to the scanned device.
         */
        Observable<BaseResponse<ScanEquipmentListBean>> equipmentList(String classroomId, String token, String deviceId, String code);

        /**
         * The argument order differs from equipmentList: device id first, then token, then code.
         * onBindEquipmentFailed gets the BaseResponse, so the server's reply reaches the view.
         */
        Observable<BaseResponse> bindEquipment(String deviceId, String token, String code);

        /**
         * The map is String-valued, unlike the Object-valued maps used elsewhere, so every value
         * must be turned into a String before the call.
         */
        Observable<BaseResponse<VerificationCodeBean>> invitationCodeApply(HashMap<String,String> map);

        /**
         * The payload is an array. getWalletBalanceSuccess receives that array unwrapped, and
         * getWalletBalanceFailed gets nothing.
         */
        Observable<BaseResponse<UserWalletBalanceBean[]>> getWalletBalance(Map<String,Object> map);

        /**
         * The version check sends only the token; app name and system are fixed in the path.
         */
        Observable<BaseResponse<VersionCheckBean>> versionCheck(String token);

        /**
         * The invitation code comes from the caller, and the token is passed with it.
         */
        Observable<BaseResponse<CheckInviteBean>> invitationCodeCheck(String inviteCode, String token);

        /**
         * The body is a prebuilt RequestBody, so the caller sets its content type and encoding.
         */
        Observable<BaseResponse<PostMessageCommentBean>> postMessageComment(String token, RequestBody requestBody);

        /**
         * Both view callbacks for this request also receive the courseId. A view that queries
         * several courses can therefore match each reply to its course.
         */
        Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(String courseId, String uid, String token);

        /**
         * Images go up as a list of multipart parts. The reply is a bare UploadPhoneBean, and
         * onUpImageFailed carries no detail.
         */
        Observable<UploadPhoneBean> upImageMessage(String token, String oid, List<MultipartBody.Part> parts);

        /**
         * Keyed by role id alone, with no token argument.
         */
        Observable<BaseResponse<NDPermissionBean>> getPermission(String roleId);

        Observable<BaseResponse<ClassRoomDetailsInfoBean>> unFollowClassRoom(String token, RequestBody requestBody);

        /**
         * syncCanvas is a String flag and comes first, ahead of the token.
         */
        Observable<BaseResponse<NewBuildCourseBean>> newBuildCourse(String syncCanvas, String token, RequestBody requestBody);

        Observable<BaseResponse> getEventDetailJoin(String unitId, String token, RequestBody requestBody);

        /**
         * Here the body comes before the token, the reverse of postMessageComment and the follow
         * requests.
         */
        Observable<BaseResponse<AddUnitBean>> addUnit(RequestBody parts, String token);

        Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(int limit, int page, Map<String,Object> map);

        Observable<BaseResponse<SelectUnitLiveBean>> getUnitdetails(String unitId, String token);

        Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(String unitId, String uid, String token);

        /**
         * The message id is passed apart from the map of remaining fields. The View has two
         * callback pairs that fit a message delete: deleteMessage… and postDeteleMessage….
         */
        Observable<BaseResponse> postDeteleMessage(String messageId, Map<String,Object> map);

        Observable<BaseResponse<QueryUnitBean>> queryUnit(String unitId, String token);

        /**
         * getPersonCard has the same parameter list and result type, so the two calls are told
         * apart only by method, not by signature.
         */
        Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(String token, String role, String identity);

        Observable<BaseResponse<VideoListBean>> getAllResourcesList(Map<String,Object> map);

        Observable<BaseResponse<GetOrganizationBean>> getPersonCard(String token, String role, String identity);

        Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(String classroomId, String token);

        /**
         * limit and page come first as ints, followed by three Strings.
         */
        Observable<BaseResponse<GetUserCourseListBean>> getUserCourseList(int limit, int page, String identity, String oid, String token);

        /**
         * Takes eight positional arguments, five of them Strings, so callers must keep the order
         * classroomId, limit, page, status, token, stime, etime, mine. Swapping two String
         * arguments still compiles.
         */
        Observable<BaseResponse<GetClassRoomCourseListBean>> getClassRoomCourseList(String classroomId, int limit, int page, int status, String token, String stime, String etime, String mine);

        /**
         * Same signature as postMessageLike, so one set of arguments serves both calls.
         */
        Observable<BaseResponse> deleteMessageLike(String messageId, Map<String,Object> map);

        Observable<BaseResponse> postMessageLike(String messageId, Map<String,Object> map);

        Observable<BaseResponse> postDetelMessageComment(String message_comment_id, Map<String,Object> map);

        Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(Map<String, Object> map);

        /**
         * Takes no arguments at all, not even a token.
         */
        Observable<BaseResponse<DiscoverTabCategoriesBean>> getDiscoverTabCategories();

        /**
         * The token is passed along with the uid.
         */
        Observable<BaseResponse<ClassNoSubBean>> getClasRomSub(String uid, String token);

        /**
         * limit and page are ints here, and title comes last.
         */
        Observable<BaseResponse<ClassNoSearchBean>> getClasSearchList(int limit, int page, String token, String title);

        Observable<BaseResponse<AllCourseCRBean>> getClasRomAllArticle(int limit, int page, String token, String premium);

        /**
         * limit and page are Strings, as in getSimpleMarquee, so numeric values must be converted
         * before the call.
         */
        Observable<BaseResponse<DiscoverTabItemBean>> getDiscoverTabItemList(String categoryId, String limit, String page);

        /**
         * Shares its parameter list and result type with unFollowClassRoom.
         */
        Observable<BaseResponse<ClassRoomDetailsInfoBean>> followClassRoom(String token, RequestBody requestBody);

        Observable<BaseResponse<ClassRoomDetailsInfoBean>> getClassRoomDetailsInfo(String classroomNoId, String token);

        Observable<BaseResponse<PostCourseCircleMsgBean>> releasePictureMessage(String token, RequestBody requestBody);

        /**
         * getNewMessageHistory takes the same map and returns the same type. The View declares
         * only one pair of message-history callbacks for both.
         */
        Observable<BaseResponse<MessageHistoryBean>> getMessageHistory(Map<String,Object> map);

        Observable<BaseResponse<MessageHistoryBean>> getNewMessageHistory(Map<String, Object> map);

        Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(String classroomId, String token);

        Observable<BaseResponse<ClassRoomArticleBean>> getArticleList(String classroomNoId,String token);
    }

    /**
     * Every callback has an empty default body. A view therefore compiles without overriding the
     * results it ignores, and a result it forgets to handle is silently dropped rather than
     * flagged at compile time.
     */
    interface View extends IView {
        default void onDynamicPlanSuccess(List<DynamicCoursePlanBean> dto) {
        }

        default void onDynamicPlanFailed() {
        }

        default void onScanLoginSuccess(BaseResponse<ScanLoginBean> baseResponseBaseResponse) {
        }

        default void onScanLoginFailed() {
        }

        default void onConfirmLoginSuccess(BaseResponse baseResponseBaseResponse) {
        }

        default void onConfirmLoginFailed() {
        }

        default void onGetMyCourseSuccess(HomeCourseBean dto) {
        }

        default void onGetMyCourseFailed() {
        }

        default void onDynamicHotCourseSuccess(DynamicHotCourseBean dto) {
        }

        default void onDynamicHotCourseFailed() {
        }

        /**
         * Receives a DynamicHotCourseBean, the same type as onDynamicHotCourseSuccess. No Model
         * method here returns a separate recommend-live type.
         */
        default void onDynamicRecommendLiveSuccess(DynamicHotCourseBean dynamicRecommendLiveBean) {
        }

        default void onDynamicRecommendLiveFailed() {
        }

        default void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean dto) {
        }

        default void onDynamicRemoteLiveFailed() {
        }

        default void onQueryCourseInfoSuccess(QueryCourseInfoBean queryCourseInfoBean) {
        }

        default void onQueryCourseInfoFailed() {
        }

        default void onSimpleMarqueeSuccess(SimpleMarqueeBean dto) {
        }

        default void onSimpleMarqueeFailed() {
        }

        /**
         * The device id and code sent with the request are echoed back here so the view can act on
         * the scanned device.
         */
        default void onEquipmentListSuccess(BaseResponse<ScanEquipmentListBean> baseResponse, String deviceId, String code) {
        }

        default void onEquipmentListFailed() {
        }

        default void onBindEquipmentSuccess(BaseResponse baseResponse) {
        }

        /**
         * Unlike most no-argument failure callbacks, this one receives the BaseResponse, so the
         * server's reply is available.
         */
        default void onBindEquipmentFailed(BaseResponse baseResponse) {
        }

        default void invitationCodeApplySuccess(VerificationCodeBean dto) {
        }

        default void invitationCodeApplyFailed(BaseResponse<VerificationCodeBean> baseResponse) {
        }

        default void getWalletBalanceSuccess(UserWalletBalanceBean[] dto) {
        }

        default void getWalletBalanceFailed() {
        }

        /**
         * Both version-check callbacks receive the whole BaseResponse rather than the unwrapped
         * bean.
         */
        default void onVersionCheckFailed(BaseResponse<VersionCheckBean> baseResponse) {
        }

        default void onVersionCheckSuccess(BaseResponse<VersionCheckBean> baseResponse) {
        }

        default void invitationCodeCheckSuccess(CheckInviteBean dto) {
        }

        default void invitationCodeCheckFailed(BaseResponse<CheckInviteBean> baseResponse) {
        }

        default void postMessageCommentSuccess(PostMessageCommentBean dto) {
        }

        default void postMessageCommentFailed(BaseResponse baseResponse) {
        }

        /**
         * courseId is the first argument of both callbacks, matching the courseId sent with
         * queryIdentityInCourse.
         */
        default void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean dto) {
        }

        default void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> baseResponse) {
        }

        /**
         * Success gets the bare UploadPhoneBean that upImageMessage returns, since that request
         * has no BaseResponse wrapper.
         */
        default void onUpImageSuccess(UploadPhoneBean dto) {
        }

        default void onUpImageFailed() {
        }

        default void onGetPermissionSuccess(BaseResponse<NDPermissionBean> baseResponse) {
        }

        default void onGetPermissionFailed() {
        }

        default void unFollowClassRoomSuccess(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
        }

        default void unFollowClassRoomFailed(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
        }

        default void onNewBuildCourseSuccess(BaseResponse<NewBuildCourseBean> baseResponse) {
        }

        default void onNewBuildCourseFailed(BaseResponse<NewBuildCourseBean> baseResponse) {
        }

        default void getEventDetailJoinSuccess(BaseResponse baseResponse) {
        }

        default void getEventDetailJoinFailed(BaseResponse baseResponse) {
        }

        default void onAddUnitSuccess(BaseResponse<AddUnitBean> baseResponse) {
        }

        default void onAddUnitFailed(BaseResponse<AddUnitBean> baseResponse) {
        }

        default void onGetCourseUnitListSuccess(BaseResponse<GetCourseuUnitBean> baseResponse) {
        }

        default void onGetCourseUnitListFailed(BaseResponse<GetCourseuUnitBean> baseResponse) {
        }

        default void getUnitdetailsSuccess(SelectUnitLiveBean dto) {
        }

        default void getUnitdetailsFailed(BaseResponse<SelectUnitLiveBean> baseResponse) {
        }

        default void queryUserIdentitySuccess(QueryUserIdentityBean dto) {
        }

        default void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> baseResponse) {
        }

        /**
         * This pair and postDeteleMessageSuccess/Failed have identical parameters, so a view must
         * override the pair its caller actually reports to.
         */
        default void deleteMessageSuccess(BaseResponse baseResponse) {
        }

        default void deleteMessageFailed(BaseResponse baseResponse) {
        }

        default void postDeteleMessageSuccess(BaseResponse baseResponse) {
        }

        default void postDeteleMessageFailed(BaseResponse baseResponse) {
        }

        default void onGetClasRomAllArticleSuccess(AllCourseCRBean dto) {
        }

        /**
         * This failure callback takes the bean type instead of a BaseResponse, so no response code
         * reaches the view through it.
         */
        default void onGetClasRomAllArticleFailed(AllCourseCRBean dto) {
        }

        default void onQueryUnitLiveSuccess(BaseResponse<QueryUnitBean> baseResponse) {
        }

        default void onQueryUnitLiveFailed(BaseResponse<QueryUnitBean> baseResponse) {
        }

        /**
         * Overrides must match this exact spelling, lowercase 's' included. A differently spelled
         * method in a view would never be called.
         */
        default void onGetClasSearchListsuccess(ClassNoSearchBean dto) {
        }

        default void onGetClasSearchListFailed(ClassNoSearchBean dto) {
        }

        default void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        default void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        /**
         * Receives VideoListBean, the payload type of getAllResourcesList.
         */
        default void getClassRoomResourceSuccess(VideoListBean dto) {
        }

        default void getClassRoomResourceFailed() {
        }

        default void onGetPersonCardSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        default void onGetPersonCardFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        }

        default void onGetClassRoomInfoSuccess(BaseResponse<GetClassRoomBean> baseResponse) {
        }

        default void onGetClassRoomInfoFailed(BaseResponse<GetClassRoomBean> baseResponse) {
        }

        default void onGetUserCourseListSuccess(BaseResponse<GetUserCourseListBean> baseResponse) {
        }

        /**
         * Takes no arguments, so the cause of the failure does not reach the view.
         */
        default void onGetUserCourseListFailed() {
        }

        /**
         * isMc and status come back from the presenter unchanged, so the view can tell which list
         * and role the result belongs to.
         */
        default void onGetClassRoomCourseListSuccess(BaseResponse<GetClassRoomCourseListBean> baseResponse, boolean isMc,int status) {
        }

        /**
         * Receives only the response, without the isMc and status values that the success callback
         * gets. A view that shows several lists cannot tell from the arguments which one failed.
         */
        default void onGetClassRoomCourseListFailed(BaseResponse<GetClassRoomCourseListBean> baseResponse) {
        }

        default void deleteMessageLikeSuccess(BaseResponse baseResponse) {
        }

        default void deleteMessageLikeFailed(BaseResponse baseResponse) {
        }

        default void postMessageLikeSuccess(BaseResponse baseResponse) {
        }

        default void postMessageLikeFailed(BaseResponse baseResponse) {
        }

        default void postDetelMessageCommentSuccess(BaseResponse baseResponse) {
        }

        default void postDetelMessageCommentFailed(BaseResponse baseResponse) {
        }

        default void getCoursCircleMessageListSuccess(CourseCircleMessageListBean dto) {
        }

        /**
         * Success gets the unwrapped list bean while failure gets the raw BaseResponse, so only
         * the failure side can read the response code.
         */
        default void getCoursCircleMessageListFailed(BaseResponse baseResponse) {
        }

        default void onGetClasRomSubSuccess(ClassNoSubBean dto) {
        }

        default void onGetClasRomSubFailed(ClassNoSubBean dto) {
        }

        default void onGetDiscoverTabCategoriesSuccess(DiscoverTabCategoriesBean dto) {
        }

        default void onGetDiscoverTabCategoriesFailed() {
        }

        default void onGetDiscoverTabItemListSuccess(DiscoverTabItemBean dto) {
        }

        default void onGetDiscoverTabItemListFailed() {
        }

        default void followClassRoomSuccess(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
        }

        default void followClassRoomFailed(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
        }

        default void onGetClassRoomDetailsInfoSuccess(ClassRoomDetailsInfoBean dto) {
        }

        /**
         * Like onGetClasRomAllArticleFailed, this failure callback receives the bean type rather
         * than the response wrapper.
         */
        default void onGetClassRoomDetailsInfoFailed(ClassRoomDetailsInfoBean dto) {
        }

        /**
         * Both release callbacks receive the whole BaseResponse, so the view reads the status and
         * the posted message itself.
         */
        default void onReleasePictureMessageSuccess(BaseResponse<PostCourseCircleMsgBean> postCourseCircleMsgBeanBaseResponse) {
        }

        default void onReleasePictureMessageFailed(BaseResponse<PostCourseCircleMsgBean> postCourseCircleMsgBeanBaseResponse) {
        }


        /**
         * The only success callback with MessageHistoryBean, which is the payload type of both
         * getMessageHistory and getNewMessageHistory.
         */
        default void getMessageHistorySuccess(MessageHistoryBean dto) {
        }

        default void getMessageHistoryFailed(BaseResponse baseResponse) {
        }

        default void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> queryClassroomOpenCourseStatusBeanBaseResponse) {
        }

        /**
         * Takes no arguments, unlike its success callback, which gets the full response.
         */
        default void onQueryClassroomOpenCourseStatusFailed() {
        }

        /**
         * Both callbacks take BaseResponse<ClassRoomArticleBean>, so success and failure receive
         * the same wrapper type.
         */
        default void onGetArticleListSuccess(BaseResponse<ClassRoomArticleBean> dto) {
        }

        default void onGetArticleListFailed(BaseResponse<ClassRoomArticleBean> dto) {
        }
    }
}
