/*
 * Turns view requests into network calls on CommonContract.Model and reports each outcome back to
 * CommonContract.View. Each public method makes one model call. It runs the call on the io
 * scheduler and delivers the result on the Android main thread. Many methods retry up to three
 * times and wrap the call in showLoading and hideLoading. Apart from getCourseWorkList, which
 * receives a bare array, a response counts as success when its errcode is 0, and this picks the
 * view's success or failed callback. The methods share only the injected model, view and
 * mErrorHandler, so they can be called in any order once injection is done.
 */
package com.jallanix.common.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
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
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

import timber.log.Timber;

/**
 * 公共的 Presenter
 */
public class CommonPresenter extends BasePresenter<CommonContract.Model, CommonContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below. The subscriber's default onError passes
     * failures to this handler, so an onError override that does not call super skips it and must
     * tell the view itself.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    
    @Inject
    public CommonPresenter(CommonContract.Model model, CommonContract.View rootView) {
        // The base class keeps these as mModel and mRootView, typed as the CommonContract types.
        super(model, rootView);
    }
    
    /**
     * 判断课程用户的身份
     */
    public void queryIdentityInCourse(String course_id, String uid, String token) {
        // retryWhen sits above doOnSubscribe and doFinally, so a retry resubscribes only to the
        // model's observable. showLoading therefore fires once and hideLoading once for the whole
        // call. RetryWithDelay(3, 2) allows three retries two seconds apart, so a request that
        // keeps failing is tried four times, with about six seconds of waiting, before onError
        // runs.
        mModel.queryIdentityInCourse(course_id, uid, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseIdentifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseIdentifyBean> courseIdentifyBeanBaseResponse) {
                        // course_id is passed back with the data, so a view with several of these
                        // queries in flight can tell which course each answer belongs to.
                        if (null != courseIdentifyBeanBaseResponse && courseIdentifyBeanBaseResponse.getErrcode() == 0) {
                            mRootView.queryIdentityInCourseSuccess(course_id, courseIdentifyBeanBaseResponse.getData());
                        } else {
                            Log.e("TAG", "onNext: " + courseIdentifyBeanBaseResponse.getErrcode());
                            // The failure callback gets the whole response, not just the data, so
                            // the view can read the server's errcode and message.
                            mRootView.queryIdentityInCourseFailed(course_id, courseIdentifyBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so RxErrorHandler never sees the
                        // error and the view gets no failure callback. The error is only logged,
                        // and doFinally still hides the loading indicator.
                        Log.e("TAG", "onError: " + e.getMessage());
                        Timber.e(e);
                    }
                });
    }
    
    /**
     * 查看某章节的课时列表
     */
    public void queryUnitDetails(String unitId, String token) {
        // Same retry-and-loading pipeline as queryIdentityInCourse. The unit id and token are
        // forwarded to the model unchanged.
        mModel.queryUnit(unitId, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryUnitBean> queryUnitBeanBaseResponse) {
                        // On success the view receives only getData(). On any non-zero errcode it
                        // receives the whole response.
                        if (null != queryUnitBeanBaseResponse && queryUnitBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onQueryUnitDetailsSuccess(queryUnitBeanBaseResponse.getData());
                        } else {
                            mRootView.onQueryUnitDetailsFailed(queryUnitBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // After the retries run out the error is only logged. The view learns the
                        // call ended only through hideLoading.
                        Timber.e(e);
                    }
                });
    }
    
    /**
     * 查看用户信息
     */
    public void queryUserInformation(String phone, String token) {
        // Looks the user up by phone number rather than uid, with the same three-retry,
        // loading-wrapped pipeline.
        mModel.queryUserInformation(phone, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInformationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInformationBean> userInformationBeanBaseResponse) {
                        if (null != userInformationBeanBaseResponse && userInformationBeanBaseResponse.getErrcode() == 0) {
                            // Only the data part is passed on success. A non-zero errcode hands
                            // the view the full response to inspect.
                            mRootView.onQueryUserInformationSuccess(userInformationBeanBaseResponse.getData());
                        } else {
                            mRootView.onQueryUserInformationFailed(userInformationBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }
    
    /**
     * 查询公共课程列表
     */
    public void queryCommonCourseList(String uid, String token) {
        // Fetches the common course list for one uid. Retries and loading behave as in the methods
        // above.
        mModel.queryCommonCourseList(uid, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommonCourseListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommonCourseListBean> commonCourseListBeanBaseResponse) {
                        if (null != commonCourseListBeanBaseResponse && commonCourseListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onQueryCommonCourseListSuccess(commonCourseListBeanBaseResponse.getData());
                        } else {
                            mRootView.onQueryCommonCourseListFailed(commonCourseListBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // Errors after retries are logged only, so the view gets no failed
                        // callback for a transport failure.
                        Timber.e(e);
                    }
                });
    }
    
    /**
     * 版本更新检查
     */
    public void versionCheck(String token) {
        // No retryWhen and no loading hooks, so the check is one silent attempt. The UI changes
        // only when one of the two callbacks arrives.
        mModel.versionCheck(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionCheckBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionCheckBean> versionCheckBean) {
                        // Unlike most methods there is no null check before reading errcode, and
                        // both callbacks get the full response rather than getData().
                        if (versionCheckBean.getErrcode() == 0) {
                            mRootView.onVersionCheckSuccess(versionCheckBean);
                        } else {
                            mRootView.onVersionCheckFailed(versionCheckBean);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // A null argument here means the request itself failed, not that the
                        // server answered with an error, so the view's failed handler must accept
                        // null.
                        mRootView.onVersionCheckFailed(null);
                    }
                });
    }
    
    /**
     * 修改课程
     */
    public void amendCourse(String token, String courseId, HashMap<String, Object> map) {
        // The caller's map is serialised as-is into a JSON body. Note that the model takes
        // courseId, token, body, while this method's parameters come as token, courseId.
        String gson = GsonUtils.toJson(map);
        // Sends the body with a JSON content type in UTF-8, the same way as every other JSON body
        // built in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        mModel.amendCourse(courseId, token, requestBody).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // onError is not overridden, so transport errors go to RxErrorHandler through
                    // the default handler. onAmendCourseFailed is called only when a response
                    // arrives with a non-zero errcode.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (null != baseResponse && baseResponse.getErrcode() == 0) {
                            mRootView.onAmendCourseSuccess(baseResponse);
                        } else {
                            mRootView.onAmendCourseFailed();
                        }
                    }
                });
    }
    
    /**
     * 图片上传
     */
    public void uploadImage(String token, String oid, MultipartBody.Part image) {
        // bindToLifecycle ties the upload to the view's lifecycle, so the subscription is disposed
        // when that lifecycle ends. No loading indicator is shown for uploads.
        mModel.uploadImage(token, oid, image)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadImageBean> uploadImageBean) {
                        if (uploadImageBean != null && uploadImageBean.getErrcode() == 0) {
                            mRootView.onUploadImageSuccess(uploadImageBean);
                        } else {
                            mRootView.onUploadImageFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets RxErrorHandler handle the error globally before
                        // the view is told through its own failed callback.
                        super.onError(t);
                        mRootView.onUploadImageFailed();
                    }
                });
    }
    
    /**
     * 查询学校列表
     */
    public void queryCollegeList(String oid) {
        // Needs only oid and sends no token. Retries happen, but no loading indicator is shown.
        mModel.queryCollegeList(oid).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryCollegeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryCollegeListBean> queryCollegeListBeanBaseResponse) {
                        if (null != queryCollegeListBeanBaseResponse && queryCollegeListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onQueryCollegeListSuccess(queryCollegeListBeanBaseResponse);
                        } else {
                            mRootView.onQueryCollegeListFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // The error goes only to the view. Because super is not called,
                        // RxErrorHandler is not involved.
                        mRootView.onQueryCollegeListFailed();
                    }
                });
        
    }
    
    /**
     * 培训班级修改控制协作组的开启状态
     */
    public void amendCourseGroup(String token, String courseId, String groupStatus) {
        // The body carries a single key, group_open, whose value is the caller's groupStatus
        // string. For example, "x" is sent as {"group_open":"x"}.
        Map<String, String> map = new HashMap<>();
        map.put("group_open", groupStatus);
        String gson = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The model takes courseId before token, the reverse of this method's parameter order.
        mModel.amendCourseGroup(courseId, token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (null != baseResponse && baseResponse.getErrcode() == 0) {
                            // groupStatus is echoed into both callbacks, so the view can apply or
                            // roll back the state it asked for without storing it.
                            mRootView.onAmendCourseGroupSuccess(baseResponse, groupStatus);
                        } else {
                            mRootView.onAmendCourseGroupFailed(baseResponse, groupStatus);
                        }
                    }
                });
        
        
    }
    
    /**
     * 退出班级
     */
    public void exitCourse(String courseId, String uid, String token) {
        // Leaves the course for the given uid. Retried up to three times with no loading
        // indicator.
        mModel.exitCourse(courseId, uid, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (null != baseResponse && baseResponse.getErrcode() == 0) {
                            mRootView.exitCourseSuccess(baseResponse);
                        } else {
                            mRootView.exitCourseFailed(baseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // null tells the view the request failed before any server response
                        // existed.
                        mRootView.exitCourseFailed(null);
                    }
                });
    }
    
    /**
     * 获取相似课程
     */
    public void getSameCourse(String token, String id) {
        // Arguments go to the model as token, id, in the same order as received.
        mModel.getSameCourse(token, id).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SameBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SameBean> sameBeanBaseResponse) {
                        if (null != sameBeanBaseResponse && sameBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetSameCourseSuccess(sameBeanBaseResponse);
                        } else {
                            // The failed callback takes no arguments, so the view cannot tell a
                            // server error from a transport error here.
                            mRootView.onGetSameCourseFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetSameCourseFailed();
                    }
                });
    }
    
    /**
     * 创建邀请码
     */
    public void createInvitation(String token, String type, String object_id) {
        
        // Builds a two-key JSON body, type and object_id, from the caller's strings. The token
        // travels separately to the model.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("object_id", object_id);
        String gson = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        
        mModel.createInvitation(token, requestBody).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateInvitationBean>>(mErrorHandler) {
                    // There is no onError override, so transport failures reach only
                    // RxErrorHandler and the view gets no failed callback for them.
                    @Override
                    public void onNext(BaseResponse<CreateInvitationBean> createInvitationBeanBaseResponse) {
                        if (null != createInvitationBeanBaseResponse && createInvitationBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onCreateInvitationSuccess(createInvitationBeanBaseResponse);
                        } else {
                            mRootView.onCreateInvitationFailed(createInvitationBeanBaseResponse);
                        }
                    }
                });
        
    }
    
    /**
     * 获取章节和课时列表
     */
    public void getClassAllUnitList(String id, int limit, int page, Map<String, Object> map) {
        // The caller's map is forwarded unchanged as extra request data, while limit and page go
        // as separate arguments in that order.
        mModel.getClassAllUnitList(id, limit, page, map).retryWhen(new RetryWithDelay(3, 2))
                
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetClassAllUnitListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetClassAllUnitListBean> getClassAllUnitListBeanBaseResponse) {
                        if (null != getClassAllUnitListBeanBaseResponse && getClassAllUnitListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetClassAllUnitListSuccess(getClassAllUnitListBeanBaseResponse);
                        } else {
                            mRootView.onGetClassAllUnitListFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // A transport error and a non-zero errcode both end in the same
                        // argument-less failed callback.
                        mRootView.onGetClassAllUnitListFailed();
                    }
                });
    }
    
    /**
     * 通过手机号获取用户UID
     */
    public void getUidFromPhoneNumber(String mobile, String token) {
        mModel.getUidFromPhoneNumber(mobile, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckUserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheckUserInfoBean> checkUserInfoBeanBaseResponse) {
                        if (null != checkUserInfoBeanBaseResponse && checkUserInfoBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetUidFromPhoneNumberSuccess(checkUserInfoBeanBaseResponse);
                        } else {
                            mRootView.onGetUidFromPhoneNumberFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetUidFromPhoneNumberFailed();
                    }
                });
    }
    
    /**
     * 获取课程详情接口
     */
    public void queryCourseDetailInfo(String courseId, String token, String category) {
        // courseId, token and category are forwarded in order. There is no loading indicator and
        // no onError override, so transport errors go to RxErrorHandler only.
        mModel.queryCourseDetailInfo(courseId, token, category)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseDetailInfoBean> courseDetailInfoBeanBaseResponse) {
                        if (null != courseDetailInfoBeanBaseResponse && courseDetailInfoBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onQueryCourseDetailInfoSuccess(courseDetailInfoBeanBaseResponse.getData());
                        } else {
                            mRootView.onQueryCourseDetailInfoFailed();
                        }
                    }
                });
    }
    
    /**
     * 我的远程同步
     */
    public void dynamicRemoteLive(int limit, int page, String token, String type, String ongoing, String ctype) {
        // The token travels in this query map with the other filters, not as a separate parameter.
        // limit and page are passed separately.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("ongoing", ongoing);
        map.put("ctype", ctype);
        // teaching_type is a fixed string added on every call, whatever the caller passes.
        map.put("teaching_type", "1,2,3");
        mModel.remoteLive(limit, page, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DynamicRemoteLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DynamicRemoteLiveBean> dynamicRemoteLiveBeanBaseResponse) {
                        if (null != dynamicRemoteLiveBeanBaseResponse && dynamicRemoteLiveBeanBaseResponse.getErrcode() == 0) {
                            // Only the data part reaches the view. Both failure paths use the same
                            // argument-less callback.
                            mRootView.onDynamicRemoteLiveSuccess(dynamicRemoteLiveBeanBaseResponse.getData());
                        } else {
                            mRootView.onDynamicRemoteLiveFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onDynamicRemoteLiveFailed();
                    }
                });
    }
    
    /**
     * 获取笔记
     */
    public void queryNotesList(String unitId, String token, String uid, int page, int limit) {
        // Here page comes before limit, unlike getClassAllUnitList and dynamicRemoteLive, which
        // take limit first. The lifecycle binding sits above doOnSubscribe, so disposing it when
        // the view's lifecycle ends still runs doFinally and hides the indicator.
        mModel.queryNotesList(unitId, token, uid, page, limit)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryNotesListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryNotesListBean> baseResponse) {
                        if (null != baseResponse && baseResponse.getErrcode() == 0) {
                            mRootView.onQueryNotesListSuccess(baseResponse.getData());
                        } else {
                            mRootView.onQueryNotesListFailed();
                        }
                    }
                });
    }
    
    /**
     * 培训班级笔记保存接口
     */
    public void uploadPanelData(String courseId, String token, @Part List<MultipartBody.Part> file) {
        // The list of multipart parts is passed to the model as given. A retry resubscribes to the
        // same model observable with the same parts.
        mModel.uploadPanelData(courseId, token, file)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoteUploadBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NoteUploadBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            // The view receives only the data of a successful save. Transport
                            // errors go to RxErrorHandler through the default onError.
                            mRootView.onUploadPanelDataSuccess(baseResponse.getData());
                        } else {
                            mRootView.onUploadPanelDataFailed();
                        }
                    }
                });
    }
    
    
    /**
     * 获取课程资料
     */
    public void courseDetailFiles(int page, String token, String courseId, int related, boolean isPreviewModeHover) {
        // isPreviewModeHover is never sent to the model. It is only carried into the success
        // callback, so the view knows which mode the request was made for.
        mModel.courseFiles(page, token, courseId, related)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseFileBean> courseFileBeanBaseResponse) {
                        // Success needs errcode 0. The full response goes to the failure callback.
                        if (0 == courseFileBeanBaseResponse.getErrcode()) {
                            mRootView.onCourseFileSuccess(courseFileBeanBaseResponse.getData(), isPreviewModeHover);
                        } else {
                            mRootView.onCourseFileFailed(courseFileBeanBaseResponse);
                        }
                    }
                });
    }
    
    
    /**
     * 修改昵称
     */
    public void modifyNickName(String class_id, String student_id, String token, String nickName) {
        // The body has a single key, nickname. class_id, student_id and token go to the model as
        // separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickName);
        String gson = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // No retryWhen, so the rename is sent once. The indicator is shown and hidden around that
        // single attempt.
        mModel.updateNickName(class_id, student_id, token, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (null != baseResponse && baseResponse.getErrcode() == 0) {
                            mRootView.updateNickNameSuccess(baseResponse);
                        } else {
                            mRootView.updateNickNameFailed(baseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // null marks a transport failure, as opposed to a server answer with a
                        // non-zero errcode.
                        mRootView.updateNickNameFailed(null);
                    }
                });
    }
    
    /**
     * 获取昵称
     */
    public void getNickName(String studentId, String token) {
        // studentId is returned with the data, so the view can match nicknames to students when
        // several lookups run at once.
        mModel.getNickName(studentId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBeans>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBeans> baseResponse) {
                        if (0 == baseResponse.getErrcode()) {
                            mRootView.onGetNickNameSuccess(baseResponse.getData(), studentId);
                        } else {
                            mRootView.onGetNickNameFailed(baseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // This only calls super, which behaves the same as not overriding:
                        // RxErrorHandler gets the error and the view gets no failed callback.
                        super.onError(t);
                    }
                });
    }
    
    /**
     * 获取课室列表
     */
    public void getUserManageClassRoomList(String uid, String token) {
        // A single attempt with a loading indicator. Both failure paths use the same argument-less
        // callback.
        mModel.getUserManageClassRoomList(uid, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserManageClassRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserManageClassRoomBean> userManageClassRoomBeanBaseResponse) {
                        if (null != userManageClassRoomBeanBaseResponse && userManageClassRoomBeanBaseResponse.getErrcode() == 0) {
                            mRootView.getUserManageClassRoomListSuccess(userManageClassRoomBeanBaseResponse.getData());
                        } else {
                            mRootView.getUserManageClassRoomListFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getUserManageClassRoomListFailed();
                    }
                });
    }
    
    /**
     * 获取课室信息
     */
    public void getClassRoomNumDetails(String number, Map<String, Object> map) {
        // The classroom number and the caller's map are forwarded unchanged. There is no retry.
        mModel.getClassRoomNumDetails(number, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassroomNumInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassroomNumInfo> classroomNumInfoBaseResponse) {
                        Log.e("TAG", "onNext: " + classroomNumInfoBaseResponse.getErrcode());
                        if (null != classroomNumInfoBaseResponse && classroomNumInfoBaseResponse.getErrcode() == 0) {
                            // With errcode 0 but null data, neither callback runs, so the view
                            // only sees hideLoading.
                            if (classroomNumInfoBaseResponse.getData() != null) {
                                mRootView.getClassRoomDetailsSuccess(classroomNumInfoBaseResponse.getData());
                            }
                        } else {
                            mRootView.getClassRoomDetailsFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: " + e.toString());
                        // The error goes to the view only. RxErrorHandler is not called.
                        mRootView.getClassRoomDetailsFailed();
                    }
                });
    }
    
    /**
     * "关联此教室信息的课程信息"
     */
    public void getrelatedClsInfo(String unitId, String token) {
        // The response data is an array of ClsRomBean. The request is sent once, with a loading
        // indicator.
        mModel.getrelatedClsInfo(unitId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClsRomBean[]>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClsRomBean[]> listBaseResponse) {
                        Log.e("TAG", "onNext: " + listBaseResponse.getErrcode());
                        if (null != listBaseResponse && listBaseResponse.getErrcode() == 0) {
                            // As in getClassRoomNumDetails, errcode 0 with null data calls neither
                            // callback. An empty array counts as success.
                            if (listBaseResponse.getData() != null) {
                                mRootView.getrelatedClsInfoSuccess(listBaseResponse.getData());
                            }
                        } else {
                            mRootView.getrelatedClsInfoFailed();
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: " + e.toString());
                        mRootView.getrelatedClsInfoFailed();
                    }
                });
    }
    
    /**
     * 根据课程Id获取课室Id
     */
    public void getClassRoomId(String classroomNo, String token) {
        // The number is forwarded with the token. The request is sent once, with a loading
        // indicator.
        mModel.getClassRoomId(classroomNo, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomIDBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomIDBean> classRoomIDBeanBaseResponse) {
                        if (classRoomIDBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetClassRoomIdSuccess(classRoomIDBeanBaseResponse.getData());
                        } else {
                            mRootView.onGetClassRoomIdFailed();
                        }
                    }
    
                    // RxErrorHandler runs first, then the view is told through
                    // onGetClassRoomIdFailed, then the error is logged.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onGetClassRoomIdFailed();
                        Log.e(TAG, "onError: -------------" + e.toString());
                    }
                });
    }
    
    /**
     * 获取课程作业列表
     */
    public void getCourseWorkList(String classId, String token) {
        // The only method that adds an auth scheme: token "abc" is sent as "Bearer abc". The reply
        // is a bare array, not a BaseResponse, so there is no errcode to check.
        mModel.getCourseWork(classId, "Bearer " + token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseWorkBean[]>(mErrorHandler) {
                    @Override
                    public void onNext(CourseWorkBean[] courseWorkBean) {
                        // Success is judged by non-null alone, so an empty array still reaches
                        // onCourseWorkSuccess.
                        if (null != courseWorkBean) {
                            mRootView.onCourseWorkSuccess(courseWorkBean);
                        } else {
                            mRootView.onCourseWorkFailed();
                        }
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go only to the view's failed callback and bypass
                        // RxErrorHandler.
                        mRootView.onCourseWorkFailed();
                    }
                });
    }
    
    /**
     * 根据课程Id获取课程详情
     */
    public void getClassRoomInfo(String classId, String token) {
        // Retried up to three times with no loading indicator. Both callbacks receive the full
        // response.
        mModel.getClassRoomInfo(classId, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomsBean> classRoomsBeanBaseResponse) {
                        if (0 == classRoomsBeanBaseResponse.getErrcode()) {
                            mRootView.onGetClassRoomInfoSuccess(classRoomsBeanBaseResponse);
                        } else {
                            mRootView.onGetClassRoomInfoFailed(classRoomsBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // Only super is called, so RxErrorHandler handles the error and the view
                        // gets no failed callback.
                        super.onError(t);
                    }
                });
    }
    
    /**
     * 获取院校列表
     */
    public void getSchoolList(String type, String token) {
        mModel.getSchoolList(type, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrganizationBean>>(mErrorHandler) {
                    // type and token go to the model as given. Both outcomes pass the full
                    // response.
                    @Override
                    public void onNext(BaseResponse<GetOrganizationBean> getOrganizationBeanBaseResponse) {
                        if (0 == getOrganizationBeanBaseResponse.getErrcode()) {
                            mRootView.onGetOrganizationSuccess(getOrganizationBeanBaseResponse);
                        } else {
                            mRootView.onGetOrganizationFailed(getOrganizationBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    
    
    /**
     * 添加课时
     */
    public void addUnit(RequestBody body, String token) {
        mModel.addUnit(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddUnitBean>>(mErrorHandler) {
                    // The caller builds the request body. The add request is sent once, with no
                    // retry.
                    @Override
                    public void onNext(BaseResponse<AddUnitBean> addUnitBeanBaseResponse) {
                        // Both callbacks get the full response. There is no null check before
                        // errcode is read.
                        if (0 == addUnitBeanBaseResponse.getErrcode()) {
                            mRootView.onAddUnitSuccess(addUnitBeanBaseResponse);
                        } else {
                            mRootView.onAddUnitFailed(addUnitBeanBaseResponse);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    
    /**
     * 获取培训班级动态信息列表
     */
    public void getCoursCircleMessageList(Map<String, Object> map) {
        // The caller's map is the entire request input; there is no separate token or id argument.
        mModel.getCoursCircleMessageList(map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
    
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseCircleMessageListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseCircleMessageListBean> courseCircleMessageListBean) {
                        if (null != courseCircleMessageListBean && courseCircleMessageListBean.getErrcode() == 0) {
                            // The success callback receives only the data, and the failure
                            // callback receives the response.
                            mRootView.getCoursCircleMessageListSuccess(courseCircleMessageListBean.getData());
                        } else {
                            mRootView.getCoursCircleMessageListFailed(courseCircleMessageListBean);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        // null means no server response was received, which separates it from an
                        // errcode failure.
                        mRootView.getCoursCircleMessageListFailed(null);
                    }
                });
    }
    
    /**
     * 发布消息
     */
    public void releaseMessage(String token, RequestBody body) {
        mModel.releaseMessage(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PostCourseCircleMsgBean>>(mErrorHandler) {
                    // The caller builds the body. The post is sent once, with no retry.
                    @Override
                    public void onNext(BaseResponse<PostCourseCircleMsgBean> postCourseCircleMsgBean) {
                        // Success passes the full response, so the view can read any returned
                        // fields of the post.
                        if (null != postCourseCircleMsgBean && postCourseCircleMsgBean.getErrcode() == 0) {
                            mRootView.onReleaseMessageSuccess(postCourseCircleMsgBean);
                        } else {
                            mRootView.onReleaseMessageFailed(postCourseCircleMsgBean);
                        }
                    }
    
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onReleaseMessageFailed(null);
                    }
                });
    }
    
    /**
     * 判断某用户在课程中的身份接口
     */
    public void queryUserIdentity(String unitId, String uid, String token) {
        // Forwards unitId, uid and token in order, with retries and a loading indicator.
        mModel.queryUserIdentity(unitId, uid, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUserIdentityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryUserIdentityBean> queryUserIdentityBean) {
                        if (null != queryUserIdentityBean && queryUserIdentityBean.getErrcode() == 0) {
                            // Success delivers the data only. A non-zero errcode hands the full
                            // response to the view.
                            mRootView.queryUserIdentitySuccess(queryUserIdentityBean.getData());
                        } else {
                            mRootView.queryUserIdentityFailed(queryUserIdentityBean);
                        }
                    }
    
                    // Errors after retries go to RxErrorHandler. The view gets no failed
                    // callback. Only hideLoading tells it the call ended.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    
    
    /**
     * 团队协作中的资源整合
     */
    public void getDistributeRes(String token, String unitId) {
        mModel.distributsData(unitId, token).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailFilesBean>>(mErrorHandler) {
                    // The model is called with unitId first and token second, the reverse of
                    // this method's parameters.
                    @Override
                    public void onNext(BaseResponse<CourseDetailFilesBean> courseDetailFilesBeanBaseResponse) {
                    
                        // Logs the whole response at info level before the success check.
                        Timber.i(courseDetailFilesBeanBaseResponse.toString());
                    
                        if (null != courseDetailFilesBeanBaseResponse && courseDetailFilesBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onCourseDetailFilesBeanSuccess(courseDetailFilesBeanBaseResponse.getData());
                        } else {
                            mRootView.onCourseDetailFilesBeanFailed(courseDetailFilesBeanBaseResponse);
                        }
                    }
                
                    @Override
                    public void onError(Throwable e) {
                        // Errors after retries are only logged. RxErrorHandler is not called, and
                        // the view gets no failed callback and shows no loading indicator.
                        Timber.e(e);
                    }
                });
    }

}
