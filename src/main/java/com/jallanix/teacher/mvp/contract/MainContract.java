/*
 * Declares the two sides of a teacher classroom screen: View holds result callbacks, and Model
 * holds network calls that each return an RxJava Observable. The names pair each Model method with
 * a success and a failure View callback, but nothing in these types enforces that pairing.
 * Whatever subscribes to an Observable chooses which callback to invoke, whether to unwrap the
 * response, and which extra arguments to pass. No state is shared here, so any context a callback
 * needs, such as a list position or an id, travels as an argument.
 */
package com.jallanix.teacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Several View success callbacks take arguments that their Model call never receives.
 * onAmendUnitSuccess gets unitTitle, startTime and endTime, although amendUnit only takes a
 * RequestBody. onDeleteShakeSuccess and onBrainLikeSuccess get a list position,
 * onGetResponderFinishUrlSuccess gets an answerId, and onCreateInvitationSuccess gets a type and
 * cardCode. The subscriber must keep these values from the place the request was made and hand
 * them through unchanged.
 */
public interface MainContract {

    /**
     * Every callback has an empty default body, so an implementing screen overrides only the
     * results it shows, and any result it does not override is silently dropped. Failure callbacks
     * come in mixed shapes: no argument (onUploadImageFailed), the BaseResponse
     * (onGetNumberFailed), an error string (onDeleteShakeFailed), or the typed bean itself
     * (onGetSurveyStartOrEndUrlFailed gets a QuizStartBean). Success callbacks likewise take
     * either the wrapped BaseResponse<T> or the bare bean. For example, onGetNumberSuccess takes a
     * GetUnitNumberBean while getNumber emits BaseResponse<GetUnitNumberBean>, so the subscriber
     * must unwrap the bean first.
     */
    interface View extends IView {
        //上传图片失败
        default void onUploadImageFailed() {
        }
        //上传图片成功
        default void onUploadImageSuccess(BaseResponse<TeacherUpLoadImageBean> baseResponse) {
        }

        //获取模板列表失败
        default void onGetTemplateListFailed() {
        }
        //获取模板列表成功
        default void onGetTemplateListSuccess(BaseResponse<TemplateBean> baseResponse) {
        }

        //编辑课程时间失败
        default void onAmendUnitFailed() {
        }
        //编辑课程时间成功
        default void onAmendUnitSuccess(BaseResponse baseResponse, String unitTitle, String startTime, String endTime) {
        }

        //添加课堂提问失败
        default void onAddQuestionFailed() {
        }
        //添加课堂提问成功
        default void onAddQuestionSuccess(BaseResponse baseResponse, String messageStatus) {
        }

        //头脑风暴Uuid失败
        default void onGetUUidFailed() {
        }
        //头脑风暴id成功
        default void onGetUUidSuccess(BaseResponse<UUIDBean> baseResponse) {
        }

        //获取题目列表
        default void onGetQuestionListFailed() {
        }
        //获取题目列表
        default void onGetQuestionListSuccess(BaseResponse<QuestionBean> baseResponse) {
        }

        //获取单元编号失败
        default void onGetNumberFailed(BaseResponse baseResponse) {
        }
        //获取单元编号成功
        default void onGetNumberSuccess(GetUnitNumberBean getUnitNumberBean) {
        }

        //获取课程练习列表
        default void onGetQueryTestListUrlFailed(BaseResponse baseResponse) {
        }
        //获取课程练习列表
        default void onGetQueryTestListUrlSuccess(TeacherTestSurveyTimListBean baseResponse) {
        }

        //查看答案获取链接失败
        default void onGetQuizUrlUrlFailed(BaseResponse baseResponse) {
        }
        //查看答案获取链接成功
        default void onGetQuizUrlSuccess(TeacherQuizBean baseResponse) {
        }

        //开启或结束练习失败
        default void onGetSurveyStartOrEndUrlFailed(QuizStartBean baseResponse) {
        }
        //开启或结束练习成功
        default void onGetSurveyStartOrEndUrlSuccess(QuizStartBean baseResponse, String quizId, String status) {
        }

        //查询课程练习失败
        default void onGetTestSurveyUrlFailed(BaseResponse baseResponse) {
        }
        //查询课程练习成功
        default void onGetTestSurveyUrlSuccess(TeacherTestSurveyBean baseResponse) {
        }

