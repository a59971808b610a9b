/*
 * Turns the main screen's view requests into network calls through the injected model and reports
 * each outcome back to the view on the main thread. Each public method builds a reactive chain on
 * the model's observable: most retry failed calls, do the I/O on a background scheduler, deliver
 * on the main thread and often show and hide a loading indicator around the request. A response
 * with errcode 0 goes to the matching success callback, while any other errcode, a null response
 * or a transport error goes to the failure callback. Some methods first build a request body from
 * a map, a hand-built JSONObject, a bean or a multipart file part. The injected fields are shared
 * by every request and are cleared in onDestroy, which should be the last call the presenter
 * receives.
 */
package com.jallanix.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.student.mvp.contract.MainContract;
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
import com.jallanix.student.mvp.model.bean.SignpostBean;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;
import com.jallanix.student.mvp.model.bean.StudentChatUpLoadImageBean;
import com.jallanix.student.mvp.model.bean.SyncPathBean;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.model.bean.queryCampStatisticsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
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

import timber.log.Timber;

/**
 * Dagger activity scope gives one presenter per activity-scoped component, so every request method
 * here shares the same injected fields and the same view.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below; an error reaches this global handler only when
     * the overriding onError calls super.onError or does not override it at all.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        // Stores the model and view as mModel and mRootView, which every request method below
        // reads.
        super(model, rootView);
    }

    /**
     * 获取机构下的用户
     * unitId: 机构id
     * pageSize: 每页需要获取数据包含条数
     * pageNum: 当前第几页
     */
    public void getUinitUser(String unitId, int pageSize, int pageNum, String token) {
        // retryWhen sits above subscribeOn, so each retry re-runs the model call, up to 3 times
        // with a 2 second pause. doOnSubscribe sits below retryWhen, so showLoading runs once on
        // the calling thread and not once per retry. doFinally hides the indicator after success,
        // after the final error or on dispose. This chain is not bound to the view lifecycle.
        mModel.getUinitUser(unitId, pageSize, pageNum, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetUnitUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetUnitUserBean> bean) {
                        // Only errcode 0 counts as success; a null response and any nonzero
                        // errcode both go to the failure callback, which then receives the
                        // response as it is, possibly null.
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetUinitUserSuccess(bean);
                        } else {
                            mRootView.onGetUinitUserFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the error to the global handler first. The view
                        // then gets null, which separates a transport failure from a server-side
                        // failure that carries a response.
                        super.onError(t);
                        mRootView.onGetUinitUserFailed(null);
                    }
                });
    }

    /**
     * 获取禁言列表
     * unitId: 课堂id
     * token: 用户token
     */
    public void getBannedList(String unitId, String token) {
        // Same retry, thread and loading chain as getUinitUser; it is also not bound to the view
        // lifecycle.
        mModel.getBannedList(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetBannedListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetBannedListBean> bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetBannedListSuccess(bean);
                        } else {
                            // The failed callback takes no argument, so the view cannot tell a
                            // server refusal from a transport error.
                            mRootView.onGetBannedListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onGetBannedListFailed();
                    }
                });
    }

    /**
     * Sends one study record as a JSON body whose shape depends on itemType; only the strings "1"
     * and "2" add item objects.
     */
    public void addStudyRecord(String token, String type, String itemId, String itemTitle, String itemType, String parentId, String parentTitle) {
        // If building the JSON throws, p keeps this initial value and that is what gets posted.
        String p = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            // itemType "1" gives two levels: the parent goes under "item1" and the item itself
            // under "item2". For example, parentId "P" and itemId "C" produce
            // {"type":…,"item1":{"id":"P",…},"item2":{"id":"C",…}}. The local names are crossed
            // against the keys they end up under.
            if (TextUtils.equals("1", itemType)) {
                JSONObject itam2JsonObject = new JSONObject();
                itam2JsonObject.put("id", parentId);
                itam2JsonObject.put("title", parentTitle);

                JSONObject itam1JsonObject = new JSONObject();
                itam1JsonObject.put("id", itemId);
                itam1JsonObject.put("title", itemTitle);

                jsonObject.put("item1", itam2JsonObject);
                jsonObject.put("item2", itam1JsonObject);

            } else if (TextUtils.equals("2", itemType)) {
                JSONObject itam1JsonObject = new JSONObject();
                itam1JsonObject.put("id", itemId);
                itam1JsonObject.put("title", itemTitle);
                jsonObject.put("item1", itam1JsonObject);
            }
            // The string is taken inside the try, so it only holds the JSON when every put
            // succeeded.
            p = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //构建body
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), p);
        // Bound to the view lifecycle, so the request is disposed with the activity. No onError
        // override exists, so a transport error goes only to the global handler and neither
        // study-record callback fires.
        mModel.addStudyRecord(token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        // Logs the server message before branching, so refusals are also visible
                        // in the log.
                        Timber.i("新增资源：%s", bean.getErrmsg());
                        if (bean.getErrcode() == 0) {
                            mRootView.onAddStudyRecordSuccess(bean);
                        } else {
                            mRootView.onAddStudyRecordFailed();
                        }
                    }
                });
    }

    /**
     * 获取视频资源
     * token:用户token
     */
    public void studentQueryLiveAddress(String token, Map<String, String> map) {
        // The map carries the query parameters; the token is sent separately.
        mModel.studentQueryLiveAddress(map, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveVideoSource>>(mErrorHandler) {
                    // Only the payload is passed on success; the failed callback carries nothing.
                    @Override
                    public void onNext(BaseResponse<LiveVideoSource> bean) {
                        if (bean.getErrcode() == 0) {
                            mRootView.onQueryLiveVideoSourceSuccess(bean.getData());
                        } else {
                            mRootView.onQueryLiveVideoSourceFailed();
                        }
                    }

                    // super.onError is not called, so the global handler never sees this error;
                    // only the view's failed callback runs.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onQueryLiveVideoSourceFailed();
                    }
                });
    }


    /**
     * 获取校园站的问答检索数据状况
     */
    public void queryCampStatisticsData(int pageSize, int pageNum, String token, String activityId) {
        // pageSize and pageNum pass through unchanged for paging. This chain is not
        // lifecycle-bound, so it runs to completion even if the view goes away first.
        mModel.queryCampStatisticsData(pageSize, pageNum, token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<queryCampStatisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<queryCampStatisticsBean> brainStormQueryCampListBeanBaseResponse) {
                        if (brainStormQueryCampListBeanBaseResponse != null && brainStormQueryCampListBeanBaseResponse.getErrcode() == 0) {
                            // Only getData() reaches the view; errcode and errmsg stay here.
                            mRootView.onBrainQueryCampStatisticsSuccess(brainStormQueryCampListBeanBaseResponse.getData());
                        } else {
                            mRootView.onBrainQueryCampStatisticsFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainQueryCampStatisticsFailed();
                    }
                });
    }


    /**
     * 查询某个课程联想的用户列表
     */
    public void brainQueryUserList(int pageSize, int pageNum, Map<String, String> map) {
        // The map passes straight to the model together with the paging values. No token argument
        // is used, so any credentials have to travel inside the map.
        mModel.queryUserList(pageSize, pageNum, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainStormingQueryUserListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainStormingQueryUserListBean> brainStormingQueryUserListBeanBaseResponse) {
                        if (brainStormingQueryUserListBeanBaseResponse != null && brainStormingQueryUserListBeanBaseResponse.getErrcode() == 0) {
                            // The unwrapped data goes to the view. Failure and transport errors
                            // both end in the argument-free failed callback.
                            mRootView.onBrainQueryUserListSuccess(brainStormingQueryUserListBeanBaseResponse.getData());
                        } else {
                            mRootView.onBrainQueryUserListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainQueryUserListFailed();
                    }
                });
    }

    /**
     * 用户加入自由讨论组
     */
    public void userJoinGroup(String groupId, String token, Map<String, Object> map) {
        // The map is turned into a JSON object with a new Gson instance. For example, {"uid":"u1"}
        // becomes the body {"uid":"u1"} sent with the group id and token.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.userJoinGroup(groupId, token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addStudyRecordBeanBaseResponse) {
                        if (addStudyRecordBeanBaseResponse != null && addStudyRecordBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onBrainUserJoinGroupSuccess(addStudyRecordBeanBaseResponse);
                        } else {
                            // A nonzero errcode passes the server's errmsg on, so the view can
                            // show the server's own reason.
                            mRootView.onBrainUserJoinGroupSFailed(addStudyRecordBeanBaseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a transport error the exception message is passed instead;
                        // Throwable.getMessage can return null, so the view must accept null here.
                        mRootView.onBrainUserJoinGroupSFailed(t.getMessage());
                    }
                });
    }


    /**
     * 获取校园站的问答数据列表
     */
    public void brainQueryCampList(int pageSize, int pageNum, String token, String activityId) {
        // Same paging and chain as queryCampStatisticsData, with a different endpoint and result
        // type.
        mModel.queryCampList(pageSize, pageNum, token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainStormQueryCampListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainStormQueryCampListBean> brainStormQueryCampListBeanBaseResponse) {
                        if (brainStormQueryCampListBeanBaseResponse != null && brainStormQueryCampListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onBrainQueryCampListSuccess(brainStormQueryCampListBeanBaseResponse.getData());
                        } else {
                            mRootView.onBrainQueryCampListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainQueryCampListFailed();
                    }
                });
    }

    /**
     * 获取分组信息
     */
    public void brainQueryGroupList(int pageSize, int pageNum, String token, String activityId) {
        // The result is parsed as BrainStormingQueryUserListBean, the same type brainQueryUserList
        // uses, but is delivered to the group-list callbacks.
        mModel.brainQueryGroupList(pageSize, pageNum, token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainStormingQueryUserListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainStormingQueryUserListBean> brainStormingQueryUserListBeanBaseResponse) {
                        if (brainStormingQueryUserListBeanBaseResponse != null && brainStormingQueryUserListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onBrainQueryGroupListSuccess(brainStormingQueryUserListBeanBaseResponse.getData());
                        } else {
                            mRootView.onBrainQueryGroupListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainQueryGroupListFailed();
                    }
                });
    }

    /**
     * 获取问题列表
     */
    public void brainObtainThemeList(int pageSize, int pageNum, String token, String activityId, View noneCampGroupView, View haveCampGroupView) {
        // The two View arguments play no part in the request; they are captured by the subscriber
        // and handed back only on success.
        mModel.obtainThemeList(pageSize, pageNum, token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BrainStormingObtainThemeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BrainStormingObtainThemeListBean> brainStormingObtainThemeListBeanBaseResponse) {
                        if (brainStormingObtainThemeListBeanBaseResponse != null && brainStormingObtainThemeListBeanBaseResponse.getErrcode() == 0) {
                            // Both views are returned with the data so the view layer can choose
                            // between them for this result.
                            mRootView.onBrainObtainThemeListSuccess(brainStormingObtainThemeListBeanBaseResponse.getData(), noneCampGroupView, haveCampGroupView);
                        } else {
                            mRootView.onBrainObtainThemeListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onBrainObtainThemeListFailed();
                    }
                });
    }


    /**
     * 聊天发送图片
     */
    public void sendImageMessage(String token, String oid, String tempId, File file) {
        // The file is always declared as image/jpeg, whatever its real format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named "file" and takes the file's own name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);

        // This chain shows no loading indicator, so sending an image does not block the screen; it
        // is bound to the view lifecycle.
        mModel.sendImageMessage(token, oid, part)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentChatUpLoadImageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentChatUpLoadImageBean> studentChatUpLoadImageBeanBaseResponse) {
                        if (studentChatUpLoadImageBeanBaseResponse != null && studentChatUpLoadImageBeanBaseResponse.getErrcode() == 0) {
                            // tempId and the file are echoed back on success and, below, on
                            // failure, so the view can tell which pending send has finished.
                            mRootView.onChatSendImageMessageSuccess(studentChatUpLoadImageBeanBaseResponse.getData(), tempId, file);
                        } else {
                            mRootView.onChatSendImageMessageFailed(tempId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onChatSendImageMessageFailed(tempId);
                    }
                });
    }

    /**
     * 获取机构广播地址
     *
     * @param token
     */
    public void getBroadcastAddress(String token, Map<String, Object> params) {
        // The params map becomes the JSON body; the token is sent as a query value.
        Gson gson = new Gson();
        // The params map becomes a JSON body, for example {"k":"v"} → {"k":"v"}.
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.getBroadcastAddress(token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetBroadcastAddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetBroadcastAddressBean> getBroadcastAddressBeanBaseResponse) {
                        if (getBroadcastAddressBeanBaseResponse != null && getBroadcastAddressBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetBroadcastAddressSuccess(getBroadcastAddressBeanBaseResponse.getData());
                        } else {
                            // Server refusals carry errmsg to the view; transport errors below
                            // carry the exception message instead.
                            mRootView.onGetBroadcastAddressFailed(getBroadcastAddressBeanBaseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError runs first, so the global handler also sees the error
                        // before the view is told.
                        mRootView.onGetBroadcastAddressFailed(t.getMessage());
                    }
                });
    }

    /**
     * 获取签名
     */
    public void getSignaTure(String token, Map<String, Object> params) {
        // token identifies the user; params are posted as a JSON body.
        Gson gson = new Gson();
        // Same Gson-to-JSON body construction as getBroadcastAddress.
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.getSignaTure(token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetSingTureBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetSingTureBean> getSingTureBeanBaseResponse) {
                        if (getSingTureBeanBaseResponse != null && getSingTureBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetSignaTureSuccess(getSingTureBeanBaseResponse.getData());
                        } else {
                            // On a nonzero errcode the server's errmsg is passed to the view.
                            mRootView.onGetSignaTureFailed(getSingTureBeanBaseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The exception message may be null; the global handler is notified first.
                        mRootView.onGetSignaTureFailed(t.getMessage());
                    }
                });
    }

    /**
     * 包间历史消息列表
     */
    public void studentChatList(String unitId, Map<String, Object> map) {
        // unitId and the map pass unchanged to the model; the chain is bound to the view lifecycle
        // and shows loading.
        mModel.studentChatList(unitId, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentChatListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentChatListBean> skillOrErrListBeanBaseResponse) {
                        if (skillOrErrListBeanBaseResponse != null && skillOrErrListBeanBaseResponse.getErrcode() == 0) {
                            // Only the unwrapped chat list data reaches the view.
                            mRootView.onStudentChatListSuccess(skillOrErrListBeanBaseResponse.getData());
                        } else {
                            mRootView.onStudentChatListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onStudentChatListFailed();
                    }
                });
    }

    /**
     * 查询课程学习进度
     */
    public void getUnitInfo(String unitId, String token) {
        // Lifecycle-bound with loading shown; the result is the unit's study-progress info.
        mModel.getUnitInfo(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UnitInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UnitInfoBean> bean) {
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onGetUnitInfoSuccess(bean.getData());
                        } else {
                            // The failed callback receives the whole response, which may be null,
                            // so the view can read errcode or errmsg when present.
                            mRootView.onGetUnitInfoFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // null here marks a transport failure, unlike the server-side failure
                        // above.
                        mRootView.onGetUnitInfoFailed(null);
                    }
                });
    }

    /**
     * Without an onError override, transport errors reach only the global handler and
     * courseDetailFilesFailed runs only for a nonzero errcode.
     */
    public void courseDetailFiles(int page, String token, String unitId, int related) {
        // page controls paging; the request is retried and tied to the view's
        // lifecycle.
        mModel.courseDetailFiles(page, token, unitId, related)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailFilesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseDetailFilesBean> courseDetailFilesBeanBaseResponse) {
                        // Success is decided by errcode alone; any nonzero value goes to the
                        // failed callback.
                        if (courseDetailFilesBeanBaseResponse.getErrcode() == 0) {
                            mRootView.courseDetailFilesSuccess(courseDetailFilesBeanBaseResponse.getData());
                        } else {
                            mRootView.courseDetailFilesFailed();
                        }
                    }
                });
    }


    /**
     * 查询某张幻灯片下的注解
     */
    public void getUnitNoteList(String unitId, Map<String, String> map) {
        // The map goes to the model with the unit id; the chain is bound to the view lifecycle and
        // shows loading.
        mModel.getUnitNoteList(unitId, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoteListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NoteListBean> noteListBeanBaseResponse) {
                        if (noteListBeanBaseResponse != null && noteListBeanBaseResponse.getErrcode() == 0) {
                            // Only the note list data is handed to the view.
                            mRootView.onGetUnitNoteListSuccess(noteListBeanBaseResponse.getData());
                        } else {
                            mRootView.onGetUnitNoteListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onGetUnitNoteListFailed();
                    }
                });
    }


    /**
     * 评测答案
     */
    public void courseDataeEaluation(String coursewareId, String token, String digType) {
        // The body holds a single key, "digtype", set to the given digType.
        Map<String, String> map = new HashMap<>();
        map.put("digtype", digType);
        // GsonUtils turns the one-entry map into the JSON text used as the request body.
        String data = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        // No onError override, so a transport error reaches only the global handler and no
        // evaluation callback fires.
        mModel.courseDataeEaluation(coursewareId, token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.courseDataeEaluationSuccess(response);
                        } else {
                            // The failed callback receives the response itself, which may be null,
                            // so the view can read its errcode.
                            mRootView.courseDataeEaluationFailed(response);
                        }
                    }
                });
    }


    /**
     * Loads the unit's test history. Without an onError override a transport error produces no
     * view callback, only the global handler.
     */
    public void testHistoryList(String unitId, String token) {
        mModel.testHistoryList(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TestHistoryListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TestHistoryListBean> testHistoryListBeanBaseResponse) {
                        if (testHistoryListBeanBaseResponse != null && testHistoryListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.testHistoryListSuccess(testHistoryListBeanBaseResponse.getData());
                        } else {
                            mRootView.testHistoryListFailed();
                        }
                    }
                });
    }

    /**
     * 获取直播视频地址
     * activityId: 活动id
     * token: 用户token
     * liveType: 直播类型
     */
    public void getLiveVideoSource(String activityId, String token, String liveType) {
        // No loading indicator is shown here; the chain is bound to the view lifecycle.
        mModel.getLiveVideoSource(activityId, token, liveType)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LiveVideoSource>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LiveVideoSource> res) {
                        // The full response is logged before errcode is checked.
                        Timber.i(res.toString());
                        if (res.getErrcode() == 0) {
                            mRootView.onGetLiveVideoSourceSuccess(res.getData());
                        } else {
                            mRootView.onGetLiveVideoSourceFailed();
                        }
                    }

                    // super.onError is not called, so the error is logged and passed to the view
                    // but never reaches the global handler.
                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        mRootView.onGetLiveVideoSourceFailed();
                    }
                });
    }

    /**
     * 获取录播视频地址
     *
     * @param unitId
     * @param token
     */
    public void getRecordVideoSource(String unitId, String token) {
        // Same shape as getLiveVideoSource: retried, lifecycle-bound, no loading indicator.
        mModel.getRecordVideoSource(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordVideoSource>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecordVideoSource> baseResponse) {
                        // Logs the whole response before the success check.
                        Timber.i(baseResponse.toString());
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onGetRecordVideoSourceSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetRecordVideoSourceFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is logged here, not sent to the global handler, and the view
                        // gets its failed callback.
                        Timber.e(t);
                        mRootView.onGetRecordVideoSourceFailed();
                    }
                });
    }

    /**
     * 获取PPT同步地址
     *
     * @param coursewareId
     * @param token
     * @param activityId
     */
    public void getSyncPath(String coursewareId, String token, String activityId) {
        // activityId is sent with the courseware id so the sync path returned is specific to this
        // class.
        mModel.getSyncPath(coursewareId, token, activityId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SyncPathBean>>(mErrorHandler) {
                    // Success passes only the sync path data; the failed callback below gets the
                    // response or null.
                    @Override
                    public void onNext(BaseResponse<SyncPathBean> baseResponse) {
                        Timber.i(baseResponse.toString());
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onSyncPathSuccess(baseResponse.getData());
                        } else {
                            // On a server-side failure the whole response is passed so the view
                            // can inspect errcode and errmsg.
                            mRootView.onSyncPathFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        // null tells the view that no response arrived at all.
                        mRootView.onSyncPathFailed(null);
                    }
                });
    }

    /**
     * 获取幻灯片
     *
     * @param unitId
     * @param token
     */
    public void Power_Point(String unitId, String token) {
        // unitId is passed to the model unchanged as the path argument.
        mModel.Power_Point(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Power_PointBean>>(mErrorHandler) {
                    // The slides request is bound to the view lifecycle and shows no loading
                    // indicator.
                    @Override
                    public void onNext(BaseResponse<Power_PointBean> baseResponse) {
                        Timber.i(baseResponse.toString());
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onPower_PointSuccess(baseResponse.getData());
                        } else {
                            mRootView.onPower_PointFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is neither logged nor sent to the global handler; only the
                        // view is told.
                        mRootView.onPower_PointFailed();
                    }
                });
    }

    /**
     * 课程答题结果
     *
     * @param token
     * @param params
     */
    public void studentAnswer(String token, HashMap<Object, Object> params) {
        // The params map is serialized by GsonUtils into the JSON body, for example {"answer":"A"}
        // → {"answer":"A"}.
        String data = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        // Loading is shown but the chain is not bound to the view lifecycle.
        mModel.studentAnswer(token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onStudentAnswerSuccess(baseResponse);
                        } else {
                            mRootView.onStudentAnswerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global handler is skipped because super.onError is not called.
                        mRootView.onStudentAnswerFailed();
                    }
                });
    }

    /**
     * 查询当前班级最新的签到信息
     *
     * @param unitId
     * @param signId
     * @param token
     */
    public void SignAction(String unitId, String signId, String token) {
        // Asks for the latest sign-in info of the class; retried, lifecycle-bound, no loading
        // indicator.
        mModel.signAction(unitId, signId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignActionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignActionBean> baseResponse) {
                        Timber.i(baseResponse.toString());
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onSignActionBeanSuccess(baseResponse.getData());
                        } else {
                            // Even on failure the response's data part is passed, so the view may
                            // receive partial sign-in info.
                            mRootView.onSignActionBeanFailed(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        // null here means no response arrived, as opposed to a failed server
                        // reply.
                        mRootView.onSignActionBeanFailed(null);
                    }
                });
    }

    /**
     * Builds a SignpostBean, attaches a coordinate only when a location fix exists, and posts it
     * as JSON.
     */
    public void sign(String unitId, String signId, String token, String source, String classroom, String uid, double latitude, double longitude) {
        // Logs the raw latitude and longitude before the coordinate check.
        Timber.i("latitude--" + latitude + "longitude---" + longitude);
        // The request body is built from source, classroom and uid, then
        // serialized with Gson.
        SignpostBean body = new SignpostBean();
        body.setSource(source);
        body.setClassroom(classroom);
        // An empty location object is always attached, so the JSON has a location field even when
        // no coordinate is set.
        body.setLocation(new SignpostBean.LocationBean());
        // A zero in either axis is treated as "no fix", so a real position exactly on the equator
        // or prime meridian is sent without a coordinate.
        if (latitude != 0 && longitude != 0) {
            // Longitude comes first: latitude 30.5 and longitude 114.3 give "114.3,30.5".
            String coordinate = longitude + "," + latitude;
            Timber.i("setLocation--" + coordinate);
            body.getLocation().setCoordinate(coordinate);
        }
        body.setUid(uid);
        // The whole bean, including uid set just above, is serialized with Gson as the request
        // body.
        String data = new Gson().toJson(body);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        // signId identifies which sign-in round this request answers; unitId only
        // selects the class.
        mModel.sign(body1, unitId, signId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success needs a non-null response with errcode 0; the success callback
                        // carries no data.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onSignSuccess();
                        } else {
                            // The failed callback receives the response, so the view can read the
                            // server's errcode and message.
                            mRootView.onSignFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network error here reports through onSignFailed with null, and because
                        // super.onError is not called the global RxErrorHandler never sees it.
                        mRootView.onSignFailed(null);
                    }
                });
    }

    /**
     * Looks up the nearest classroom for a position. No token is sent, nothing retries, no loading
     * is shown and the chain is not lifecycle-bound, so a single failure reports at once.
     */
    public void getRecentClassRoom(String unitId, double latitude, double longitude) {
        mModel.getRecentClassRoom(unitId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecentClassroomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecentClassroomBean> bean) {
                        // Logs the response before the errcode check.
                        Timber.i(bean.toString());
                        if (bean != null && bean.getErrcode() == 0) {
                            mRootView.onRecentClassroomBeanSuccess(bean.getData());
                        } else {
                            // On a nonzero errcode the view still receives the data part of the
                            // response.
                            mRootView.onRecentClassroomBeanFailed(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global handler is skipped; the view gets null, meaning no response
                        // at all.
                        mRootView.onRecentClassroomBeanFailed(null);
                    }
                });
    }

    public void distributsData(String unitId, String token, boolean showDispatchDialog) {
        // showDispatchDialog is not sent to the server; it is only passed back to the view with the
        // result.
        mModel.distributsData(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailFilesBean>>(mErrorHandler) {
                    // The chain is retried and lifecycle-bound but shows no loading indicator.
                    @Override
                    public void onNext(BaseResponse<CourseDetailFilesBean> bean) {
                        Timber.i(bean.toString());
                        if (bean != null && bean.getErrcode() == 0) {
                            // showDispatchDialog tells the view whether to show the dispatch popup along
                            // with the files.
                            mRootView.onCourseDetailFilesBeanSuccess(bean.getData(), showDispatchDialog);
                        } else {
                            // Server failures pass the whole response so the view can inspect it;
                            // transport errors below pass null.
                            mRootView.onCourseDetailFilesBeanFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        // The error is logged and not forwarded to the global handler.
                        mRootView.onCourseDetailFilesBeanFailed(null);
                    }
                });
    }

    /**
     * Runs when the owning view is destroyed; no request method should be called after this point.
     */
    @Override
    public void onDestroy() {
        // The base class teardown runs first, while the injected fields are still set.
        super.onDestroy();
        // Dropping these references lets the handler, app manager, image loader and application be
        // released with the activity rather than held by this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
