/*
 * Declares the contract between the user-center view and its data model. The View interface is a
 * set of callbacks, mostly in Success/Failed pairs per request. Every callback has an empty
 * default body, so an implementing screen overrides only the results it shows, and any other
 * result is silently ignored. The Model interface lists the remote requests, and each one returns
 * an RxJava Observable of the reply. Request and callback names line up by feature, such as
 * studyRecordList with onStudyRecordListSuccess and onStudyRecordListFailed.
 */
package com.jallanix.ss.mvp.usercenter.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.CalendarEventBean;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.mvp.usercenter.model.bean.GetFaceStatusBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MineBookListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyAllClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNoteBook_NotesBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNote_UnitBean;
import com.jallanix.ss.mvp.usercenter.model.bean.NewAddResourceBean;
import com.jallanix.ss.mvp.usercenter.model.bean.OrderListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UploadFileBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WeChatBindBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserCenterContract {
    /**
     * Callbacks differ in what they carry: some receive the unwrapped bean, some the whole
     * BaseResponse, and some nothing. Check the signature before moving data between them.
     */
    interface View extends IView {
        default void onCalendarArrangeSuccess(List<CalendarEventBean> data) {

        }

        /**
         * Unlike the other failure callbacks, this one receives a CalendarEventBean rather than a
         * response or no argument.
         */
        default void onCalendarArrangeFailed(CalendarEventBean bean) {

        }

        /**
         * There is no matching failure callback for this one in this interface.
         */
        default void onCalendarJobSuccess(List<CalendarEventBean> beans) {

        }

        /**
         * Gets the full BaseResponse wrapper, so the receiver unwraps the GetFaceStatusBean
         * itself.
         */
        default void onCheckFaceStatusSuccess(BaseResponse<GetFaceStatusBean> body) {
        }

        default void onCheckFaceStatusFailed() {
        }

        default void onUploadFaceFileSuccess(BaseResponse body) {
        }

        default void onUploadFaceFileFailed() {
        }

        default void onStudyRecordListSuccess(BaseResponse<StudyRecordBean> body) {
        }

        default void onStudyRecordListFailed() {
        }

        /**
         * Takes the AllCourseBean directly, but the model request getAllCourses yields it wrapped
         * in a BaseResponse, so whoever links the two must unwrap it first.
         */
        default void onGetAllCourseSuccess(AllCourseBean body) {
        }

        default void onGetAllCourseFailed() {
        }

        default void onMyWaitEvaluateListSuccess(WaitEvaluationListBean body) {
        }

        default void onMyWaitEvaluateListFailed() {
        }

        default void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean body) {
        }

        default void onDynamicRemoteLiveFailed() {
        }

        default void onMyEvaluationListSuccess(EvaluationBean bean) {
        }

        default void onMyEvaluationListFailed() {
        }

        default void onGetClassAllUnitListSuccess(GetClassAllUnitListBean body) {
        }

        /**
         * This failure callback takes a BaseResponse, while most failure callbacks in this
         * interface take no argument.
         */
        default void onGetClassAllUnitListFailed(BaseResponse body) {
        }

        /**
         * The file name is handed back together with the upload result. The receiver can use it
         * to tell apart several uploads of the same kind.
         */
        default void onUploadFileSuccess(BaseResponse<UploadFileBean> body, String fileName) {
        }

        /**
         * Carries no file name, so a failure cannot be matched to one of several uploads through
         * this callback alone.
         */
        default void onUploadFileFailed() {
        }

        default void onNewAddResourceSuccess(BaseResponse<NewAddResourceBean> body) {
        }

        default void onNewAddResourceFailed() {
        }

        default void onDeleteStudyRecordSuccess(BaseResponse body) {
        }

        default void onDeleteStudyRecordFailed() {
        }

        default void onMyAllClassNoteModleSuccess(MyAllClassNoteBean bean) {
        }

        default void onMyAllClassNoteModleFailed(BaseResponse body) {
        }

        default void onMyClassNoteUnitModelSuccess(MyNote_UnitBean bean) {
        }

        default void onMyClassNoteUnitModelFailed(BaseResponse body) {
        }

        default void onDeletDrawnoteSuccess(BaseResponse body) {
        }

        default void onDeletDrawnoteFailed(BaseResponse body) {
        }

        /**
         * Takes no arguments, so the view learns only that the update succeeded, not what was
         * stored.
         */
        default void modifyUserInfoSuccess() {
        }

        default void modifyUserInfoFailed(BaseResponse body) {
        }

        default void modifyUserAvatarSuccess() {
        }

        default void modifyUserAvatarFailed() {
        }

        default void onMyWriteEvaluateSuccess() {
        }

        default void onMyWriteEvaluateFailed(BaseResponse body) {
        }

        default void onMyWriteEvaluateOrLiveSuccess() {
        }

        default void onMyWriteEvaluateOrLiveFailed(BaseResponse body) {
        }

        default void onOrderListSuccess(OrderListBean bean) {
        }

        default void onOrderListFailed() {
        }

        default void getCourseBookListSuccess(ClassNoteBean bean) {
        }

        default void getCourseBookListFailed() {
        }

        default void getMineBookListSuccess(MineBookListBean bean){

        }

        default void getMineBookListFailed(){

        }

        default void getCourseNoteBooksSuccess(MyNoteBook_NotesBean bean){

        }

        default void getCourseNoteBooksFailed(){

        }

        default void getWeChatBindSuccess(BaseResponse<WeChatBindBean> body){

        }

        default void getWeChatBindFailed(BaseResponse body){

        }
    }

    /**
     * Every request except calendarArrange wraps its result in BaseResponse; calendarArrange emits
     * a bare list of CalendarEventBean.
     */
    interface Model extends IModel {
        /**
         * Takes both a uid and a separate authorization string, plus a parameter map and an array
         * of context codes.
         */
        Observable<List<CalendarEventBean>> calendarArrange(String uid,String authorization ,Map<String, Object> params, String[] contextCodes);

        Observable<BaseResponse<GetFaceStatusBean>> checkFaceStatus(String token);

        Observable<BaseResponse> uploadFaceFile(String uid,String token, MultipartBody.Part facePhoto, MultipartBody.Part faceVideo);

        /**
         * Paging is given here as int limit and page, whereas getMineBookList takes the same two
         * values as strings.
         */
        Observable<BaseResponse<StudyRecordBean>> studyRecordList(int limit, int page, String token);

        Observable<BaseResponse> deleteStudyRecord(String recordId, String token);

        /**
         * isPublic is a String, not a boolean.
         */
        Observable<BaseResponse<AllCourseBean>> getAllCourses(int page, String token, String isPublic);

        Observable<BaseResponse<WaitEvaluationListBean>> myWaitEvaluateList(int page, String token,int type);

        /**
         * Has no token argument: only limit, page and the map are passed, and the map must be a
         * HashMap rather than any Map.
         */
        Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(int limit, int page, HashMap<String, Object> map);

        Observable<BaseResponse<EvaluationBean>> myEvaluationList(int page, String token);

        /**
         * The map here holds Object values, while getCourseNoteBooks and getWeChatBind take
         * String-valued maps.
         */
        Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> map);

        Observable<BaseResponse<UploadFileBean>> uploadResourceFile(String token,String oid, MultipartBody.Part file);

        Observable<BaseResponse<NewAddResourceBean>> newAddResource(String syncCanvas,String token, RequestBody body);

        Observable<BaseResponse<MyAllClassNoteBean>> MyAllClassNoteModle(String token);

        Observable<BaseResponse<MyNote_UnitBean>> MyClassNoteUnitModel(String unitId, String courseId, int limit, int page, String token);

        Observable<BaseResponse> deletdrawnote(String token, RequestBody requestBody);

        /**
         * The new user data travels as a String-to-String map alongside uid and token.
         */
        Observable<BaseResponse> modifyUserInfo(String uid, String token, Map<String, String> stringStringMap);

        Observable<BaseResponse> modifyUserAvatar(String uid, String token, MultipartBody.Part filePart);

        /**
         * The request body comes first here, ahead of courseId and token.
         */
        Observable<BaseResponse> myWriteEvaluate(RequestBody requestBody, String courseId, String token);

        Observable<BaseResponse> myWriteEvaluateOrLive(RequestBody requestBody, String token);

        Observable<BaseResponse<OrderListBean>> getOrderList(int limit, int page,String token);

        Observable<BaseResponse<ClassNoteBean>> getCourseBookList(String courseId,String token);

        Observable<BaseResponse<MineBookListBean>> getMineBookList(String limit,String page,String token);

        /**
         * Has no token argument; only courseId and the map are passed.
         */
        Observable<BaseResponse<MyNoteBook_NotesBean>> getCourseNoteBooks(String courseId,Map<String,String> map);

        Observable<BaseResponse<WeChatBindBean>> getWeChatBind(String token,Map<String,String> map);
    }
}