        //展示学生摇一摇列表失败
        default void onShakeListFailed() {
        }
        //展示学生摇一摇列表成功
        default void onShakeListSuccess(BaseResponse<ShakeListBean> baseResponse) {
        }

        //删除学生摇一摇列表失败
        default void onDeleteShakeFailed(String errorMsg) {
        }
        //删除学生摇一摇列表成功
        default void onDeleteShakeSuccess(BaseResponse baseResponse, int position) {
        }

        //查询云资源链接失败
        default void onGetTeacherResourceCloudUrlFailed(BaseResponse baseResponse) {
        }
        //查询云资源链接成功
        default void onGetTeacherResourceCloudUrlSuccess(TeacherRescourceCloudBean baseResponse) {
        }


        //获取资源评论的信息错误
        default void onGetRescourseCommentFailed(String message) {
        }
        //获取资源评论的信息成功
        default void onGetRescourseCommentSuccess(String result) {

        }

        //推送资源到home页面发生错误
        default void onPostPushResourceUrlError() {
        }
        //推送资源到home页面成功
        default void onPostPushResourceUrlOnNext(String result) {

        }

        //编辑资源发生错误
        default void onPostEditResourceUrlError() {
        }
        //编辑资源成功
        default void onPostEditResourceUrlOnNext(String result) {

        }

        //删除资源发生错误
        default void onPostDeleteResourceUrlError() {
        }
        //删除资源成功
        default void onPostDeleteResourceUrlOnNext(String result) {

        }

        //修改课程状态失败
        default void onPostUnitStatusFailed(BaseResponse baseResponse, String status) {
        }
        //修改课程状态成功
        default void onPostUnitStatusSuccess(String status) {
        }

        //分发课件成功
        default void onPostDistributeCoursewareSuccess(BaseResponse baseResponse) {
        }
        //分发课件失败
        default void onPostDistributeCoursewareFailed(BaseResponse baseResponse) {
        }

        //查询课件失败
        default void onQueryCoursewareFailed(BaseResponse baseResponse) {
        }
        //查询课件成功
        default void onQueryCoursewareSuccess(TeacherQueryCoursewareBean baseResponse) {
        }

        //添加头脑风暴失败
        default void onBrainNewAddThemeFailed() {
        }
        //添加头脑风暴成功
        default void onBrainNewAddThemeSuccess(BaseResponse<BrainNewAddThemeBean> baseResponse) {
        }

        //获取头脑风暴已创建题目失败
        default void onBrainGetThemeListFailed() {
        }
        //获取头脑风暴已创建题目成功
        default void onBrainGetThemeListSuccess(BaseResponse<BrainStormingObtainThemeListBean> baseResponse) {
        }

        //头脑风暴点亮失败
        default void onBrainLikeFailed() {
        }
        //头脑风暴点亮成功
        default void onBrainLikeSuccess(BaseResponse baseResponse, int position) {
        }

        //头脑风暴点亮查询失败
        default void onBrainStatFailed() {
        }
        //头脑风暴点亮查询成功
        default void onBrainStatSuccess(BaseResponse<TeacherBrainStatBean> baseResponse) {
        }

        //课堂消息失败
        default void onGetClassMessageFailed(BaseResponse baseResponse) {
        }
        //课堂消息成功
        default void onGetClassMessageSuccess(TeacherGetMessageBean baseResponse) {
        }

        //查询课程成员失败
        default void onGetMemberListOfCourseFailed(BaseResponse baseResponse) {
        }
        //查询课程成员成功
        default void onGetMemberListOfCourseSuccess(CourseMemberListBean baseResponse) {
        }

        //查询在线成员失败
        default void onGetMemberListOfOnlineFailed(BaseResponse baseResponse) {
        }
        //查询在线成员成功
        default void onGetMemberListOfOnlineSuccess(OnlineMemberListBean baseResponse) {
        }

        //查询课堂在线状态失败
        default void onGetQueryLiveStatusFailed(boolean isShowToast) {
        }
        //查询课堂在线状态成功
        default void onGetQueryLiveStatusSuccess(LiveAddressBean baseResponse, boolean isShowToast) {
        }

        //获取课堂信息失败
        default void onGetClassRoomInfoFailed(BaseResponse baseResponse) {
        }
        //获取课堂信息成功
        default void onGetClassRoomInfoSuccess(ClassRoomBean baseResponse) {
        }

