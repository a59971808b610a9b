/*
 * Sends the user-center screen's requests and hands each result to its view. Each request method
 * turns its arguments into a model call's input: a query map, a JSON body or multipart parts. It
 * runs that Observable on the IO thread and delivers the result on the main thread. A loading
 * indicator is shown when the call starts and hidden when it ends. Most methods treat a response
 * with errcode 0 as success and pass its data to a success callback, and anything else to a
 * failure callback. The five profile setters all go through one private update method, and every
 * chain shares the injected error handler, mModel and mRootView.
 */
package com.jallanix.ss.mvp.usercenter.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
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
import com.jallanix.ss.mvp.usercenter.model.bean.ReviewBean;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UploadFileBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WeChatBindBean;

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

import timber.log.Timber;

/**
 * Activity-scoped, so Dagger builds one presenter per activity component and injects the model and
 * view through the constructor below.
 */
@ActivityScope
public class UserCenterPresenter extends BasePresenter<UserCenterContract.Model, UserCenterContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; subscribers that do not override onError report
     * transport errors only through it, not through a view callback.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UserCenterPresenter(UserCenterContract.Model model, UserCenterContract.View rootView) {
        // The base class keeps the model and view as mModel and mRootView, which every request
        // method reads.
        super(model, rootView);
    }

    public void calendarArrange(String uid, String authorization, Map<String, Object> mMap, String[] contextCodes, String type) {
        // Operator order matters in every chain here. retryWhen sits above subscribeOn, so each
        // retry resubscribes to the model call on the IO thread; RetryWithDelay(3, 2) allows up to
        // three retries about two seconds apart. observeOn puts callbacks on the main thread, and
        // bindToLifecycle disposes the chain when the view's lifecycle ends. Because doOnSubscribe
        // is below retryWhen, showLoading fires once per call, not once per retry, and doFinally
        // hides it after success, error or disposal.
        mModel.calendarArrange(uid, authorization, mMap, contextCodes)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    // Runs on the thread that called calendarArrange, because subscribeOn only
                    // moves the work above it.
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<CalendarEventBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CalendarEventBean> calendarEventBeans) {
                        // A null list produces no view callback at all.
                        if (calendarEventBeans == null) {
                            return;
                        } else {
                            // type only chooses the callback and is never sent to the model. Null
                            // or "" goes to onCalendarArrangeSuccess, and any other string, such
                            // as "job", goes to onCalendarJobSuccess with the same list.
                            if (!TextUtils.isEmpty(type)) {
                                mRootView.onCalendarJobSuccess(calendarEventBeans);
                            } else {
                                mRootView.onCalendarArrangeSuccess(calendarEventBeans);
                            }
                        }

                    }

                    // This empty override replaces the subscriber's default error handling. Once
                    // the retries run out, the error reaches neither the shared handler nor the
                    // view, and only doFinally hides the loading indicator.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void getAllCourses(int page, String ftoken, String isPublic) {
        // Only a page number is sent, with no page size, and isPublic is passed through as given.
        mModel.getAllCourses(page, ftoken,isPublic)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AllCourseBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AllCourseBean> response) {
                        // Success needs a non-null response with errcode 0, and only its data
                        // reaches the view. onError is not overridden, so a transport error after
                        // the retries goes to the shared handler, and onGetAllCourseFailed is not
                        // called for it.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onGetAllCourseSuccess(response.getData());
                        } else {
                            mRootView.onGetAllCourseFailed();
                        }
                    }
                });
    }

    public void deleteStudyRecord(String recordId, String token) {
        mModel.deleteStudyRecord(recordId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The whole response goes to the success callback. A non-zero errcode and
                        // a transport error both end in onDeleteStudyRecordFailed, with no detail
                        // attached.
                        if (response.getErrcode() == 0) {
                            mRootView.onDeleteStudyRecordSuccess(response);
                        } else {
                            mRootView.onDeleteStudyRecordFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onDeleteStudyRecordFailed();
                    }
                });
    }

    /**
     * Pages through study records with limit and page. The whole response, not only its data, is
     * passed on success so the view can read paging fields.
     */
    public void studyRecordList(int limit, int page, String token) {
        mModel.studyRecordList(limit, page, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudyRecordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudyRecordBean> response) {
                        if (response.getErrcode() == 0) {
                            mRootView.onStudyRecordListSuccess(response);
                        } else {
                            mRootView.onStudyRecordListFailed();
                        }
                    }

                    // A transport error that outlasts the three retries also ends here, so the
                    // view gets the same failure callback for both kinds of failure.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onStudyRecordListFailed();
                    }
                });
    }

    public void checkFaceStatus(String token) {
        // There is no retryWhen, so the first transport error goes straight to onError and then to
        // onCheckFaceStatusFailed.
        mModel.checkFaceStatus(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetFaceStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetFaceStatusBean> response) {
                        if (response.getErrcode() == 0) {
                            mRootView.onCheckFaceStatusSuccess(response);
                        } else {
                            mRootView.onCheckFaceStatusFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onCheckFaceStatusFailed();
                    }
                });
    }

    public void uploadFaceFile(String uid, String token, String direction, File file) {
        // The photo is sent as application/octet-stream whatever its real type. OkHttp reads a
        // file-backed body when the request is written, so the file must stay readable until the
        // upload and any retries finish.
        RequestBody facePhoto = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Form field "face" carries the file under its own name; for example, /cache/a.jpg is sent
        // with filename a.jpg.
        MultipartBody.Part face = MultipartBody.Part.createFormData("face", file.getName(), facePhoto);
        // direction goes as a plain text form field next to the photo part.
        MultipartBody.Part requestDirection = MultipartBody.Part.createFormData("direction", direction);
        mModel.uploadFaceFile(uid, token, requestDirection, face)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        Timber.i("上传人脸照片:%s", response.getErrcode() + "----" + response.getErrmsg());
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onUploadFaceFileSuccess(response);
                        } else {
                            mRootView.onUploadFaceFileFailed();
                        }
                    }

                    // Transport errors are logged and reported to the view, and this override
                    // keeps them away from the shared handler.
                    @Override
                    public void onError(Throwable t) {
                        Timber.i(t.getMessage());
                        mRootView.onUploadFaceFileFailed();
                    }
                });
    }

    public void newAddResource(String syncCanvas, String token, Map<String, Object> params) {
        // The string from GsonUtils.toJson becomes the request body with the JSON UTF-8 media
        // type. syncCanvas and token are passed to the model as separate arguments.
        String json = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mModel.newAddResource(syncCanvas, token, body)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NewAddResourceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NewAddResourceBean> response) {
                        Timber.i("新增资源：%s", response.getErrmsg());
                        // onNewAddResourceFailed covers only server errcodes. With no onError
                        // override, transport errors go to the shared handler.
                        if (response.getErrcode() == 0) {
                            mRootView.onNewAddResourceSuccess(response);
                        } else {
                            mRootView.onNewAddResourceFailed();
                        }
                    }
                });
    }

    /**
     * Uploads a resource file in a "file" form part. The file name does not go to the server; it is
     * handed back to the view with the success response.
     */
    public void uploadResourceFile(String token, String oid, File file, String fileName) {
        // As with the face upload, the file is read when the body is written, so deleting it
        // before the call and its retries finish would break the upload.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mModel.uploadResourceFile(token, oid, filePart)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadFileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadFileBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onUploadFileSuccess(response, fileName);
                        } else {
                            mRootView.onUploadFileFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors after the retries reach the same failure callback as a
                        // non-zero errcode.
                        mRootView.onUploadFileFailed();
                    }
                });
    }

    public void modifyUserAvatar(String uid, String token, MultipartBody.Part part) {
        // The caller builds the multipart part, so its field name, file name and media type are
        // set outside this presenter.
        mModel.modifyUserAvatar(uid, token, part)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Neither callback carries the response; the view learns only whether the
                        // avatar change worked.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.modifyUserAvatarSuccess();
                        } else {
                            mRootView.modifyUserAvatarFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.modifyUserAvatarFailed();
                    }
                });
    }

    public void modifyNickName(String uid, String token, String nickname) {
        // Each profile setter sends a one-entry map through modifyUserInfo; for example,
        // modifyNickName(uid, token, "abc") sends {nickname=abc}. The key chosen here decides
        // which server field changes.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        modifyUserInfo(uid, token, map);
    }

    public void modifyGender(String uid, String token, String gender) {
        Map<String, String> map = new HashMap<>();
        // The gender value goes under key "sex" exactly as given, with no mapping or check here.
        map.put("sex", gender);
        modifyUserInfo(uid, token, map);
    }

    public void modifyBirthDay(String uid, String token, String birthday) {
        Map<String, String> map = new HashMap<>();
        // The birthday string is sent as is under "birthdate", so the caller is responsible for
        // its format.
        map.put("birthdate", birthday);
        modifyUserInfo(uid, token, map);
    }

    public void modifyDistrict(String uid, String token, String district) {
        Map<String, String> map = new HashMap<>();
        // The district value is sent unchanged under key "district".
        map.put("district", district);
        modifyUserInfo(uid, token, map);
    }

    public void modifyLabel(String uid, String token, String label) {
        Map<String, String> map = new HashMap<>();
        // The label is stored in the server's "signature" field; no key named label is sent.
        map.put("signature", label);
        modifyUserInfo(uid, token, map);
    }

    /**
     * All five setters share this chain and its callbacks, so the view cannot tell from a callback
     * alone which field was updated.
     */
    private void modifyUserInfo(String uid, String token, Map<String, String> map) {
        mModel.modifyUserInfo(uid, token, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            // On a server error the response goes to modifyUserInfoFailed so the
                            // view can read its errcode and message. A transport error passes null
                            // instead, so that callback must accept null.
                            mRootView.modifyUserInfoSuccess();
                        } else {
                            mRootView.modifyUserInfoFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.modifyUserInfoFailed(null);
                    }
                });
    }

    public void getCourseBookList(String courseId, String token) {
        // The course id and token are passed to the model unchanged.
        mModel.getCourseBookList(courseId, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ClassNoteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ClassNoteBean> response) {
                        // Only the data part reaches the view; server and transport failures both
                        // call getCourseBookListFailed with nothing attached.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.getCourseBookListSuccess(response.getData());
                        } else {
                            mRootView.getCourseBookListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getCourseBookListFailed();
                    }
                });
    }

    /**
     * Limit and page are passed to the model unchanged, as strings.
     */
    public void getMineBooks(String limit, String page, String token) {
        mModel.getMineBookList(limit, page,token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MineBookListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MineBookListBean> response) {
                        // The failure callback carries no detail, so the view cannot tell a server
                        // errcode from a transport error.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.getMineBookListSuccess(response.getData());
                        } else {
                            mRootView.getMineBookListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getMineBookListFailed();
                    }
                });
    }

    public void getCourseNoteBooks(String courseId, Map<String, String> bodyMap) {
        // There is no separate token argument. Everything the request needs besides courseId comes
        // in through bodyMap, which is passed on unchanged.
        mModel.getCourseNoteBooks(courseId, bodyMap)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyNoteBook_NotesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyNoteBook_NotesBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.getCourseNoteBooksSuccess(response.getData());
                        } else {
                            mRootView.getCourseNoteBooksFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getCourseNoteBooksFailed();
                    }
                });
    }

    /**
     * Builds the query for the remote-live list. teaching_type is always "1,2,3" and cannot be
     * changed by the caller.
     */
    public void dynamicRemoteLive(int limit, int page, String ftoken,
                                  String type, String ongoing, String ctype) {
        HashMap<String, Object> map = new HashMap<>();
        // The token goes inside the query map here rather than as its own model argument.
        map.put("token", ftoken);
        map.put("type", type);
        map.put("ongoing", ongoing);
        map.put("ctype", ctype);
        // Unlike the other keys, this value does not come from the caller.
        map.put("teaching_type", "1,2,3");
        mModel.remoteLive(limit, page, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DynamicRemoteLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DynamicRemoteLiveBean> response) {
                        // With no onError override, a transport error after the retries goes to
                        // the shared handler, and onDynamicRemoteLiveFailed is not called.
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onDynamicRemoteLiveSuccess(response.getData());
                        } else {
                            mRootView.onDynamicRemoteLiveFailed();
                        }
                    }
                });
    }

    public void myEvaluationList(int page, String token) {
        // Only a page number is sent; no page size is passed to the model.
        mModel.myEvaluationList(page, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EvaluationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EvaluationBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            // Only the data reaches the view. A transport error bypasses
                            // onMyEvaluationListFailed and goes to the shared handler.
                            mRootView.onMyEvaluationListSuccess(response.getData());
                        } else {
                            mRootView.onMyEvaluationListFailed();
                        }
                    }
                });
    }

    /**
     * Loads the list from the model's myWaitEvaluateList call. It has no retry, and transport
     * errors go to onMyWaitEvaluateListFailed. The other overload with this name sends a review
     * instead of loading a list.
     */
    public void myWriteEvaluateList(int page, String token, int type) {
        // type is passed to the model unchanged.
        mModel.myWaitEvaluateList(page, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WaitEvaluationListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WaitEvaluationListBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onMyWaitEvaluateListSuccess(response.getData());
                        } else {
                            mRootView.onMyWaitEvaluateListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onMyWaitEvaluateListFailed();
                    }
                });
    }

    /**
     * Sends one review. stars and comment are set on a ReviewBean, which Gson writes as the JSON
     * body; resId and ftoken are passed to the model separately.
     */
    public void myWriteEvaluateList(String resId, String ftoken, int stars, String comment) {
        ReviewBean reviewBean = new ReviewBean();
        reviewBean.setStars(stars);
        reviewBean.setComment(comment);
        // Gson's default leaves null fields out, so a null comment is absent from the JSON rather
        // than sent as null.
        Gson gson = new Gson();
        String json = gson.toJson(reviewBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        mModel.myWriteEvaluate(body, resId, ftoken)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onMyWriteEvaluateSuccess();
                        } else {
                            // A server error passes the full response to the failure callback.
                            // With no onError override, a transport error goes to the shared
                            // handler instead.
                            mRootView.onMyWriteEvaluateFailed(response);
                        }
                    }
                });
    }

    @SuppressLint("TimberArgCount")
    public void myWriteEvaluateOrLive(int res_type, String res_id, String ftoken, int stars, String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("res_type", res_type);
        map.put("res_id", res_id);
        map.put("stars", stars);
        map.put("comment", comment);

        Gson gson = new Gson();
        // Gson writes the ints as JSON numbers, e.g.
        // {"res_type":2,"res_id":"r1","stars":5,"comment":"ok"}. Key order follows HashMap
        // iteration, not insertion order.
        String json = gson.toJson(map);
        RequestBody mapBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        mModel.myWriteEvaluateOrLive(mapBody, ftoken)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.onMyWriteEvaluateOrLiveSuccess();
                        } else {
                            // A transport error never reaches this callback; it goes to the shared
                            // handler because onError is not overridden.
                            mRootView.onMyWriteEvaluateOrLiveFailed(response);
                        }
                    }
                });
    }

    public void getOrderList(int limit, int page, String token) {
        // limit and page are passed unchanged, and only the data of a successful response reaches
        // the view.
        mModel.getOrderList(limit, page, token)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListBean> orderListBeanBaseResponse) {
                        if (orderListBeanBaseResponse != null && orderListBeanBaseResponse.getErrcode() == 0) {
                            // A transport error after the retries goes to the shared handler
                            // rather than to onOrderListFailed.
                            mRootView.onOrderListSuccess(orderListBeanBaseResponse.getData());
                        } else {
                            mRootView.onOrderListFailed();
                        }
                    }
                });
    }

    /**
     * Binds a third-party account. The whole response goes to both callbacks so the view can read
     * the server's errcode and message.
     */
    public void getWeChatBind(String token, String tpid, String thirdCode, String appid) {
        // The model receives the three values under keys tpid, third_code and appid, and receives
        // token on its own.
        Map<String, String> map = new HashMap<>();
        map.put("tpid", tpid);
        map.put("third_code", thirdCode);
        map.put("appid", appid);
        mModel.getWeChatBind(token, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeChatBindBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WeChatBindBean> response) {
                        if (response != null && response.getErrcode() == 0) {
                            mRootView.getWeChatBindSuccess(response);
                        } else {
                            // Server failures pass the whole response so the view can show the
                            // server's reason. Transport errors go to the shared handler, since
                            // onError is not overridden.
                            mRootView.getWeChatBindFailed(response);
                        }
                    }
                });
    }

    public void MyAllClassNoteModle(String ftoken) {
        // There is no retryWhen, so the first transport error goes straight to onError.
        mModel.MyAllClassNoteModle(ftoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyAllClassNoteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyAllClassNoteBean> MyAllClassNoteBeanBaseResponse) {
                        // A server error passes the full response to the failure callback, while a
                        // transport error passes null, so that callback must handle both.
                        if (MyAllClassNoteBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onMyAllClassNoteModleSuccess(MyAllClassNoteBeanBaseResponse.getData());
                        } else {
                            mRootView.onMyAllClassNoteModleFailed(MyAllClassNoteBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onMyAllClassNoteModleFailed(null);
                    }
                });
    }

    /**
     * Loads one unit's notes a page at a time. limit and page are passed to the model
     * unchanged. The view's failure callback gets the response for a server error and null for a
     * transport error.
     */
    public void MyClassNoteUnitModel(String unitId, String courseId, int limit, int page, String token) {
        // There is no retryWhen here, so a single failed attempt ends the call.
        mModel.MyClassNoteUnitModel(unitId, courseId, limit, page, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyNote_UnitBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyNote_UnitBean> MyNote_UnitBeanBaseResponse) {
                        if (MyNote_UnitBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onMyClassNoteUnitModelSuccess(MyNote_UnitBeanBaseResponse.getData());
                        } else {
                            mRootView.onMyClassNoteUnitModelFailed(MyNote_UnitBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onMyClassNoteUnitModelFailed(null);
                    }
                });
    }

    /**
     * The caller builds the request body; this method adds only ftoken, the threading and the view
     * callbacks, and does not retry.
     */
    public void deletdrawnote(String ftoken, RequestBody requestBody) {
        mModel.deletdrawnote(ftoken, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Success passes the whole response. Failure passes the response for a
                        // server errcode, or null for a transport error.
                        if (response.getErrcode() == 0) {
                            mRootView.onDeletDrawnoteSuccess(response);
                        } else {
                            mRootView.onDeletDrawnoteFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onDeletDrawnoteFailed(null);
                    }
                });
    }

    /**
     * Gets the unit list for one course. The extra map is passed to the model unchanged, next to
     * courseId, limit and page.
     */
    public void getClassAllUnitList(String courseId, int limit, int page, Map<String, Object> map) {
        mModel.getClassAllUnitList(courseId, limit, page, map)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetClassAllUnitListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetClassAllUnitListBean> getClassAllUnitListBeanBaseResponse) {
                        // On a server errcode the failure callback gets the full response. Once
                        // the retries run out, a transport error passes null to the same callback.
                        if (getClassAllUnitListBeanBaseResponse != null && getClassAllUnitListBeanBaseResponse.getErrcode() == 0) {
                            mRootView.onGetClassAllUnitListSuccess(getClassAllUnitListBeanBaseResponse.getData());
                        } else {
                            mRootView.onGetClassAllUnitListFailed(getClassAllUnitListBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGetClassAllUnitListFailed(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class's cleanup runs first. The injected fields are then cleared so this
        // presenter no longer holds them. Every request method reads mErrorHandler, so none should
        // be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
