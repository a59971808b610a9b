/*
 * Runs the scan screen: a ZXing CaptureFragment, or an image picked from the gallery, decodes a QR
 * code and hands the text to disposeScanInfoSuccess. Web links are requested without following
 * redirects, and the last two path segments of the Location header pick an action: PC login,
 * adding a friend, joining a course or unit, authorising a temporary teacher, or binding a board.
 * Other text is tried as Wi-Fi credentials or shown on ScanErrorActivity. Each action calls
 * HomePresenter, whose result comes back through a HomeContract.View callback that opens the next
 * screen and usually finishes this one. The fields token, uid, unitId, uuid and type carry values
 * from the scan step into those callbacks, so the callbacks depend on the request branch having
 * set them first.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.GetImagePathUtil;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.wifi.WIFIConnectorUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.model.bean.ScanEquipmentListBean;
import com.jallanix.ss.mvp.home.model.bean.ScanLoginBean;
import com.jallanix.ss.mvp.home.model.bean.VerificationCodeBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.fragment.scan.ScanLoginFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * @Describe 扫一扫
 */

public class ScanActivity extends BaseActivity<HomePresenter> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;

    /**
     * Only assigned by the ARouter inject call in setupActivityComponent; initData and
     * onEquipmentListSuccess read the token and user id from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Set to this activity in initData; dialogs, tips and the dialog layout inflation use it.
     */
    private Context mContext;
    private CaptureFragment captureFragment;
    private LearningEnvChecker.Listener envListener;
    /**
     * Last path segment of the redirect Location, set in getScanHeaderResponse; it picks the
     * switch branch and is also forwarded to ScanLoginFragment after a successful login.
     */
    private String type;
    /**
     * Set from the uuid query parameter by both the login and the temporary-teacher branches;
     * onScanLoginSuccess reads it back, so a later scan overwrites it.
     */
    private String uuid;
    /**
     * Read once in initData and sent with every presenter request made from this screen.
     */
    private String token;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick started by
     * openToPhotoAlbum.
     */
    private static final int SCAN_REQUEST_CODE_PHOTO_ALBUM = 110;
    private static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * unit_id from a join-unit or temporary-teacher link, kept so getEventDetailJoinSuccess can
     * pass it on to DialogActivity.
     */
    private String unitId;
    private String uid;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // accountService is assigned only by this call, and initData dereferences it straight
        // away.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // Precondition: an account with user info must be present, because getUserInfo() is
        // dereferenced directly.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();

        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_scan_camera);
        // Camera decodes and gallery decodes (onActivityResult) both report through this same
        // analyzeCallback, so they share one routing path.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps any fragment already in fl_my_container for the camera fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        // Whenever the learning-environment checker reports new environment info, the classroom
        // course status is queried again.
        envListener = envInfo -> checkLearningEnv();


        // Registered for the activity's lifetime; onDestroy removes this same listener instance.
        LearningEnvChecker.addListener(envListener);

    }


    /**
     * Shared decode callback: a success shows a loading tip and routes the decoded text, while a
     * failure only shows a toast and leaves the camera open for another try.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Timber.i("扫描结果0:" + result);

            Tip.showLoadingTip(mContext);
            disposeScanInfoSuccess(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Timber.i("扫描结果1:" + getString(R.string.home_dynamic_failed_to_parse_qr_code));
            showMessage("扫描结果 : " + getString(R.string.home_dynamic_failed_to_parse_qr_code));
        }
    };

    /**
     * Queries only when the checker has local server info; the room id from that info identifies
     * the classroom.
     */
    private void checkLearningEnv() {
        LocalServerInfo serverInfo = LearningEnvChecker.getLocalServerInfo();
        if (serverInfo != null) {
            String classroomID = serverInfo.getRoomId();
            mPresenter.queryClassroomOpenCourseStatus(classroomID, token);
        }
    }

    /**
     * A non-zero errcode leaves the screen unchanged. For example, on a classroom server with unit
     * id set and a null course_id, the user is asked to retry; with any course_id, or with no unit
     * id, the scene page opens and this screen closes.
     */
    @Override
    public void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> response) {
        if (response.getErrcode() == 0) {
            LocalServerInfo serverInfo = LearningEnvChecker.getLocalServerInfo();
            boolean mRoodClassTag = serverInfo != null && !TextUtils.isEmpty(serverInfo.getUnitId());
            if (response.getData().getCourse_id() == null && mRoodClassTag) {
                showMessage("请稍后再试");
            } else {
                HomeSceneFragment.start();
                finish();
            }
        }

    }

    /**
     * Mirrors the success case without course data: on a unit-bound classroom server a failed
     * query means retry, and elsewhere the scene page still opens.
     */
    @Override
    public void onQueryClassroomOpenCourseStatusFailed() {
        LocalServerInfo serverInfo = LearningEnvChecker.getLocalServerInfo();
        boolean mRoodClassTag = serverInfo != null && !TextUtils.isEmpty(serverInfo.getUnitId());
        if (mRoodClassTag) {
            showMessage("请稍后再试");
        } else {
            HomeSceneFragment.start();
            finish();
        }
    }

    /**
     * ButterKnife binds both views here, and the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_photo_album})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_photo_album:
                openToPhotoAlbum();
                break;
            default:
                break;
        }
    }

    /**
     * @Describe 跳转相册
     */
    @SuppressLint("WrongConstant")
    private void openToPhotoAlbum() {
        // Both storage permissions are requested first; the picker starts only after a grant, and
        // a denial does nothing.
        PermissionUtils.permission(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, SCAN_REQUEST_CODE_PHOTO_ALBUM);
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
    }


    /**
     * @Describe 相册扫描回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request with a returned Intent is handled; a cancelled pick usually
        // comes back with null data and falls through.
        if (requestCode == SCAN_REQUEST_CODE_PHOTO_ALBUM && data != null) {
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            try {
                Bitmap mImg = MediaStore.Images.Media.getBitmap(cr, uri);

                // The Uri is turned into a file path for analyzeBitmap, which reports through the
                // same analyzeCallback as the camera, so gallery results take the same route.
                CodeUtils.analyzeBitmap(GetImagePathUtil.getPathFromUri(ScanActivity.this, uri), analyzeCallback);

                /**释放资源*/
                if (mImg != null) {
                    mImg.recycle();
                }
            } catch (Exception e) {
                // Any failure while loading or decoding is only printed, and the screen stays
                // open.
                e.printStackTrace();
            }
        }
    }

    /**
     * @Describe 扫描结果处理
     */
    private void disposeScanInfoSuccess(String scanInfo) {
        Timber.i(scanInfo);
        WIFIConnectorUtils wifiConnectorUtils = new WIFIConnectorUtils(ScanActivity.this, scanInfo);

        // Empty decoded text stops here with a toast.
        if (TextUtils.isEmpty(scanInfo)) {
            showMessage("二维码解析失败");
            return;
        }

        if (scanInfo.startsWith("http://") || scanInfo.startsWith("https://")) {
            netWorkScanHeaderInfo(scanInfo);
            return;
        }

        // WIFIConnectorUtils decides from the scanned text whether it is Wi-Fi credentials;
        // otherwise the raw text is shown on ScanErrorActivity and this screen closes.
        if (wifiConnectorUtils.isWifi()) {
            disposeScanConnWifi(wifiConnectorUtils);
        } else {
            Timber.i("发出的信息1：" + scanInfo);
            startActivity(new Intent(this, ScanErrorActivity.class)
                    .putExtra("errorMsg", scanInfo));
            finish();
        }
    }

    /**
     * @Describe 请求二维码链接，读取其重定向地址
     */
    private void netWorkScanHeaderInfo(final String url) {
        try {
            // A dedicated client with redirects turned off, so a 3xx answer reaches onResponse
            // with its Location header instead of being followed.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build();
            Request request = new Request.Builder()
                    .url(url).get()
                    .build();

            final Call call = okHttpClient.newCall(request);
            // enqueue runs the request asynchronously, and its callbacks arrive on an OkHttp
            // worker thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // A network failure hides the loading tip, shows a toast and closes the
                    // screen.
                    Tip.hideTip();
                    showMessage("扫描失败");
                    finish();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                    Tip.hideTip();
                    // The response goes to getScanHeaderResponse on a new thread; only the status
                    // and headers are read, never the body.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getScanHeaderResponse(url, response);
                        }
                    }).start();
                }
            });
        } catch (Exception e) {
            // Errors while building the request, such as a URL that Request.Builder rejects, are
            // only logged.
            Timber.i("Exception---" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Routes on the redirect target. Only a Location whose path ends in a "qr" segment followed by
     * a type segment is acted on; for example, the path /a/qr/11 gives segments [a, qr, 11], type
     * "11", and the join-course branch.
     */
    private void getScanHeaderResponse(String url, Response response) {

        // isRedirect is true for the 3xx codes that carry a Location: 300, 301, 302, 303, 307 and
        // 308.
        boolean location = response != null && response.isRedirect();
        Timber.i("location : %s", location);

        if (location) {
            String locationHeader = response.headers().get("Location");
            Timber.i("location : %s", locationHeader);

            // An empty or missing Location does nothing at all, not even opening the error screen.
            if (!TextUtils.isEmpty(locationHeader)) {
                Uri uri = Uri.parse(locationHeader);

                List<String> pathSegments = uri.getPathSegments();
                // type is null only for an empty path, and the size check below then fails, so the
                // switch never sees null.
                this.type = pathSegments.isEmpty() ? null : pathSegments.get(pathSegments.size() - 1);

                if (pathSegments.size() >= 2 && TextUtils.equals(pathSegments.get(pathSegments.size() - 2), "qr")) {
                    // Type values not listed, including 21 and 22, leave the screen as it is.
                    switch (type) {
                        case "1"://扫码登录
                            disposeScanLogin(uri);
                            break;
                        case "2"://添加好友
                            disposeScanAddFriend(uri);
                            break;
                        case "11"://加入课程
                            disposeScanJoinCourse(uri);
                            break;
                        case "12"://绑定电子白板
                            disposeScanBindEquipment(uri);
                            break;
                        case "13"://加入单位（加入学校）
                            disposeScanJoinUnit(uri);
                            break;
                        case "14"://授权临时教师账号
                            disposeScanAddTemporaryTeacher(uri);
                            break;
                        case "21":
                        case "22":
                            break;
                        default:
                            break;
                    }

                } else {
                    // A redirect to any other path shows the Location text on ScanErrorActivity.
                    Timber.i("发出的信息2：" + locationHeader);
                    startActivity(new Intent(this, ScanErrorActivity.class)
                            .putExtra("errorMsg", locationHeader));
                    finish();
                }
            }
        } else {
            // A non-redirect answer, such as a plain 200, shows the original scanned link as the
            // error.
            Timber.i("发出的信息3：" + url);
            startActivity(new Intent(this, ScanErrorActivity.class)
                    .putExtra("errorMsg", url));
            finish();
        }

    }

    /**
     * @Describe 加入单位（加入学校）
     */
    private void disposeScanJoinUnit(Uri uri) {
        // The unit id is kept for the success callback; the fixed checkType "2" is sent with the
        // request as given.
        this.unitId = uri.getQueryParameter("unit_id");
        String checkType = "2";
        mPresenter.getEventDetailJoin(unitId, token, uid, checkType);
    }

    /**
     * @Describe 授权临时老师账号
     */
    private void disposeScanAddTemporaryTeacher(Uri uri) {
        // unitId and uuid are stored, but only the invite code and token are sent; the reply lands
        // in invitationCodeApplySuccess or invitationCodeApplyFailed.
        this.unitId = uri.getQueryParameter("unit_id");
        String invitecode = uri.getQueryParameter("invitecode");
        this.uuid = uri.getQueryParameter("uuid");

        HashMap<String, String> map = new HashMap<>();
        map.put("invitecode", invitecode);
        map.put("token", token);

        mPresenter.invitationCodeApply(map);
    }

    @Override
    public void getEventDetailJoinSuccess(BaseResponse baseResponse) {
            // The response body is ignored; DialogActivity receives teachering_type "0" and the
            // unit id saved by the scan branch.
            Intent intent = new Intent(this, DialogActivity.class);
            intent.putExtra("teachering_type", "0");
            intent.putExtra("unit_id", unitId);
            startActivity(intent);
            finish();
    }

    @Override
    public void getEventDetailJoinFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * Opening the teacher panel needs the local classroom server: room and unit come from it
     * rather than from the scanned link, while course id and title come from the invite reply.
     * Without a server, an error screen tells the user to join the classroom Wi-Fi first.
     */
    @Override
    public void invitationCodeApplySuccess(VerificationCodeBean data) {
        LocalServerInfo serverInfo = LearningEnvChecker.getLocalServerInfo();
        if (serverInfo != null) {
            String rooId = serverInfo.getRoomId();
            String unitId = serverInfo.getUnitId();
            String courseId = data.getCourse_id();
            String courseName = data.getTitle();
            //进入教师面板
            CommonRouter.startTeacherActivity(mContext, unitId, courseId, courseName, rooId, 1);
            finish();
        } else {
            startActivity(new Intent(this, ScanErrorActivity.class)
                    .putExtra("errorMsg", "扫码成功，请连接教室WiFi后，从APP动态页进入现场。"));
            finish();
        }
    }

    @Override
    public void invitationCodeApplyFailed(BaseResponse<VerificationCodeBean> response) {
        // Shows the server's error message; this screen is not finished, so it stays beneath the
        // error screen.
        startActivity(new Intent(this, ScanErrorActivity.class)
                .putExtra("errorMsg", response.getErrmsg()));

    }

    /**
     * @Describe 绑定电子白板
     */
    private void disposeScanBindEquipment(Uri uri) {
        // device_id and code come from the link; the list call checks who holds the board before
        // any bind is sent.
        String equipmentId = uri.getQueryParameter("device_id");
        String code = uri.getQueryParameter("code");
        mPresenter.equipmentList("0", token, equipmentId, code);
    }

    //当电子板被其它人绑定后，是否强制绑定的dialog
    private void equipmentHaveBindDialog(List<ScanEquipmentListBean.ListBean> list, String code) {
        // Only the first list entry is used; the caller has already ruled out an empty list, and a
        // board with no user goes to canBindDialog instead.
        if (list == null) {
            return;
        }
        if (list.get(0).getUser() == null) {
            return;
        }

        String equipmentId = list.get(0).getDevice_id();
        ScanEquipmentListBean.ListBean.UserBean userBean = list.get(0).getUser();
        String userName = userBean.getNickname();
        String userIcon = userBean.getAvatar();

        // The content shows the board id plus the current holder's avatar and nickname, built
        // inside a full-size vertical LinearLayout.
        QMUIDialog.AutoResizeDialogBuilder builder = new QMUIDialog.AutoResizeDialogBuilder(mContext) {
            @Override
            public View onBuildContent(QMUIDialog dialog, Context context) {
                LinearLayout layout = new LinearLayout(ScanActivity.this.mContext);
                layout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(layoutParams);

                View view = LayoutInflater.from(ScanActivity.this.mContext).inflate(R.layout.dialog_scan_have_bind_equidment, layout, false);

                TextView tvDeviceMsg = view.findViewById(R.id.tv_device_msg);
                TextView tvUserName = view.findViewById(R.id.tv_user_name);
                ImageView ivUserAvatar = view.findViewById(R.id.iv_user_avatar);

                tvDeviceMsg.setText(String.format("手写板（ID：%s）\n已被下列用户绑定。如继续绑定，原用户将无法使用此手写板", equipmentId));
                ImageLoaderUtils.loadCircleImage(ScanActivity.this.mContext, userIcon, ivUserAvatar);
                tvUserName.setText(userName);
                layout.addView(view);
                return layout;
            }
        };
        // Back and outside touches cannot dismiss the dialog, so one of the two actions must be
        // chosen.
        builder.setCancelable(false);
        // Cancel closes the whole screen; confirm sends the bind with the scanned code and leaves
        // closing to the bind callbacks.
        builder.addAction("取消",
                (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                });
        builder.addAction("确定绑定",
                (dialog, index) -> {
                    mPresenter.bindEquipment(equipmentId, token, code);
                    dialog.dismiss();
                });
        builder.show();

    }

    /**
     * Decides from the first listed board: no owner gives a plain confirm dialog, with the
     * classroom title when known; the current user as owner gives an already-bound notice; any
     * other owner gives the takeover dialog. A missing or empty list returns without feedback.
     */
    @Override
    public void onEquipmentListSuccess(BaseResponse<ScanEquipmentListBean> response, String equipmentId, String code) {
        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().isEmpty())
            return;

        List<ScanEquipmentListBean.ListBean> list = response.getData().getList();

        if (list.get(0).getUser() == null) {
            String msg = "手写板（ID：" + equipmentId + "）";
            if (list.get(0).getClassroom() != null) {
                msg = "所在教室：" + list.get(0).getClassroom().getTitle() + "\n手写板（ID：" + equipmentId + "）";
            } else {
                msg = "手写板（ID：" + equipmentId + "）";
            }
            canBindDialog(msg, equipmentId, code);
        } else {
            // Ownership is decided by comparing uid strings, so equal ids mean the current user
            // already holds the board.
            if (TextUtils.equals(list.get(0).getUser().getUid(), accountService.getUserInfo().getUid()))
                showMessageDialog("您已绑定此手写板，无需重复绑定");
            else
                equipmentHaveBindDialog(list, code);
        }

    }

    /**
     * Single-button notice whose button also closes the screen.
     */
    private void showMessageDialog(CharSequence message) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(message)
                .addAction(0, "确定",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                            finish();
                        }).show();
    }

    /**
     * Unlike the takeover dialog, cancelling here only dismisses the dialog and leaves the scanner
     * screen open.
     */
    private void canBindDialog(CharSequence message, String equipmentId, String code) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(message)
                .addAction(0, "取消",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                        })
                .addAction(0, "确定绑定",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            mPresenter.bindEquipment(equipmentId, token, code);
                            dialog.dismiss();
                        }).show();
    }

    @Override
    public void onBindEquipmentSuccess(BaseResponse baseResponse) {
        Tip.showSuccessTip(mContext, "保存成功");
        // The 1500 ms delay lets the success tip be seen before the screen closes.
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    public void onBindEquipmentFailed(BaseResponse baseResponse) {
        ToastUtils.showShort(baseResponse.getErrmsg());
        // Failure also closes the screen after 1500 ms, once the server message has been shown.
        new Handler().postDelayed(this::finish, 1500);
    }

    /**
     * @Describe 扫描加入课程
     */
    private void disposeScanJoinCourse(Uri uri) {
        String courseId = uri.getQueryParameter("course_id");
        // A link without course_id is ignored without feedback.
        if (!TextUtils.isEmpty(courseId)) {
            mPresenter.queryIdentityInCourse(courseId, uid, token);
        }
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean courseIdentifyBean) {
        // Any non-null identity answer counts as subscribed and opens the subscribed course page;
        // a null bean leaves the screen open.
        if (courseIdentifyBean != null) {
            CourseDetailSubscribedFragment.start(courseId);
            finish();
        }

    }

    @Override
    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> response) {
        // Only the not-subscribed error code opens the course page for non-subscribers; other
        // errors leave the screen unchanged.
        if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            CourseDetailNotSubscribedFragment.start(courseId);
            finish();
        }
    }

    /**
     * @Describe 扫描加入好友
     */
    private void disposeScanAddFriend(Uri uri) {
        String userId = uri.getQueryParameter("uid");
        // The profile opens with the id prefixed by "ndm_"; a link without uid does nothing.
        if (!TextUtils.isEmpty(userId)) {
            UserInfoActivity.startActivity("ndm_" + userId, false);
            finish();
        }
    }

    /**
     * @Describe 扫描连接wifi
     */
    private void disposeScanConnWifi(WIFIConnectorUtils wifiConnectorUtils) {
        // On success the loading tip is replaced by a new message, and on failure by the error;
        // the screen is not closed either way.
        Tip.showLoadingTip(this, getString(R.string.course_checking_the_classroom));
        wifiConnectorUtils.connect();
        wifiConnectorUtils.setListener(new WIFIConnectorUtils.WIFIConnector() {
            @Override
            public void wifiConnectorSuccess(String ssid, String bssid, String password) {
                Tip.showLoadingTip(ScanActivity.this, getString(R.string.course_connection_link_classroom));
            }

            @Override
            public void wifiConnectorFailed(String errorMassage) {
                Tip.showFailureTip(mContext, errorMassage);
            }
        });
    }

    /**
     * @Describe 扫描登陆PC端
     */
    private void disposeScanLogin(Uri uri) {
        // Stored in the field because onScanLoginSuccess reads it back when opening the confirm
        // page.
        uuid = uri.getQueryParameter("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            mPresenter.scanLogin(uuid, token);
        }
    }

    @Override
    public void onScanLoginSuccess(BaseResponse<ScanLoginBean> response) {
        // errcode 0 with data opens ScanLoginFragment with uuid, client, ticket and the link type;
        // errcode 0 without data does nothing; any other code closes the screen and shows the
        // server message.
        if (response.getErrcode() == 0) {
            if (response.getData() != null) {
                String client = response.getData().getClient();
                String ticket = response.getData().getTicket();
                // Reads the field, so this is the uuid from the most recent scan that set it.
                String uuid = this.uuid;
                ScanLoginFragment.start(uuid, client, ticket, type);
                finish();

            }
        } else {
            finish();
            showMessage(response.getErrmsg());
        }
    }


    @Override
    public void onScanLoginFailed() {

    }

    @Override
    public void hideLoading() {
        // Hides whichever loading tip is showing, including the one shown when a code was decoded.
        Tip.hideTip();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the environment listener and detaches the decode callback, so neither the
        // checker nor the fragment calls back into this destroyed activity.
        LearningEnvChecker.removeListener(envListener);
        Tip.hideTip();
        captureFragment.setAnalyzeCallback(null);
        analyzeCallback = null;
    }
}