        //获取时间轴失败
        default void onGetTimeLineFailed(BaseResponse baseResponse) {
        }
        //获取时间轴成功
        default void onGetTimeLineSuccess(TimeLineListBean baseResponse) {
        }

        //获取小组列表失败
        default void onGetGroupListFailed() {
        }
        //获取小组列表成功
        default void onGetGroupListSuccess(List<TeacherGetRandomGroupsListBean> baseResponse) {
        }

        //获取小组列表里面成员失败
        default void onGetGroupListMemberFailed() {
        }
        //获取小组列表里面成员成功
        default void onGetGroupListMemberSuccess(List<TeacherGroupListMemberBean> baseResponse, String groupId, String groupName) {
        }

        //获取小组成员状态失败
        default void onGetGroupListMemberUidFailed() {
        }
        //获取小组成员状态成功
        default void onGetGroupListMemberUidSuccess(TeacherGroupMemberUidBean baseResponse, String groupId, List<TeacherGroupListMemberBean> members) {
        }

        //获取小组讨论列表失败
        default void onGetGroupDisCussFailed() {
        }
        //获取小组讨论列表成功
        default void onGetGroupDisCussSuccess(List<TeacherGetGroupListBean> baseResponse) {
        }

        //获取签到详情失败
        default void onGetSignaTureFailed(String errorMsg) {
        }
        //获取签到详情成功
        default void onGetSignaTureSuccess(GetSingTureBean baseResponse) {
        }

        //复制课程失败
        default void onPostCopyUnitAndStartFailed() {
        }
        //复制课程成功
        default void onPostCopyUnitAndStartSuccess(AddUnitBean baseResponse) {
        }

        //提交直播地址失败
        default void onPostLivePathFailed(BaseResponse baseResponse) {
        }
        //提交直播地址成功
        default void onPostLivePathSuccess(TeacherPostLivePathBean baseResponse) {
        }

        //添加签到信息失败
        default void onAddBrainFailed(BaseResponse<AddBrainsBean> baseResponse) {
        }
        //添加签到信息成功
        default void onAddBrainSuccess(BaseResponse<AddBrainsBean> baseResponse) {
        }

        //完成头脑风暴失败
        default void onFinishedBrainFailed() {
        }
        //完成头脑风暴成功
        default void onFinishedBrainSuccess(BaseResponse baseResponse) {
        }

        //集体回答的摇一摇数据成功
        default void onGetResponderBeginUrlSuccess(TeacherResponderBeginBean baseResponse) {
        }
        //集体回答的摇一摇数据失败
        default void onGetResponderBeginUrlFailed(BaseResponse baseResponse) {
        }

        //集体回答的摇一摇数据完成成功
        default void onGetResponderFinishUrlSuccess(BaseResponse baseResponse,String answerId) {
        }
        //集体回答的摇一摇数据完成失败
        default void onGetResponderFinishUrlFailed(BaseResponse baseResponse) {
        }

        //集体回答的摇一摇数据完成成功
        default void onGetResponderUrlSuccess(BaseResponse baseResponse) {
        }
        //集体回答的摇一摇数据完成失败
        default void onGetResponderUrlFailed(BaseResponse baseResponse) {
        }

        //集体回答的摇一摇数据完成成功
        default void onGetResponderRemoveUrlSuccess(BaseResponse baseResponse) {
        }
        //集体回答的摇一摇数据完成失败
        default void onGetResponderRemoveUrlFailed(BaseResponse baseResponse) {
        }

        //集体回答的摇一摇数据完成成功
        default void onGetResponderFindUserUrlSuccess(TeacherResponderFindUserBean baseResponse) {
        }
        //集体回答的摇一摇数据完成失败
        default void onGetResponderFindUserUrlFailed(BaseResponse baseResponse) {
        }

        //获取资源获取回显地址发送错误
        default void onGetTeacherRescourceUrlError() {

        }
        //获取资源获取回显地址成功
        default void onGetTeacherRescourceUrlOnNext(String result) {

        }

        //添加单元的方法错误
        default void onPostAddUnitAndStartFailed(BaseResponse baseResponse) {
        }
        //添加单元的方法成功
        default void onPostAddUnitAndStartSuccess(AddUnitBean baseResponse) {
        }

        //更新Brains的状态失败
        default void onUpdateBrainFailed(BaseResponse baseResponse) {
        }
        //更新Brains的状态成功
        default void onUpdateBrainSuccess(BaseResponse baseResponse) {
        }

