/*
 * Turns the teacher home screen's actions into model calls and reports each outcome to a matching
 * pair of view success and failure callbacks. Most methods either pass their arguments straight to
 * the model or first build a JSON request body from a map or bean, then run a shared chain: up to
 * three retries two seconds apart, network work on the IO pool, results on the main thread,
 * disposal tied to the view lifecycle and a loading indicator around the whole call. A subscriber
 * built with the injected error handler then treats a non-null BaseResponse with errcode 0 as
 * success and sends the rest, or a transport error, to the failure callback. Some methods drop
 * parts of that chain, read raw response bodies as text or receive bare lists, as noted at each.
 * All requests rely on the model and view held by the base presenter and on the injected handler,
 * so they belong before onDestroy.
 */
package com.jallanix.teacher.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.AddBrainsBean;
import com.jallanix.teacher.mvp.model.bean.AddBrainsJsonBean;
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
import com.jallanix.teacher.mvp.model.bean.UpdateBrainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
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
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * ================================================
 * 描述：老师端首页，带RxErrorHandler版本，可以自动处理RxJava的ErrorThrowable
 * ================================================
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Shared error handler from the dependency graph. Every request below hands it to its
     * ErrorHandleSubscriber, whose default onError reports through it. Overrides that call
     * super.onError keep that reporting; overrides that skip super send the error only to the
     * view.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies model and view through this constructor and fills the annotated fields only
     * after it returns, so those fields are still null inside the constructor body. The base class
     * keeps the two arguments as mModel and mRootView, which every request method uses.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the four injected references are cleared after it. A
        // request method called after this point would build its subscriber with a null error
        // handler, so all requests belong before destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //获取UUID
    public void getUUId(String type){
        // Template used by most requests. retryWhen resubscribes to the model call up to 3 more
        // times, 2 seconds apart, so a call that keeps failing makes 4 attempts and waits about 6
        // seconds before onError. subscribeOn runs the network work on the IO pool, and observeOn
        // delivers results on the main thread, where the view may be touched. The lifecycle
        // binding disposes the chain when the view ends. The loading indicator appears on
        // subscribe and is hidden in doFinally, which also runs on dispose, so it stays visible
        // across retries.
        mModel.getUUid(type)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UUIDBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UUIDBean> response) {
                        // Success needs both a non-null response and errcode 0. A response with
                        // errcode 1, for example, reaches onGetUUidFailed just as a null response
                        // does. The type argument goes to the model unchanged and is not checked
                        // here.
                        if (response!=null && response.getErrcode() == 0){
                            mRootView.onGetUUidSuccess(response);
                        }else {
                            mRootView.onGetUUidFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs once the retries are used up. Because super.onError is not called,
                        // the error goes only to this view callback and not through the shared
                        // handler.
                        mRootView.onGetUUidFailed();
                    }
                });
    }

    //头脑风暴-主题点赞/取消
    public  void brainLike(String activityId,String etag,String like,String token,int position){
        // like carries the like-or-cancel choice to the model unchanged. position is never sent;
        // it is handed back only with a successful response, so the view gets the list row index
        // together with the result.
        mModel.brainLike(activityId,etag,like,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onBrainLikeSuccess(response,position);
                        }else{
                            mRootView.onBrainLikeFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A non-zero errcode and a transport error end in the same callback with
                        // no arguments, so the view cannot tell the two causes apart.
                        mRootView.onBrainLikeFailed();
                    }
                });
    }

    //查询班级分组统计数据
    public void queryGroupStatData(String activityId,String token){
        // activityId and token go straight to the model with no body built. The whole response,
        // not only its data, is passed to the success callback, so the view unwraps the statistics
        // itself.
        mModel.queryGroupStatData(activityId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherQueryGroupStatBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<TeacherQueryGroupStatBean> response) {
                                   if (response != null && response.getErrcode() == 0) {
                                       mRootView.onQueryGroupStatDataSuccess(response);
                                   }else {
                                       mRootView.onQueryGroupStatDataFailed();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.onQueryGroupStatDataFailed();
                               }
                           }
                );
    }

    //查询班级分营统计数据
    public void queryCampStatData(String activityId,String token){
        // Camp counterpart of queryGroupStatData. It has the same template and success rule, and
        // it uses one no-argument failure callback for both error paths.
        mModel.queryCampStatData(activityId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherQueryCampStatBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<TeacherQueryCampStatBean> response) {
                                   if (response != null && response.getErrcode() == 0) {
                                       mRootView.onQueryCampStatDataSuccess(response);
                                   }else {
                                       mRootView.onQueryCampStatDataFailed();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.onQueryCampStatDataFailed();
                               }
                           }
                );
    }

    //获取头脑风暴统计信息
    public void brainStat(String activityId,String token){
        // Fetches brainstorm statistics for one activity. The whole BaseResponse reaches
        // onBrainStatSuccess only when it is non-null with errcode 0. Errors bypass the shared
        // handler because super is not called.
        mModel.brainStat(activityId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherBrainStatBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherBrainStatBean> response) {
                        if (response!=null && response.getErrcode()==0){
                            mRootView.onBrainStatSuccess(response);
                        }else{
                            mRootView.onBrainStatFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onBrainStatFailed();
                    }
                });
    }

    //结束头脑风暴
    public void finishBrains(String token, Map<String,String> params){
        // The caller's map is serialized as a flat JSON object, so a map holding key a with value
        // 1 becomes {"a":"1"}. No keys are added or checked here, so the caller decides every
        // field that is sent.
        String json = GsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // This request subscribes to the model's observable as returned. It has no retry,
        // scheduler switch, lifecycle binding or loading indicator, so the thread that runs
        // onNext, and whether the call outlives the view, depend on how the model builds the
        // observable.
        mModel.finishBrains(token,requestBody)
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response!=null && response.getErrcode() == 0){
                            mRootView.onFinishedBrainSuccess(response);
                        }else{
                            mRootView.onFinishedBrainFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the error through the shared handler before the
                        // view is told.
                        super.onError(t);
                        mRootView.onFinishedBrainFailed();
                    }
                });
    }

    //分组|分营平均分配时，更改某个头脑风暴状态时使用
    public void updateBrains(String wechatGraffitiId, String token, UpdateBrainBean updateBrainBean){
        // The whole UpdateBrainBean is serialized with GsonUtils and sent as the JSON body.
        // wechatGraffitiId and token go to the model as separate arguments outside the body.
        String json = GsonUtils.toJson(updateBrainBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        mModel.updateBrains(wechatGraffitiId,token,requestBody)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response!=null&&response.getErrcode()==0){
                            mRootView.onUpdateBrainSuccess(response);
                        }else {
                            // Failure passes the response itself so the view can read its errcode
                            // or message. After a transport error, null is passed instead, so the
                            // view's failure handler has to accept a null argument.
                            mRootView.onUpdateBrainFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onUpdateBrainFailed(null);
                    }
                });
    }

    //查询分组列表
    public void queryGroupsList(int limit, int page,String token,String activityId){
        // limit and page are passed through unchanged for paging. The presenter does not validate
        // them, so a zero or negative value reaches the model exactly as given.
        mModel.queryGroupsList(limit, page, token,activityId)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryGroupsListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryGroupsListBean> response) {
                        if (response != null && response.getErrcode()==0) {
                            mRootView.onQueryGroupsListSuccess(response);
                        }else{
                            mRootView.onQueryGroupsListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onQueryGroupsListFailed();
                    }
                });
    }

    /**
     * Camp counterpart of queryGroupsList, with the same paging parameters, template and error
     * handling, including reporting transport errors through the shared handler before the view's
     * failure callback.
     */
    public void queryCampList(int limit, int page,String token,String activityId){
        mModel.queryCampList(limit, page, token,activityId)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryCampListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryCampListBean> response) {
                        if (response != null && response.getErrcode()==0) {
                            mRootView.onQueryCampListSuccess(response);
                        }else{
                            mRootView.onQueryCampListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onQueryCampListFailed();
                    }
                });
    }

    //上传图片
    public void uploadImage(String token, String oid, File file){
        // The file is sent as a multipart part named file, under its own file name and with a
        // fixed image/jpeg media type whatever the file's real format. OkHttp reads the file when
        // the request is written, not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // This chain retries and is bound to the view lifecycle but shows no loading indicator.
        // Each retry resubscribes, which sends the file contents again.
        mModel.uploadImage(token,oid,body)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherUpLoadImageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherUpLoadImageBean> response) {
                        if (response != null && response.getErrcode()==0) {
                            mRootView.onUploadImageSuccess(response);
                        }else{
                            mRootView.onUploadImageFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onUploadImageFailed();
                    }
                });
    }

    //添加头脑风暴
    public void addBrains(String token, AddBrainsJsonBean addBrainsJsonBean, Map<String,String> params, boolean isBean){
        String json;
        // isBean picks the payload. true serializes addBrainsJsonBean and ignores params; false
        // serializes params and ignores the bean, so the unused argument may be null. For example,
        // isBean false with a map holding key a with value 1 sends {"a":"1"}.
        if (isBean) {
            json = GsonUtils.toJson(addBrainsJsonBean);
        } else {
            json = GsonUtils.toJson(params);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.addBrains(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddBrainsBean>>
                                   (mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<AddBrainsBean>
                                                          response) {
                                   if (response != null && response.getErrcode() == 0) {
                                       mRootView.onAddBrainSuccess(response);
                                   } else {
                                       // Failure hands over the response so the view can inspect
                                       // its errcode. A null response also lands here, so the
                                       // argument can be null on this path as well as after a
                                       // transport error.
                                       mRootView.onAddBrainFailed(response);
                                   }
                               }

                               // Transport errors go to the shared error handler and reach the
                               // view as null.
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   mRootView.onAddBrainFailed(null);
                               }
                           }
                );
    }

    //修改单元
    public void amendUnit(String unitId, String token, String unitTitle, String startTime, String endTime) {
        // The three edited fields are sent under the keys title, start_time and end_time. unitId
        // and token go to the model outside the body.
        Map<String, String> params = new HashMap<>();
        params.put("title", unitTitle);
        params.put("start_time", startTime);
        params.put("end_time", endTime);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.amendUnit(unitId, token, requestBody)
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
                            // On success the submitted title and times are passed back with the
                            // response, so the view receives the values it sent without reading
                            // them out of the reply.
                            mRootView.onAmendUnitSuccess(response, unitTitle, startTime, endTime);
                        } else {
                            mRootView.onAmendUnitFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onAmendUnitFailed();
                    }
                });
    }

    //获取头脑风暴主题列表
    public void getThemeList(int limit, int page, String token,String activityId, String wechatGraffitiId) {
        // Pages through the brainstorm themes of one wechatGraffitiId within an activity. All five
        // arguments go to the model unchanged, and the full response reaches the success callback.
        mModel.getThemeList(limit, page, token,activityId, wechatGraffitiId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainStormingObtainThemeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainStormingObtainThemeListBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onBrainGetThemeListSuccess(response);
                        } else {
                            mRootView.onBrainGetThemeListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainGetThemeListFailed();
                    }
                });
    }

    //新增头脑风暴主题
    public void newAddTheme(String token,String activityId,String theme,String themeImage){
        // Builds a three-key JSON body of activity_id, theme and theme_image. Only token travels
        // outside the body.
        Map<String,String> params = new HashMap<>();
        params.put("activity_id",activityId);
        params.put("theme",theme);
        params.put("theme_image",themeImage);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.newAddTheme(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainNewAddThemeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainNewAddThemeBean> brainNewAddThemeBean) {
                        if (brainNewAddThemeBean != null && brainNewAddThemeBean.getErrcode() == 0) {
                            mRootView.onBrainNewAddThemeSuccess(brainNewAddThemeBean);
                        } else {
                            mRootView.onBrainNewAddThemeFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainNewAddThemeFailed();
                    }
                });
    }

    //生成邀请码
    public void createInvitation(String token,String type,String id,String cardCode){
        // Only type and object_id are sent. cardCode never reaches the model; it is handed back to
        // the view on success, together with type.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("object_id", id);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.createInvitation(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateInvitationBean>>(mErrorHandler) {
                    // There is no onError override here, so a transport error falls to the default
                    // ErrorHandleSubscriber handling through the shared handler and no view
                    // failure callback runs. Only a null response or one with a non-zero errcode
                    // reaches onCreateInvitationFailed.
                    @Override
                    public void onNext(BaseResponse<CreateInvitationBean> createInvitationBeanBaseResponse) {
                        if (createInvitationBeanBaseResponse != null && createInvitationBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onCreateInvitationSuccess(createInvitationBeanBaseResponse,type,cardCode);
                        } else {
                            mRootView.onCreateInvitationFailed();
                        }
                    }
                });
    }

    //删除摇摇乐数据
    public void deleteShake(String lotteryId,String token,String unitId,int position){
        // position is not sent. It comes back with a successful response, so the view gets the
        // index of the removed item together with the confirmation.
        mModel.deleteShake(lotteryId, token, unitId)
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
                            mRootView.onDeleteShakeSuccess(response,position);
                        } else {
                            // With a non-zero errcode, the server's errmsg text is what the view
                            // receives as the failure reason.
                            mRootView.onDeleteShakeFailed(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error passes the exception message instead, which may itself
                        // be null. The error is not reported through the shared handler because
                        // super is not called.
                        mRootView.onDeleteShakeFailed(t.getMessage());
                    }
                });
    }

    //摇摇乐
    public void shakeList(String token,String classroomId){
        // Lists the shake items of one classroom. Both failure paths end in the same no-argument
        // callback, and errors bypass the shared handler because super is not called.
        mModel.shakeList(token, classroomId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShakeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShakeListBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onShakeListSuccess(response);
                        } else {
                            mRootView.onShakeListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onShakeListFailed();
                    }
                });
    }

    //添加抢答
    public void addQuestion(String unitId,String token,List<HashMap<String,Object>>params,String suffix){
        // params is a list of maps, so the JSON body is an array of objects: two maps give
        // [{...},{...}] and an empty list sends []. suffix is not sent; it is echoed to the view
        // only on success.
        String json = GsonUtils.toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // This request retries and is bound to the lifecycle but shows no loading indicator,
        // unlike questionList below.
        mModel.addQuestion(unitId,token,requestBody)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onAddQuestionSuccess(response,suffix);
                        } else {
                            mRootView.onAddQuestionFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onAddQuestionFailed();
                    }
                });
    }

    //抢答列表
    public void questionList(String token,String unitId){
        // Loads the question list for a unit. Success passes the whole response and failure passes
        // nothing. Transport errors skip the shared handler.
        mModel.questionList(token, unitId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QuestionBean>>(mErrorHandler) {
                           @Override
                           public void onNext(BaseResponse<QuestionBean> response) {
                               if (response != null && response.getErrcode() == 0) {
                                   mRootView.onGetQuestionListSuccess(response);
                               } else {
                                   mRootView.onGetQuestionListFailed();
                               }
                           }

                           @Override
                           public void onError(Throwable t) {
                               mRootView.onGetQuestionListFailed();
                           }
                       }
                );
    }

    //获取分组讨论信息
    public void studentChatList(String unitId,HashMap<String, Object> params){
        // The params map goes to the model as given, with unitId separate. The caller decides what
        // the map holds, and the presenter adds nothing to it.
        mModel.studentChatList(unitId, params)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentChatListBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<StudentChatListBean> response) {
                                   if (response != null && response.getErrcode() == 0) {
                                       mRootView.onStudentChatListSuccess(response);
                                   } else {
                                       mRootView.onStudentChatListFailed();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   mRootView.onStudentChatListFailed();
                               }
                           }
                );
    }

    //获取单元信息
    public void getUnitInfo(String unitId,String token){
        // Success unwraps the response and passes only its data. Failure passes the whole
        // response, so its errcode and message stay available, or null after a transport error.
        mModel.getUnitInfo(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UnitInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UnitInfoBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onGetUnitInfoSuccess(response.getData());
                        } else {
                            mRootView.onGetUnitInfoFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The transport error is first reported through the shared handler, then
                        // the view receives null, which marks this path apart from a server-side
                        // failure.
                        mRootView.onGetUnitInfoFailed(null);
                    }
                });
    }

    //修改单元状态 开始/结束
    public void postStartUnit(String unitId,String classroomId,String token,String status){
        // Only status goes in the body; unitId, classroomId and token are passed to the model separately.
        // status is echoed to the view in every outcome so it knows which transition was
        // attempted.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The retry sends the same status body again, so up to four identical transition requests
        // can be issued if the earlier attempts fail.
        mModel.postUnitStatus(unitId, classroomId, token, requestBody)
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
                            mRootView.onPostUnitStatusSuccess(status);
                        } else {
                            mRootView.onPostUnitStatusFailed(response,status);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors are not passed to super.onError, so they reach only the
                        // view, with a null response next to the attempted status.
                        mRootView.onPostUnitStatusFailed(null,status);
                    }
                });
    }

    //新增单元 并开始
    public void postAddUnitAndStart(String token,String courseId,String title,String startTime,String endTime,String classroom,String autostart){
        // All six fields, autostart included, are sent as JSON strings because the map holds only
        // strings. For example, autostart passed as the text 1 is sent as "1", not as a number.
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("title", title);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("classroom", classroom);
        params.put("autostart", autostart);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.postAddUnitAndStart(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddUnitBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Success unwraps data for the view. Failure passes the whole
                            // response, or null after a transport error, which does not go through
                            // the shared handler.
                            mRootView.onPostAddUnitAndStartSuccess(response.getData());
                        } else {
                            mRootView.onPostAddUnitAndStartFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostAddUnitAndStartFailed(null);
                    }
                });
    }

    //复制单元 并开始
    public void copyUnitAndStart(String activityId,String token,String endTime,String autostart){
       // No JSON body is built here: activityId, token, endTime and autostart go to the model as
       // separate arguments. Both failure paths call the same no-argument callback.
       mModel.postCopyUnitAndStart(activityId, token, endTime, autostart)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddUnitBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onPostCopyUnitAndStartSuccess(response.getData());
                        } else {
                            mRootView.onPostCopyUnitAndStartFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostCopyUnitAndStartFailed();
                    }
                });
    }

    //获取直播状态
    public void getQueryLiveStatus(String token,String activityId,boolean autoStartLive){
        // autoStartLive is not sent. It is echoed to both callbacks, so the view receives the flag
        // with the result whether the query succeeded or failed.
        mModel.getQueryLiveStatus(token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveAddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LiveAddressBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onGetQueryLiveStatusSuccess(response.getData(),autoStartLive);
                        } else {
                            mRootView.onGetQueryLiveStatusFailed(autoStartLive);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetQueryLiveStatusFailed(autoStartLive);
                    }
                });
    }

    //老师获取云盘资源列表
    public void getTeacherRescourceUrl(String url,String usrid){
        // The endpoint is built by plain string concatenation, so url must already end with its
        // separator. A base of cloud/ gives cloud/list, while cloud gives cloudlist.
        url = url + "list";
       mModel.getTeacherRescourceUrl(url,usrid)
               .retryWhen(new RetryWithDelay(3, 2))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .doOnSubscribe(disposable -> mRootView.showLoading())
               .doFinally(() -> mRootView.hideLoading())
               .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                   @Override
                   public void onNext(ResponseBody responseBody) {
                       try {
                           // responseBody.string() reads the whole body and closes it, and it can
                           // be called only once. The text is passed on unparsed, with no errcode
                           // check.
                           mRootView.onGetTeacherRescourceUrlOnNext(responseBody.string());
                       } catch (IOException e) {
                           // If reading the body fails, the IOException is only printed, and the
                           // view gets neither the text callback nor the error callback.
                           e.printStackTrace();
                       }
                   }

                   @Override
                   public void onError(Throwable t) {
                       mRootView.onGetTeacherRescourceUrlError();
                   }
               });
    }

    //老师删除云盘资源列表
    public void postDeleteResourceUrl(String url,String usrid,String rid){
        // Same concatenation rule as the list call, with delete appended. usrid and rid go to the
        // model, and the raw reply text reaches the view unparsed.
        url = url + "delete";
        mModel.postDeleteResourceUrl(url,usrid,rid)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // As in the list call, a read failure is only printed and leaves the
                            // view without any callback.
                            mRootView.onPostDeleteResourceUrlOnNext(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostDeleteResourceUrlError();
                    }
                });
    }

    //开始直播
    public void postStartLive(String status,
                              String activityId,
                              String liveType,
                              String liveId,
                              String token,
                              String classroomId){
        // Subscribes to the model's observable directly, with no retry, scheduler switch,
        // lifecycle binding or loading indicator. All six arguments go to the model unchanged.
        mModel.postStartLive(status, activityId, liveType, liveId, token,classroomId)
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onPostStartLiveSuccess();
                        } else {
                            // Failure passes the response, or null after a transport error. That
                            // error does not reach the shared handler because super is not called.
                            mRootView.onPostStartLiveFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostStartLiveFailed(null);
                    }
                });
    }

    //编辑云盘资源
    public void postEditResourceUrl(String url,String usrid, String rid,String info){
        // Appends info to url. usrid, rid and the edited info string go to the model, and the raw
        // reply text goes to the view with no errcode check.
        url = url+"info";
        mModel.postEditResourceUrl(url,usrid,rid,info)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                               @Override
                               public void onNext(ResponseBody responseBody) {
                                   try {
                                       // A read failure is printed and the view receives neither
                                       // callback.
                                       mRootView.onPostEditResourceUrlOnNext(responseBody.string());
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   mRootView.onPostEditResourceUrlError();
                               }
                           }
                );
    }

    //推送资源
    public void posPushResourceUrl(String url, HashMap<String,String> params, RequestBody requestBody){
        // url is used as given, with nothing appended, and the caller supplies both the params map
        // and the prepared body. No retry or loading indicator is applied, so one failed attempt
        // goes straight to onError.
        mModel.postPushResourceUrl(url,params,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The catch takes any Exception, not only IOException, and it wraps the
                        // view call too, so an exception thrown inside onPostPushResourceUrlOnNext
                        // is also printed and swallowed.
                        try {
                            mRootView.onPostPushResourceUrlOnNext(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("TAG", "onError: 失败原因"+t.toString() );
                        mRootView.onPostPushResourceUrlError();
                    }
                });
    }

    //获取云盘信息
    public void getTeacherResourceCloudUrl(int limit, int page, Map<String,Object> params){
        // Pages cloud resources with limit and page beside a free-form params map. No retry is
        // applied, so a single failed attempt goes straight to onError, where the view receives
        // null.
        mModel.getTeacherResourceClooudUrl(limit, page, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherRescourceCloudBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<TeacherRescourceCloudBean> response) {
                                    if (response != null && response.getErrcode() == 0){
                                        mRootView.onGetTeacherResourceCloudUrlSuccess(response.getData());
                                    }else{
                                        mRootView.onGetTeacherResourceCloudUrlFailed(response);
                                    }
                               }

                               @Override
                               public void onError(Throwable t) {
                                    mRootView.onGetTeacherResourceCloudUrlFailed(null);
                               }
                           }
                );
    }

    //获取资源资源评论列表
    public void getRescourseComment(String url){
        // url goes to the model unchanged. The reply is read as plain text rather than as a
        // BaseResponse, so there is no errcode to check.
        mModel.getRescourseComment(url)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                               @Override
                               public void onNext(ResponseBody responseBody) {
                                   try {
                                       String errorMsg = responseBody.string();
                                       Log.i(TAG, "ErrorHandleSubscriber---"+errorMsg);
                                       // The body text alone decides the outcome. Exactly Resource
                                       // Not Found, with that case and no surrounding spaces, goes
                                       // to the failure callback. Any other text, including an
                                       // empty body, is passed to success as the comment data.
                                       if (errorMsg.equals("Resource Not Found")){
                                           mRootView.onGetRescourseCommentFailed(errorMsg);
                                       }else{
                                           mRootView.onGetRescourseCommentSuccess(errorMsg);
                                       }
                                   } catch (Exception e) {
                                       // A read failure or an exception from either view callback
                                       // is only printed, and the view gets no further callback.
                                       e.printStackTrace();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                    mRootView.onGetRescourseCommentFailed(null);
                               }
                           }
                );
    }

    //获取抢答器链接
    public void getResponderUrl(String activityId,String token){
        // Success passes the whole response. Failure passes the response, or null when a transport
        // error ends the retries.
        mModel.getResponderUrl(activityId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetResponderUrlSuccess(response);
                        }else{
                            mRootView.onGetResponderUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetResponderUrlFailed(null);
                    }
                });
    }

    //抢答开始
    public void getResponderBeginUrl(String activityId,String token){
       // Success unwraps the start data from the response. Failure passes the response, or null
       // after a transport error, which bypasses the shared handler.
       mModel.getResponderBeginUrl(activityId,token)
               .retryWhen(new RetryWithDelay(3,2))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .doOnSubscribe(disposable -> mRootView.showLoading())
               .doFinally(() -> mRootView.hideLoading())
               .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherResponderBeginBean>>(mErrorHandler) {
                   @Override
                   public void onNext(BaseResponse<TeacherResponderBeginBean> response) {
                       if (response != null && response.getErrcode() == 0){
                           mRootView.onGetResponderBeginUrlSuccess(response.getData());
                       }else{
                           mRootView.onGetResponderBeginUrlFailed(response);
                       }
                   }

                   @Override
                   public void onError(Throwable t) {
                        mRootView.onGetResponderBeginUrlFailed(null);
                   }
               });
    }

    //抢答停止接口
    public void getResponderRemoveUrl(String activityId,String token){
        // Same activityId and token arguments as the begin call. Both outcomes pass the whole
        // response, or null after a transport error.
        mModel.getResponderRemoveUrl(activityId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetResponderRemoveUrlSuccess(response);
                        }else {
                            mRootView.onGetResponderRemoveUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetResponderRemoveUrlFailed(null);
                    }
                });
    }

    //停止抢答
    public void getResponderFinishUrl(String activityId,String token,String answerId){
        // Only activityId and token are sent. answerId is returned to the view on success, so the
        // view can tell which answer was closed.
        mModel.getResponderFinishUrl(activityId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetResponderFinishUrlSuccess(response,answerId);
                        }else{
                            mRootView.onGetResponderFinishUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetResponderFinishUrlFailed(null);
                    }
                });

    }

    //查找抢答
    public void getResponderFindUserUrl(int raceAnswerId,int limit,int page,String token){
        // raceAnswerId is sent together with limit and page for paging. The presenter checks none
        // of them, so the values reach the model as given.
        mModel.getResponderFindUserUrl(raceAnswerId, limit, page, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherResponderFindUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherResponderFindUserBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetResponderFindUserUrlSuccess(response.getData());
                        }else{
                            mRootView.onGetResponderFindUserUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetResponderFindUserUrlFailed(null);
                    }
                });
    }

    //测试列表接口
    public void getTestSurveyUrl(String unitId,String token){
        // Loads the test list of a unit. Success unwraps the data, and failure passes the response
        // or null, following the same pattern as the surrounding quiz calls.
        mModel.getTestSurveyUrl(unitId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherTestSurveyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherTestSurveyBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetTestSurveyUrlSuccess(response.getData());
                        }else{
                            mRootView.onGetTestSurveyUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetTestSurveyUrlFailed(null);
                    }
                });
    }

    //获取测试测验接口
    public void getQuizUrl(String unitId,String quizId,String token){
        // Fetches one quiz by unit and quiz id. On success only the data reaches the view.
        mModel.getQuizUrl(unitId, quizId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherQuizBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherQuizBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetQuizUrlSuccess(response.getData());
                        }else{
                            mRootView.onGetQuizUrlUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetQuizUrlUrlFailed(null);
                    }
                });
    }

    //开始测试/关闭
    public void getSurveyStartOrEndUrl(String unitId,String quizId,String status,String token,String open){
        // No retry is applied, so a start or close request is sent once. status and open go to the
        // model unchanged.
        mModel.getSurveyStartOrEndUrl(unitId, quizId, status, token,open)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QuizStartBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<QuizStartBean> response) {
                                   if (response != null && response.getErrcode() == 0){
                                       // quizId and status are echoed on success so the view knows
                                       // which quiz changed and to what. Both failure paths pass
                                       // null, so the content of a response with a non-zero
                                       // errcode is not passed to the view.
                                       mRootView.onGetSurveyStartOrEndUrlSuccess(response.getData(),quizId,status);
                                   }else{
                                       mRootView.onGetSurveyStartOrEndUrlFailed(null);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   mRootView.onGetSurveyStartOrEndUrlFailed(null);
                               }
                           }
                );
    }

    //获取在线课程成员列表
    public void getMemberListOfCourse(String courseId,String token){
        // Loads the members of one course. Success unwraps the data, and failure passes the
        // response or null.
        mModel.getMemberListOfCourse(courseId,token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseMemberListBean>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResponse<CourseMemberListBean> response) {
                                   if (response != null && response.getErrcode() == 0){
                                       mRootView.onGetMemberListOfCourseSuccess(response.getData());
                                   }else{
                                       mRootView.onGetMemberListOfCourseFailed(response);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                    mRootView.onGetMemberListOfCourseFailed(null);
                               }
                           }
                );
    }

    //获取测试测验列表接口
    public void getQueryTestListUrl(String quizId, String token, String unitId, String courseId){
        // The four string ids go to the model in the order quizId, token, unitId, courseId. Since
        // all are strings, swapping two of them would not be caught when compiling.
        mModel.getQueryTestListUrl(quizId, token, unitId, courseId)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherTestSurveyTimListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherTestSurveyTimListBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetQueryTestListUrlSuccess(response.getData());
                        }else{
                            mRootView.onGetQueryTestListUrlFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetQueryTestListUrlFailed(null);
                    }
                });
    }

    //获取在线成员列表接口
    public void getOnlineListOfCourse(String unitId, Map<String,String> params){
        // The params map is passed with unitId to the model's online-member call, and the result
        // reaches the online-member callbacks of the view.
        mModel.getMemberListOfOnline(unitId, params)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OnlineMemberListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OnlineMemberListBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetMemberListOfOnlineSuccess(response.getData());
                        }else{
                            mRootView.onGetMemberListOfOnlineFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetMemberListOfOnlineFailed(null);
                    }
                });
    }

    //获取上课时间列表接口
    public void getTimeLine(String unitId,String token){
        // Loads the class time list of a unit. The data goes to success; the response, or null
        // after a transport error, goes to failure.
        mModel.getTimeLine(unitId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TimeLineListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TimeLineListBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetTimeLineSuccess(response.getData());
                        }else{
                            mRootView.onGetTimeLineFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetTimeLineFailed(null);
                    }
                });
    }

    //获取直播间信息
    public void getClassRoomInfo(String classroomId,String token){
        // Loads one classroom by id. Success unwraps the data for the view.
        mModel.getClassRoomInfo(classroomId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetClassRoomInfoSuccess(response.getData());
                        }else {
                            mRootView.onGetClassRoomInfoFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike most of the neighbouring requests, this override calls super, so
                        // the error is also reported through the shared handler before the view
                        // gets null.
                        super.onError(t);
                        mRootView.onGetClassRoomInfoFailed(null);
                    }
                });
    }

    //获取直播信息
    public void getClassMessage(String unitId,String token){
        // Loads the class message data of a unit. Transport errors reach only the view, as null.
        mModel.getClassMessage(unitId, token)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherGetMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherGetMessageBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onGetClassMessageSuccess(response.getData());
                        }else {
                            mRootView.onGetClassMessageFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetClassMessageFailed(null);
                    }
                });
    }

    //开始直播
    public void postLivePath(String activityId,String classroomId,String platform,String live_type,String token){
        // Builds a four-key body of activity_id, classroom_id, platform and live_type. token
        // travels outside the body.
        Map<String,String> params = new HashMap<>();
        params.put("activity_id",activityId);
        params.put("classroom_id",classroomId);
        params.put("platform",platform);
        params.put("live_type",live_type);

        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // Subscribes directly on the model's observable, with no retry, scheduler switch,
        // lifecycle binding or loading indicator.
        mModel.postLivePath(token, requestBody)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherPostLivePathBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherPostLivePathBean> response) {
                        if (response != null && response.getErrcode() == 0){
                            mRootView.onPostLivePathSuccess(response.getData());
                        }else {
                            mRootView.onPostLivePathFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostLivePathFailed(null);
                    }
                });
    }

    /**
     * Sends the same model request as postLivePath and shares its view callbacks, but the body is
     * whatever the caller's map holds. It is serialized with a fresh Gson instead of GsonUtils, so
     * Object values such as an Integer become JSON numbers, not strings.
     */
    public void getBroadcastAddress(String token, Map<String, Object> paramsMap) {
        Gson gson = new Gson();
        String param = gson.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), param);
        //获取直播地址
        mModel.postLivePath(token, requestBody)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherPostLivePathBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherPostLivePathBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onPostLivePathSuccess(response.getData());
                        } else {
                            mRootView.onPostLivePathFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostLivePathFailed(null);
                    }
                });
    }

    //获取云端直播签名
    public void getSignaTure(String token,Map<String,Object> params){
        // The body comes from the caller's map, serialized with a fresh Gson. This chain retries
        // and switches threads but has no lifecycle binding or loading indicator.
        Gson gson = new Gson();
        String param = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), param);
        mModel.getSignaTure(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetSingTureBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetSingTureBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onGetSignaTureSuccess(response.getData());
                        } else {
                            // Failure passes the server's errmsg. After a transport error, which
                            // is first reported through the shared handler, the exception message
                            // is passed instead.
                            mRootView.onGetSignaTureFailed(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onGetSignaTureFailed(t.getMessage());
                    }
                });
    }

    //下发课件
    public void postDistributeCourseware(String unitId,String coursewareId, String token) {
        // Sends a one-key body holding courseware_id. unitId and token go to the model separately.
        Map<String, String> params = new HashMap<>();
        params.put("courseware_id", coursewareId);
        String json = GsonUtils.toJson(params);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Timber.i("courseware_id---%s",requestBody.toString());
        mModel.postDistributeCourseware(unitId, token, requestBody)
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
                            mRootView.onPostDistributeCoursewareSuccess(response);
                        } else {
                            mRootView.onPostDistributeCoursewareFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPostDistributeCoursewareFailed(null);
                    }
                });

    }

    //查询下发课件
    public void getCourseware(String unitId,String token){
        // Uses TeacherRescourceCloudBean as the data type, the same type as the cloud listing.
        // Success unwraps the data, and failure passes the response or null.
        mModel.getCourseware(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherRescourceCloudBean>>(mErrorHandler){
                    @Override
                    public void onNext(BaseResponse<TeacherRescourceCloudBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onGetCoursewareSuccess(response.getData());
                        } else {
                            mRootView.onGetCoursewareFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetCoursewareFailed(null);
                    }
                });
    }

    //获取组讨论列表
    public void getGroupDisCuss(String courseId, String token){
        // The token is prefixed here as a bearer credential, so a token abc is sent as Bearer abc.
        // These group calls return a bare list instead of a BaseResponse, so there is no errcode
        // to check.
        mModel.getGroupDisCuss(courseId, String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<TeacherGetGroupListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TeacherGetGroupListBean> getGroupListBeans) {
                        // Only a null list counts as failure. An empty list is passed to success,
                        // so the view handles the no-groups case itself.
                        if (getGroupListBeans != null) {
                            mRootView.onGetGroupDisCussSuccess(getGroupListBeans);
                        }else {
                            mRootView.onGetGroupDisCussFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetGroupDisCussFailed();
                    }
                });
    }

    //获取组列表
    public void getGroupList(String groupId, String token){
        // Same Bearer prefixing and list handling as getGroupDisCuss, keyed by groupId. An empty
        // list still counts as success.
        mModel.getGroupList(groupId, String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<TeacherGetRandomGroupsListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TeacherGetRandomGroupsListBean> getRandomGroupsListBeans) {
                        if (getRandomGroupsListBeans != null){
                            mRootView.onGetGroupListSuccess(getRandomGroupsListBeans);
                        }else{
                            mRootView.onGetGroupListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetGroupListFailed();
                    }
                });
    }

    //获取组内成员列表
    public void getGroupListMember(String groupId, String token,String groupName){
        // groupId is sent and is also echoed on success. groupName is never sent and is only
        // handed back with the members.
        mModel.getGroupListMember(groupId, String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<TeacherGroupListMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TeacherGroupListMemberBean> getGroupListMemberBeans) {
                        if (getGroupListMemberBeans != null){
                            mRootView.onGetGroupListMemberSuccess(getGroupListMemberBeans,groupId,groupName);
                        }else{
                            mRootView.onGetGroupListMemberFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetGroupListMemberFailed();
                    }
                });
    }

    //获取组列表用户UIDS
    public void getGroupListMemberUid(String tpuid1, String token, String groupId, List<TeacherGroupListMemberBean> getGroupListMemberBean){
        // Unlike the other group calls, the token goes to the model without the Bearer prefix, and
        // the reply is a BaseResponse checked by errcode. groupId and the caller's member list are
        // not sent; they are returned with the data on success.
        mModel.getGroupListMemberUid(tpuid1, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherGroupMemberUidBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TeacherGroupMemberUidBean> teacherGroupMemberUidBeanBaseResponse) {
                        if (teacherGroupMemberUidBeanBaseResponse != null && teacherGroupMemberUidBeanBaseResponse.getErrcode() == 0){
                            mRootView.onGetGroupListMemberUidSuccess(teacherGroupMemberUidBeanBaseResponse.getData(),groupId,getGroupListMemberBean);
                        }else {
                            mRootView.onGetGroupListMemberUidFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetGroupListMemberUidFailed();
                    }
                });
    }

    //更新上课时间列表
    public void updateTimeLineItem(String unitId, String token, RequestBody requestBody){
      // The caller builds the body. This chain retries and switches threads but is not bound to
      // the view lifecycle and shows no loading indicator.
      mModel.updateTimeLineItem(unitId, token, requestBody)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse baseResponse) {
                      if (baseResponse != null && baseResponse.getErrcode() == 0){
                          mRootView.onUpdateTimeLineItemSuccess();
                      }else{
                          mRootView.onUpdateTimeLineItemFailed();
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      mRootView.onUpdateTimeLineItemFailed();
                  }
              });
    }

    //查询下发课件
    public void getQueryCoursewareUrl(String coursewareId, String token){
       // No loading indicator is shown. Success unwraps the courseware data, and failure passes
       // the response or null.
       mModel.getQueryCoursewareUrl(coursewareId, token)
               .retryWhen(new RetryWithDelay(3, 2))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .subscribe(new ErrorHandleSubscriber<BaseResponse<TeacherQueryCoursewareBean>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseResponse<TeacherQueryCoursewareBean> response) {
                                  Timber.i(response.toString());
                                  if (response != null && response.getErrcode() == 0) {
                                      mRootView.onQueryCoursewareSuccess(response.getData());
                                  } else {
                                      mRootView.onQueryCoursewareFailed(response);
                                  }
                              }

                              @Override
                              public void onError(Throwable t) {
                                  // The throwable is logged through Timber. The view then receives
                                  // null, and super is not called, so the shared handler is not
                                  // used.
                                  Timber.e(t);
                                  mRootView.onQueryCoursewareFailed(null);
                              }
                          }
               );
    }

    //获取单元号
    public void getNumber(String unitId,String token,String idt){
        // Only errcode decides here. 0 unwraps the data to success, and any other code passes the
        // whole response to failure.
        mModel.getNumber(unitId,token,idt)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetUnitNumberBean>>(mErrorHandler){
                    @Override
                    public void onNext(BaseResponse<GetUnitNumberBean> getUnitNumberBeanBaseResponse) {
                        if (getUnitNumberBeanBaseResponse.getErrcode() == 0){
                            mRootView.onGetNumberSuccess(getUnitNumberBeanBaseResponse.getData());
                        }else{
                            mRootView.onGetNumberFailed(getUnitNumberBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override only calls super, so a transport error is reported through
                        // the shared handler and no view callback runs.
                        super.onError(t);
                    }
                });
    }

    //获取模板使用列表接口
    public void getTemplate(Map<String,Object> params){
        // The params map goes to the model unchanged and sets the query for the template list.
        mModel.getTemplateList(params)
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TemplateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TemplateBean> templateBeanBaseResponse) {
                        // Any non-null response counts as success without an errcode check, so a
                        // response with a non-zero code also reaches onGetTemplateListSuccess, and
                        // the view has to read errcode itself.
                        if (templateBeanBaseResponse != null){
                            mRootView.onGetTemplateListSuccess(templateBeanBaseResponse);
                        }else{
                            mRootView.onGetTemplateListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors go only to the shared handler, and the view gets no
                        // failure callback.
                        super.onError(t);
                    }
                });
    }
}
