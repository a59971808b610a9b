/*
 * Routes a course unit link to the right screen. DialogActivity takes the unit id from a deep
 * link's activity_id or from the "unit_id" extra, asks for storage, camera and microphone
 * permissions, and then chains presenter calls: queryUserIdentity sets isJoin, and queryUnit
 * stores unitBean. onQueryUnitLiveSuccess branches on the teaching type to open a teacher,
 * student, live-room or details screen, or to fetch small-class login data. That data is used to
 * join a RoomClient room and to open a websocket. The fields unitId, token, uid, isJoin, unitBean,
 * role and status carry state between these asynchronous callbacks, and a second onResume closes
 * the activity.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.room.RoomVariable;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.ClassRoomsBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.LoadUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.NDTeacherClassingBean;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.model.bean.SelectStudentListBean;
import com.jallanix.ss.mvp.course.model.bean.SmallClassBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;
import com.jallanix.ss.websocket.AppMsgPostman;
import com.jallanix.ss.websocket.ProvidedInfo;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registered with ARouter under this path so that other modules can start it by path.
 */
@Route(path = "/app/activity/course/dialog_activity")
public class DialogActivity extends Activity implements CourseContract.View, JoinmeetingCallBack, MeetingNotify {

    /**
     * Set by the Dagger component in onCreate. Every network request goes through it, and its
     * replies return through the CourseContract.View callbacks below.
     */
    @Inject
    protected CoursePresenter mPresenter;
    /**
     * Filled by ARouter.getInstance().inject in onCreate, which must run before the token and uid
     * are read.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Unit details from the last successful queryUnit. The classroom-info callback reads this
     * again later, so it must stay set across that request.
     */
    private QueryUnitBean unitBean;
    /**
     * Comes from the deep link's activity_id or the "unit_id" extra, and is replaced by
     * onNewIntent. It is used in every request and every route.
     */
    private String unitId;
    private String TAG = "DialogActivity--";
    /**
     * Set by the queryUserIdentity callbacks before queryUnit is sent. It decides which half of
     * onQueryUnitLiveSuccess runs.
     */
    private boolean isJoin;
    private String teacheringType;
    /**
     * Holds "1" after class begin and "2" after dismiss. onTeacherClassingBeanSuccess reads it
     * when the reply arrives, not when the request was sent.
     */
    private String status;
    /**
     * Holds "0" when the small-class identity is "1", otherwise "2". It is sent as userrole and
     * gates the Teacher_Classing reports.
     */
    private String role;
    /**
     * Set true once uid appears in the classroom's mc list. Nothing sets it back to false.
     */
    private boolean isMc;
    private String token;
    /**
     * False until the first onResume. Any later resume finishes the activity.
     */
    private boolean isintent = false;
    private String uid;
    /**
     * Keeps the message handler that is passed to the websocket connection.
     */
    private AppMsgPostman postman;