        //更新卡片的数据失败
        default void onUpdateTimeLineItemFailed() {
        }
        //更新卡片的数据成功
        default void onUpdateTimeLineItemSuccess() {
        }

        //获取课程资源失败
        default void onGetCoursewareFailed(BaseResponse baseResponse) {
        }
        //获取课程资源成功
        default void onGetCoursewareSuccess(TeacherRescourceCloudBean baseResponse) {
        }

        //发起直播(或结束直播）失败
        default void onPostStartLiveFailed(BaseResponse baseResponse) {
        }
        //发起直播（或结束直播）成功
        default void onPostStartLiveSuccess() {
        }

        //查询组报告列表失败
        default void onQueryGroupsListFailed() {
        }
        //查询组报告列表成功
        default void onQueryGroupsListSuccess(BaseResponse<QueryGroupsListBean> baseResponse) {
        }

        //查询组统计分析失败
        default void onQueryGroupStatDataFailed() {
        }
        //查询组统计分析成功
        default void onQueryGroupStatDataSuccess(BaseResponse<TeacherQueryGroupStatBean> baseResponse) {
        }

        //查询班级报告列表失败
        default void onQueryCampListFailed() {
        }
        //查询班级报告列表成功
        default void onQueryCampListSuccess(BaseResponse<QueryCampListBean> baseResponse) {
        }

        //查询班级统计分析失败
        default void onQueryCampStatDataFailed() {
        }
        //查询班级统计分析成功
        default void onQueryCampStatDataSuccess(BaseResponse<TeacherQueryCampStatBean> baseResponse) {
        }

        //查询签到链接失败
        default void onCreateInvitationFailed() {
        }
        //查询签到链接成功
        default void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> baseResponse, String type,String cardCode) {
        }

        //查询同学的聊天信息失败
        default void onStudentChatListFailed() {
        }
        //查询同学的聊天信息成功
        default void onStudentChatListSuccess(BaseResponse<StudentChatListBean> baseResponse) {
        }

