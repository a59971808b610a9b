/*
 * Connects the home screen's view to its model. Each public method turns its arguments into a call
 * on mModel, runs that call on the RxJava IO scheduler, delivers the result on the Android main
 * thread, and ends by invoking a success or failure callback on mRootView. Most chains also show a
 * loading indicator while active, retry thrown errors with RetryWithDelay, and accept a reply only
 * when its errcode is 0. Every chain is bound to the view's lifecycle and ends in an
 * ErrorHandleSubscriber built from the injected RxErrorHandler, which receives thrown errors
 * unless a method overrides onError without calling super. No per-request state is kept between
 * calls, so requests are independent and may overlap.
 */
package com.jallanix.ss.mvp.home.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.StringUtils;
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
import com.jallanix.ss.mvp.home.contract.HomeContract;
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

import timber.log.Timber;

/**
 * ================================================
 * 描述：首页のpresenter
 * ================================================
 */

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Shared by every subscriber in this class. ErrorHandleSubscriber hands a thrown error to it
     * only when onError is not overridden, or when the override calls super.onError, so each
     * method's override decides whether this handler ever sees the error.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Set by Dagger field injection, which happens after the constructor returns, so it is not yet
     * available inside the constructor. onDestroy clears it along with the other three injected
     * helpers.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger creates one instance per activity scope from the model and view bound in that scope.
     * The base class keeps them as mModel and mRootView, and every request method below reads
     * them.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加入活动
     * @param token
     * @param identity
     */
    public void getEventDetailJoin(String unitId,String token,String uid,String identity) {
        // Builds a JSON body of the form {"uid": uid, "identity": identity}. It is sent as
        // application/json in UTF-8, while unitId and token are passed to the model separately.
        // A null value may be dropped from the JSON, depending on how GsonUtils is configured.
        Map objectMap = new HashMap();
        objectMap.put("uid", uid);
        objectMap.put("identity", identity);
        String strEntity = GsonUtils.toJson(objectMap);
        // The charset parameter in the media type makes OkHttp encode the JSON string as UTF-8, so
        // non-ASCII values in uid or identity reach the server intact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);

        // The order of operators matters. retryWhen sits above subscribeOn, so each retry
        // resubscribes to the model's request on the IO scheduler. doOnSubscribe and doFinally sit
        // below it and run once per call, so the spinner stays up through all retries.
        // RetryWithDelay(3, 2) waits 2 seconds before each of up to 3 retries, so a request that
        // keeps failing makes 4 attempts and reports its error after about 6 seconds plus request
        // time. Only thrown errors trigger a retry; a reply with a non-zero errcode is passed on
        // at once.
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
                      // A null reply and a non-zero errcode both go to the failure callback, so
                      // the view may receive null there. There is no onError override, so
                      // transport errors reach mErrorHandler only and the view gets neither
                      // callback, though doFinally still hides the spinner.
                      if (baseResponse != null && baseResponse.getErrcode() == 0) {
                          mRootView.getEventDetailJoinSuccess(baseResponse);
                      } else {
                          mRootView.getEventDetailJoinFailed(baseResponse);
                      }
                  }
              });
    }

    /**
     * 检测版本更新
     * @param token
     */
    public void versionCheck(String token) {
        // This call has no retryWhen, so a single failed attempt goes straight to onError.
        // showLoading runs on whichever thread calls this method, because doOnSubscribe sits below
        // subscribeOn.
        mModel.versionCheck(token).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionCheckBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<VersionCheckBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onVersionCheckSuccess(baseResponse);
                      } else {
                          mRootView.onVersionCheckFailed(baseResponse);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      // The error is replaced by a null argument, and super.onError is not called,
                      // so mErrorHandler never sees version-check errors. The failure callback
                      // must therefore accept null as well as a reply with a non-zero errcode.
                      mRootView.onVersionCheckFailed(null);
                  }
              });
    }

    /**
     * 查询课室的某个课程是否开启免费观看
     * @param classroomId 课室id
     * @param token       token
     */
    public void queryClassroomOpenCourseStatus(String classroomId, String token) {
        // The token is passed in on each call and never stored, so a changed token applies from
        // the next call without recreating the presenter. No retry is applied, so the request is
        // tried once.
        mModel.queryClassroomOpenCourseStatus(classroomId, token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryClassroomOpenCourseStatusBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<QueryClassroomOpenCourseStatusBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onQueryClassroomOpenCourseStatusSuccess(baseResponse);
                      } else {
                          mRootView.onQueryClassroomOpenCourseStatusFailed();
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      // A rejected reply and a thrown error end in the same argument-less failure
                      // callback, so the view cannot tell them apart. mErrorHandler is bypassed
                      // for this request.
                      mRootView.onQueryClassroomOpenCourseStatusFailed();
                  }
              });
    }

    /**
     * 新建课程
     * @param syncCanvas
     * @param token    用户标识
     * @param title    课程名称
     * @param oid      组织id
     * @param isPublic 课程是否公开
     */
    public void newBuildCourse(String syncCanvas, String token, String title, String oid, String isPublic) {
        // With title "Algebra", oid "7" and isPublic "1", the serialized body is
        // {"title":"Algebra","oid":"7","public":"1","published":"1"}. The key order follows
        // HashMap iteration, not the order of the put calls.
        Map objectMap = new HashMap();
        objectMap.put("title", title);
        objectMap.put("oid", oid);
        objectMap.put("public", isPublic);
        // published is fixed at "1" for every course created here. Of the flags, only public
        // varies with the caller.
        objectMap.put("published", "1");
        String strEntity = GsonUtils.toJson(objectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        // syncCanvas and token do not go into the JSON. They reach the model as separate
        // arguments, next to the body.
        mModel.newBuildCourse(syncCanvas, token, requestBody)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<NewBuildCourseBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<NewBuildCourseBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onNewBuildCourseSuccess(baseResponse);
                      } else {
                          mRootView.onNewBuildCourseFailed(baseResponse);
                      }
                  }

                  // Calling only super.onError makes this override act as if it were absent. The
                  // error goes to mErrorHandler and no view callback runs, so the spinner hides
                  // but the view is not told that creation failed.
                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }

              });

    }

    /**
     * 获取权限
     * @param roleId
     */
    public void getPermission(String roleId) {
        // Only a role id is sent, with no token. Retry and loading behave as in the join request:
        // one spinner covers up to four attempts.
        mModel.getPermission(roleId).retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<NDPermissionBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<NDPermissionBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onGetPermissionSuccess(baseResponse);
                      } else {
                          // The failure callback takes no argument, so the errcode and message of
                          // a rejected reply are not passed to the view.
                          mRootView.onGetPermissionFailed();
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * 获取用户必修课和选修课列表
     * @param limit    个数
     * @param page     页码
     * @param identity 用户身份
     * @param oid      组织id
     * @param token    token
     */
    public void getUserCourseList(int limit, int page, String identity, String oid, String token) {
        // limit and page are forwarded unchanged. Paging arithmetic such as the first page
        // index is left to the model and server.
        mModel.getUserCourseList(limit, page, identity, oid, token)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<GetUserCourseListBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<GetUserCourseListBean> baseResponse) {
                      // On success the whole wrapper goes to the view, so the view reads errcode,
                      // data and paging fields itself. A rejected reply is reduced to an
                      // argument-less failure.
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onGetUserCourseListSuccess(baseResponse);
                      } else {
                          mRootView.onGetUserCourseListFailed();
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * 获取课室课程列表
     * @param classroomId   课室id
     * @param limit         个数
     * @param page          页码
     * @param status        状态
     * @param isMc          是否管理者
     * @param token         token
     * @param stime         开始时间
     * @param etime         结束时间
     * @param mine
     */
    public void getClassRoomCourseList(String classroomId, int limit, int page, int status, boolean isMc, String token, String stime,String etime, String mine) {
        // The time bounds are passed straight through. An empty string is sent as is and not
        // treated as "no filter" here.
        mModel.getClassRoomCourseList(classroomId, limit, page, status, token, stime,etime, mine)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<GetClassRoomCourseListBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<GetClassRoomCourseListBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          // isMc is never sent to the server. It only travels through the chain
                          // and back to the view together with status. The view can then tell
                          // which list and role the result belongs to.
                          mRootView.onGetClassRoomCourseListSuccess(baseResponse, isMc, status);
                      } else {
                          // The failure callback receives the reply but neither isMc nor status.
                          // From the arguments alone, the view cannot tell which list or role a
                          // failure belongs to.
                          mRootView.onGetClassRoomCourseListFailed(baseResponse);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * 获取直播列表数据
     * @param unitId   环节id
     * @param token    token
     */
    public void queryUnit(String unitId, String token) {
        // Keyed by unitId plus token and retried like the other lookups. The reply, typed as
        // QueryUnitBean, is handed whole to either view callback.
        mModel.queryUnit(unitId, token)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUnitBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<QueryUnitBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onQueryUnitLiveSuccess(baseResponse);
                      } else {
                          // Failure passes the full reply, so the view can read its errcode. The
                          // onError override below only calls super, so thrown errors reach
                          // mErrorHandler and no view callback.
                          mRootView.onQueryUnitLiveFailed(baseResponse);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * 获取课堂信息数据
     * @param classroomId 课室id
     * @param token    token
     */
    public void getClassRoomInfo(String classroomId, String token) {
        // Same shape as queryUnit: an id plus token, retried, and the whole reply passed to either
        // callback. A thrown error gives the view no callback.
        mModel.getClassRoomInfo(classroomId, token)
              .retryWhen(new RetryWithDelay(3, 2))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<GetClassRoomBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<GetClassRoomBean> baseResponse) {
                      if (baseResponse.getErrcode() == 0) {
                          mRootView.onGetClassRoomInfoSuccess(baseResponse);
                      } else {
                          mRootView.onGetClassRoomInfoFailed(baseResponse);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**绑定设备
     *
     * @param deviceId
     * @param token
     * @param code
     */
    public void bindEquipment(String deviceId,String token,String code){
        // deviceId, token and code are forwarded unchanged. The reply is an untyped BaseResponse,
        // so on success the view reads any payload itself.
        mModel.bindEquipment(deviceId,token,code)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onBindEquipmentSuccess(baseResponse);
                        } else {
                            mRootView.onBindEquipmentFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /** 扫描  列表接口

     * @param classroomId
     * @param token
     * @param deviceId
     * @param code      验证码
     */
    public  void equipmentList(String classroomId,String token,String deviceId,String code){
        mModel.equipmentList(classroomId,token,deviceId,code)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScanEquipmentListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScanEquipmentListBean> baseResponse) {
                        // The test needs errcode exactly 0. Any other code, negative ones
                        // included, takes the argument-less failure branch.
                        if (baseResponse.getErrcode() == 0) {
                            // deviceId and code are passed back with the result. The view can
                            // then act on the device it scanned without keeping its own copy.
                            mRootView.onEquipmentListSuccess(baseResponse,deviceId,code);
                        } else {
                            mRootView.onEquipmentListFailed();
                        }
                    }

                    // This override calls super first, so mErrorHandler still reports the error,
                    // and then tells the view. The view's failure callback therefore runs for
                    // rejected replies and thrown errors alike.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onEquipmentListFailed();
                    }
                });
    }

    /**
     * 确认登录
     *
     * @param qrId        用户标识（二维码信息）
     * @param token       用户标识（电视机信息）
     * @param ticket
     */
    public void confirmLogin(String qrId, String token, String ticket) {
        // The QR id and the token go into one map under "uuid" and "token". ticket is passed to
        // the model separately.
        HashMap paramNumber = new HashMap();
        // The map gets two entries. For example, qrId "q1" and token "t1" give {uuid=q1,
        // token=t1}. How the map is encoded into the request is left to the model.
        paramNumber.put("uuid", qrId);
        paramNumber.put("token", token);

        mModel.confirmLogin(paramNumber, ticket)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Here success only means that a reply arrived. errcode is not checked, so
                        // a rejected login still reaches onConfirmLoginSuccess and the view must
                        // inspect errcode itself. Without an onError override, a thrown error goes
                        // to mErrorHandler and neither callback runs.
                        if (baseResponse != null) {
                            mRootView.onConfirmLoginSuccess(baseResponse);
                        } else {
                            mRootView.onConfirmLoginFailed();
                        }
                    }
                });
    }

    /**
     * 扫一扫登陆
     *
     * @param number 用户标识（电视机）
     * @param token  用户标识（用户信息）
     */
    public void scanLogin(String number, String token) {
        // The keys match confirmLogin's, uuid and token, but no ticket is passed. Here number is
        // the value stored under uuid.
        HashMap paramNumber = new HashMap();
        paramNumber.put("uuid", number);
        paramNumber.put("token", token);

        mModel.scanLogin(paramNumber)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScanLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScanLoginBean> baseResponse) {
                        // As in confirmLogin, only a null reply counts as failure. errcode is not
                        // inspected, so the success callback may receive a rejected reply.
                        if (baseResponse != null) {
                            mRootView.onScanLoginSuccess(baseResponse);
                        } else {
                            mRootView.onScanLoginFailed();
                        }
                    }
                });
    }

    /**
     * 推荐课程或推荐直播
     *
     * @param type 2推荐课程 6推荐直播
     */
    public void hotCourse(String type) {
        // type is forwarded to the model and also captured by the subscriber. The callbacks
        // compare it again to pick which pair of view methods to call.
        mModel.hotCourse(type)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DynamicHotCourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DynamicHotCourseBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            // Worked cases: type "2" with errcode 0 calls
                            // onDynamicHotCourseSuccess, and type "6" calls
                            // onDynamicRecommendLiveSuccess. Any other value, such as "3", matches
                            // neither branch, so no view callback runs and only the spinner is
                            // hidden.
                            if (StringUtils.equals(type, "2")) {
                                //推荐课程
                                mRootView.onDynamicHotCourseSuccess(baseResponse.getData());
                            } else if (StringUtils.equals(type, "6")) {
                                //推荐直播
                                mRootView.onDynamicRecommendLiveSuccess(baseResponse.getData());
                            }
                        } else {
                            // Failure mirrors the success branch. Only "2" and "6" get a failure
                            // callback, so a rejected reply for any other type reaches no view
                            // method.
                            if (StringUtils.equals(type, "2")) {
                                //推荐课程
                                mRootView.onDynamicHotCourseFailed();
                            } else if (StringUtils.equals(type, "6")) {
                                //推荐直播
                                mRootView.onDynamicRecommendLiveFailed();
                            }
                        }
                    }

                    // For type "2" a thrown error goes to mErrorHandler and the hot-course
                    // callback. Any other type is reported through the recommended-live callback.
                    @Override
                    public void onError(Throwable e) {
                        if (StringUtils.equals(type, "2")) {
                            super.onError(e);
                            mRootView.onDynamicHotCourseFailed();
                        } else {
                            mRootView.onDynamicRecommendLiveFailed();
                        }
                    }
                });
    }

    /**
     * 查询课程基本信息
     *
     * @param token    token
     * @param courseId 课程id
     */
    public void queryCourseBasicInfo(String token, String courseId) {
        // Both values go into one map under token and course_id. For example, course "88" gives
        // {token=<token>, course_id=88}, which is passed to the model as a whole.
        HashMap paramNumber = new HashMap();
        paramNumber.put("token", token);
        paramNumber.put("course_id", courseId);
        mModel.queryCourseBasicInfo(paramNumber)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryCourseInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryCourseInfoBean> baseResponse) {
                        // The view receives only getData(), not the wrapper. The onError below
                        // sends the same argument-less failure without calling super, so
                        // mErrorHandler is skipped.
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onQueryCourseInfoSuccess(baseResponse.getData());
                        } else {
                            mRootView.onQueryCourseInfoFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onQueryCourseInfoFailed();
                    }
                });
    }

    /**
     * 远程课堂
     *
     * @param ongoing
     */
    public void dynamicRemoteLive(int limit, int page, String token, String type, String ongoing, String ctype,String identity) {
        // teaching_type is always "1,2,3", a comma-joined list added to every request. limit and
        // page go to the model outside the map.
        HashMap<String, Object> paramNumber = new HashMap<>();
        // The map is typed String to Object, though every value put here is a String. limit and
        // page stay ints and are passed beside the map.
        paramNumber.put("token", token);
        paramNumber.put("type", type);
        paramNumber.put("ongoing", ongoing);
        paramNumber.put("ctype", ctype);
        paramNumber.put("identity", identity);
        paramNumber.put("teaching_type", "1,2,3");//添加筛选课程

        // This chain has no loading hooks, so no spinner is shown while the call runs.
        mModel.remoteLive(limit, page, paramNumber)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DynamicRemoteLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DynamicRemoteLiveBean> baseResponse) {
                        // Only the data payload reaches the view. A null reply, a non-zero errcode
                        // and a thrown error all share the argument-less failure callback, and
                        // none of them involve mErrorHandler.
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onDynamicRemoteLiveSuccess(baseResponse.getData());
                        } else {
                            mRootView.onDynamicRemoteLiveFailed();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        mRootView.onDynamicRemoteLiveFailed();
                    }
                });
    }

    /**
     * 网络课堂 课程计划
     */
    public void dynamicPlan(String token) {
        // The token is wrapped as an HTTP bearer credential before the call. Token "abc123"
        // becomes "Bearer abc123", and a null token becomes "Bearer null", because String.format
        // renders null as that text.
        mModel.dynamicPlan(String.format("Bearer %s", token))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<DynamicCoursePlanBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DynamicCoursePlanBean> baseResponse) {
                        // The reply is a bare list with no errcode, so any non-null list, even an
                        // empty one, counts as success. The view must handle an empty plan itself.
                        if (baseResponse != null) {
                            mRootView.onDynamicPlanSuccess(baseResponse);
                        } else {
                            mRootView.onDynamicPlanFailed();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A thrown error goes only to the argument-less failure callback. super is
                        // not called, so mErrorHandler does not see it.
                        mRootView.onDynamicPlanFailed();
                    }
                });
    }

    /**
     * 获取直播课程下的通告栏
     *
     * @param categoryId
     * @param limit
     * @param page
     */
    public void getSimpleMarquee(String categoryId, String limit, String page) {
        // limit and page are Strings here, unlike the int paging elsewhere, so the caller formats
        // them, for example "20" and "1". categoryId picks the marquee's category.
        mModel.getSimpleMarquee(categoryId, limit, page)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SimpleMarqueeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SimpleMarqueeBean> baseResponse) {
                        // On success, only getData() is passed on. Failure and a thrown error both
                        // give the argument-less failure callback, and errors skip mErrorHandler.
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onSimpleMarqueeSuccess(baseResponse.getData());
                        } else {
                            mRootView.onSimpleMarqueeFailed();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        mRootView.onSimpleMarqueeFailed();
                    }
                });
    }

    /**
     * 发现tab
     */
    public void getDiscoverTabCategories() {
        // No parameters are sent. Without an onError override, a thrown error reaches
        // mErrorHandler only and neither tab callback runs, while a rejected reply does call the
        // failure callback.
        mModel.getDiscoverTabCategories()
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DiscoverTabCategoriesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DiscoverTabCategoriesBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onGetDiscoverTabCategoriesSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetDiscoverTabCategoriesFailed();
                        }
                    }
                });
    }


    /**
     * 获取Tab子项列表
     */
    public void getDiscoverTabItemList(String categoryId, String limit, String page) {
        // Error handling matches the categories request. categoryId, limit and page are Strings
        // passed through unchanged.
        mModel.getDiscoverTabItemList(categoryId, limit, page)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DiscoverTabItemBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DiscoverTabItemBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onGetDiscoverTabItemListSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetDiscoverTabItemListFailed();
                        }
                    }
                });
    }

    /**
     * 我的课程接口
     *
     * @param page
     */
    public void getMyCourse(int page, String token) {
        // page is an int and token a string. Both are forwarded unchanged to the model.
        mModel.getMyCourse(page, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeCourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeCourseBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            // Only the data payload is handed on. A thrown error reaches
                            // mErrorHandler alone, because onError is not overridden.
                            mRootView.onGetMyCourseSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetMyCourseFailed();
                        }
                    }
                });
    }

    /**
     * 提交邀请码
     */
    public void invitationCodeApply(HashMap<String, String> paramsMap) {
        // The caller owns the map's keys and values. It is passed to the model as given, with no
        // token or other entries added here.
        mModel.invitationCodeApply(paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerificationCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VerificationCodeBean> baseResponse) {
                        // Success hands the view only getData(), while failure hands it the whole
                        // reply, which may be null. Thrown errors go to mErrorHandler with no view
                        // callback.
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.invitationCodeApplySuccess(baseResponse.getData());
                        } else {
                            mRootView.invitationCodeApplyFailed(baseResponse);
                        }
                    }
                });
    }

    /**
     * 获取老师身份
     *
     * @param course_id  课程id
     * @param uid        用户id
     * @param token      token
     */
    public void queryIdentityInCourse(String course_id, String uid, String token) {
        // course_id is captured by the subscriber and returned in both callbacks. When several
        // courses are queried at once, the view can match each reply to its course.
        mModel.queryIdentityInCourse(course_id, uid, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseIdentifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseIdentifyBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.queryIdentityInCourseSuccess(course_id, baseResponse.getData());
                        } else {
                            mRootView.queryIdentityInCourseFailed(course_id, baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged through Timber. mErrorHandler is skipped and no
                        // view callback runs, though doFinally still hides the spinner.
                        Timber.e(e);
                    }
                });
    }

    /**
     * 获取课程中用户身份
     *
     * @param unitId    环节id
     * @param uid       用户id
     * @param token     token
     */
    public void queryUserIdentity(String unitId, String uid, String token) {
        // Same flow as queryIdentityInCourse, but keyed by unitId, and the id is not passed back
        // to the view.
        mModel.queryUserIdentity(unitId, uid, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryUserIdentityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryUserIdentityBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.queryUserIdentitySuccess(baseResponse.getData());
                        } else {
                            mRootView.queryUserIdentityFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in queryIdentityInCourse, a thrown error is only logged. The view is
                        // not told, so it waits with no result.
                        Timber.e(e);
                    }
                });
    }

    /**
     * 校验邀请码
     */
    public void invitationCodeCheck(String inviteCode, String token) {
        // The invite code and token are forwarded as separate arguments. There is no onError
        // override, so a thrown error goes to mErrorHandler only.
        mModel.invitationCodeCheck(inviteCode, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckInviteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheckInviteBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            // Success passes getData(), failure passes the whole reply, so on
                            // failure the view can read errcode and message from it.
                            mRootView.invitationCodeCheckSuccess(baseResponse.getData());
                        } else {
                            mRootView.invitationCodeCheckFailed(baseResponse);
                        }
                    }
                });
    }

    /**
     * 获取直播课程中各个环节详细信息
     *
     * @param unitId 环节id
     * @param token  token
     */
    public void getUnitdetails(String unitId, String token) {
        // The unit-detail lookup is keyed by unitId together with the token.
        mModel.getUnitdetails(unitId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SelectUnitLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SelectUnitLiveBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.getUnitdetailsSuccess(baseResponse.getData());
                        } else {
                            mRootView.getUnitdetailsFailed(baseResponse);
                        }
                    }
                });
    }


    /**
     * 获取关注学校列表
     */
    public void getOrganizationList(String token, String role, String identity) {
        // No retryWhen is applied, so the list request is tried once. role and identity are passed
        // through unchanged.
        mModel.getOrganizationList(token, role, identity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrganizationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetOrganizationBean> baseResponse) {
                        // The override below only calls super, so thrown errors reach
                        // mErrorHandler and no view callback. The full reply goes to whichever
                        // callback applies.
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetOrganizationSuccess(baseResponse);
                        } else {
                            mRootView.onGetOrganizationFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /** 获取人物名片信息
     *
     * @param token
     * @param role     角色
     * @param identify 用户身份
     */
    public void getPersonCard(String token,String role,String identify) {
        // The reply type is GetOrganizationBean, the same as getOrganizationList, but results go
        // through the person-card callbacks. No retry is applied.
        mModel.getPersonCard(token, role,identify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetOrganizationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetOrganizationBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetPersonCardSuccess(baseResponse);
                        } else {
                            mRootView.onGetPersonCardFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取课堂详情
     */
    public void getClassRoomDetails(String token, String classroomNoId) {
        // The method takes token before classroomNoId but passes them to the model in the opposite
        // order.
        mModel.getClassRoomDetailsInfo(classroomNoId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomDetailsInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetClassRoomDetailsInfoSuccess(baseResponse.getData());
                        } else {
                            // Both branches pass getData(), so on failure the view gets the data
                            // payload, possibly null, and not the errcode.
                            mRootView.onGetClassRoomDetailsInfoFailed(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 课堂关注接口
     */
    public void followClassRoom(String token, Map<String, String> paramsMap) {
        // The caller's map is serialized as is into a flat JSON object. One entry "key" to "value"
        // becomes {"key":"value"}, and an empty map becomes {}.
        String strEntity = GsonUtils.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        // No retry and no onError override, so a thrown error reaches mErrorHandler only. Success
        // and failure each receive the whole reply.
        mModel.followClassRoom(token, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomDetailsInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.followClassRoomSuccess(baseResponse);
                        } else {
                            mRootView.followClassRoomFailed(baseResponse);
                        }
                    }
                });
    }

    /**
     * 取消课堂关注接口
     */
    public void setUnFollowClassRoom(String token, Map<String, String> paramsMap) {
        // The body is built exactly as in followClassRoom. Only the model call and the view
        // callbacks differ.
        String strEntity = GsonUtils.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        mModel.unFollowClassRoom(token, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomDetailsInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomDetailsInfoBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.unFollowClassRoomSuccess(baseResponse);
                        } else {
                            mRootView.unFollowClassRoomFailed(baseResponse);
                        }
                    }
                });
    }

    /**
     * 课堂主页文章列表接口
     */
    public void getArticleList(String classroomNoId, String token) {
        // The classroom id comes before the token, the same order the model takes. No retry is
        // applied.
        mModel.getArticleList(classroomNoId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassRoomArticleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassRoomArticleBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetArticleListSuccess(baseResponse);
                        } else {
                            mRootView.onGetArticleListFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 课堂主页订阅数据接口
     */
    public void getClasRomSub(String uid, String token) {
        // Keyed by uid rather than a classroom id. Both callbacks receive only getData(), so a
        // rejected reply gives the view no errcode.
        mModel.getClasRomSub(uid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassNoSubBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassNoSubBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetClasRomSubSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetClasRomSubFailed(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 课堂主页文章列表-获取全部文章
     */
    public void getClasRomAllArticle(int limit, int page, String token, String premium) {
        // limit and page are forwarded as the page size and page number without any adjustment.
        mModel.getClasRomAllArticle(limit, page, token, premium)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AllCourseCRBean>>(mErrorHandler) {
                    // premium is forwarded with the paging values. Its effect on the result is
                    // decided by the model and server.
                    @Override
                    public void onNext(BaseResponse<AllCourseCRBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            mRootView.onGetClasRomAllArticleSuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetClasRomAllArticleFailed(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取课堂视频资源列表
     */
    public void getAllResourcesList(Map<String, Object> paramsMap) {
        // The caller builds the whole parameter map, and the presenter adds no keys. The request
        // is tried once.
        mModel.getAllResourcesList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VideoListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VideoListBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            // The failure callback takes no argument. A thrown error reaches
                            // mErrorHandler only, since the override just calls super.
                            mRootView.getClassRoomResourceSuccess(baseResponse.getData());
                        } else {
                            mRootView.getClassRoomResourceFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 课堂主页课程分类搜索
     */
    public void getClasSearchList(int limit, int page, String token, String title) {
        // Paging works as in getClasRomAllArticle, with limit and page passed through unchanged.
        mModel.getClasSearchList(limit, page, token, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassNoSearchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassNoSearchBean> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            // The failure branch passes getData() as well, so on rejection the
                            // view gets a possibly null payload without the errcode.
                            mRootView.onGetClasSearchListsuccess(baseResponse.getData());
                        } else {
                            mRootView.onGetClasSearchListFailed(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 获取课程会话和智慧币余额
     *
     * @param paramsMap
     */
    public void getWalletBalance(Map<String, Object> paramsMap) {
        // The reply's data is an array of balances, and the caller's map is passed to the model
        // unchanged. No retry is applied.
        mModel.getWalletBalance(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserWalletBalanceBean[]>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserWalletBalanceBean[]> baseResponse) {
                        if (baseResponse.getErrcode() == 0) {
                            // With errcode 0 but null data, neither callback runs. The spinner
                            // hides and the view stays as it was.
                            if (baseResponse.getData() != null) {
                                mRootView.getWalletBalanceSuccess(baseResponse.getData());
                            }
                        } else {
                            mRootView.getWalletBalanceFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override calls super, so mErrorHandler handles the error. It also
                        // logs the error text and then calls the same failure callback used for a
                        // rejected reply.
                        super.onError(t);
                        Log.e("TAG", "getWalletBalanceFailed: 走的这 "+t.toString() );
                        mRootView.getWalletBalanceFailed();
                    }
                });
    }

    /**
     * 添加环节
     *
     * @param requestBody
     */
    public void addUnit(RequestBody requestBody, String authToken) {
        // A body built by the caller is sent unchanged, once, with no retry.
        mModel.addUnit(requestBody, authToken)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .doOnSubscribe(disposable -> mRootView.showLoading())
              .doFinally(() -> mRootView.hideLoading())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<AddUnitBean>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse<AddUnitBean> baseResponse) {
                      if (baseResponse != null && baseResponse.getErrcode() == 0) {
                          mRootView.onAddUnitSuccess(baseResponse);
                      } else {
                          // A null reply or a non-zero errcode goes to the failure callback as is,
                          // so the view may receive null. A thrown error reaches mErrorHandler
                          // only.
                          mRootView.onAddUnitFailed(baseResponse);
                      }
                  }
              });
    }

    /**
     *
     * @param object
     * 获取系列课内的普通课程列表
     */
    public void getNormalCourseUnits(int limit, int page,Map<String, Object> object) {
        // The model method called here is getTemporaryUnits, with limit and page passed beside the
        // caller's map. Results go through the course-unit list callbacks.
        mModel.getTemporaryUnits(limit,page,object)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCourseuUnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetCourseuUnitBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onGetCourseUnitListSuccess(baseResponse);
                        } else {
                            mRootView.onGetCourseUnitListFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error becomes a null failure argument and super is not called,
                        // so mErrorHandler is skipped.
                        mRootView.onGetCourseUnitListFailed(null);
                    }
                });
    }


    /**
     * 获取课程圈消息列表
     *
     * @param paramsMap
     */
    public void getCoursCircleMessageList(Map<String, Object> paramsMap) {
        // Every callback below checks mRootView for null before using it. The doOnSubscribe and
        // doFinally lambdas do not check for null.
        mModel.getCoursCircleMessageList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CourseCircleMessageListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CourseCircleMessageListBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            if (mRootView != null) {
                                mRootView.getCoursCircleMessageListSuccess(baseResponse.getData());
                            }
                        } else {
                            // This branch also runs when baseResponse itself is null, so the
                            // failure callback can receive null here and from onError below.
                            if (mRootView != null) {
                                mRootView.getCoursCircleMessageListFailed(baseResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.getCoursCircleMessageListFailed(null);
                        }
                    }
                });
    }

    /**
     * 删除消息
     */
    public void postDeteleMessage(String messageId, Map<String, Object> paramsMap) {
        // messageId identifies the message and the map carries the other parameters. The retry
        // applies to thrown errors, not to a rejected reply.
        mModel.postDeteleMessage(messageId, paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean != null && bean.getErrcode() == 0) {

                            mRootView.postDeteleMessageSuccess(bean);
                        } else {
                            mRootView.postDeteleMessageFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error gives the view a null failure argument, and mErrorHandler
                        // is not involved. The same pattern is used by the comment, like and clear
                        // requests that follow.
                        mRootView.postDeteleMessageFailed(null);
                    }
                });
    }

    /**
     * 课程圈消息评论
     */
    public void postMessageComment(String token, RequestBody requestBody) {
        // The caller builds the request body; the presenter neither reads nor changes it. Success
        // hands the view only getData().
        mModel.postMessageComment(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PostMessageCommentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PostMessageCommentBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.postMessageCommentSuccess(baseResponse.getData());
                        } else {
                            mRootView.postMessageCommentFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.postMessageCommentFailed(null);
                    }
                });
    }

    /**
     * 删除消息评论
     */
    public void postDetelMessageComment(String commentId, Map<String, Object> paramsMap) {
        // commentId identifies the comment, and the map is passed unchanged. Results and errors
        // are handled like message deletion.
        mModel.postDetelMessageComment(commentId, paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.postDetelMessageCommentSuccess(baseResponse);
                        } else {
                            mRootView.postDetelMessageCommentFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.postDetelMessageCommentFailed(null);
                    }
                });
    }

    /**
     * 点赞和取消点赞接口
     */
    public void postMessageLike(String messageId, Map<String, Object> paramsMap) {
        // messageId and the map are forwarded unchanged. Removing a like goes through a separate
        // model call, deleteMessageLike, further down.
        mModel.postMessageLike(messageId, paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.postMessageLikeSuccess(baseResponse);
                        } else {
                            mRootView.postMessageLikeFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error's string form and message are logged, then the view gets a
                        // null failure argument. mErrorHandler is not called.
                        Log.e(TAG, "onError: 错误：："+t.toString() +"-------------msg::"+t.getMessage());
                        mRootView.postMessageLikeFailed(null);
                    }
                });
    }


    /**
     * 获取消息历史
     * @param paramsMap
     */
    public void getMessageHistory(Map<String, Object> paramsMap) {
        // The caller's map is forwarded with retry. On success the view gets only getData(), and a
        // thrown error is logged before a null failure is sent.
        mModel.getMessageHistory(paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageHistoryBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.getMessageHistorySuccess(baseResponse.getData());
                        } else {
                            mRootView.getMessageHistoryFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: 错误：："+t.toString() +"-------------msg::"+t.getMessage());
                        mRootView.getMessageHistoryFailed(null);
                    }
                });
    }

    /**
     * 获取消息历史新版接口
     * @param paramsMap
     */
    public void getNewMessageHistory(Map<String, Object> paramsMap) {
        // Reports through the same callbacks as getMessageHistory, so the view cannot tell which
        // endpoint answered. Unlike that method, it makes a single attempt with no retry.
        mModel.getNewMessageHistory(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageHistoryBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.getMessageHistorySuccess(baseResponse.getData());
                        } else {
                            mRootView.getMessageHistoryFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: 错误：："+t.toString() +"-------------msg::"+t.getMessage());
                        mRootView.getMessageHistoryFailed(null);
                    }
                });
    }

    /**
     * 取消点赞接口
     */
    public void deleteMessageLike(String messageId, Map<String, Object> paramsMap) {
        // Mirrors postMessageLike with its own model call. A thrown error gives the view a null
        // failure argument and skips mErrorHandler.
        mModel.deleteMessageLike(messageId, paramsMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.deleteMessageLikeSuccess(baseResponse);
                        } else {
                            mRootView.deleteMessageLikeFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.deleteMessageLikeFailed(null);
                    }
                });
    }

    /**
     * 发布有图片的课程圈
     */
    public void releasePictureMessage(String token, RequestBody requestBody) {
        // The caller supplies the body, and retry applies as elsewhere. A thrown error gives a
        // null failure argument without reaching mErrorHandler.
        mModel.releasePictureMessage(token, requestBody)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PostCourseCircleMsgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PostCourseCircleMsgBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.onReleasePictureMessageSuccess(baseResponse);
                        } else {
                            mRootView.onReleasePictureMessageFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onReleasePictureMessageFailed(null);
                    }
                });
    }

    /**
     * 上传课程圈图片之类到服务器
     */
    public void upLoadImageRes(String token, String oid, List<MultipartBody.Part> file) {
        // No loading hooks are attached, so the upload shows no spinner, though retry still
        // applies. token, oid and the list of multipart parts are forwarded unchanged.
        mModel.upImageMessage(token, oid, file).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadPhoneBean>(mErrorHandler) {
                    @Override
                    public void onNext(UploadPhoneBean uploadPhoneBean) {
                        // The upload reply is not wrapped in BaseResponse, so errcode is read from
                        // the reply object itself. The whole object goes to the success callback.
                        if (uploadPhoneBean != null && uploadPhoneBean.getErrcode() == 0) {

                            mRootView.onUpImageSuccess(uploadPhoneBean);
                        } else {
                            mRootView.onUpImageFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError lets mErrorHandler report the error, and then the view
                        // gets the same argument-less failure used for a rejected reply.
                        mRootView.onUpImageFailed();
                    }
                });
    }

    /**
     * 清除消息记录
     */
    public void getClearMessage(String token) {
        // Only a token is sent. Results go through the deleteMessage callbacks, and a thrown error
        // gives a null failure argument.
        mModel.getClearMessage(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getErrcode() == 0) {
                            mRootView.deleteMessageSuccess(baseResponse);
                        } else {
                            mRootView.deleteMessageFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.deleteMessageFailed(null);
                    }
                });
    }

    /**
     * Runs the base class teardown first, then drops the four injected helpers. The presenter then
     * keeps no reference to them once its view scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