    /**
     * dagger注入
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Dagger injection must come before any use of mPresenter. view(this) binds this activity
        // as the presenter's view.
        DaggerCourseComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(this))
                .view(this)
                .build()
                .inject(this);
        // Assigns accountService; without it the next two reads would throw on a null field.
        ARouter.getInstance().inject(this);
        // The loading indicator stays up while routing runs. It is dismissed in onDestroy or on
        // the no-access small-class path.
        LoadUtils.showloading(this);
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        // 获取启动该Activity Intent
        Intent intent = getIntent();
        // 获取该Intent的scheme
        String scheme = intent.getScheme();
        // 获取该Intent的dataString
        String dataString = intent.getDataString();
        // 获取该Intent的Data部分
        Uri data = intent.getData();
        // Deep-link start: only activity_id is used, so a link ending in ?activity_id=42 gives
        // unitId "42". The other URI parts are only logged.
        if (data != null) {
            String myscheme = data.toString();
            String scheme1 = data.getScheme();
            String host = data.getHost();
            int port = data.getPort();
            String path = data.getPath();
            String encodedPath = data.getEncodedPath();
            String queryString = data.getQuery();
            String activityId = data.getQueryParameter("activity_id");
            Timber.i("schemes----host:" + host);
            Timber.i("schemes----dataString:" + dataString);
            Timber.i("schemes----scheme:" + scheme);
            Timber.i("schemes----path:" + path);
            Timber.i("schemes----path1:" + activityId);
            Timber.i("schemes----queryString:" + queryString);
            unitId = activityId;
        } else {
            // In-app start: the id comes from the extra and may be null, in which case joinInUnit
            // sends no request.
            unitId = getIntent().getStringExtra("unit_id");
        }
        // Registers room callbacks and requests permissions. The query chain starts only once the
        // permissions are granted.
        initRoomClient();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new deep link replaces the one the activity was first started with.
        setIntent(intent);
        // Reads the data of the intent just stored, so this is the new link.
        Uri data = getIntent().getData();
        if (data != null) {
            String url = data.toString();
            Timber.i(TAG, "url: " + data);
            String scheme = data.getScheme();
            Timber.i(TAG, "scheme: " + scheme);
            String host = data.getHost();
            Timber.i(TAG, "host: " + host);
            int port = data.getPort();
            Timber.i(TAG, "host: " + port);
            String path = data.getPath();
            Timber.i(TAG, "path: " + path);

            List<String> pathSegmentList = data.getPathSegments();
            String query = data.getQuery();
            Timber.i(TAG, "query: " + query);
            // A link without activity_id sets unitId to null, and joinInUnit then sends nothing.
            unitId = data.getQueryParameter("activity_id");
            Timber.i(TAG, "goodsId: " + unitId);
            // Reruns the whole flow for the new unit. An intent without data changes nothing.
            initRoomClient();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is the initial display. A later resume, such as returning from a screen
        // this activity started, closes it so it is not left behind.
        if (!isintent) {
            isintent = true;
        } else {
            finish();
        }
    }

    /**
     * Sends the identity query only when unitId, token and uid are all non-empty. Otherwise
     * nothing happens and the loading indicator stays.
     */
    private void joinInUnit() {
        // 调用接口判断是否在房间内
        if (!TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid))
            mPresenter.queryUserIdentity(unitId, uid, token);
    }

    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean bean) {
        // Success means the user belongs to the unit. queryUnit follows in both outcomes; only
        // isJoin differs.
        isJoin = true;
        // 查询信息
        mPresenter.queryUnit(unitId, token);
    }

    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> o) {
        // The not-subscribed code counts as not joined and still queries the unit so the user can
        // be sent to a details page. Other errors show their message and close. A null response
        // leaves the activity open.
        if (o != null && o.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) { // 未加入房间
            isJoin = false;
            // 查询信息
            mPresenter.queryUnit(unitId, token);
        } else if (o != null) {
            ToastUtil.toastShortMessage(o.getErrmsg());
            finish();
        }
    }

    /**
     * Joined users are dispatched by teaching type: "2" live, "3" small class, "1" classroom and
     * "4" always student. Any other type does nothing. Users who have not joined go to unit or
     * course details.
     */
    @Override
    public void onQueryUnitLiveSuccess(BaseResponse<QueryUnitBean> response) {
        unitBean = response.getData();
        // Without data no route is taken and the activity stays open.
        if (unitBean == null) return;
        if (isJoin) { // 表示已经加入房间
            teacheringType = response.getData().getTeaching_type();
            if (TextUtils.equals(teacheringType, "2")) {
                String creator_uid = response.getData().getCreator_uid();
                String status = response.getData().getStatus();
                String course_id = response.getData().getCourse_id();
                // 当前用户为老师
                if (TextUtils.equals(creator_uid, uid)) {
                    // 该直播间关闭
                    if (TextUtils.equals(status, "2")) {
                        CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(DialogActivity.this, LivingRoomActivity.class);
                        // 课程id
                        intent.putExtra("course_id", course_id);
                        // 房间id
                        intent.putExtra("unit_id", unitId);
                        startActivity(intent);
                    }
                } else { // 当前用户为学生
                    CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                }
            } else if (TextUtils.equals(teacheringType, "3")) {
                Timber.i("schemes----QueryUnitBean:" + response.getData().getConfig());
                // config is a JSON string parsed into ConfigBean. allow_talkcloud_onlook "1"
                // checks the student list first; any other value, or no config, goes straight to
                // getSmallClass.
                if (response.getData().getConfig() != null) {
                    QueryUnitBean.ConfigBean configBean = GsonUtils.fromJson(response.getData().getConfig(), QueryUnitBean.ConfigBean.class);
                    if (TextUtils.equals(configBean.getAllow_talkcloud_onlook(), "1")) {
                        mPresenter.SelectStudentList(unitId, uid, token);
                    } else {
                        mPresenter.getSmallClass(unitId, token);
                    }
                } else {
                    mPresenter.getSmallClass(unitId, token);
                }
            } else if (TextUtils.equals(teacheringType, "1")) {
                // An empty or missing classroom list leaves classRoomId null.
                String classRoomId = unitBean.getClassroom() != null && unitBean.getClassroom().size() > 0
                        ? unitBean.getClassroom().get(0).getId() : null;
                // Identity "1" opens the teacher screen only when local server info exists, the
                // classroom list is non-empty, course id, title and classroom id are set, and the
                // classroom id equals the local room id. For example, classroom "c1" with local
                // room "c1" opens the teacher screen, and "c2" opens the student screen. status
                // must parse as an int.
                if (TextUtils.equals(unitBean.getIdentity(), "1")) {
                    LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                    if (localServerInfo != null) {
                        // With local server info but an empty classroom list, no route is taken.
                        if (unitBean.getClassroom() != null && unitBean.getClassroom().size() > 0) {
                            if (!TextUtils.isEmpty(unitBean.getCourse_id()) && !TextUtils.isEmpty(unitBean.getTitle()) && !TextUtils.isEmpty(classRoomId)) {
                                if (TextUtils.equals(classRoomId, localServerInfo.getRoomId())) {
                                    if (TextUtils.equals(unitBean.getCtype(), "2")) {
                                        // For ctype "2" the course title passed on is replaced by
                                        // the fixed label.
                                        unitBean.setCourse_title("临时活动");
                                    }
                                    CommonRouter.startTeacherActivity(DialogActivity.this, unitId, unitBean.getCourse_id(), unitBean.getCourse_title(),
                                            unitBean.getClassroom().get(0).getId(), Integer.parseInt(unitBean.getStatus()));
                                } else {
                                    CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                                }
                            } else {
                                CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                            }
                        }
                    } else {
                        CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                    }
                } else { // 学生
                    // Other identities look up the classroom to check whether the user is an
                    // assistant. Without a classroom id nothing happens.
                    if (!TextUtils.isEmpty(classRoomId)) {
                        getClassRoomInfo(classRoomId);
                    }
                }
            } else if (TextUtils.equals(teacheringType, "4")) {
                CommonRouter.startStudentActivity(DialogActivity.this, unitId);
            }
        } else {
            // Needs both ctype and course id. ctype "2" opens unit details by unitId; any other
            // ctype opens course details by courseId.
            if (!TextUtils.isEmpty(unitBean.getCtype()) && !TextUtils.isEmpty(unitBean.getCourse_id())) {
                // 如果未加入房间 并且单元类型为活动 跳转到单元详情页面
                String ctype = unitBean.getCtype();
                String courseId = unitBean.getCourse_id();
                if (TextUtils.equals(ctype, "2")) {
                    CommonRouter.startUnitDetails(unitId);
                } else {
                    CommonRouter.startCourseDetails(courseId);
                }
            }
        }
    }

    @Override
    public void onQueryUnitLiveFailed(BaseResponse<QueryUnitBean> response) {
        if (response != null) {
            // Shows the server message, or the generic join-failed text for a null response, and
            // then closes.
            Toast.makeText(DialogActivity.this, response.getErrmsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(DialogActivity.this, getString(R.string.unit_join_failed), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onGetSmallClassSuccess(SmallClassBean o) {
        // 先判断还有没有权限
        if (TextUtils.isEmpty(o.getIdentity()) || TextUtils.isEmpty(o.getPassword())) {
            Toast.makeText(DialogActivity.this, "您还没有该课程权限，请先加入课程", Toast.LENGTH_SHORT).show();
            LoadUtils.dismissloading();
            new Handler().postDelayed(() -> finish(), 1500);
            return;
        }
        // 小班课
        SmallClassBean classRoomListBean = o;
        Timber.i("schemes----classRoomListBean--" + classRoomListBean);
        String domain = classRoomListBean.getHost();
        String rpass = classRoomListBean.getPassword();
        String areaId = classRoomListBean.getSerial();
        String userType = classRoomListBean.getIdentity();
        String nickname = accountService.getUserInfo().getNickname();
        // The room user id is the account uid with an "ndm_" prefix, so uid "123" becomes
        // "ndm_123".
        String userid = "ndm_" + accountService.getUserInfo().getUid();
        String port = classRoomListBean.getPort();
        // If any join field is empty, it returns without joining and without closing.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(rpass) || TextUtils.isEmpty(areaId) || TextUtils.isEmpty(userType) || TextUtils.isEmpty(areaId) || TextUtils.isEmpty(port)) {
            return;
        }
        //  domain 域名  rpass 登录码 areaid 房间id userType 用户权限 userid 用户id
        role = TextUtils.equals(userType, "1") ? "0" : "2";
        Map<String, Object> map = new HashMap<>();
        map.put("serial", areaId);
        map.put("password", rpass);
        map.put("host", domain);
        map.put("servername", "global");
        map.put("port", port);
        map.put("nickname", nickname);
        map.put("clientType", "2");
        map.put("userrole", role);
        map.put("userid", userid);
        // The join outcome arrives through callBack and the MeetingNotify methods registered in
        // initRoomClient. The websocket is opened right after the join request, without waiting
        // for it.
        RoomClient.getInstance().joinRoom(map);
        connectWebSocket();
    }


    // 注册
    private void initRoomClient() {
        // Registers this activity for both join results and room events. It runs again on each new
        // link.
        RoomClient.getInstance().regiestInterface(this, this);
        PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.CAMERA", "android.permission-group.MICROPHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        // Granting the permissions starts the identity query.
                        joinInUnit();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        Toast.makeText(DialogActivity.this, "请到设置中确认摄像头、麦克风和文件存储的权限", Toast.LENGTH_LONG).show();
                        // Denying the permissions shows a hint and closes, so no query is sent.
                        finish();
                    }
                }).request();
    }

    // 获取小班课或者直播课堂
    private void getClassRoomInfo(String classRoomId) {
        CommonNetWork commonNetWork = new CommonNetWork(DialogActivity.this);
        // The reply is handled by the callback set next. A failure is ignored and leaves the
        // activity open.
        commonNetWork.getClassRoomInfo(classRoomId);
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void onGetClassRoomInfoSuccess(BaseResponse<ClassRoomsBean> o) {
                if (o != null) {
                    List<ClassRoomsBean.McBean> mcBeanList = o.getData().getMc();
                    // Stops at the first mc entry whose uid matches the current user.
                    for (ClassRoomsBean.McBean mcBean : mcBeanList) {
                        if (TextUtils.equals(mcBean.getMc_uid(), uid)) {
                            isMc = true;
                            break;
                        }
                    }
                    // 先判断是不是助教
                    if (isMc) {
                        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                        if (localServerInfo != null) {
                            if (unitBean.getClassroom() != null && unitBean.getClassroom().size() > 0) {
                                if (!TextUtils.isEmpty(unitBean.getCourse_id()) && !TextUtils.isEmpty(unitBean.getTitle()) && !TextUtils.isEmpty(classRoomId)) {
                                    if (TextUtils.equals(classRoomId, localServerInfo.getRoomId())) {
                                        if (TextUtils.equals(unitBean.getCtype(), "2")) {
                                            unitBean.setCourse_title("临时活动");
                                        }
                                        CommonRouter.startTeacherActivity(DialogActivity.this, unitId, unitBean.getCourse_id(),
                                                unitBean.getCourse_title(), unitBean.getClassroom().get(0).getId(), Integer.parseInt(unitBean.getStatus()));
                                    } else {
                                        CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                                    }
                                } else {
                                    CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                                }
                            }
                        } else {
                            CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                        }
                    } else { // 学生
                        CommonRouter.startStudentActivity(DialogActivity.this, unitId);
                    }
                }
            }

            @Override
            public void onGetClassRoomInfoFailed(BaseResponse<ClassRoomsBean> o) {

            }
        });
    }

    @Override
    public void onSelectStudentListSuccess(SelectStudentListBean o) {
        // A non-zero total continues to the small-class login data; a total of 0 opens the student
        // screen.
        if (o.getTotal() != 0) {
            //拿到小班教室信息后，开始调用登录接口
            mPresenter.getSmallClass(unitId, token);
        } else {
            CommonRouter.startStudentActivity(DialogActivity.this, unitId);
        }
    }

    @Override
    public void onSelectStudentListFailed(BaseResponse o) {
        // Any non-null failure falls back to the student screen. A null failure leaves the
        // activity open.
        if (o != null) {
            CommonRouter.startStudentActivity(DialogActivity.this, unitId);
        }
    }

    @Override
    public void onGetSmallClassFailed(BaseResponse o) {
        if (o != null) {
            // Shows the server message, or the generic join-failed text, and then closes.
            Toast.makeText(DialogActivity.this, o.getErrmsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(DialogActivity.this, getString(R.string.unit_join_failed), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * 连接上课websocket
     */
    private void connectWebSocket() {

        // Appends "v2/ngx/center/units/", the unit id and the token query to the base WSS address.
        // For unitId "42" the path ends in units/42?token= followed by the token.
        String webSocketAddress = String.format("%sv2/ngx/center/units/%s?token=%s", Api.DOMAIN_CLOUD_WSS, unitId, accountService.getToken());
        // Gives the message handler the unit id, user sign, token and user info it needs for the
        // connection.
        ProvidedInfo providedInfo = new ProvidedInfo(true, unitId, accountService.getUserSign(), accountService.getToken(), accountService.getUserInfo());
        postman = new AppMsgPostman(providedInfo);
        WebSocketHelper.getInstance().connect(webSocketAddress, postman);
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void callBack(int id) {
        // Ids 0 and 100 leave the activity open. Every other id shows a message and then finishes.
        // 4012 reuses the 4008 text, and -1, 3, 11, 1502 and unknown ids all show the
        // waiting-for-network text.
        if (id != 0 && id != 100) {
            if (id == 101) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_5005), Toast.LENGTH_SHORT).show();
            } else if (id == 4008) {
                Toast.makeText(DialogActivity.this, R.string.checkmeeting_error_4008, Toast.LENGTH_SHORT).show();
            } else if (id == 4110) {
                Toast.makeText(DialogActivity.this, R.string.checkmeeting_error_4110, Toast.LENGTH_SHORT).show();
            } else if (id == 4007) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_4007), Toast.LENGTH_SHORT).show();
            } else if (id == 3001) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_3001), Toast.LENGTH_SHORT).show();
            } else if (id == 3002) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_3002), Toast.LENGTH_SHORT).show();
            } else if (id == 3003) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_3003), Toast.LENGTH_SHORT).show();
            } else if (id == 4109) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_4109), Toast.LENGTH_SHORT).show();
            } else if (id == 4103) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_4103), Toast.LENGTH_SHORT).show();
            } else if (id == 4012) {
                Toast.makeText(DialogActivity.this, R.string.checkmeeting_error_4008, Toast.LENGTH_SHORT).show();
            } else if (id == 4112) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_4112), Toast.LENGTH_SHORT).show();
            } else if (id == 4113) {
                Toast.makeText(DialogActivity.this, getString(R.string.checkmeeting_error_4113), Toast.LENGTH_SHORT).show();
            } else if (id == -1 || id == 3 || id == 11 || id == 1502) {
                Toast.makeText(DialogActivity.this, getString(R.string.WaitingForNetwork), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DialogActivity.this, getString(R.string.WaitingForNetwork), Toast.LENGTH_SHORT).show();
            }
        }

        if (id != 0 && id != 100)
            finish();
    }

    @Override
    public void onKickOut(int reason) {
        /**KickOutReason:被踢下线*/
        if (reason == RoomVariable.Kickout_Repeat) {
            Toast.makeText(DialogActivity.this, getString(R.string.kick_out_tip), Toast.LENGTH_LONG).show();
        }
        if (reason == RoomVariable.Kickout_ChairmanKickout) {
            Toast.makeText(DialogActivity.this, getString(R.string.chairman_kick_out), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClassBegin() {
        Timber.i("onClassBegin" + "进入课程---");
        int role = TKRoomManager.getInstance().getMySelf().role;
        // Only role "0" reports class start with status "1" through Teacher_Classing.
        if (!TextUtils.isEmpty(this.role)) {
            if (TextUtils.equals(this.role, "0")) {
                status = "1";
                mPresenter.Teacher_Classing(unitId, token, status);
                Toast.makeText(DialogActivity.this, getString(R.string.class_started), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClassDismiss() {
        Timber.i("onClassBegin" + "退出课程---");
        // Role "0" reports status "2", but the class-closed message is shown for every role.
        if (!TextUtils.isEmpty(role)) {
            if (TextUtils.equals(role, "0")) {
                status = "2";
                mPresenter.Teacher_Classing(unitId, token, status);
            }
        }
        Toast.makeText(DialogActivity.this, getString(R.string.class_closeed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTeacherClassingBeanSuccess(BaseResponse<NDTeacherClassingBean> o) {
        // The message is chosen only when errcode is 0, using status as it stands when the reply
        // arrives.
        if (o != null && o.getErrcode() == 0) {
            if (TextUtils.equals(status, "1")) {
                Toast.makeText(DialogActivity.this, getString(R.string.home_successful_start), Toast.LENGTH_LONG).show();
            } else if (TextUtils.equals(status, "2")) {
                Toast.makeText(DialogActivity.this, getString(R.string.home_end_of_course), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onTeacherClassingBeanFailed(BaseResponse o) {
        // A failed report only shows the server message and leaves the activity open.
        if (o != null) {
            Toast.makeText(DialogActivity.this, o.getErrmsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the loading indicator before the activity is torn down.
        LoadUtils.dismissloading();
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
