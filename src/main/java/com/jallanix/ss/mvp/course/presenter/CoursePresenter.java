/*
 * Presenter that turns view requests about courses, classrooms, units, live sessions and
 * coursework into network calls on the injected model, and hands each outcome back to the view as
 * a named success or failure callback. Nearly every public method follows one shape: build the
 * request arguments, sometimes as a Gson-made JSON body or a multipart part, call the model, run
 * the upstream on the io scheduler, observe on the Android main thread, and show or hide the
 * loading indicator around it. Inside each subscriber an errcode of 0 selects the success callback
 * and anything else the failure one. The injected fields are shared by all methods and cleared in
 * onDestroy, so requests should be started only before the presenter is destroyed.
 */
package com.jallanix.ss.mvp.course.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;
import com.jallanix.ss.mvp.course.contract.CourseContract;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Part;

import timber.log.Timber;

/**
 * Dagger scopes one instance of this presenter to the activity component that injects it. The
 * model and view it works through come from the constructor and are reached as mModel and
 * mRootView from BasePresenter. Every request method is fire-and-forget: it returns void and
 * reports back only through mRootView callbacks on the main thread.
 */
@ActivityScope
public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber when it is built. The subscriber keeps its own
     * reference, so a request already in flight still uses the handler after onDestroy clears this
     * field.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Field-injected after the constructor runs. It is read nowhere in the request methods and is
     * only released in onDestroy.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Field-injected like the other fields and released in onDestroy. The request methods do not
     * read it.
     */
    @Inject
    ImageLoader mImageLoader;
    /**
     * Field-injected application instance, released in onDestroy along with the other injected
     * fields.
     */
    @Inject
    Application mApplication;

    /**
     * The model and view are handed to BasePresenter, which exposes them as mModel and mRootView.
     * The four annotated fields above are filled by Dagger only after this constructor returns, so
     * they must not be used here.
     */
    @Inject
    public CoursePresenter(CourseContract.Model model, CourseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取直播聊天列表
     *
     * @param unitId
     * @param params  token,limit,order,title
     */
    public void chatList(String unitId,Map<String,Object> params) {
        // This chain is the template most methods below repeat. retryWhen sits above subscribeOn
        // and doOnSubscribe, so a retry resubscribes only the network call: showLoading fires once
        // per call, not once per attempt. RetryWithDelay(3, 2) allows three more attempts two
        // seconds apart. A call that keeps failing is therefore tried four times, about six
        // seconds of waiting, before onError runs. The lifecycle binding ends the stream when the
        // view goes away, and doFinally then still calls hideLoading.
        mModel.chatList(unitId,params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<LiveChatListBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<LiveChatListBean> response) {
                                // A null response and a non-zero errcode are treated alike. Only
                                // the data payload is passed on success, never the wrapper, so the
                                // view never sees the errmsg of a good response.
                                if (response != null && response.getErrcode() == 0) {
                                    mRootView.onStudentChatListSuccess(response.getData());
                                } else {
                                    mRootView.onStudentChatListFailed();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The throwable goes to the shared RxErrorHandler first. The view
                                // then gets the same failure callback used for a bad errcode, so
                                // the view handles both cases on one path.
                                super.onError(t);
                                mRootView.onStudentChatListFailed();
                            }
                        }
                );
    }

    /**
     * 发送图片消息
     * */
    public void sendImageMessage(String token,String oid,String path,File file){
        // The part is always labelled image/jpeg, whatever the file's real format or extension.
        // OkHttp reads the File when the body is written, not here, so a retry reads it from disk
        // again.
        RequestBody  requestFile =RequestBody.create(MediaType.parse("image/jpeg"),file);
        // The form field name is "file" and the uploaded filename is the local file's own name.
        // For example, a file named shot.png is sent as filename shot.png under field "file",
        // still labelled image/jpeg.
        MultipartBody.Part filePart =MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Unlike most requests here, no loading indicator is shown, so the chat screen stays
        // usable while the image uploads. The call is still retried and bound to the view
        // lifecycle.
        mModel.sendImageMessage(token, oid,filePart)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<UploadImageBean>>(mErrorHandler) {
                            // path is the text the caller passed in. It is never uploaded. It and
                            // the file are handed back in both callbacks so the view can match the
                            // result to the message it started.
                            @Override
                            public void onNext(BaseResponse<UploadImageBean> response) {
                                // On success the server's upload data, the caller's path and the
                                // File all go back together, so the view can put the returned
                                // image into the right message.
                                if (response != null && response.getErrcode() == 0) {
                                    mRootView.onChatSendImageMessageSuccess(response.getData(),path,file);
                                } else {
                                    // A failure reports only path, not the file, so the view must
                                    // identify the failed message by path alone.
                                    mRootView.onChatSendImageMessageFailed(path);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // A transport error is first passed to the global handler and then
                                // reported through the same path-only failure callback as a
                                // non-zero errcode.
                                mRootView.onChatSendImageMessageFailed(path);
                            }
                        }
                );
    }



    /**
     * 获取直播地址
     *
     * @param token   直播tooken
     * @param params  courseId,unitId,title
     */
    public void getLiveAddress(String token, Map<String, String> params,String unitId) {
        // Gson turns the map into a flat JSON object. For example, {courseId=12, title=Intro}
        // becomes {"courseId":"12","title":"Intro"}, with key order following the HashMap's
        // iteration order.
        String jString=GsonUtils.toJson(params);
        // The charset in the media type tells OkHttp to encode the JSON string as UTF-8, so
        // non-ASCII titles reach the server intact.
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);

        // unitId is not part of the request at all. It is held by the subscriber's closure and
        // passed back with the result, so the view knows which unit the address belongs to.
        mModel.getLiveAddress(requestBody,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<GetLiveAddressBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<GetLiveAddressBean> response) {
                                // There is no onError override here. Transport errors, after the
                                // retries, go only to the shared RxErrorHandler, and the view sees
                                // just hideLoading, with no failure callback.
                                if (response != null && response.getErrcode() == 0) {
                                    mRootView.onGetLiveAddressSuccess(response.getData(),unitId);
                                } else {
                                    // The failure callback receives the whole response, which may
                                    // be null when the null check above failed, so the view has to
                                    // allow for a null argument.
                                    mRootView.onGetLiveAddressFailed(response);
                                }
                            }

                        }
                );
    }

    /**
     * 教师创建多人会议
     */
    public void getSmallClass(String unitId,String token) {
        // This chain has retry but no lifecycle binding. It keeps running after the view is
        // destroyed and still calls back into mRootView when it finishes.
        mModel.getSmallClass(unitId,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<SmallClassBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<SmallClassBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // Only the unwrapped SmallClassBean data is passed on success.
                                    // On failure the raw response, possibly null, is passed, and
                                    // transport errors reach only the shared error handler.
                                    mRootView.onGetSmallClassSuccess(response.getData());
                                } else {
                                    mRootView.onGetSmallClassFailed(response);
                                }
                            }
                        }
                );
    }

    /**
     * 调动接口查看当前直播状态(课堂页面)
     */
    public void queryClassroomOpenCourseStatus(String classroomId, String token) {
        // This status query is sent once, with no retry, and is bound to the view lifecycle, so
        // leaving the screen cancels it.
        mModel.queryClassroomOpenCourseStatus(classroomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryClassroomOpenCourseStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryClassroomOpenCourseStatusBean> baseResponse) {
                        // Success passes the whole BaseResponse, not just getData, so the view
                        // reads the status fields from the wrapper itself.
                        if(baseResponse.getErrcode() == 0){
                            mRootView.onQueryClassroomOpenCourseStatusSuccess(baseResponse);
                        }else {
                            mRootView.onQueryClassroomOpenCourseStatusFailed();
                        }
                    }

                    // This override replaces the default handling. The throwable is not passed to
                    // the shared RxErrorHandler, and the view only gets the same no-argument
                    // failure callback as for a bad errcode.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onQueryClassroomOpenCourseStatusFailed();
                    }
                });
    }


    /**
     * 获取学生签到信息
     */
    public void SelectStudentList(String unitId,String uid,String token ) {
        // The sign-in list request has neither retry nor lifecycle binding. A single failure is
        // final, and the callback arrives even if the view has closed.
        mModel.SelectStudentList(unitId,uid,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SelectStudentListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SelectStudentListBean> queryUserIdentityBaseResponse) {
                        if(queryUserIdentityBaseResponse.getErrcode() == 0){
                            mRootView.onSelectStudentListSuccess(queryUserIdentityBaseResponse.getData());
                        }else {
                            // A bad errcode passes the response itself, so the view can read its
                            // errmsg. The onError path below passes null, and a null argument is
                            // how the view can tell a transport error from a server-side refusal.
                            mRootView.onSelectStudentListFailed(queryUserIdentityBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable is swallowed here, and the global handler never sees it.
                        mRootView.onSelectStudentListFailed(null);
                    }
                });
    }


    /**
     * create_invitation_code
     */
    public void createInvCode(String token,Map<String,String> params) {

        // params is serialised as the JSON body. token travels separately as the model's second
        // argument.
        String jString=GsonUtils.toJson(params);
        // Gson output of the caller's map is used unchanged. No key is added or checked, so the
        // map must already hold every field the endpoint needs.
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // Success and failure both receive the whole response wrapper. With no onError override, a
        // transport failure reaches only the shared handler and hideLoading, not a view callback.
        mModel.createInvCode(requestBody,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<GenerateInvitationCodeBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<GenerateInvitationCodeBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    mRootView.onCreateInvCodeSuccess(response);
                                } else {
                                    mRootView.onCreateInvCodeFailed(response);
                                }
                            }

                        }
                );
    }

    /**
     * 组织列表
     */
    public void getOrganizationList(String token ,String role,String identity ) {
        // The organisation list is requested once, with no retry. role and identity go straight to
        // the model next to the token.
        mModel.getOrganizationList(token,role,identity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrganizationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetOrganizationBean> getOrganizationBeanBaseResponse) {
                        // Both branches pass the full wrapper, so the view decides what to show
                        // from getData or getErrmsg.
                        if(getOrganizationBeanBaseResponse.getErrcode() == 0){
                            mRootView.onGetOrganizationSuccess(getOrganizationBeanBaseResponse);
                        }else {
                            mRootView.onGetOrganizationFailed(getOrganizationBeanBaseResponse);
                        }
                    }

                    // Calling only super sends the throwable to the shared RxErrorHandler. The
                    // view gets no failure callback for transport errors, only the hideLoading
                    // from doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * 创建课程
     */
    public void createCourse(String syncCanvas,String token,Map<String,String> params) {
        // The same JSON body pattern applies here. syncCanvas and token go as separate arguments to
        // the model.
        String jString=GsonUtils.toJson(params);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // Body, syncCanvas and token are the model's three arguments in that order. The call is
        // retried, so a request that reached the server but lost its reply may be sent again,
        // which for a create call means the server could receive the same course twice.
        mModel.createCourse(requestBody,syncCanvas,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<NewAddCourseBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<NewAddCourseBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // The whole NewAddCourseBean response is forwarded, so the
                                    // view can read the newly created course from it.
                                    mRootView.onCreateCourseSuccess(response);
                                } else {
                                    mRootView.onCreateCourseFailed(response);
                                }
                            }

                        }
                );
    }

    /**
     * 获取课堂详情
     */
    public void getClassRoomInfo(String classroomId,String token) {
        // A classroom lookup with retry. The view receives the full wrapper in both branches. A
        // transport error goes only to the shared handler through super.onError, and the view gets
        // no failure callback.
        mModel.getClassRoomInfo(classroomId,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<GetClassRoomBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<GetClassRoomBean> response) {
                                if (response.getErrcode() == 0) {
                                    mRootView.onGetClassRoomInfoSuccess(response);
                                } else {
                                    mRootView.onGetClassRoomInfoFailed(response);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        }
                );
    }

    /**
     *  名片
     */
    public void getPersonCard(String token,String role,String identity) {
        // This uses the same response bean as getOrganizationList but reports through its own pair
        // of callbacks, so a screen that makes both requests can tell the results apart. It is
        // sent once, without retry.
        mModel.getPersonCard(token,role,identity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrganizationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetOrganizationBean> getOrgBeanBaseResponse) {
                        if(getOrgBeanBaseResponse.getErrcode() == 0){
                            mRootView.onGetPersonCardSuccess(getOrgBeanBaseResponse);
                        }else {
                            mRootView.onGetPersonCardFailed(getOrgBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * 添加课程时的接口
     */
    public void addUnit(RequestBody requestBody, String token) {

        // The caller builds the body, so its content type and fields are set outside this
        // presenter. There is no retry, so adding a unit is attempted exactly once.
        mModel.addUnit(requestBody,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<AddUnitBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<AddUnitBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // The full AddUnitBean wrapper goes to the view. With no
                                    // onError override, transport failures reach only the shared
                                    // handler.
                                    mRootView.onAddUnitSuccess(response);
                                } else {
                                    mRootView.onAddUnitFailed(response);
                                }
                            }

                        }
                );
    }



    /**
     * 获取课程列表
     */
    public void getCourseList(String token,String pageSize,String page,String orderby,String sortBy ) {
        // Paging and sort values are passed as strings exactly as the caller supplies them. No
        // default is applied, so a null pageSize or page goes to the model as null.
        mModel.getCourseList(token,pageSize,page,orderby,sortBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCourseListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetCourseListBean> getCourseListBeanBaseResponse) {
                        if(getCourseListBeanBaseResponse.getErrcode() == 0){
                            // The whole response goes to the view on success, but failure uses a
                            // no-argument callback, so the server's errmsg is not passed on.
                            mRootView.onGetCourseListSuccess(getCourseListBeanBaseResponse);
                        }else {
                            mRootView.onGetCourseListFailed();
                        }
                    }

                    // The throwable reaches the shared handler first, then the same no-argument
                    // failure callback, so the view gets one signal for any failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onGetCourseListFailed();
                    }

                });
    }


    /**
     * 获取课程列表  显示课程封面
     *  @param pageSize  数据条数
     * @param page      当前页
     */
    public void getCourseListByOid(int pageSize, int page, String identity, String orby, String sortBy,String token ,String oid ) {

        // Five of the seven inputs go into a single map for the model, while pageSize and page
        // stay separate ints. Keys use the server's lowercase spelling, so orby is stored under
        // "orderby" and sortBy under "sortby".
        Map<String,Object> objectHashMap=new HashMap<String, Object>();
        objectHashMap.put("identity",identity);
        objectHashMap.put("orderby",orby);
        objectHashMap.put("sortby",sortBy);
        objectHashMap.put("token",token);
        // A null argument still adds its key with a null value. HashMap accepts nulls, so what
        // reaches the server for such a key depends on the model's handling of null map values.
        objectHashMap.put("oid",oid);

        // The results go to the same two callbacks as getCourseList, so a view that calls both
        // cannot tell from the callback which request answered.
        mModel.getCourseListByOid(pageSize,page,objectHashMap)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCourseListBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<GetCourseListBean> getCourseListBeanBaseResponse) {
                      if(getCourseListBeanBaseResponse.getErrcode() == 0){
                          mRootView.onGetCourseListSuccess(getCourseListBeanBaseResponse);
                      }else {
                          mRootView.onGetCourseListFailed();
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      mRootView.onGetCourseListFailed();
                  }

              });
    }

    /**
     * 学习记录 添加学习记录 （资源，直播，任务……）
     * @param kind
     *   type：Resource/Live
     *   item1：资源   kind=1   item1代表课程单元
     *   item2：直播   kind=2   item1代表课程单元
     */
    public void addStudyRecord(String token,String type, String first, String firstTitle, String kind, String second, String secondTitle) {
        // The body is built by hand with org.json rather than Gson, because its shape depends on
        // kind: nested item1 and item2 objects instead of a flat map.
        JSONObject object=new JSONObject();
        JSONObject item1=new JSONObject();
        JSONObject item2=new JSONObject();
        // If a JSONException is thrown, jsonString keeps this starting value, and the request is
        // still sent with it as the body.
        String jsonString="";
        try {
            object.put("type",type);
            // TextUtils.equals is null-safe. A null kind, or any kind other than "1" or "2",
            // matches neither branch, and the body then holds only "type". Worked example: kind
            // "1", first "r9"/"Slides", second "u3"/"Week 1" gives
            // {"type":…,"item1":{"id":"u3","title":"Week
            // 1"},"item2":{"id":"r9","title":"Slides"}}.
            if (TextUtils.equals("1",kind)){
                //资源需要两个参数
                item1.put("id", second);   //课程单元id
                item1.put("title", secondTitle);
                item2.put("id",first); //资源id
                item2.put("title", firstTitle); //资源标题

                object.put("item1",item1);   //课程单元id
                object.put("item2",item2); //资源id
            }else if (TextUtils.equals("2",kind)){
                //直播和作业，测验，评教只需要一个参数
                item1.put("id",first); //资源id
                item1.put("title", firstTitle); //资源标题
                object.put("item1",item1); //资源id
            }
            // Serialising happens inside the try, after all puts, so a put that fails skips this
            // line and leaves the earlier default in place.
            jsonString=object.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
        // Here the token comes before the body, the reverse of the body-then-token order used by
        // createInvCode and getLiveAddress.
        mModel.addStudyRecord(token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's errmsg is logged for every response, good or bad, before
                        // branching. The call assumes a non-null response here.
                        Timber.i("新增资源：%s",response.getErrmsg());
                        // Success passes the raw BaseResponse. Failure takes no argument, and with
                        // no onError override transport errors reach only the shared handler.
                        if(response.getErrcode() == 0){
                            mRootView.onAddStudyRecordSuccess(response);
                        }else {
                            mRootView.onAddStudyRecordFailed();
                        }
                    }
                });
    }




    /**
     * 资源点赞
     */
    public void courseDataeEaluation(String coursewareId,String token,String digtype) {

        // The body carries one field. For example, digtype "1" becomes {"digtype":"1"}, and
        // coursewareId and token travel as separate model arguments.
        Map<String,String> map=new HashMap<String, String>();
        map.put("digtype",digtype);
        String jString=GsonUtils.toJson(map);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);

        // The rating is retried on failure like the other writes. Success and failure both pass
        // the raw response, and failure may pass null.
        mModel.courseDataeEaluation(coursewareId,token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.courseDataEaluationSuccess(response);
                        } else {
                            mRootView.courseDataEaluationFailed(response);
                        }
                    }

                });
    }

    /**
     * 删除课堂资源
     */
    public void deleteFile(String coursewareId,String syncCanvas,String token) {
        // The delete has no body. The courseware id, the syncCanvas flag and the token are all the
        // model needs. Because it is retried, a delete whose reply was lost may be sent again.
        mModel.deleteFile(coursewareId,syncCanvas,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The view gets the response in both branches. With no onError override, a
                        // transport error shows up only as hideLoading plus the shared handler.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onCourseDeleteFileSuccess(response);
                        } else {
                            mRootView.onCourseDeleteFileFailed(response);
                        }
                    }

                });
    }


    /**
     *  修改课堂资源名称
     */
    public void amendFile(String coursewareId,String syncCanvas,String token,String title) {
        // Only the new title is sent in the body. The file is identified by coursewareId.
        Map<String,String> map=new HashMap<String, String>();
        map.put("title",title);
        String jString=GsonUtils.toJson(map);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // Argument order to the model is id, syncCanvas, token, then body. Since the body holds
        // only the title, renaming cannot change any other field of the file.
        mModel.amendFile(coursewareId,syncCanvas,token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Both outcomes pass the raw response so the view can show the server
                            // message. A null response lands in the failure branch.
                            mRootView.onCourseAmendFileSuccess(response);
                        } else {
                            mRootView.onCourseAmendFileFailed(response);
                        }
                    }

                });
    }


    /**
     * 课程列表资源详情
     */
    public void courseDetailFiles(int page, String token, String courseId,int related,boolean isPreviewModeHover) {
        // Only page, token, courseId and related go to the server. isPreviewModeHover is held by
        // the closure and returned with the data, so the view knows which display mode asked for
        // this page.
        mModel.courseDetailFiles(page,token,courseId,related)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseDetailFileBean> response) {
                        // Success passes the unwrapped data together with the echoed flag. Failure
                        // passes the wrapper, and transport errors reach only the shared handler.
                        if (response.getErrcode() == 0) {
                            mRootView.onCourseDetailFileSuccess(response.getData(),isPreviewModeHover);
                        } else {
                            mRootView.onCourseDetailFileFailed(response);
                        }
                    }

                });
    }

    /**
     * 获取课堂成员列表
     */
    public void courseUserList(String courseId, int limit, int page,String token) {
        // Ordering is fixed by this presenter: members are always sorted by the "identity" field
        // using the literal sort string here. A caller picks only courseId, limit and page.
        mModel.courseUserList(courseId,limit,page,"identity","asc    ",token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseUserListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseUserListBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Success passes only the data. A null response or bad errcode gives a
                            // no-argument failure.
                            mRootView.onCourseUserListSuccess(response.getData());
                        } else {
                            mRootView.onCourseUserListFailed();
                        }
                    }

                    // This override does not call super, so transport errors skip the shared
                    // RxErrorHandler and appear only as the view's failure callback.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onCourseUserListFailed();
                    }

                });
    }

    /**
     * 获取课堂创建的课程单元列表
     */
    public void getClassAllUnitList(String classroomId,int limit, int page, Map<String,Object> params) {
        // The caller's params map is passed through as-is. Only classroomId, limit and page are
        // named, so any filters the endpoint takes must already be in params.
        mModel.getClassAllUnitList(classroomId,limit,page,params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetClassAllUnitListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetClassAllUnitListBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // The view gets the full wrapper on success and on a bad errcode.
                            mRootView.onGetClassAllUnitListSuccess(response);
                        } else {
                            mRootView.onGetClassAllUnitListFailed(response);
                        }
                    }

                    // A transport error is reported as failure with null instead of a response and
                    // bypasses the shared handler. The view tells the two failures apart by that
                    // null.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetClassAllUnitListFailed(null);
                    }

                });
    }

    /**
     * 获取收藏的公开课单元
     */
    public void getCourseUnitList(String courseId, int pageSize, int page, Map<String,Object> params) {
        // The unit-list query has no retry but is bound to the lifecycle. Its callbacks are shared
        // with getNormalCourseUnits further down.
        mModel.getCourseUnitList(courseId,pageSize,page,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCourseuUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetCourseuUnitBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Both branches pass the full wrapper. onError below uses null, so a
                            // null argument means the request never got an answer.
                            mRootView.onGetCourseUnitListSuccess(response);
                        } else {
                            mRootView.onGetCourseUnitListFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super, so the shared handler is skipped for
                        // this request.
                        mRootView.onGetCourseUnitListFailed(null);
                    }

                });
    }


    /**
     * Fetches the open-course categories with no arguments. The model call carries neither token
     * nor paging, so it returns the same category set whoever is logged in.
     */
    public void getOpenCourse() {
        // This is the no-argument overload of the model's getOpenCourse. The four-argument
        // overload is used by getOpenCourseFragment below.
        mModel.getOpenCourse()
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<OpenCourseBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<OpenCourseBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // Only the data is forwarded. Failure takes no argument, and
                                    // with no onError override transport errors reach only the
                                    // shared handler.
                                    mRootView.onGetOpenCourseCategoriesSuccess(response.getData());
                                } else {
                                    mRootView.onGetOpenCourseCategoriesFailed();
                                }
                            }
                        }
                );
    }

    /**
     * 获取二维码所有课程
     * @param pageSize
     * @param page
     * @param token
     */
    public void getAllCourse(int pageSize, int page, String token,String identity) {
        // Lists courses for the QR-code screen. pageSize and page are ints here, unlike the string
        // paging of getCourseList.
        mModel.getAllCourse(pageSize,page,token,identity)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<AllCourseBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<AllCourseBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // Success passes the unwrapped AllCourseBean, and failure the
                                    // raw response, which may be null.
                                    mRootView.onGetAllCourseSuccess(response.getData());
                                } else {
                                    mRootView.onGetAllCourseFailed(response);
                                }
                            }
                        }
                );
    }

    /**
     * 公开课列表fragment
     * @param pageSize
     * @param page
     * @param categories
     */
    public void getOpenCourseFragment(String colleges,int pageSize, int page,String categories) {
        // Calls the four-argument getOpenCourse overload. colleges and categories narrow the list,
        // and pageSize and page select the slice.
        mModel.getOpenCourse(colleges,pageSize,page,categories)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<OpenCourseItemBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<OpenCourseItemBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // The fragment receives unwrapped data on success and the raw
                                    // response on failure. With no onError override, transport
                                    // errors reach only the shared handler.
                                    mRootView.onGetOpenCourseFragmentSuccess(response.getData());
                                } else {
                                    mRootView.onGetOpenCourseFragmentFailed(response);
                                }
                            }
                        }
                );
    }

    /**
     * 增加课堂课程-添加成功后重新刷新unit列表
     */
    public void myCourseUnit(String courseId, String include, int page, String token) {
        // This endpoint expects an HTTP Authorization-style value, so the token is prefixed here.
        // A token "abc" is sent as "Bearer abc". Callers must pass the bare token, or the prefix
        // will appear twice.
        mModel.myCourseUnit(courseId,include,page,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseUnitBean[]>(mErrorHandler) {

                    @Override
                    public void onNext(CourseUnitBean[] beans) {
                        // Only null counts as failure. An empty array of length 0 still goes to
                        // onCourseUnitSuccess, so the view must handle a unit list with nothing in
                        // it.
                        if(beans!=null){
                            Timber.i("beanList------进入成功");
                            mRootView.onCourseUnitSuccess(beans);
                        }else {
                            Timber.i("beanList------进入失败");
                            mRootView.onCourseUnitFailed();
                        }

                    }

                    // This override does not call super. The shared handler never sees the error,
                    // and the view gets the same failure callback as for a null array.
                    @Override
                    public void onError(Throwable t) {
                        Timber.i("beanList------进入null");
                        mRootView.onCourseUnitFailed();
                    }

                });
    }

    /**
     * 收藏课程
     */
    public void myDownloadCourseUnit(int coursewareId, String token, int source) {
        // coursewareId comes before token in this model call's argument order.
        mModel.myDownloadUnit(coursewareId,token,source)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DownloadCourseUnitBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<DownloadCourseUnitBean> response) {
                        if(response != null && response.getErrcode() == 0){
                            // Success hands over only the DownloadCourseUnitBean data. Note the
                            // callback names differ in form: onDownloadCourseSuccess against
                            // onDownloadCourseUnitFailed.
                            mRootView.onDownloadCourseSuccess(response.getData());
                        }else {
                            mRootView.onDownloadCourseUnitFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors skip the shared handler and reuse the no-argument
                        // failure callback.
                        mRootView.onDownloadCourseUnitFailed();
                    }

                });
    }

    /**
     * 课程作业列表
     */
    public void getCourseWork(String courseId, String token) {
        // Same Bearer-prefixed, unwrapped-array pattern as myCourseUnit: the token is formatted as
        // "Bearer <token>", and the reply is a bare CourseWorkBean array.
        mModel.getCourseWork(courseId,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseWorkBean[]>(mErrorHandler) {

                    @Override
                    public void onNext(CourseWorkBean[] beans) {
                        // An empty array counts as success. Only a null array or a transport error
                        // produces onCourseWorkFailed.
                        if(beans!=null){
                            mRootView.onCourseWorkSuccess(beans);
                        }else {
                            mRootView.onCourseWorkFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onCourseWorkFailed();
                    }

                });
    }

    /**
     * （测验/作业）完成情况
     */
    public void getCourseWorkStatus(String courseId, String token) {
        // A bare-array endpoint with a Bearer token, listing completion status per piece of work
        // rather than the work itself.
        mModel.getCourseWorkStatus(courseId,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseWorkStatusBean[]>(mErrorHandler) {

                    @Override
                    public void onNext(CourseWorkStatusBean[] beans) {
                        // An empty status array is passed to the view as success, the same as a
                        // populated one.
                        if(beans!=null){
                            mRootView.onCourseWorkStatusSuccess(beans);
                        }else {
                            mRootView.onCourseWorkStatusFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors skip the shared handler and reuse the no-argument
                        // failure callback.
                        mRootView.onCourseWorkStatusFailed();
                    }

                });
    }

    /**
     * 获取课程详情
     */
    public void queryCourseDetailInfo(String courseId,String token) {
        // The course detail request is retried and bound to the view. The token is passed bare
        // here, with no Bearer prefix.
        mModel.queryCourseDetailInfo(courseId,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseDetailInfoBean> baseResponse) {
                        // Success passes only the unwrapped detail data. The failure branch passes
                        // the wrapper, which may be null.
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            mRootView.onQueryCourseDetailInfoSuccess(baseResponse.getData());
                        }else {
                            mRootView.onQueryCourseDetailInfoFailed(baseResponse);
                        }
                    }

                    // On a transport error this only logs. The view gets no failure callback, just
                    // hideLoading from doFinally, and the shared handler is not called.
                    @Override
                    public void onError(Throwable t) {
                        Timber.e("e-----" + t.toString());
                    }

                });
    }

    /**
     * 立刻学习,免费共开公开课程
     */
    public void joinFreeAndPublicCourse(String courseId,String token,Map<String,String> params) {
        // params becomes the JSON body, and courseId and token are separate arguments.
        String jString=GsonUtils.toJson(params);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // The join request is retried on failure. doFinally's braces hold a single hideLoading
        // call, the same as the one-line form used elsewhere.
        mModel.joinFreeAndPublicCourse(courseId,token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> {mRootView.hideLoading();
                   }
                )
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // Success takes no argument, so the view must refresh its own state to see
                        // the join.
                        if(response != null && response.getErrcode() == 0){
                            mRootView.joinFreeAndPublicCourseSuccess();
                        }else {
                            mRootView.joinFreeAndPublicCourseFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is logged, then reported as failure with null, without passing
                        // through the shared handler.
                        Log.e("TAG", "onError: 错误  "+t.toString() );
                        mRootView.joinFreeAndPublicCourseFailed(null);
                    }

                });
    }


    /**
     * 同步课堂成员（开放平台与我们平台之间）
     */
    public void addCourseMember(String courseId,String syncCanvas, String token, RequestBody requestBody) {
        // Member sync reports through the same joinFreeAndPublicCourse callbacks as the join
        // request above. A screen using both cannot tell from the callback which request finished.
        mModel.addCourseMember(courseId,syncCanvas,token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response or non-zero errcode both go to the failure callback with
                        // the response, and a transport error passes null.
                        if(response != null && response.getErrcode() == 0){
                            mRootView.joinFreeAndPublicCourseSuccess();
                        }else {
                            mRootView.joinFreeAndPublicCourseFailed(response);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.joinFreeAndPublicCourseFailed(null);
                    }

                });
    }




    /**
     * 删除课程成员
     */
    public void deleteMember(String courseId,String uid,String syncCanvas,String token) {
        // Deletion is identified by courseId and uid, with syncCanvas and token as extra
        // arguments. It is retried, so a lost reply can cause the delete to be sent again.
        mModel.deleteMember(courseId,uid,syncCanvas,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if(response != null && response.getErrcode() == 0){
                            // Success has no payload. Failure passes the response. With no onError
                            // override, transport errors reach only the shared handler.
                            mRootView.deleteMemberSuccess();
                        }else {
                            mRootView.deleteMemberFailed(response);
                        }

                    }

                });
    }

    /**
     * 提交作业和测验
     */
    public void commitWork(String courseId,String assignmentId,String submission_type,String token,String body) {
        // These are bracketed form-field names, not JSON. For example, submission_type
        // "online_text_entry" with body "My answer" is sent as
        // submission[submission_type]=online_text_entry and submission[body]=My answer.
        Map<String,String> stringMap=new HashMap<String, String>();
        stringMap.put("submission[submission_type]",submission_type);
        stringMap.put("submission[body]",body);

        // The token gets the same Bearer prefix as the other unwrapped endpoints, and the reply is
        // a bare CommitWorkBean rather than a BaseResponse.
        mModel.commitWork(courseId,assignmentId,String.format("Bearer %s", token),stringMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CommitWorkBean>(mErrorHandler) {

                    @Override
                    public void onNext(CommitWorkBean response) {
                        // Without an errcode, any non-null bean counts as a successful submission.
                        // Failure takes no argument, and transport errors reach only the shared
                        // handler.
                        if(response!=null){
                            mRootView.commitWorkSuccess(response);
                        }else {
                            mRootView.commitWorkFailed();
                        }

                    }

                });
    }

    /**
     * 获取用户在课程中的身份
     */
    public void queryIdentityInCourse(String course_id, String uid, String token) {
        // The identity lookup runs silently: no loading indicator, no retry and no lifecycle
        // binding. It can be fired for many courses at once without the loading view flickering.
        mModel.queryIdentityInCourse(course_id,uid,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseIdentifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseIdentifyBean> baseResponse) {
                        // course_id is echoed in both callbacks, so when several lookups overlap
                        // the view can match each answer to its course. Transport errors reach
                        // only the shared handler, and the view gets no callback.
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            mRootView.queryIdentityInCourseSuccess(course_id,baseResponse.getData());
                        }else {
                            mRootView.queryIdentityInCourseFailed(course_id,baseResponse);
                        }
                    }
                });
    }

    /**
     * 获取课程单元和活动
     */
    public void getAllUnitAndActivityInCourse(String courseId, String limit,String page,String token,Map<String,String> params) {
        // limit and page are strings here. params adds extra query values, and all five go
        // straight to the model.
        mModel.getAllUnitAndActivityInCourse(courseId,limit,page,token,params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseUnitListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseUnitListBean> response) {
                        if(response != null && response.getErrcode() == 0){
                            // Only the unit list data goes to the view. Failure takes no argument
                            // and carries no server message.
                            mRootView.getAllUnitAndActivityInCourseSuccess(response.getData());
                        }else {
                            mRootView.getAllUnitAndActivityInCourseFailed();
                        }
                    }
                });
    }

    /**
     * 获取课堂列表
     */
    public void getClassroomList(int pageSize, int page, String oid,String token) {
        // Classroom paging for an organisation oid. The request is retried and shows the loading
        // indicator.
        mModel.getClassroomList(pageSize,page,oid,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseClassRoomListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseClassRoomListBean> classRoomListBeanBaseResponse) {
                        // Success passes unwrapped data. A null response or bad errcode gives a
                        // no-argument failure.
                        if(classRoomListBeanBaseResponse != null && classRoomListBeanBaseResponse.getErrcode() == 0){
                            mRootView.onGetClassroomListSuccess(classRoomListBeanBaseResponse.getData());
                        }else {
                            mRootView.onGetClassroomListFailed();
                        }
                    }

                    // Calling only super means transport errors reach the shared handler, and the
                    // view gets no failure callback.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取课堂列表  显示首页封面
     */
    public void getClassroomListByOid(int pageSize, int page, String oid,String token ) {
        // This uses the same model call as getClassroomList but without retry, loading or lifecycle
        // binding. Results go to different view callbacks.
        mModel.getClassroomList(pageSize,page,oid,token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseClassRoomListBean>>(mErrorHandler) {
                  // Results go to getClassRoomListSuccess and getClassRoomListFailed, not the
                  // onGetClassroomList pair, so a home-cover screen and a list screen can each
                  // handle their own answer.
                  @Override
                  public void onNext(BaseResponse<CourseClassRoomListBean> classRoomListBeanBaseResponse) {
                      if(classRoomListBeanBaseResponse != null && classRoomListBeanBaseResponse.getErrcode() == 0){
                          mRootView.getClassRoomListSuccess(classRoomListBeanBaseResponse.getData());
                      }else {
                          mRootView.getClassRoomListFailed();
                      }
                  }

                  // Transport errors go only to the shared handler. Since this chain has no
                  // lifecycle binding, the callbacks above may still run after the view is gone.
                  @Override
                  public void onError(Throwable t) {
                   super.onError(t);
                  }
    });
    }

    /**
     * 课堂评价总预览
     */
    public void courseEvaluate(String courseId,String token) {
        // The evaluation summary is requested with retry and loading. The view gets only the
        // unwrapped data.
        mModel.courseEvaluate(courseId,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseEvaluateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseEvaluateBean> baseResponse) {
                        // The failure callback takes no argument, so the server's errmsg is not
                        // passed on. With no onError override, transport errors reach only the
                        // shared handler.
                        if(baseResponse.getErrcode() == 0){
                            mRootView.courseEvaluateSuccess(baseResponse.getData());
                        }else {
                            mRootView.courseEvaluateFailed();
                        }
                    }
                });
    }

    /**
     * 课堂评价列表
     */
    public void courseEvaluateList(String courseId,String orderBy,String sortBy) {
        // sortBy is passed through unchanged to the model.
        mModel.courseEvaluateList(courseId,orderBy,sortBy)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseEvaluateListBean>>(mErrorHandler) {
                    // The evaluation list carries no token argument. Success passes only the list
                    // data, and failure takes no argument.
                    @Override
                    public void onNext(BaseResponse<CourseEvaluateListBean> response) {
                        if(response.getErrcode() == 0){
                            mRootView.courseEvaluateListSuccess(response.getData());
                        }else {
                            mRootView.courseEvaluateListFailed();
                        }
                    }
                });
    }

    /**
     * 获取直播事件列表
     */
    public void homeLiveLiet(int limit, int page, int type,int ctype) {
        // ctype is passed alongside paging and type values.
        mModel.homeLiveLiet(limit,page,type,ctype)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveEventBean>>(mErrorHandler) {
                    // The live-event list carries no token, and all four ints go straight to the
                    // model.
                    @Override
                    public void onNext(BaseResponse<LiveEventBean> response) {
                        // Success passes unwrapped data. Failure passes the raw response, possibly
                        // null.
                        if(response != null && response.getErrcode() == 0){
                            mRootView.liveEventLietSuccess(response.getData());
                        }else {
                            mRootView.liveEventLietFailed(response);
                        }
                    }
                });
    }

    /**
     * 获取用户身份
     * @param unitId
     * @param uid
     * @param token
     */
    public void queryUserIdentity(String unitId, String uid, String token) {
        // Retried but not bound to the view lifecycle. The identity lookup can complete and call
        // the view after the screen has closed.
        mModel.queryUserIdentity(unitId,uid,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUserIdentityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryUserIdentityBean> queryUserIdentityBaseResponse) {
                        // Success passes only the identity data, and failure passes the wrapper,
                        // which may be null.
                        if(queryUserIdentityBaseResponse != null && queryUserIdentityBaseResponse.getErrcode() == 0){
                            mRootView.queryUserIdentitySuccess(queryUserIdentityBaseResponse.getData());
                        }else {
                            mRootView.queryUserIdentityFailed(queryUserIdentityBaseResponse);
                        }
                    }

                    // A transport error is only logged with Timber. It is neither sent to the
                    // shared handler nor reported to the view.
                    @Override
                    public void onError(Throwable t) {
                       Timber.e(t);
                    }
                });
    }

    /**
     * 获取活动详情
     */
    public void getEventDetail(String id ) {
        // The event detail lookup takes only the id, with no token.
        mModel.getEventDetail(id)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EventDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EventDetailBean> baseResponse) {
                        // Unwrapped data on success and the raw response on failure. With no
                        // onError override, transport errors reach only the shared handler.
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            mRootView.getEventDetailSuccess(baseResponse.getData());
                        }else {
                            mRootView.getEventDetailFailed(baseResponse);
                        }
                    }

                });
    }


    /**
     * 报名活动
     */
    public void getEventDetailJoin(String unitId,String token,String uid,String identity ) {
        // The body carries uid and identity. unitId and token are two separate arguments to the
        // model, kept in this order.
        Map<String,String> params=new HashMap<String, String>();
        // Worked example: uid "42" and identity "student" give the body
        // {"uid":"42","identity":"student"}, in HashMap order.
        params.put("uid",uid);
        params.put("identity",identity);
        String jString=GsonUtils.toJson(params);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // Signing up is retried, so a sign-up whose reply was lost may be sent again. Both
        // callbacks pass the raw response.
        mModel.getEventDetailJoin(unitId,token,requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            mRootView.getEventDetailJoinSuccess(baseResponse);
                        }else {
                            mRootView.getEventDetailJoinFailed(baseResponse);
                        }
                    }

                });
    }

    /**
     * 获取课程作业列表
     */
    public void getCourseWorkList(String token, int page, String contextType,String contextId) {
        // Only page, contextType and contextId shape the list.
        mModel.getCourseWorkList(token,page,contextType,contextId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseHomeworkBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseHomeworkBean> baseResponse) {
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            // The full wrapper is forwarded on success. Failure takes no argument.
                            mRootView.onGetCourseHomeWorkListSuccess(baseResponse);
                        }else {
                            mRootView.onGetCourseHomeWorkListFailed();
                        }
                    }

                    // The throwable goes to the shared handler first, then the same no-argument
                    // failure callback as a bad errcode.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onGetCourseHomeWorkListFailed();
                    }

                });
    }

    /**
     * 获取课件详情
     */
    public void getCourseWareDetail(String coursewareId, String token, String source) {
        // source is a string here but an int in myDownloadCourseUnit, so callers convert it
        // themselves. The token is passed without a Bearer prefix.
        mModel.getCourseWareDetail(coursewareId,token,source)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseWareDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseWareDetailBean> baseResponse) {
                        if(baseResponse != null && baseResponse.getErrcode() == 0){
                            // Only the detail data goes to the view. Failure takes no argument,
                            // and transport errors reach only the shared handler.
                            mRootView.getCourseWareDetailSuccess(baseResponse.getData());
                        }else {
                            mRootView.getCourseWareDetailFailed();
                        }
                    }
                });
    }

    /**
     * 获取作业详情
     */
    public void getAssignmentDetail(String courseId, String contentId, String token) {
        // One of the Bearer-prefixed endpoints. The reply is a bare CourseWorkBean, the same type
        // as the elements of getCourseWork's array.
        mModel.getAssignmentDetail(courseId,contentId,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseWorkBean>(mErrorHandler) {
                    @Override
                    public void onNext(CourseWorkBean baseResponse) {
                        // Any non-null bean counts as success, since there is no errcode to check.
                        if(baseResponse != null){
                            mRootView.onGetAssignmentDetailSuccess(baseResponse);
                        }else {
                            mRootView.onGetAssignmentDetailFailed();
                        }
                    }
                });
    }

    /**
     * 获取测验详情
     */
    public void getQuizDetail(String courseId, String contentId, String token) {
        // A Bearer-prefixed token and an unwrapped CourseOnlineQuizBean reply, checked only for
        // null.
        mModel.getQuizDetail(courseId,contentId,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseOnlineQuizBean>(mErrorHandler) {
                    @Override
                    public void onNext(CourseOnlineQuizBean baseResponse) {
                        if(baseResponse != null){
                            mRootView.onGetQuizDetailSuccess(baseResponse);
                        }else {
                            mRootView.onGetQuizDetailFailed();
                        }
                    }
                });
    }

    /**
     * 获取页面详情
     */
    public void getPageDetail(String courseId, String pageUrl, String token) {
        // pageUrl, not a numeric id, picks the page. The token carries the Bearer prefix, and the
        // reply is a bare bean checked only for null.
        mModel.getPageDetail(courseId,pageUrl,String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CourseOnlinePageBean>(mErrorHandler) {
                    @Override
                    public void onNext(CourseOnlinePageBean baseResponse) {
                        // A null page gives the no-argument failure. Transport errors reach only
                        // the shared handler.
                        if(baseResponse != null){
                            mRootView.onGetPageDetailSuccess(baseResponse);
                        }else {
                            mRootView.onGetPageDetailFailed();
                        }

                    }
                });
    }

    /**
     * 获取公告
     */
    public void getCourseBulltin(String courseId,String token) {
        // The bulletin request is retried and shows loading. With no onError override, transport
        // errors reach only the shared handler.
        mModel.getCourseBulltin(courseId,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<CourseBulltinBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<CourseBulltinBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    // Success passes the unwrapped bulletin, and failure the raw
                                    // response, possibly null.
                                    mRootView.getCourseBulltinSuccess(response.getData());
                                } else {
                                    mRootView.getCourseBulltinFailed(response);
                                }
                            }

                        }
                );
    }

    /**
     * 学生端的围观视频并点赞
     */
    public void getStuQueryLike(String unitId,String token) {
        // The model takes token before unitId, which is the reverse of this method's parameter
        // order.
        mModel.getStuQueryLike(token,unitId)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<StuQueryLikeBean>>(mErrorHandler) {
                  // Both callbacks get the full wrapper. Transport errors reach only the shared
                  // handler, since onError is not overridden.
                  @Override
                  public void onNext(BaseResponse<StuQueryLikeBean> response) {
                      if (response != null && response.getErrcode() == 0) {
                          mRootView.onGetStuQueryLikeSuccess(response);
                      } else {
                          mRootView.onGetStuQueryLikeFailed(response);
                      }
                  }

              });
    }

    /**
     * 获取单元(查看课堂是否直播)
     */
    public void queryUnit(String unitId, String token) {
        // Like queryUserIdentity, this is retried but not lifecycle-bound, so the live-status
        // answer may arrive after the view is gone.
        mModel.queryUnit(unitId,token)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUnitBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<QueryUnitBean> queryUnitBeanBaseResponse) {
                      // The full wrapper is forwarded in both branches, so the view reads the live
                      // status from getData itself.
                      if(queryUnitBeanBaseResponse.getErrcode() == 0){
                          mRootView.onQueryUnitLiveSuccess(queryUnitBeanBaseResponse);
                      }else {
                          mRootView.onQueryUnitLiveFailed(queryUnitBeanBaseResponse);
                      }
                  }

                  // Calling only super passes transport errors to the shared handler. The view
                  // gets no failure callback.
                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * 获取直播回看地址
     */
    public void getLiveBroadcastBack(String unitId,String token,int liveType) {
      // liveType is an int and is forwarded as is.
      mModel.getLiveBroadcastBack(unitId,token,liveType)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<ReturnVideoBean>>(mErrorHandler) {
                // Both branches pass the full ReturnVideoBean wrapper, and errors reach only the
                // shared handler.
                @Override
                public void onNext(BaseResponse<ReturnVideoBean> returnVideoBeanBaseResponse) {
                    if(returnVideoBeanBaseResponse.getErrcode() == 0){
                        mRootView.onGetLiveBroadcastBackSuccess(returnVideoBeanBaseResponse);
                    }else {
                        mRootView.onGetLiveBroadcastBackFailed(returnVideoBeanBaseResponse);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
    }

    /**
     * 获取直播地址(学生)
     */
    public void studentQueryLiveAddress(String token,String unitId,int liveType) {
      // The student call takes token first and unitId second, with liveType an int. The
      // teacher-side getLiveAddress uses a JSON body instead.
      mModel.studentQueryLiveAddress(token,unitId,liveType)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryLiveAddressBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<QueryLiveAddressBean> queryLiveAddressBeanBaseResponse) {
                    // Success passes only the address data. Failure passes the wrapper, and
                    // onError passes null.
                    if(queryLiveAddressBeanBaseResponse.getErrcode() == 0){
                        mRootView.onStudentQueryLiveAddressSuccess(queryLiveAddressBeanBaseResponse.getData());
                    }else {
                        mRootView.onStudentQueryLiveAddressFailed(queryLiveAddressBeanBaseResponse);
                    }
                }

                // Transport errors skip the shared handler, and the null argument marks them apart
                // from server refusals.
                @Override
                public void onError(Throwable t) {
                    mRootView.onStudentQueryLiveAddressFailed(null);
                }
            });
    }


    /**
     * 教师端暂停直播和结束直播
     */
    public void Teacher_Classing(String unitId,String token,String status) {
        // status is the only field in the body. For example, status "pause" is sent as
        // {"status":"pause"}, and unitId and token go as separate arguments.
        Map<String,String> stringMap=new HashMap<String, String>();
        stringMap.put("status",status);
        String jString=GsonUtils.toJson(stringMap);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);

        // This is retried but not lifecycle-bound, so a pause or end request sent as the teacher
        // leaves the screen still runs to completion.
        mModel.Teacher_Classing(unitId,token,requestBody)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<NDTeacherClassingBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<NDTeacherClassingBean> ndTeacherClassingBeanBaseResponse) {
                      // Both branches pass the full wrapper.
                      if(ndTeacherClassingBeanBaseResponse.getErrcode() == 0){
                          mRootView.onTeacherClassingBeanSuccess(ndTeacherClassingBeanBaseResponse);
                      }else {
                          mRootView.onTeacherClassingBeanFailed(ndTeacherClassingBeanBaseResponse);
                      }
                  }

                  // onError reports null without calling super, so the shared handler does not see
                  // the error.
                  @Override
                  public void onError(Throwable t) {
                      mRootView.onTeacherClassingBeanFailed(null);
                  }
              });
    }

    /**
     *  老师开始直播（老师直播开始）
     * @param status
     * @param activityId
     *        unit_id
     * @param liveType
     *        直播开播的类型  （教室默认直播    single（单人）、multiple（多人会议）、webinar（轻直播））
     * @param liveId
     * @param token
     *        login/token
     */
    public void postStartLive(String status,String activityId,String liveType,String liveId,String token) {
        // No retry, loading or lifecycle binding are applied.
        mModel.postStartLive(status,activityId,liveType,liveId,token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  // The start notice runs once, silently, with no loading and no lifecycle
                  // binding. A non-null response with errcode 0 is the only success case.
                  @Override
                  public void onNext(BaseResponse baseResponse) {
                      if(baseResponse!=null&&baseResponse.getErrcode() == 0){
                          mRootView.onPostStartLiveSuccess();
                      }else {
                          mRootView.onPostStartLiveFailed(baseResponse);
                      }
                  }

                  // Transport errors skip the shared handler. The view gets failure with null, so
                  // it can tell them from a server refusal, which carries the response.
                  @Override
                  public void onError(Throwable t) {
                      mRootView.onPostStartLiveFailed(null);
                  }
              });
    }


    /**
     *  直播单元学生数量
     * @param unitId
     *        unit_id
     * @param token
     *        login/token
     * @param role
     */
    public void getStudentNumber(String unitId,String token,String role) {
      // The model takes unitId, token and role in that order.
      mModel.getStudentNumber(unitId,token,role)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GetUnitStudentNumberBean>>(mErrorHandler) {
                // Both branches pass the full wrapper holding the student count.
                @Override
                public void onNext(BaseResponse<GetUnitStudentNumberBean> getUnitStudentNumberBeanBaseResponse) {
                    if(getUnitStudentNumberBeanBaseResponse.getErrcode() == 0){
                        mRootView.onGetStudentNumberSuccess(getUnitStudentNumberBeanBaseResponse);
                    }else {
                        mRootView.onGetStudentNumberFailed(getUnitStudentNumberBeanBaseResponse);
                    }
                }

                // Calling only super passes transport errors to the shared handler, with no view
                // callback.
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

            });
    }
    /**
     * 获取聊天室连接
     * @Param unitId
     * @Param chatId
     * @Param token    当前登录人的tookn
     */
    public void getChatURL(String unitId,String chatId,String token) {
        // Reuses LiveChatListBean, the same response type as chatList, but reports through the
        // onGetChatURL callbacks with the whole wrapper.
        mModel.getChatURL(unitId,chatId,token)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveChatListBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<LiveChatListBean> getChatBeanBaseResponse) {
                      if(getChatBeanBaseResponse.getErrcode() == 0){
                          mRootView.onGetChatURLSuccess(getChatBeanBaseResponse);
                      }else {
                          mRootView.onGetChatURLFailed(getChatBeanBaseResponse);
                      }
                  }

                  // Transport errors reach only the shared handler, and the view gets just
                  // hideLoading.
                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }

              });
    }

    /**
     * 学生端给老师点赞
     */
    public void getStuLike(String token ,String unitId) {
      // The like is retried, so a lost reply can cause the like to be sent twice. Both callbacks
      // get the raw response.
      mModel.getStuLike(token,unitId)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if(baseResponse.getErrcode() == 0){
                        mRootView.onGetStuLikeSuccess(baseResponse);
                    }else {
                        mRootView.onGetStuLikeFailed(baseResponse);
                    }
                }

                // Transport errors go only to the shared handler.
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

            });
    }


    /**
     * 教室端查看围观视频排行
     */
    public void getTeaQueryLikeList(String token,String unitId) {
      // The teacher's ranking request passes token then unitId, and both callbacks get the full
      // wrapper.
      mModel.getTeaQueryLikeList(token,unitId)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<TeaQueryLikeListBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<TeaQueryLikeListBean> baseResponse) {
                    if(baseResponse.getErrcode() == 0){
                        mRootView.onGetTeaQueryLikeListSuccess(baseResponse);
                    }else {
                        mRootView.onGetTeaQueryLikeListFailed(baseResponse);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
    }

    /**
     * 更改课程单元
     */
    public void getUpdateUnitURL(String unitId, String token, RequestBody requestBody ) {
      // The body is built by the caller, and unitId and token identify the unit. The update is
      // retried on failure.
      mModel.getUpdateUnitURL(unitId,token,requestBody)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // The whole response is logged before branching, which assumes a non-null
                    // response here.
                    Log.i(TAG, "liveTitles----" + baseResponse.toString());
                    if(baseResponse.getErrcode() == 0){
                        mRootView.onGetUpdateUnitURLSuccess(baseResponse);
                    }else {
                        mRootView.onGetUpdateUnitURLFailed(baseResponse);
                    }
                }

                // Transport errors skip the shared handler and arrive as failure with null.
                @Override
                public void onError(Throwable t) {
                    mRootView.onGetUpdateUnitURLFailed(null);
                }
            });
    }





    /**
     * 删除课程单元
     */
    public void deleteUnitURL(String unitId, String token ) {
      // The delete is retried. Both callbacks carry the response, and onError reports null.
      mModel.deleteUnitURL(unitId,token)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if(baseResponse.getErrcode() == 0){
                        mRootView.onGetDeleteUnitURLSuccess(baseResponse);
                    }else {
                        mRootView.onGetDeleteUnitURLFailed(baseResponse);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    mRootView.onGetDeleteUnitURLFailed(null);
                }
            });
    }

    /**
     * 生成邀请码
     */
    public void getInvitationCodeURL(String token, RequestBody requestBody ) {
      // Unlike createInvCode, the caller supplies the ready-made body here. The two flows report
      // through separate callbacks.
      mModel.getInvitationCodeURL(token,requestBody)
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .doFinally(() -> mRootView.hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<GetInvitationCodeBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<GetInvitationCodeBean> getInvitationCodeBeanBaseResponse) {
                   // Both branches pass the full wrapper holding the code. Transport errors reach
                   // only the shared handler.
                   if(getInvitationCodeBeanBaseResponse.getErrcode() == 0){
                       mRootView.onGetInvitationCodeURLSuccess(getInvitationCodeBeanBaseResponse);
                   }else {
                       mRootView.onGetInvitationCodeURLFailed(getInvitationCodeBeanBaseResponse);
                   }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
    }

    /**
     * 改成昵称
     */
    public void modifyNickName(String courseId, String uid, String token, String nickname) {
        // For example, nickname "Sam" becomes the body {"nickname":"Sam"}. courseId, uid and token
        // go as separate arguments.
        Map<String,String> stringMap=new HashMap<String, String>();
        stringMap.put("nickname",nickname);
        String jString=GsonUtils.toJson(stringMap);
        RequestBody  requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jString);
        // Sent once with no retry, so a nickname change is never repeated by this presenter.
        mModel.updateNickName(courseId,uid,token,requestBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse baseResponse) {
                      // A null response or bad errcode both pass the response to the failure
                      // callback.
                      if(baseResponse != null && baseResponse.getErrcode() == 0){
                          mRootView.updateNickNameSuccess(baseResponse);
                      }else {
                          mRootView.updateNickNameFailed(baseResponse);
                      }
                  }

                  // The error skips the shared handler and shows up as failure with null.
                  @Override
                  public void onError(Throwable t) {
                      mRootView.updateNickNameFailed(null);
                  }
              });
    }

    /**
     * 改动课堂中个人的名称、身份、账号
     */
    public void updateCourseUserName(String courseId, String uid, String syncCanvas, String token, RequestBody requestBody) {

        // requestBody is built by the caller. uid, syncCanvas and token are passed as separate
        // arguments.
        mModel.updateCourseUserName(courseId,uid,syncCanvas,token,requestBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse baseResponse) {
                      // Same three-way outcome as modifyNickName: success with the response,
                      // failure with the response, or failure with null from onError.
                      if(baseResponse != null && baseResponse.getErrcode() == 0){
                          mRootView.updateCourseUserNameSuccess(baseResponse);
                      }else {
                          mRootView.updateCourseUserNameFailed(baseResponse);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      mRootView.updateCourseUserNameFailed(null);
                  }
              });
    }

    /**
     * 上传画板数据
     */
    public void uploadPanelData(String course_id, String token, @Part List<MultipartBody.Part> parts) {

        // Upload is retried but not lifecycle-bound, so it finishes after the view closes.
        // Retrying sends every part again.
        mModel.uploadPanelData(course_id,token,parts)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(
                      new ErrorHandleSubscriber<BaseResponse<NoteUploadBean>>(mErrorHandler) {
                          @Override
                          public void onNext(BaseResponse<NoteUploadBean> response) {
                              if (response != null && response.getErrcode() == 0) {
                                  // Success passes the unwrapped NoteUploadBean. Failure takes no
                                  // argument, and transport errors reach only the shared handler.
                                  mRootView.onUploadPanelDataSuccess(response.getData());
                              } else {
                                  mRootView.onUploadPanelDataFailed();
                              }
                          }
                      }
              );

    }

    /**
     * 获取最近课堂列表
     */
    public void getRecentClaromList(int pageSize, int page, Map<String,Object> maps) {
        // Recent classrooms are fetched once without retry. maps holds the query values apart from
        // paging.
        mModel.getRecentClaromList(pageSize,page,maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecentArrBean> >(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecentArrBean>  response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Both branches pass the full wrapper. onError below passes null and
                            // skips the shared handler.
                            mRootView.onGetRecentClaromListSuccess(response);
                        } else {
                            mRootView.onGetRecentClaromListFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetRecentClaromListFailed(null);
                    }

                });
    }

    /**
     * 获取课堂临时课程单元列表
     *
     * @param pageSize  数据条数
     * @param page      当前页数
     * @param params
     * @param/identity     identity
     * @param/orderby      orderby
     */

    public void getNormalCourseUnits(int pageSize, int page, Map<String, Object> params) {
        // The model method is getTemporaryUnits. Results use the same onGetCourseUnitList
        // callbacks as getCourseUnitList, so a view running both cannot tell the two lists apart.
        mModel.getTemporaryUnits(pageSize,page,params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCourseuUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetCourseuUnitBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // The full wrapper goes to the view, and onError below reports null
                            // without the shared handler.
                            mRootView.onGetCourseUnitListSuccess(response);
                        } else {
                            mRootView.onGetCourseUnitListFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetCourseUnitListFailed(null);
                    }

                });
    }

    /**
     * 动态化course + unit
     */
    public void dynamicRemoteLive(int pageSize, int page, HashMap<String,Object> maps) {
        // Calls the model's getDefaultMineCourse. The parameter is a HashMap rather than a Map, so
        // callers must pass that concrete type.
        mModel.getDefaultMineCourse(pageSize,page,maps)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyDefaultCourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyDefaultCourseBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Success passes only the MyDefaultCourseBean data. Both failure paths
                            // use the no-argument callback.
                            mRootView.onGetDefaultMineCourseSuccess(response.getData());
                        } else {
                            mRootView.onGetDefaultMineCourseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetDefaultMineCourseFailed();
                    }

                });
    }

    /**
     * 从最开始的create课程界面
     */
    public void getAddUnits(String token, String unitId, RequestBody requestBody) {
        // token and unitId are passed as two separate arguments, in this order.
        mModel.getAddUnits(token,unitId,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null response or non-zero errcode goes to failure with the response,
                        // and a transport error goes to failure with null.
                        if(baseResponse !=null&&baseResponse.getErrcode()==0){
                            mRootView.onGetAddUnitsSuccess(baseResponse);
                        }else {
                            mRootView.onGetAddUnitsFailed(baseResponse);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetAddUnitsFailed(null);
                    }

                });
    }

    /**
     * 发布评论
     */
    public void releaseMessage(String token, RequestBody requestBody) {
        // The message is posted once, with no retry.
        mModel.releaseMessage(token,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<PostCourseCircleMsgBean>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<PostCourseCircleMsgBean> response) {
                                if (response != null && response.getErrcode() == 0) {
                                    mRootView.onReleaseMessageSuccess(response);
                                } else {
                                    mRootView.onReleaseMessageFailed(response);
                                }
                            }

                            // Transport errors skip the shared handler and arrive as failure with
                            // null.
                            @Override
                            public void onError(Throwable t) {
                                mRootView.onReleaseMessageFailed(null);
                            }
                        }
                );
    }

    /**
     * Runs when the view's lifecycle ends. Requests already in flight keep the handler reference
     * their subscriber was built with, but any request started after this point would hand a null
     * error handler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references lets the activity-scoped objects be collected even if
        // something still holds this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