        //获取单元信息失败
        default void onGetUnitInfoFailed(BaseResponse baseResponse) {
        }
        //获取单元信息成功
        default void onGetUnitInfoSuccess(UnitInfoBean baseResponse) {
        }

    }

    /**
     * Every method returns an Observable and takes its parameters by position, mostly as plain
     * Strings, so argument order matters and a swap still compiles. The token sits in different
     * places: questionList(token, unitId) puts it first, getNumber(unitId, token, idt) puts it
     * second, and getSurveyStartOrEndUrl(unitId, quizId, status, token, open) puts it fourth.
     * Calling questionList(unitId, token) would compile and pass each value into the other's slot.
     * Bodies arrive as prebuilt okhttp3 RequestBody or MultipartBody.Part objects, so the caller
     * encodes them. Paged queries take limit and page ints.
     */
    interface Model extends IModel {
        //上传图片
        Observable<BaseResponse<TeacherUpLoadImageBean>> uploadImage(String token, String oid, MultipartBody.Part body);

        //获取模板列表
        Observable<BaseResponse<TemplateBean>> getTemplateList(Map<String, Object> map);

        //编辑课程时间
        Observable<BaseResponse> amendUnit(String unitId, String token, RequestBody body);

        //添加课堂提问
        Observable<BaseResponse> addQuestion(String unitId, String token, RequestBody body);

        //获取UUId
        Observable<BaseResponse<UUIDBean>> getUUid(String type);

        //获取题目列表
        Observable<BaseResponse<QuestionBean>> questionList(String token, String unitId);

        //获取单元编号
        Observable<BaseResponse<GetUnitNumberBean>> getNumber(String unitId, String token, String idt);

        //查询课程下所有练习
        Observable<BaseResponse<TeacherTestSurveyTimListBean>> getQueryTestListUrl(String quizId, String token, String unitId, String courseId);

        //查看练习答案
        Observable<BaseResponse<TeacherQuizBean>> getQuizUrl(String unitId, String quizId, String token);

        //开启或结束练习
        Observable<BaseResponse<QuizStartBean>> getSurveyStartOrEndUrl(String unitId, String quizId, String status, String token, String open);

        //查询课程练习
        Observable<BaseResponse<TeacherTestSurveyBean>> getTestSurveyUrl(String unitId, String token);

        //展示学生摇一摇列表
        Observable<BaseResponse<ShakeListBean>> shakeList(String token, String classroomId);

        //删除学生摇一摇列表
        Observable<BaseResponse> deleteShake(String lotteryId, String token,String unitId);

        //查询云资源
        Observable<BaseResponse<TeacherRescourceCloudBean>> getTeacherResourceClooudUrl(int limit, int page, Map<String, Object> params);

        //修改课堂时间轴图片
        Observable<BaseResponse> updateTimeLineItem( String unitId,String token, RequestBody body);

        //获取评论信息
        Observable<ResponseBody> getRescourseComment(String url);

        //推送资源到home页
        Observable<ResponseBody> postPushResourceUrl(String url, Map<String, String> encodes, RequestBody creator);

        //编辑资源到home页
        Observable<ResponseBody> postEditResourceUrl(String url, String usrid, String rid, String info);

        //删除资源到home页
        Observable<ResponseBody> postDeleteResourceUrl(String url, String usrid, String rid);

        //修改课程时间状态
        Observable<BaseResponse> postUnitStatus(String unitId, String classroomId, String token, RequestBody uid);


        //头脑风暴点亮
        Observable<BaseResponse> brainLike(String activityId, String etag, String like, String token);

        //分发课件
        Observable<BaseResponse> postDistributeCourseware(String unitId, String token, RequestBody body);

        //查询课件
        Observable<BaseResponse<TeacherQueryCoursewareBean>> getQueryCoursewareUrl(String coursewareId, String token);

        //添加头脑风暴题目
        Observable<BaseResponse<BrainNewAddThemeBean>> newAddTheme(String token, RequestBody body);

        //获取头脑风暴题目列表
        Observable<BaseResponse<BrainStormingObtainThemeListBean>> getThemeList(int limit, int page, String token, String activityId, String wechatGraffitiId);

        //亮点查询
        Observable<BaseResponse<TeacherBrainStatBean>> brainStat(String activityId, String token);


        //获取课堂消息
        Observable<BaseResponse<TeacherGetMessageBean>> getClassMessage(String unitId, String token);

        //查询课程成员
        Observable<BaseResponse<CourseMemberListBean>> getMemberListOfCourse(String courseId, String token);

        //查询在线成员
        Observable<BaseResponse<OnlineMemberListBean>> getMemberListOfOnline(String unitId, Map<String, String> map);

        //查询课堂在线状态
        Observable<BaseResponse<LiveAddressBean>> getQueryLiveStatus(String token, String activityId);

        //获取课堂信息
        Observable<BaseResponse<ClassRoomBean>> getClassRoomInfo(String classroomId, String token);


        //获取时间轴
        Observable<BaseResponse<TimeLineListBean>> getTimeLine(String unitId, String token);


        /**
         * Emits the list itself rather than a BaseResponse, and names its credential authorization
         * instead of token, so there is no response envelope to check. onGetGroupListSuccess
         * accordingly takes the List directly.
         */
        Observable<List<TeacherGetRandomGroupsListBean>> getGroupList(String groupId, String authorization);

        /**
         * Also emits a bare List. onGetGroupListMemberSuccess additionally needs a groupId and
         * groupName that this call does not return, so the subscriber supplies them from its own
         * state.
         */
        Observable<List<TeacherGroupListMemberBean>> getGroupListMember(String groupListId, String authorization);

        /**
         * Returns to the BaseResponse envelope and a token. Its success callback also wants a
         * groupId and a List<TeacherGroupListMemberBean>. The only call here that yields such a
         * list is getGroupListMember, so that result has to be kept until this call completes.
         */
        Observable<BaseResponse<TeacherGroupMemberUidBean>> getGroupListMemberUid(String tpuid1, String token);

        /**
         * Another bare List, looked up by courseId and handed to onGetGroupDisCussSuccess without
         * unwrapping.
         */
        Observable<List<TeacherGetGroupListBean>> getGroupDisCuss(String courseId, String authorization);

        //获取签到列表
        Observable<BaseResponse<GetSingTureBean>> getSignaTure(String token, RequestBody uid);

        //复制当前课程
        Observable<BaseResponse<AddUnitBean>> postCopyUnitAndStart(String activityId, String token, String endTime, String autostart);

        //给链接添加参数
        Observable<BaseResponse<TeacherPostLivePathBean>> postLivePath(String token, RequestBody body);

        //添加课堂
        Observable<BaseResponse<AddUnitBean>> postAddUnitAndStart(String token, RequestBody body);

        //添加签到
        Observable<BaseResponse<AddBrainsBean>> addBrains(String token, RequestBody body);

        //完成签到
        Observable<BaseResponse> finishBrains(String token, RequestBody body);

        //修改签到
        Observable<BaseResponse> updateBrains(String wechatGraffitiId, String token, RequestBody body);

        /**
         * Takes only an activityId and token and emits a plain BaseResponse with no typed data,
         * like the remove and finish calls below. The View therefore learns only success or
         * failure, through the onGetResponderUrl pair.
         */
        Observable<BaseResponse> getResponderUrl(String activityId, String token);

        /**
         * Same shape as getResponderUrl. Its result goes to the onGetResponderRemoveUrl pair,
         * which again carries only the BaseResponse.
         */
        Observable<BaseResponse> getResponderRemoveUrl(String activityId, String token);

        /**
         * Same shape again, but onGetResponderFinishUrlSuccess also expects an answerId that this
         * call does not take, so the subscriber carries it over from the caller.
         */
        Observable<BaseResponse> getResponderFinishUrl(String activityId, String token);

        /**
         * The only one of the four activityId-and-token responder calls that returns typed data, a
         * TeacherResponderBeginBean. Its success callback takes that bean unwrapped, while its
         * failure callback takes the BaseResponse.
         */
        Observable<BaseResponse<TeacherResponderBeginBean>> getResponderBeginUrl(String activityId, String token);

        /**
         * Paged lookup of responder users; raceAnswerId, limit and page are plain ints, so the caller
         * picks their values and the allowed range is not set here.
         */
        Observable<BaseResponse<TeacherResponderFindUserBean>> getResponderFindUserUrl(int raceAnswerId, int limit, int page, String token);

        /**
         * Takes a full url instead of fixed ids and emits the raw ResponseBody, as
         * getRescourseComment and the push, edit and delete resource calls also do. The matching
         * OnNext callbacks take a String, so the body must be read into text first. The Error
         * callbacks receive no detail at all.
         */
        Observable<ResponseBody> getTeacherRescourceUrl(String url, String usrid);

        //获取课程资源
        Observable<BaseResponse<TeacherRescourceCloudBean>> getCourseware(String unitId, String token);

        /**
         * One call both starts and ends a live stream, as the View callback notes, with status
         * telling the two apart; on success the View receives no payload.
         */
        Observable<BaseResponse> postStartLive(String status, String activityId, String liveType, String liveId, String token, String classroomId);

        /**
         * Paged list of group reports for one activity. limit and page come first, then token,
         * then activityId, whereas the stat call below puts activityId before token.
         */
        Observable<BaseResponse<QueryGroupsListBean>> queryGroupsList(int limit, int page, String token, String activityId);

        /**
         * Group statistics for the same activityId used by queryGroupsList. There is no paging,
         * and the View receives the wrapped BaseResponse as it is.
         */
        Observable<BaseResponse<TeacherQueryGroupStatBean>> queryGroupStatData(String activityId, String token);

        /**
         * Class-level counterpart of queryGroupsList, with the same limit, page, token, activityId
         * order.
         */
        Observable<BaseResponse<QueryCampListBean>> queryCampList(int limit, int page, String token, String activityId);

        /**
         * Class-level counterpart of queryGroupStatData, again with activityId before token.
         */
        Observable<BaseResponse<TeacherQueryCampStatBean>> queryCampStatData(String activityId, String token);

        /**
         * Emits BaseResponse<UnitInfoBean>, but onGetUnitInfoSuccess takes the bare UnitInfoBean
         * while onGetUnitInfoFailed takes the BaseResponse. The subscriber therefore unwraps the
         * bean on success and passes the envelope on failure.
         */
        Observable<BaseResponse<UnitInfoBean>> getUnitInfo(String unitId, String token);

        /**
         * The request body is prebuilt by the caller. onCreateInvitationSuccess also needs a type
         * and cardCode that are not arguments here, so they must travel with the subscription.
         */
        Observable<BaseResponse<CreateInvitationBean>> createInvitation(String token, RequestBody body);

        /**
         * Unlike most calls here, there is no separate token argument. Every query value goes in
         * the params map, whose Object values let numbers and strings sit side by side.
         */
        Observable<BaseResponse<StudentChatListBean>> studentChatList(String unitId, Map<String, Object> params);

    }
}
