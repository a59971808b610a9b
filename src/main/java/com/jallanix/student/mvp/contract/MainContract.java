/*
 * Declares the main screen's MVP contract: Model exposes one RxJava Observable per backend call,
 * each emitting a BaseResponse wrapper, and View receives outcomes through callbacks. Most Model
 * calls have a same-named success and failure pair on View, for example Power_Point with
 * onPower_PointSuccess and onPower_PointFailed. Every View callback is a default method with an
 * empty body, so any implementer overrides only the callbacks it uses. Nothing here holds state;
 * the types fix only the shape of requests and results.
 */
package com.jallanix.student.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.model.bean.GetBannedListBean;
import com.jallanix.student.mvp.model.bean.GetBroadcastAddressBean;
import com.jallanix.student.mvp.model.bean.GetSingTureBean;
import com.jallanix.student.mvp.model.bean.GetUnitUserBean;
import com.jallanix.student.mvp.model.bean.LiveVideoSource;
import com.jallanix.student.mvp.model.bean.NoteListBean;
import com.jallanix.student.mvp.model.bean.Power_PointBean;
import com.jallanix.student.mvp.model.bean.RecentClassroomBean;
import com.jallanix.student.mvp.model.bean.RecordVideoSource;
import com.jallanix.student.mvp.model.bean.SignActionBean;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;
import com.jallanix.student.mvp.model.bean.StudentChatUpLoadImageBean;
import com.jallanix.student.mvp.model.bean.SyncPathBean;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.model.bean.queryCampStatisticsBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Empty default bodies mean a result whose callback is not overridden is dropped with no
         * error or log.
         */
        default void onPower_PointSuccess(Power_PointBean power_pointBean) {}

        default void onPower_PointFailed() {}

        default void onSignSuccess() {}

        /**
         * Gets the whole failed response rather than just a message, so the caller can inspect it.
         */
        default void onSignFailed(BaseResponse baseResponse) {}

        default void onSyncPathSuccess(SyncPathBean syncPathBean) {}

        /**
         * Unlike onSignFailed, the failed response here keeps its SyncPathBean type parameter.
         */
        default void onSyncPathFailed(BaseResponse<SyncPathBean> syncPathBeanBaseResponse) {}

        /**
         * The showDispatchDialog flag tells the receiver whether to show the dispatch popup along
         * with the files.
         */
        default void onCourseDetailFilesBeanSuccess(CourseDetailFilesBean courseDetailFilesBean, boolean showDispatchDialog) {}

        default void onCourseDetailFilesBeanFailed(BaseResponse courseDetailFilesBeanBaseResponse) {}

        /**
         * Both the success and failure callbacks receive the full response wrapper rather than the
         * unwrapped GetUnitUserBean.
         */
        default void onGetUinitUserSuccess(BaseResponse<GetUnitUserBean> getUnitUserBean) {}

        default void onGetUinitUserFailed(BaseResponse<GetUnitUserBean> getUnitUserBean) {}

        default void onStudentChatListSuccess(StudentChatListBean studentChatListBean) {}

        default void onStudentChatListFailed() {}

        /**
         * Echoes back the pending message's tag and local file with the upload result, so the sent
         * message can be found without another lookup.
         */
        default void onChatSendImageMessageSuccess(StudentChatUpLoadImageBean studentChatUpLoadImageBean, String tag, File file) {}

        /**
         * Only the tag comes back on failure, not the file, so the implementer must find the
         * pending message by tag.
         */
        default void onChatSendImageMessageFailed(String tag) {}

        default void onGetBroadcastAddressSuccess(GetBroadcastAddressBean getBroadcastAddressBean) {}

        /**
         * Failures in this pair and the signature pair arrive as a plain message string.
         */
        default void onGetBroadcastAddressFailed(String message) {}

        default void testHistoryListSuccess(TestHistoryListBean testHistoryListBean) {}

        default void testHistoryListFailed() {}

        default void onGetSignaTureSuccess(GetSingTureBean getSingTureBean) {}

        default void onGetSignaTureFailed(String message) {}

        default void courseDataeEaluationSuccess(BaseResponse response) {}

        default void courseDataeEaluationFailed(BaseResponse response) {}

        /**
         * The two android.view.View parameters are written fully qualified because the simple name
         * View here resolves to this contract interface; they are handed back together with the
         * theme list.
         */
        default void onBrainObtainThemeListSuccess(BrainStormingObtainThemeListBean brainStormingObtainThemeListBean, android.view.View noneCampGroupView, android.view.View haveCampGroupView) {}

        default void onBrainObtainThemeListFailed() {}

        default void onBrainQueryUserListSuccess(BrainStormingQueryUserListBean brainStormingQueryUserListBean) {}

        default void onBrainQueryUserListFailed() {}

        default void onBrainQueryCampListSuccess(BrainStormQueryCampListBean brainStormQueryCampListBean) {}

        default void onBrainQueryCampListFailed() {}

        /**
         * Group results reuse BrainStormingQueryUserListBean, the same type as the user list
         * callback.
         */
        default void onBrainQueryGroupListSuccess(BrainStormingQueryUserListBean brainStormingQueryUserListBean) {}

        default void onBrainQueryGroupListFailed() {}

        default void onBrainUserJoinGroupSuccess(BaseResponse brain) {}

        default void onBrainUserJoinGroupSFailed(String message) {}

        default void onBrainQueryCampStatisticsSuccess(queryCampStatisticsBean queryCampStatisticsBeans) {}

        default void onBrainQueryCampStatisticsFailed() {}

        /**
         * This pair and the query pair below both deliver LiveVideoSource, matching the two Model
         * calls that return it.
         */
        default void onGetLiveVideoSourceSuccess(LiveVideoSource liveVideoSource) {}

        default void onGetLiveVideoSourceFailed() {}

        default void onQueryLiveVideoSourceSuccess(LiveVideoSource liveVideoSource) {}

        default void onQueryLiveVideoSourceFailed() {}

        default void onGetUnitInfoSuccess(UnitInfoBean unitInfoBean) {}

        default void onGetUnitInfoFailed(BaseResponse unitInfoBean) {}

        default void onGetUnitNoteListSuccess(NoteListBean noteListBean) {}

        default void onGetUnitNoteListFailed() {}

        default void onRecentClassroomBeanSuccess(RecentClassroomBean recentClassroomBean) {}

        /**
         * Failure receives a RecentClassroomBean, not a BaseResponse, so the implementer gets the
         * typed payload on failure too.
         */
        default void onRecentClassroomBeanFailed(RecentClassroomBean recentClassroomBean) {}

        default void onGetRecordVideoSourceSuccess(RecordVideoSource recordVideoSource) {}

        default void onGetRecordVideoSourceFailed() {}

        default void onAddStudyRecordSuccess(BaseResponse baseResponse) {}

        default void onAddStudyRecordFailed() {}

        default void onGetBannedListFailed() {}

        default void onGetBannedListSuccess(BaseResponse<GetBannedListBean> bannedListBean) {}

        default void onStudentAnswerSuccess(BaseResponse studentAnswerBean) {}

        default void onStudentAnswerFailed() {}

        default void onSignActionBeanSuccess(SignActionBean signActionBean) {}

        /**
         * As with recent classroom, the failure callback takes the typed SignActionBean.
         */
        default void onSignActionBeanFailed(SignActionBean signActionBean) {}

        /**
         * Separate from onCourseDetailFilesBeanSuccess, which adds the dispatch flag; both take
         * CourseDetailFilesBean, so overriding one does not catch results sent to the other.
         */
        default void courseDetailFilesSuccess(CourseDetailFilesBean courseDetailFilesBean) {}

        default void courseDetailFilesFailed() {}
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节及是否使用缓存
    interface Model extends IModel {
        /**
         * Every call returns an Observable of BaseResponse, and most take token as an explicit
         * argument.
         */
        Observable<BaseResponse<Power_PointBean>> Power_Point(String unitId,String token);
        Observable<BaseResponse<SyncPathBean>> getSyncPath(String coursewareId,String token,String activityId);
        /**
         * courseDetailFiles and distributsData both return CourseDetailFilesBean; paging here is
         * by page alone, with no limit argument.
         */
        Observable<BaseResponse<CourseDetailFilesBean>> courseDetailFiles(int page, String token, String unitId, int related);
        /**
         * Paged calls take limit before page, as here and in the brainstorming queries.
         */
        Observable<BaseResponse<GetUnitUserBean>> getUinitUser(String unitId, int limit, int page, String token);
        /**
         * map is a query map of optional parameters; an empty map sends none.
         */
        Observable<BaseResponse<StudentChatListBean>> studentChatList(String unit_id, Map<String, Object> map);
        /**
         * The image travels as a multipart part; token and oid are sent separately from the part
         * itself.
         */
        Observable<BaseResponse<StudentChatUpLoadImageBean>> sendImageMessage(String token, String oid, MultipartBody.Part file);
        /**
         * Calls taking a RequestBody leave building the body to the caller.
         */
        Observable<BaseResponse<GetBroadcastAddressBean>> getBroadcastAddress(String token, RequestBody bodyParams);
        Observable<BaseResponse<GetSingTureBean>> getSignaTure(String token, RequestBody bodyParams);
        Observable<BaseResponse<CourseDetailFilesBean>> distributsData(String unitId, String token);
        Observable<BaseResponse<TestHistoryListBean>> testHistoryList(String unitId, String token);
        /**
         * A bare BaseResponse carries no typed payload, so callers get no typed data back;
         * addStudyRecord, studentAnswer, userJoinGroup and sign are the same.
         */
        Observable<BaseResponse> courseDataeEaluation(String coursewareId, String token, RequestBody bodyParams);
        Observable<BaseResponse<BrainStormingObtainThemeListBean>> obtainThemeList(int limit, int page, String token, String activity_id);
        /**
         * No token parameter here, unlike the neighbouring brainstorming queries.
         */
        Observable<BaseResponse<BrainStormingQueryUserListBean>> queryUserList(int limit, int page, Map<String, String> map);
        Observable<BaseResponse<BrainStormQueryCampListBean>> queryCampList(int limit, int page, String token, String activity_id);
        Observable<BaseResponse<BrainStormingQueryUserListBean>> brainQueryGroupList(int limit, int page, String token, String activity_id);
        Observable<BaseResponse> userJoinGroup(String groupId, String token, RequestBody bodyParams);
        Observable<BaseResponse<queryCampStatisticsBean>> queryCampStatisticsData(int limit, int page, String token, String activity_id);
        Observable<BaseResponse<LiveVideoSource>> getLiveVideoSource(String activityId, String token, String liveType);
        /**
         * The map comes first and token last, the reverse of getLiveVideoSource's order of ids
         * before token.
         */
        Observable<BaseResponse<LiveVideoSource>> studentQueryLiveAddress(Map<String, String> map, String token);
        Observable<BaseResponse<UnitInfoBean>> getUnitInfo(String unitId, String token);
        /**
         * getUnitNoteList, like studentChatList, takes its options as a map.
         */
        Observable<BaseResponse<NoteListBean>> getUnitNoteList(String unitId, Map<String, String> map);
        /**
         * Takes coordinates as doubles and has no token parameter.
         */
        Observable<BaseResponse<RecentClassroomBean>> getRecentClassRoom(String unitId,double latitude, double longitude);

        Observable<BaseResponse> addStudyRecord(String token, RequestBody bodyParams);
        Observable<BaseResponse<RecordVideoSource>> getRecordVideoSource(String unitId, String token);
        Observable<BaseResponse<GetBannedListBean>> getBannedList(String unitId, String token);

        Observable<BaseResponse> studentAnswer(String token, RequestBody bodyParams);

        /**
         * signAction and sign share unitId, signId and token, so the same three values can be
         * passed to both.
         */
        Observable<BaseResponse<SignActionBean>> signAction(String unitId, String signId, String token);
        /**
         * Argument order differs from signAction: the body comes first, then unitId, signId and
         * token.
         */
        Observable<BaseResponse> sign(RequestBody bodyParams, String unitId, String signId, String token);
    }
}
