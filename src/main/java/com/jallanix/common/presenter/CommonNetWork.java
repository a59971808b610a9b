/*
 * Serves as a view for CommonPresenter without any screen: its public request methods add the
 * session token, and for some calls the current user id, to their arguments and pass them to the
 * presenter. The presenter's results come back through the CommonContract.View overrides.
 * Construction must finish both injections before the token and uid are read from the account
 * service, and both values are then kept for the object's lifetime. Most result overrides only
 * relay to the TencentImInterface set with setCallback and drop the result when none is set. The
 * nickname-update results instead show tips and post an event, and loading state and messages go
 * through Tip and a snackbar.
 */
package com.jallanix.common.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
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
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.ui.tips.Tip;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CommonNetWork implements CommonContract.View {

    /**
     * Set by the Dagger component in the constructor; every request method calls through it, so it
     * must be assigned before any of them runs.
     */
    @Inject
    protected CommonPresenter mPresenter;

    /**
     * Used for the tip dialogs and string resources in the nickname results and for the loading
     * tip.
     */
    private Context context;
    /**
     * Current user's id, read once in the constructor; queryUserIdentity, the one-argument
     * queryIdentityInCourse and modifyNickName send it, while exitCourse and
     * netGetClassAllUnitList read the id from the account service again instead.
     */
    private final String uid;
    /**
     * Assigned by ARouter.getInstance().inject(this) using the route name; it is package-private
     * so that the injector in the same package can write it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Session token captured in the constructor and sent with every request; it is never reread,
     * so a token that changes later in the account service is not seen by this object.
     */
    private String token;
    /**
     * These three values are passed to dynamicRemoteLive only by netBannerData; that method shows
     * which parameter each one fills.
     */
    private static final String DYNAMIC_REMOTE_LIVE_TYPE_ACTIVITY = "2";
    private static final String DYNAMIC_REMOTE_LIVE_CTYPE_COURSE_ACTIVITY = "1";
    private static final String DYNAMIC_REMOTE_LIVE_ONGOING_UNDERWAY = "1";

    /**
     * Receiver for relayed results; it is null until setCallback is called, and while it is null
     * every relaying override does nothing.
     */
    private TencentImInterface callback;

    public CommonNetWork(Context context) {
        // Builds the component from the app component found through the context, binds this object
        // as the view, and injects mPresenter.
        DaggerCommonComponent
                .builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build()
                .inject(this);
        // Sets accountService; it has to run before the two reads below, which dereference that
        // field.
        ARouter.getInstance().inject(this);

        this.context = context;
        // Construction relies on getToken() and on getUserInfo() returning a non-null value; the
        // uid is final, so it cannot change after this point.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
    }

    /**
     * Replaces any earlier receiver; passing null stops all relaying.
     */
    public void setCallback(TencentImInterface callback) {
        this.callback = callback;
    }

    //查询用户的身份
    public void queryUserIdentity(String unitId) {
        mPresenter.queryUserIdentity(unitId, uid, token);
    }

    /*用户管理的班级教室列表显示*/

    public void getUserManageClassRoomList(String uid) {
        // Sends the uid argument, not the cached field, so the list can be requested for any user.
        mPresenter.getUserManageClassRoomList(uid, token);
    }

    /*获取课程圈列表（作业、讨论和消息）*/

    public void getCourseCircle(String uid) {
        // Fixed query with limit 50, page 1 and type "3,5,6", plus the token and the uid
        // parameter, which shadows the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 50);
        map.put("page", 1);
        map.put("token", token);
        map.put("uid", uid);
        map.put("type", "3,5,6");
        mPresenter.getCoursCircleMessageList(map);
    }

    /*查询指定学校（或单位）信息*/

    public void getSchoolList(String type) {
        mPresenter.getSchoolList(type, token);
    }

    /*查询当前用户在指定课程中的身份*/

    public void queryIdentityInCourse(String cid) {
        // Sends the cached uid; the two-argument overload below sends a caller-chosen user id
        // instead.
        mPresenter.queryIdentityInCourse(cid, uid, token);
    }

    /*查询指定用户当前在指定课程中的身份*/
    public void queryIdentityInCourse(String cid, String uidTgt) {
        mPresenter.queryIdentityInCourse(cid, uidTgt, token);
    }

    //查看他人信息
    public void queryUserInformation(String phone) {
        mPresenter.queryUserInformation(phone, token);
    }

    /*查询当前用户的公共课程列表*/

    public void queryCommonCourseList(String uid) {
        // The uid parameter shadows the field, and only the parameter is sent.
        mPresenter.queryCommonCourseList(uid, token);
    }

    //查询课程章节/课件信息
    public void queryUnitDetails(String unitId) {
        mPresenter.queryUnitDetails(unitId, token);
    }

    /*查询课程或班级课程时使用的班级教室对应的课程或班级*/
    public void getClassRoomId(String classRoomId) {
        mPresenter.getClassRoomId(classRoomId, token);
    }

    /*检测版本升级*/

    public void checkVersion() {
        mPresenter.versionCheck(token);
    }

    /*修改课程分组*/

    public void amendCourseGroup(String courseId, String groupStatus) {
        // The token goes first here, while most presenter calls in this class take it last, so
        // argument order has to be checked for each method.
        mPresenter.amendCourseGroup(token, courseId, groupStatus);
    }

    //退出课程
    public void exitCourse(String cid) {
        // Reads the uid from the account service at call time rather than using the cached field.
        mPresenter.exitCourse(cid, accountService.getUserInfo().getUid(), token);
    }


    //相关课程建议
    public void getSameCourse(String courseId) {
        mPresenter.getSameCourse(token, courseId);
    }

    //创建邀请码
    public void netInvitationCode(String cid) {
        // Sends the fixed string "1" between the token and the course id.
        mPresenter.createInvitation(token, "1", cid);
    }

    //获取资源目录
    public void initNetWork(int page, String courseId, int related, boolean isTeacherArrage) {
        mPresenter.courseDetailFiles(page, token, courseId, related, isTeacherArrage);
    }

    /**
     * 获取活动列列表
     */
    public void netBannerData() {
        // The local named type gets the CTYPE constant ("1") and ctype gets the TYPE constant
        // ("2"), so the presenter receives limit 20, status 1, the token, ctype "2", type "1" and
        // ongoing "1", in that order.
        int status = 1;
        String type = DYNAMIC_REMOTE_LIVE_CTYPE_COURSE_ACTIVITY;
        String ctype = DYNAMIC_REMOTE_LIVE_TYPE_ACTIVITY;
        int limit = 20;
        mPresenter.dynamicRemoteLive(limit, status, token, ctype, type, DYNAMIC_REMOTE_LIVE_ONGOING_UNDERWAY);
    }

    /**
     * 查询课程的详细信息
     */
    public void netQueryCourseDetailInfo(String courseId,String subType) {
        mPresenter.queryCourseDetailInfo(courseId, token,subType);
    }

    /*修改用户昵称*/
    public void modifyNickName(String courseId,String nickName) {
        // Sends the cached uid along with the course id and the new nickname.
        mPresenter.modifyNickName(courseId, uid, token, nickName);
    }



    /**
     * 请求网络数据
     */

    public void netGetClassAllUnitList(String cid) {
        // This local uid shadows the field and is read fresh from the account service; the map
        // carries the token, the uid and ongoing "1", while cid and the literals 20 and 1 are
        // separate arguments.
        String uid = accountService.getUserInfo().getUid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("ongoing", "1");
        mPresenter.getClassAllUnitList(cid, 20, 1, map);
    }

    //获取用户昵称
    public void getNickName(String uid) {
        // Looks up the uid argument, not the current user.
        mPresenter.getNickName(uid, token);
    }

    /*从手机号码获取UID*/

    public void netGetUidFromPhoneNumber(String mobile) {
        mPresenter.getUidFromPhoneNumber(mobile, token);
    }

    /*  查询指定教室的详细信息*/
    public void getClassRoomNumDetails(String classroomNo) {
        // Here the token travels inside a params map instead of as its own argument.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        mPresenter.getClassRoomNumDetails(classroomNo, params);
    }

    /*查询课程相关的班级信息*/
    public void getrelatedClsInfo(String unitId) {
        mPresenter.getrelatedClsInfo(unitId, token);
    }


    /*查询指定课程的课程作业完成情况列表*/

    public void getCourseWorkList(String courseId) {
        mPresenter.getCourseWorkList(courseId, token);
    }


    /*查询指定课程教室或班级教室的详细信息*/

    public void getClassRoomInfo(String coureOrclassid) {
        mPresenter.getClassRoomInfo(coureOrclassid, token);
    }


    //添加章节或课件
    public void addUnit(RequestBody body) {
        mPresenter.addUnit(body, token);
    }

    //发布消息
    public void releaseMessage(RequestBody body) {

        // The token comes before the body here but after it in addUnit.
        mPresenter.releaseMessage(token, body);
    }

    //根据资源路径获取分发配置信息
    public void getDistributeRes(String unitId){
        // TextUtils.isEmpty is true for both null and "", so with no token nothing is sent to the
        // presenter.
        if (!TextUtils.isEmpty(token)){
            mPresenter.getDistributeRes(token,unitId);
        }
    }
    /**
     * Relays the uid that was looked up together with its result, so a receiver with several
     * lookups in flight can match them.
     */
    @Override
    public void onGetNickNameSuccess(UserInfoBeans body, String uid) {

        if (callback!=null){
            callback.queryGetNickNameSuccess(body,uid);
        }

    }

    @Override
    public void onGetNickNameFailed(BaseResponse body) {
        if (callback!=null){
            callback.queryGetNickNameFailed(body);
        }

    }

    /**
     * The course id goes along with the identity so the receiver knows which course the answer is
     * for.
     */
    @Override
    public void queryIdentityInCourseSuccess(String cid, CourseIdentifyBean courseIdentifyBean) {
        if (callback!=null){
            callback.queryIdentityInCourseSuccess(cid,courseIdentifyBean);
        }



    }

    @Override
    public void queryIdentityInCourseFailed(String cid, BaseResponse<CourseIdentifyBean> response) {
        if (callback!=null){
            callback.queryIdentityInCourseFailed(cid,response);
        }

    }


    /**
     * Not relayed: shows a success tip and posts an "app/user_info_modified" EventMessage with a
     * null payload for EventBus subscribers; the response itself is ignored.
     */
    @Override
    public void updateNickNameSuccess(BaseResponse bean ) {
        Tip.showSuccessTip(context,context.getString(R.string.modify_success));
        EventMessage eventMessage = new EventMessage("app/user_info_modified", null);
        EventBusManager.getInstance().post(eventMessage);
    }


    @Override
    public void updateNickNameFailed(BaseResponse listBaseResponse) {
        // Prefers the server's errmsg; a null response falls back to the generic modify_failed
        // string.
        if (null != listBaseResponse) {
            Tip.showFailureTip(context, listBaseResponse.getErrmsg());
        } else {
            Tip.showFailureTip(context, context.getString(R.string.modify_failed));
        }

    }

    @Override
    public void onVersionCheckSuccess(BaseResponse<VersionCheckBean> baseResponse) {
        if (callback!=null){
            callback.onVersionCheckSuccess(baseResponse);

        }

    }

    @Override
    public void onVersionCheckFailed(BaseResponse<VersionCheckBean> baseResponse) {
        if (callback!=null){
            callback.onVersionCheckFailed(baseResponse);
        }

    }

    /**
     * groupStatus is passed back with the result so the receiver knows which state was asked for.
     */
    @Override
    public void onAmendCourseGroupSuccess(BaseResponse result, String groupStatus) {

        if (callback!=null){
            callback.onAmendCourseGroupSuccess(result,groupStatus);
        }

    }

    @Override
    public void onAmendCourseGroupFailed(BaseResponse result, String groupStatus) {
        if (callback!=null){
            callback.onAmendCourseGroupFailed(result,groupStatus);
        }

    }

    /**
     * The receiver's method has a different name from this one (onExitCourseSuccess), so a rename
     * has to change both sides.
     */
    @Override
    public void exitCourseSuccess(BaseResponse baseResponse) {
        if (callback!=null){
            callback.onExitCourseSuccess(baseResponse);
        }


    }

    @Override
    public void exitCourseFailed(BaseResponse baseResponse) {
        if (callback!=null){
            callback.onExitCourseFailed(baseResponse);
        }

    }

    @Override
    public void onGetSameCourseSuccess(BaseResponse<SameBean> baseResponse) {
        if (callback!=null){
            callback.onGetSameCourseSuccess(baseResponse);
        }

    }

    @Override
    public void onGetSameCourseFailed() {
        if (callback!=null){
            callback.onGetSameCourseFailed();
        }

    }

    @Override
    public void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> baseResponse) {
        if (callback!=null){
            callback.onCreateInvitationSuccess(baseResponse);
        }

    }

    @Override
    public void onCreateInvitationFailed(BaseResponse<CreateInvitationBean> baseResponse) {
        if (callback!=null){
            callback.onCreateInvitationFailed(baseResponse);
        }

    }

    @Override
    public void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> classAllUnitListBean) {
        if (callback!=null){
            callback.onGetClassAllUnitListSuccess(classAllUnitListBean);
        }

    }

    @Override
    public void onGetClassAllUnitListFailed() {
        if (callback!=null){
            callback.onGetClassAllUnitListFailed();
        }

    }

    @Override
    public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean result) {
        if (callback!=null){
            callback.onQueryCourseDetailInfoSuccess(result);
        }

    }

    @Override
    public void onQueryCourseDetailInfoFailed() {
        if (callback!=null){
            callback.onQueryCourseDetailInfoFailed();
        }

    }

    @Override
    public void onQueryUnitDetailsSuccess(QueryUnitBean result) {
        if (callback!=null){
            callback.onQueryUnitDetailsSuccess(result);
        }
    }

    @Override
    public void onQueryUnitDetailsFailed(BaseResponse listBaseResponse) {
      if (callback!=null){
          callback.onQueryUnitDetailsFailed(listBaseResponse);
      }

    }

    @Override
    public void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean result) {
        if (callback!=null){
            callback.onDynamicRemoteLiveSuccess(result);
        }

    }

    @Override
    public void onDynamicRemoteLiveFailed() {

        if (callback!=null){
            callback.onDynamicRemoteLiveFailed();
        }
    }

    @Override
    public void onGetUidFromPhoneNumberSuccess(BaseResponse<CheckUserInfoBean> baseResponse) {
        if (callback!=null){
            callback.onGetUidFromPhoneNumberSuccess(baseResponse);
        }

    }

    @Override
    public void onGetUidFromPhoneNumberFailed() {
       if (callback!=null){
           callback.onGetUidFromPhoneNumberFailed();
       }

    }

    /**
     * The teacherArrage flag is passed back unchanged next to the bean.
     */
    @Override
    public void onCourseFileSuccess(CourseFileBean bean, boolean teacherArrage) {
       if (callback!=null){
           callback.onCourseFileSuccess(bean,teacherArrage);
       }
    }

    @Override
    public void onCourseFileFailed(BaseResponse result) {
      if (callback!=null){
          callback.onCourseFileFailed(result);
      }

    }

    @Override
    public void getUserManageClassRoomListSuccess(UserManageClassRoomBean body) {
        if (callback!=null){
            callback.getUserManageClassRoomListSuccess(body);
        }


    }

    @Override
    public void getUserManageClassRoomListFailed() {
       if (callback!=null){
           callback.getUserManageClassRoomListFailed();
       }

    }

    @Override
    public void getClassRoomDetailsSuccess(ClassroomNumInfo details) {
       if (callback!=null){
           callback.getClassRoomDetailsSuccess(details);
       }
    }

    @Override
    public void getClassRoomDetailsFailed() {
        if (callback!=null){
            callback.getClassRoomDetailsFailed();
        }

    }

    /**
     * The array is relayed as given; it is not checked for null or empty here.
     */
    @Override
    public void getrelatedClsInfoSuccess(ClsRomBean[] details) {
        if (callback!=null){
            callback.getrelatedClsInfoSuccess(details);
        }

    }

    @Override
    public void getrelatedClsInfoFailed() {
        if (callback!=null){
            callback.getrelatedClsInfoFailed();
        }

    }

    @Override
    public void onGetClassRoomIdSuccess(ClassRoomIDBean result) {
        if (callback!=null){
            callback.onGetClassRoomIdSuccess(result);
        }

    }

    @Override
    public void onGetClassRoomIdFailed() {
        if (callback!=null){
            callback.onGetClassRoomIdFailed();
        }

    }

    @Override
    public void onCourseWorkSuccess(CourseWorkBean[] courseWorks) {
        if (callback!=null){
            callback.onCourseWorkSuccess(courseWorks);
        }

    }

    @Override
    public void onCourseWorkFailed() {
        if (callback!=null){
            callback.onCourseWorkFailed();
        }

    }

    @Override
    public void onGetClassRoomInfoSuccess(BaseResponse<ClassRoomsBean> response) {
        if (callback!=null){
            callback.onGetClassRoomInfoSuccess(response);
        }

    }

    @Override
    public void onGetClassRoomInfoFailed(BaseResponse<ClassRoomsBean> response) {
        if (callback!=null){
            callback.onGetClassRoomInfoFailed(response);
        }

    }

    @Override
    public void onQueryUserInformationSuccess(UserInformationBean result) {
       if (callback!=null){
           callback.onQueryUserInformationSuccess(result);
       }
    }

    @Override
    public void onQueryUserInformationFailed(BaseResponse result) {
        if (callback!=null){
            callback.onQueryUserInformationFailed(result);
        }
    }

    @Override
    public void onQueryCommonCourseListSuccess(CommonCourseListBean result) {
        if (callback!=null){
            callback.onQueryCommonCourseListSuccess(result);
        }

    }

    @Override
    public void onQueryCommonCourseListFailed(BaseResponse result) {
       if (callback!=null){
           callback.onQueryCommonCourseListFailed(result);
       }

    }


    @Override
    public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> response) {
        if (callback!=null){
            callback.onGetOrganizationSuccess(response);
        }

    }

    @Override
    public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> response) {
        if (callback!=null){
            callback.onGetOrganizationFailed(response);
        }

    }

    @Override
    public void onAddUnitSuccess(BaseResponse<AddUnitBean> response) {
        if (callback!=null){
            callback.onAddUnitSuccess(response);
        }


    }

    @Override
    public void onAddUnitFailed(BaseResponse<AddUnitBean>response) {
        if (callback!=null){
            callback.onAddUnitFailed(response);
        }

    }

    @Override
    public void getCoursCircleMessageListSuccess(CourseCircleMessageListBean body) {
        if (callback!=null){
            callback.getCoursCircleMessageListSuccess(body);
        }

    }

    @Override
    public void getCoursCircleMessageListFailed(BaseResponse body) {
        if (callback!=null){
            callback.getCoursCircleMessageListFailed(body);
        }

    }

    @Override
    public void onReleaseMessageSuccess(BaseResponse<PostCourseCircleMsgBean> baseResult) {
        if (callback!=null){
            callback.onReleaseMessageSuccess(baseResult);
        }

    }

    @Override
    public void onReleaseMessageFailed(BaseResponse<PostCourseCircleMsgBean> listBaseResponse) {
        if (callback!=null){
            callback.onReleaseMessageFailed(listBaseResponse);
        }

    }

    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean bean) {
        if (callback!=null){
            callback.queryUserIdentitySuccess(bean);
        }

    }

    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> response) {
        if (callback!=null){
            callback.queryUserIdentityFailed(response);
        }

    }

    @Override
    public void onCourseDetailFilesBeanSuccess(CourseDetailFilesBean bean) {
        // Unlike the other relays, this one also drops a null bean, so the receiver never gets
        // null from this path.
        if (callback!=null&&bean!=null){
            callback.onCourseDetailFilesBeanSuccess(bean);
        }

    }

    @Override
    public void onCourseDetailFilesBeanFailed(BaseResponse<CourseDetailFilesBean> response) {
       // The same guard applies to the failure: a null response is dropped instead of relayed.
       if (callback!=null&&response!=null){
           callback.onCourseDetailFilesBeanFailed(response);
       }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shown as a snackbar through ArmsUtils whether or not a callback is set.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Uses the constructor's context; hideLoading removes it through Tip.hideTip().
        Tip.showLoadingTip(context);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }
}
