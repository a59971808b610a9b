/*
 * Runs the teacher's side of a live lesson. It pushes a camera preview over RTMP with TXLivePusher
 * and shows a chat list, a courseware viewer and a handwriting board fed by a Bluetooth pen
 * service, plus pop-up panels for settings, sharing and leaving. Network work goes through
 * CoursePresenter, and its results return through the on...Success and on...Failed callbacks of
 * CourseContract.View. Socket traffic arrives as EventMessage tags in onEventMessage and leaves
 * through WSMessageSendUtil. The status string ("0", "1" or "2") and the loaded unitinfoBean steer
 * most branches. Starting runs a five-second Handler countdown and then either resumes pushing or
 * marks the class started, and leaving goes through onGoBack.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.cloud.bdrtmpsession.BDRtmpSessionBasic;
import com.baidu.cloud.gpuimage.basefilters.GPUImageFilter;
import com.baidu.cloud.mediaprocess.AuthManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.bean.share.ActivityContent;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.bluetooth.BlueToothConnection;
import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.note.NoteDataHelper;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.ImageUtils;
import com.jallanix.common.utils.KeyboardUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.RandomUtils;
import com.jallanix.common.utils.ScreenUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.constants.PermissionConstants;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.model.bean.CourseWareStatusBean;
import com.jallanix.ss.mvp.course.model.bean.GetInvitationCodeBean;
import com.jallanix.ss.mvp.course.model.bean.GetLiveAddressBean;
import com.jallanix.ss.mvp.course.model.bean.GetUnitStudentNumberBean;
import com.jallanix.ss.mvp.course.model.bean.LiveChatListBean;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;
import com.jallanix.ss.mvp.course.model.bean.NDTeacherClassingBean;
import com.jallanix.ss.mvp.course.model.bean.UploadImageBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.NDLivingChatAdapter;
import com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment;
import com.jallanix.ss.mvp.course.ui.fragment.ShowBigImageFragment;
import com.jallanix.ss.mvp.course.util.GetAddressUtil;
import com.jallanix.ss.mvp.course.util.LiveRoomToolBar;
import com.jallanix.ss.mvp.course.util.LivingRoomCourseWareUtils;
import com.jallanix.ss.mvp.course.util.LivingRoomCourseWareView;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MinecourseBookListFragment;
import com.jallanix.ss.websocket.AppMsgPostman;
import com.jallanix.ss.websocket.ProvidedInfo;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/app/activity/course/course_live_room")
public class LivingRoomActivity extends BaseActivity<CoursePresenter> implements CourseContract.View {
    private static final String TAG = "LivingRoomActivity";
    //推流sdk
    private TXLivePusher mLivePusher;
    //推流view
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.frame_surface)
    FrameLayout frame_surface;
    @BindView(R.id.tea_nickname)
    TextView teacherNickname;//老师名字

    @BindView(R.id.living_contrain)
    ConstraintLayout constraintLayout;
    //直播标题
    @BindView(R.id.liveing_title)
    TextView liveing_title;
    //在线人数
    @BindView(R.id.living_number)
    TextView living_number;
    //新建白板
    @BindView(R.id.living_note)
    RelativeLayout living_note;
    //设置
    @BindView(R.id.living_more)
    TextView living_more;
    //计时
    @BindView(R.id.living_time)
    TextView living_time;
    //返回
    @BindView(R.id.living_return)
    TextView living_return;
    @BindView(R.id.living_rotate)
    TextView living_rotate;
    //交流开关
    @BindView(R.id.living_nocommunication)
    TextView nocommunication;
    //聊天列表
    @BindView(R.id.recy_living)
    RecyclerView recy_living;
    @BindView(R.id.living_chat_line)
    LinearLayout living_chat_line;
    //定位
    @BindView(R.id.living_position)
    TextView living_position;

    //接口字段
    private String ctype;
    /**
     * Starts as the intent extra and is replaced by the server's course id once
     * onQueryUnitLiveSuccess runs.
     */
    private String course_id;
    private String uid;
    private String nickName;
    private String token;
    /**
     * Class state as a string: "0" before the class starts, "1" while live and "2" when ended.
     * startPlayer sets it to "1" and the end-live button sets it to "2", both before the classing
     * request, so onTeacherClassingBeanSuccess reads the value it asked for.
     */
    private String status;
    /**
     * Chat draft kept between openings of the edit dialog; the text watcher updates it and a
     * successful send clears it back to null.
     */
    private String edtext = null;
    private String liveTitle;
    /**
     * Push address from onGetLiveAddressSuccess. It stays null if that reply never comes or is
     * null, and then startPushUrl reports a push failure instead of pushing.
     */
    private String rtmpURL;//推流地址
    //公用ID
    private String unit_id = "";
    /**
     * Filled only by onGetInvitationCodeURLSuccess; the copy button copies whatever value is here
     * when tapped, which is null before the first reply.
     */
    private String invitation_code = null;

    /**
     * Points at the code label inside the most recent share popup, reassigned on each livingShare
     * call so the invitation reply writes into the panel that is open.
     */
    private TextView main_invitation;
    //time
    private TextView tv_starttime;
    private TextView tv_endtime;
    private EditText set_title;
    @BindView(R.id.living_microphone)
    TextView living_microphone;//语音
    @BindView(R.id.tv_first_chat)
    TextView tv_first_chat;//欢迎
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.living_edit)
    TextView tvEdit;

    //倒计时
    @BindView(R.id.living_countdown)
    TextView living_countdown;
    //更多popwindow
    private CustomPopWindow popWindow;
    /**
     * Camera and album helper; onActivityResult reads its imageUri for camera results, so the same
     * instance must serve both the launch and the result.
     */
    private NDCameraUtils ndCameraUtils;
    private WeixinShareManager shareManager;
    //设置popwindow
    private PopupWindow setPopupWindow;
    //返回popwindow
    private PopupWindow mPopWindow;
    //直播详情
    private QueryUnitBean unitinfoBean;
    //开始直播
    @BindView(R.id.living_start)
    TextView living_start;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;//直播课介绍
    @BindView(R.id.living_date)
    TextView living_date;//课件资源
    @BindView(R.id.living_icon)
    ImageView living_icon;//老师头像
    @BindView(R.id.living_photo)
    ImageView living_photo;//相机
    @BindView(R.id.ll_living_icon)
    LinearLayout ll_living_icon;
    //位置和图片
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    //未扫描到设备弹窗
    private PopupWindow notEquipmentPop;
    /**
     * 直播画板 （弹) || 课件资源
     */
    @BindView(R.id.container)
    FrameLayout ft_container;
    @BindView(R.id.bluetooth_status)
    LottieAnimationView ivBluetoothStatus;
    @BindView(R.id.course_view)
    LivingRoomCourseWareView course_view;
    @BindView(R.id.toolbar)
    LiveRoomToolBar toolBar;

    /**
     * what codes for the single Handler below: 0 ticks the start countdown, 1 hides the welcome
     * line, 2 hides the teacher nickname again.
     */
    static final int HANDLERFLAGCOUNTDOWN = 0;
    static final int HANDLERFLAGSAFETIP = 1;
    static final int HANDLERFLAGTEACHERNICKNAMEGONE = 2;
    /**
     * Countdown value shown during the start sequence; the Handler decrements it once per second
     * and resets it to 5 when it reaches 0.
     */
    private int time = 5;
    @BindView(R.id.rl_living_room)
    ConstraintLayout rl_living_room;
    /**
     * Stays null below Android 6.0, because initData only binds the Bluetooth service on M and
     * above.
     */
    private BlueToothConnection connection;
    private NoteFragment boardFragment;//白板
    private Lifecycle lifecycle;
    private LocationManager locationManager;

    /**
     * Set by the Bluetooth listener callbacks; boardAction opens the board picker directly when
     * true and starts a scan when false.
     */
    private boolean bluetoothConnected = false;
    /**
     * Resolved city name, written from the IO thread in LatitudeLongitude and stamped onto each
     * outgoing chat message's local copy.
     */
    private String locationCity = "";
    private CommonBackground background;
    /**
     * true means the microphone is live (pusher not muted); saved across recreation in
     * onSaveInstanceState and applied to the pusher in setUpSession.
     */
    private boolean MicroPhoneStatus = true;
    /**
     * Holds at most the two most recent courseware entries; the courseware event drops index 0
     * before adding a third, and the toolbar back button swaps between them.
     */
    private List<LivingRoomCourseWareBean> courseDetaillist = new ArrayList<>();
    private boolean isreturn;
    private LocationManager lm;
    private String ak = "YOUR_BAIDU_AK";

    private ArrayList<GPUImageFilter> filterList = new ArrayList<GPUImageFilter>();
    /**
     * Kept so sendTalkMessage can call onSendRegister before each text message; null until
     * connectWebSocket runs.
     */
    private AppMsgPostman postman;
    private NDLivingChatAdapter adapter;
    /**
     * Mirrors the adapter rows so the item-click listener can look up a message by adapter
     * position; every append to the adapter is paired with an append here.
     */
    private List<LiveChatListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Ticks once a second to refresh the elapsed-time label; showUnitTimeLength replaces any
     * previous instance and onGoBack cancels it.
     */
    private Timer unitTimer;
    /**
     * Running viewer count, adjusted by online/offline socket events and the initial count query,
     * and clamped at zero by setTotalStudent.
     */
    private int totalStudent = 0;

    /**
     * Filled by ARouter.inject in setupActivityComponent; initData reads the token and user info
     * from it, so that injection has to happen first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the course component with this activity as the view and injects the presenter
        // into mPresenter.
        DaggerCourseComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the microphone flag survives recreation; every other field is rebuilt from intent
        // extras and fresh requests.
        outState.putBoolean("MicroPhoneStatus", MicroPhoneStatus);
    }

    /**
     * 初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the mic icon before setUpSession runs further down, which reads
        // MicroPhoneStatus to mute or unmute the pusher.
        if (savedInstanceState != null) {
            MicroPhoneStatus = savedInstanceState.getBoolean("MicroPhoneStatus");
            if (MicroPhoneStatus) {
                living_microphone.setBackgroundResource(R.drawable.zb_voice_selected);
            } else {
                living_microphone.setBackgroundResource(R.drawable.zb_voice_disabled);
            }
        }
        // Both permission requests call LatitudeLongitude when granted, and that method itself
        // checks location permission before reading a position.
        getPhonePermissio();
        getPermissio();//摄像头,语音,位置权限检测
        //SDK播放时禁止黑屏
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Turns off the lock screen for this app so a long broadcast is not interrupted by the
        // device locking, alongside the keep-screen-on flag above.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE); // 得到键盘锁管理对象
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard"); // 参数是LogTag
        keyguardLock.disableKeyguard();

        // Both ids come from the launching intent; unit_id keys nearly every request below,
        // including the socket URL.
        course_id = getIntent().getStringExtra("course_id");
        unit_id = getIntent().getStringExtra("unit_id");
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        nickName = accountService.getUserInfo().getNickname();
        //视频播放器竖屏方向
        JCVideoPlayerStandard.NORMAL_ORIENTATION = 7;
        AuthManager.setAK(ak);
        tv_first_chat.setText(getString(R.string.home_well_come));
        // Hides the welcome line after three seconds through the Handler's code 1.
        handler.sendEmptyMessageDelayed(HANDLERFLAGSAFETIP, 3 * 1000);
        // Shared rounded white drawable used as the background of the not-found and return popups.
        background = new CommonBackground.Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(this)
                        .borderRadius(10).solid("#FFFFFE").build(), new CommonBackground.DrawableBuilder(this)
                        .borderRadius(10).solid("#FFFFFE").build()).build();
        //推流
        setUpSession();
        //gps定位
        GPSPermission();
        // Fires four independent requests; their replies can arrive in any order and each writes
        // its own fields.
        this.QueryLiveAddress();
        // onGetChatURLSuccess writes to adapter, which is only created by initadapter on the next
        // line.
        chatHistory();
        initadapter();
        // Its reply decides whether the socket connects (status "0" or "1") and fills
        // unitinfoBean, which several buttons need.
        queryUnitInfo();
        //toolbar-listener
        initToolBarListener();

        ndCameraUtils = new NDCameraUtils(this);
        //生命周期检测
        lifecycle = getLifecycle();
        // Lets the courseware view follow activity lifecycle events; onDestroy removes the
        // observer.
        lifecycle.addObserver(course_view);
        // 安卓 6.0 以上绑定蓝牙服务
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Bound through the application context, so onDestroy unbinds through the same
            // context; BIND_AUTO_CREATE starts the service if it is not running.
            Intent intent = new Intent(this, BlueToothService.class);
            connection = new BlueToothConnection();
            getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        //蓝牙配置相关
        BluetoothHandwriting();
    }


    /**
     * Registers the pen-connection callbacks. Without a bound connection (below Android 6.0) it
     * returns and no callbacks are set.
     */
    private void BluetoothHandwriting() {
        if (connection == null) {
            return;
        }
        connection.setmBlueToothConnectionLisenter(new BlueToothConnection.BlueToothConnectionLisenter() {
            @Override
            public void onConnected() {
                ivBluetoothStatus.setImageResource(R.drawable.icon_bluetooth_link_connect);
                Timber.i("onConnected()");
                int screemWidth = ScreenUtils.getScreenWidth();
                // Sets the pen writing area to the full screen width and 0.71 of it in height; a
                // 1080-pixel-wide screen gives 0 to 1080 by 0 to 766, since 766.8 is truncated.
                connection.resizeWorkspace(0, 0, screemWidth, (int) (screemWidth * 0.71));
                bluetoothConnected = true;
                // A fresh connection goes straight to the empty/previous board choice, so the
                // teacher does not have to tap the board button again.
                openBoardSelector();
            }

            @Override
            public void onDisconnected() {
                Timber.i("onDisconnected()");
                bluetoothConnected = false;
                ivBluetoothStatus.setImageResource(R.drawable.icon_bluetooth_link_disconnect);
            }

            @Override
            public void onUpdateContentSize() {

                Timber.i("onUpdateContentSize()");
                // A content-size update is treated as proof the pen is still linked, so the
                // connected flag and icon are set again.
                bluetoothConnected = true;
                ivBluetoothStatus.setImageResource(R.drawable.icon_bluetooth_link_connect);
            }

            @Override
            public void notScanned() {
                bluetoothConnected = false;
                ivBluetoothStatus.setImageResource(R.drawable.icon_bluetooth_link_disconnect);
                // A scan that finds no pen offers the history-board list instead.
                showNotEquipmentPop();
            }
        });

    }

    /**
     * Builds a new bottom popup on each call offering previous boards or cancel. The history
     * button reads unitinfoBean, so unit details must have loaded first.
     */
    private void showNotEquipmentPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.not_equipment_layout, null);
        LinearLayout ll_return = view.findViewById(R.id.ll_return);
        TextView tv_blackboard = view.findViewById(R.id.tv_history_writing_on_the_blackboard);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        ll_return.setBackground(background);
        tv_cancel.setBackground(background);

        notEquipmentPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        notEquipmentPop.setAnimationStyle(R.style.pop_animstyle);
        notEquipmentPop.setBackgroundDrawable(new BitmapDrawable());
        notEquipmentPop.setFocusable(true);
        if (notEquipmentPop.isShowing()){
            return;
        }
        notEquipmentPop.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
        notEquipmentPop.setBackgroundDrawable(new BitmapDrawable());
        notEquipmentPop.setOnDismissListener(() -> notEquipmentPop.dismiss());
        notEquipmentPop.setAnimationStyle(R.style.pop_animstyle);

        tv_blackboard.setOnClickListener(v -> {
            // Uses the course title when present and falls back to the unit title when it is
            // empty.
            MinecourseBookListFragment.start(course_id, unit_id, TextUtils.isEmpty(unitinfoBean.getCourse_title()) ? unitinfoBean.getTitle() : unitinfoBean.getCourse_title(), true);
            notEquipmentPop.dismiss();
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notEquipmentPop.dismiss();
            }
        });

    }

    //获取直播详情data
    private void queryUnitInfo() {
        // Reply arrives in onQueryUnitLiveSuccess; also re-run after a settings save and by
        // onClick when details are missing.
        mPresenter.queryUnit(unit_id, token);
    }

    /**
     * Stores unit details and refreshes the header. The status decides the room mode: "0" and "1"
     * open the socket and enable chat, "0" also shows the photo button, "1" relabels the start
     * button as continue, and "2" hides photos and disables input. Any other value changes none of
     * these. It then queries the viewer count.
     */
    @Override
    public void onQueryUnitLiveSuccess(BaseResponse<QueryUnitBean> resultBean) {
        unitinfoBean = resultBean.getData();
        status = unitinfoBean.getStatus();//状态(0或未返回未结束1进行中2已结束)
        String title = unitinfoBean.getTitle();//标题
        ctype = unitinfoBean.getCtype();
        course_id = unitinfoBean.getCourse_id();
        String creator_nickname = unitinfoBean.getCreator_nickname();//创建人名称
        String creator_uid = unitinfoBean.getCreator_uid();//创建人uid
        String live_cover = "";
        Context context = living_icon.getContext();
        // The avatar is derived from the creator's uid and requested at 50x50, not taken from the
        // unit's cover.
        live_cover = NDUtils.imageUrl50x50(NDUtils.getAvatarByUid(creator_uid));
        String classroom_start_time = unitinfoBean.getClassroom_start_time();
        // A class that already has a start time shows time elapsed since then; otherwise the label
        // shows the not-started text.
        if (!TextUtils.isEmpty(classroom_start_time)) {
            //计时
            showUnitTimeLength(classroom_start_time);
        } else {
            living_time.setText(getString(R.string.home_start_time));
        }
        /*初始化头像和用户名*/
        ImageLoaderUtils.loadCircleNoCacheImage(context, live_cover, living_icon);
        liveing_title.setText(title);
        teacherNickname.setText(creator_nickname);
        if (TextUtils.equals(status, "0")) {
            connectWebSocket();
            living_photo.setVisibility(View.VISIBLE);
            tvEdit.setEnabled(true);
            tvEdit.setHint(getString(R.string.home_course_tell_you_something));
        } else if (TextUtils.equals(status, "1")) {
            connectWebSocket();
            living_start.setText(getString(R.string.home_continue_live_streaming));
            tvEdit.setEnabled(true);
        } else if (TextUtils.equals(status, "2")) {
            living_photo.setVisibility(View.GONE);
            tvEdit.setEnabled(false);
            tvEdit.setHint(getString(R.string.home_unable_to_send_message));
        }
        //查询直播在线人数
        queryOnlineUser();
    }

    @Override
    public void onQueryUnitLiveFailed(BaseResponse<QueryUnitBean> response) {
    }

    /**
     * Negative totals are stored and shown as 0, so an offline event at 0 viewers leaves the count
     * at 0 rather than -1.
     */
    public void setTotalStudent(int total) {
        if (total < 0) total = 0;
        totalStudent = total;
        living_number.setText(total + getString(R.string.home_people_watching));
    }


    /**
     * 获取已开课直播地址
     */
    private void QueryLiveAddress() {
        // Asks for the push address for this unit; the same "5" type is passed again in startLive.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("activity_id", unit_id); // unit_id
        paramsMap.put("live_type", "5");
        mPresenter.getLiveAddress(token, paramsMap, unit_id);
    }

    @Override
    public void onGetLiveAddressSuccess(GetLiveAddressBean bean, String unitId) {
        // A null reply leaves rtmpURL unchanged.
        if (bean != null) {
            rtmpURL = bean.getPush_url();
            Log.e("TAG", "  this.rtmpURL == " + rtmpURL);
        }
    }

    /**
     * 更新课堂状态
     *
     * @param status (1进行中 或 2结束)
     */
    public void classing(String unitId, String token, String status) {
        // Reports the new class state; the reply goes to onTeacherClassingBeanSuccess, which acts
        // on the status field rather than this argument.
        mPresenter.Teacher_Classing(unitId, token, status);
    }

    /**
     * Runs only when errcode is 0. With status "1" it starts pushing and then records the live
     * start. Any other status, as set to "2" by the end button, broadcasts the end of the unit and
     * leaves the room.
     */
    @Override
    public void onTeacherClassingBeanSuccess(BaseResponse<NDTeacherClassingBean> bean) {
        if (bean.getErrcode() == 0) {
            if (TextUtils.equals(status, "1")) {
                /*
                 * 开始推流
                 * */
                startPushUrl();
                startLive();
            } else {
                WSMessageSendUtil.sendUnitEnd();
                onGoBack();
            }
        }
    }

    /**
     * Needs both the pusher from setUpSession and a push URL; the URL is trimmed before use.
     */
    private void startPushUrl() {
        if (mLivePusher != null && !TextUtils.isEmpty(rtmpURL)) {
            mLivePusher.startPusher(rtmpURL.trim());
        } else {
            showMessage("推流失败");
        }
    }

    /**
     * Replaces any running timer so only one updates the label. Each second it subtracts the start
     * time from now in whole seconds and splits the result; 3725 seconds gives hour 1, minute 2,
     * second 5 and shows "01:02:05". Hours do not wrap at 24.
     */
    private void showUnitTimeLength(String classroom_start_time) {
        if (unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
        unitTimer = new Timer("");
        try {
            unitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String start = classroom_start_time;
                    long long_start = TimeUtils.string2Millis(start) / 1000;
                    long long_now = TimeUtils.getNowMills() / 1000;
                    long long_end = long_now - long_start;
                    final double sec = (long_end % 60);
                    final double min = (long_end / 60) % 60;
                    final double hour = (long_end / 3600);
                    // 切回主线程更新计时
                    LivingRoomActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String time = String.format("%02.0f:%02.0f:%02.0f", hour, min, sec);
                            if (living_time != null) {
                                living_time.setText(time);
                            }
                        }
                    });
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the start on the server; success and failure return to the two callbacks below.
     */
    private void startLive() {
        // 参数status：1开始直播
        mPresenter.postStartLive("1", unit_id, "5", "main", token);
    }

    /**
     * Tells the room the live has started and restarts elapsed time from the current moment, so
     * the label counts from this start.
     */
    @Override
    public void onPostStartLiveSuccess() {
        Log.e("TAG", "onPostStartLiveSuccess: 直播成功了");
        // 开课状态
        WSMessageSendUtil.sendStartLive();
        showUnitTimeLength(TimeUtils.getNowString());
        living_start.setText(getString(R.string.home_continue_live_streaming));
    }

    @Override
    public void onPostStartLiveFailed(BaseResponse response) {
        Log.e("TAG", "onPostStartLiveFailed: 直播失败了");
        // Shows the server's message when one is given and a generic failure text otherwise.
        if (response != null && !TextUtils.isEmpty(response.getErrmsg())) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("直播失败");
        }
    }


    /**
     * Creates the pusher and starts the camera preview right away, before any push URL is known;
     * pushing begins only later in startPushUrl. Mute follows the current microphone flag.
     */
    private void setUpSession() {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setHomeOrientation(1);
        config.setVideoEncodeGop(2);
        mLivePusher = new TXLivePusher(this); // 通过mLivePusher可以设置各种参数
        mLivePusher.setConfig(config);
        mLivePusher.setMute(!MicroPhoneStatus);
        mLivePusher.startCameraPreview(mPusherView);
    }

    /**
     * 获取直播在线人数
     */
    private void queryOnlineUser() {
        // Reply arrives in onGetStudentNumberSuccess.
        mPresenter.getStudentNumber(unit_id, token, "3");
    }

    /**
     * Adds the server total minus one to the running count; with totalStudent 0 and a server total
     * of 5 the label shows 4. A total of 0 leaves the count unchanged.
     */
    @Override
    public void onGetStudentNumberSuccess(BaseResponse<GetUnitStudentNumberBean> unitstudentNumberBean) {
        if (unitstudentNumberBean.getData().getTotal() != 0) {
            setTotalStudent(totalStudent + unitstudentNumberBean.getData().getTotal() - 1);
        }
    }

    @Override
    public void onGetStudentNumberFailed(BaseResponse response) {
    }

    /**
     * 聊天记录
     */
    private void chatHistory() {
        //查询聊天记录
        mPresenter.getChatURL(unit_id, "", token);
    }

    /**
     * Appends the history to beanList and hands the same list to the adapter, then scrolls to the
     * end. An empty or missing result changes nothing.
     */
    @Override
    public void onGetChatURLSuccess(BaseResponse<LiveChatListBean> bean) {
        if (bean.getData() != null) {
            if (bean.getData().getTotal() != 0) {
                List<LiveChatListBean.ListBean> list = bean.getData().getList();
                beanList.addAll(list);
                adapter.setNewData(list);
                setRecyclerViewItemToBottom();
            }
        }
    }

    @Override
    public void onGetChatURLFailed(BaseResponse response) {
    }

    /**
     * Vertical chat list. Tapping the text of a message whose type is "2" opens its content as a
     * large image; other types do nothing. The position indexes beanList, which is why that list
     * must stay in step with the adapter.
     */
    private void initadapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy_living.setLayoutManager(layoutManager);
        adapter = new NDLivingChatAdapter(R.layout.living_chat_adapter_item);
        recy_living.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            String messageType = beanList.get(position).getMsg().getT();
            switch (view.getId()) {
                case R.id.tv_chat:
                    if (!TextUtils.isEmpty(messageType)) {
                        if (TextUtils.equals(messageType, "2")) {
                            ShowBigImageFragment.start(beanList.get(position).getMsg().getC());
                        }
                    }
                    break;
            }
        });
    }


    /**
     * Sends a chat message over the socket, type "1" for text and anything else for an image with
     * its width and height. It then adds a local copy at once, with act "15", show status 1 and
     * the current city, without waiting for the server to echo it.
     */
    private void sendTalkMessage(String talkcontent, String g, String type, String w, String h) {
        UserInfo info = accountService.getUserInfo();
        String from = info.getUid() + ":" + info.getNickname();
        String etag = UUID.randomUUID().toString();
        String rendom = RandomUtils.getEtag();
        //发送消息
        int localCount = 1;
        if (TextUtils.equals("1", type)) {//发文字
            // Only text messages notify the postman before sending.
            if (postman != null) {
                postman.onSendRegister();
            }
            WSMessageSendUtil.sendTalkTextMessage(talkcontent, rendom, null, null);
        } else {
            //发图片
            WSMessageSendUtil.sendTalkImageMessage(talkcontent, etag, w + "", h + "", null, null);
        }

        tvEdit.setText("");
        LiveChatListBean.ListBean listBean = new LiveChatListBean.ListBean();
        LiveChatListBean.ListBean.MsgBean msgBean = new LiveChatListBean.ListBean.MsgBean();
        listBean.setAct("15");
        listBean.setFrom(from);
        listBean.setShowStatus(localCount);
        msgBean.setEtag(etag);
        msgBean.setCity(locationCity);
        msgBean.setC(talkcontent);
        msgBean.setT(type);
        listBean.setMsg(msgBean);
        beanList.add(listBean);
        // Passes a one-element view of the tail, so only the message just added reaches the
        // adapter.
        adapter.addData(beanList.subList(beanList.size() - 1, beanList.size()));
        setRecyclerViewItemToBottom();
    }

    /**
     * Opens the unit's socket with the current token in the URL and a new postman built from the
     * account's user sign and info. Each successful unit query with status "0" or "1" calls it
     * again, including the refresh after saving settings.
     */
    private void connectWebSocket() {
        String wssUrl = Api.DOMAIN_CLOUD_WSS + "v2/ngx/center/units/" + unit_id + "?token=" + accountService.getToken();
        ProvidedInfo providedInfo = new ProvidedInfo(true, unit_id, accountService.getUserSign(), accountService.getToken(), accountService.getUserInfo());
        postman = new AppMsgPostman(providedInfo);
        WebSocketHelper.getInstance().connect(wssUrl, postman);
    }

    /**
     * Dispatches socket-derived events on the main thread by tag; tags not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        String tag = message.getTag();
        Timber.i("message---%s", message.getData());
        switch (tag) {
            // Another login took over this account; the dialog's confirm button leaves the room.
            case "app/ws_state_force_logout":
                // 其他地方登录提示被挤下线
                closeCourse(getString(R.string.home_course_socket_logout));
                break;
            case "app/msg_data_chat":
                // 收到聊天消息
                WSMessage wsMessage = (WSMessage) message.getData();
                receiveUserMessage(wsMessage);
                break;
            case "app/msg_data_chat_receipt":
                WSMessage wsMessageReceipt = (WSMessage) message.getData();
                break;
            // A courseware choice becomes the newest entry of a two-slot history. With [A, B] a
            // new C gives [B, C]. A null file shows an error tip and is not displayed, although
            // the built entry is still kept in the history.
            case "app/msg_data_courseware":
                CourseDetailFileBean.ListBean listBeans = (CourseDetailFileBean.ListBean) message.getData();
                LivingRoomCourseWareBean courseWareBean = LivingRoomCourseWareUtils.builResourceList(unit_id, listBeans);
                if (courseDetaillist.size() == 2) {
                    courseDetaillist.remove(0);
                }
                courseDetaillist.add(courseWareBean);
                if (listBeans != null) {
                    showCourseWareView(courseWareBean);
                } else {
                    Tip.showInfoTip(this, "选择课件出错");
                }
                break;
            /**
             * 课件状态指令
             */
            case "app/msg_data_courseware_status":
                // Page and file details are logged and sent back out as the current screening
                // state so viewers follow the page turn.
                CourseWareStatusBean fileBean = (CourseWareStatusBean) message.getData();
                String coursewareId = fileBean.getCoursewareId();
                String filepath = fileBean.getFilepath();
                String encrypt = fileBean.getEncrypt();
                String page = fileBean.getPg();
                Timber.i("翻页 coursewareId: %s, filepath: %s, encrypt: %s, page: %s", coursewareId, filepath, encrypt, page);
                WSMessageSendUtil.sendScreeningResourceStatus(coursewareId, page, filepath, encrypt);
                break;
            /**
             *  接收打开白板指令
             */
            case "app/msg_key_note_open":
                // Opens the board one second later; null data means a new blank board, otherwise
                // the map supplies the note's URL, id and creation time.
                Object object = message.getData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (object == null) {
                            showBoard(null);
                        } else {
                            Map noteMap = (Map) object;
                            showBoard(noteMap);
                        }
                    }
                }, 1000);
                break;
            /**
             *在线，离线状态更新接口
             */
            case "app/msg_data_online":
                // Each online event adds one viewer and each offline event removes one.
                Timber.i("TAG_MSG_DATA_BACKGROUND---学生进入课程");
                totalStudent++;
                setTotalStudent(totalStudent);
                break;
            case "app/msg_data_outline":
                Timber.i("TAG_MSG_DATA_BACKGROUND---学生退出课程");
                totalStudent--;
                setTotalStudent(totalStudent);
                break;
            /**
             * 处在后台
             */
            case "app/msg_data_background":
                Timber.i("TAG_MSG_DATA_BACKGROUND---返回后台");
                if (mLivePusher != null) {
                    mLivePusher.pausePusher();
                }
                WSMessageSendUtil.sendLeaveRoom();
                break;
            /**
             * 处在前台
             */
            case "app/msg_data_foreground":
                Timber.i("TAG_MSG_DATA_BACKGROUND---回到直播页面");
                if (mLivePusher != null) {
                    mLivePusher.resumePusher();
                }
                WSMessageSendUtil.sendOpenCamera();
                break;
            /**
             * 课程已被删除
             */
            case "app/msg_data_unit_delete":

                break;
        }
    }

    /**
     * Single-button message dialog whose confirm leaves the room; it cannot be cancelled from a
     * second action.
     */
    private void closeCourse(String exitTip) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.show_tip))
                .setMessage(exitTip)
                .addAction(getString(R.string.show_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        onGoBack();
                    }
                })
                .show();
    }


    /**
     * Handles the overlay toolbar: collapse hides board and courseware and restores the full
     * preview, new board opens a blank board, and back switches between the two stored courseware
     * entries.
     */
    private void initToolBarListener() {
        toolBar.setLiveRoomToolBarListener(new LiveRoomToolBar.LiveRoomToolBarListener() {
            @Override
            public void onClickDown() {
                hiddenBoard();
                hiddenCourseWareView();
                toolBar.setVisibility(View.GONE);
                restorePreviewLayer();
                // 清理投屏
                WSMessageSendUtil.sendCancelProjectionStatus();
            }

            @Override
            public void onClickNewBoard() {
                showBoard(null);
            }

            // Shows the older entry and reverses the list, so repeated taps alternate. With [A, B]
            // the first tap shows A and leaves [B, A], and the next shows B.
            @Override
            public void onClickGoBackCourseWare() {
                if (courseDetaillist.size() == 0) return;
                LivingRoomCourseWareBean bean = courseDetaillist.get(0);
                Collections.reverse(courseDetaillist);
                showCourseWareView(bean);
            }
        });
    }

    /**
     * 将直播窗口向右下角缩小
     */
    private void scaleDownPreviewLayer() {
        // Shrinks the camera preview to 300 by 200 raw pixels in the bottom-right corner, 50 from
        // the right and 500 from the bottom, and raises its frame above the board and courseware
        // layers.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(300, 200);
        param.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        param.rightMargin = 50;
        param.bottomMargin = 500;
        mPusherView.setLayoutParams(param);
        frame_surface.bringToFront();
    }

    /**
     * 恢复直播窗口到原来的位置上
     */
    private void restorePreviewLayer() {
        // Puts the preview back at full width and 600 pixels high, centred, and raises the main
        // room layout again.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
        param.gravity = Gravity.CENTER;

        mPusherView.setLayoutParams(param);
        rl_living_room.bringToFront();
    }

    @OnClick({R.id.living_microphone, R.id.living_rotate, R.id.living_more,
            R.id.living_note, R.id.living_date, R.id.ll_position, R.id.living_icon,
            R.id.living_photo, R.id.living_nocommunication, R.id.living_edit,
            R.id.living_return, R.id.ll_message, R.id.living_start})
    public void onClick(View view) {
        // Details, settings and courseware all read unitinfoBean, so without it they show a
        // failure tip and retry the unit query instead.
        if (unitinfoBean == null && (view.getId() == R.id.living_date || view.getId() == R.id.ll_message || view.getId() == R.id.living_more)) {
            Tip.showFailureTip(this, getString(R.string.home_course_request_failed_please_try_again));
            queryUnitInfo();
            return;
        }
        switch (view.getId()) {
            case R.id.living_date:
                //课件资源
                isreturn = true;
                LivingRoomCourseWareFragment.start(course_id, unitinfoBean.getTitle());
                break;
            // Hides the controls and starts the countdown; its first tick arrives after one
            // second.
            case R.id.living_start:
                //开始直播或继续直播
                showCountdown(true);
                handler.sendEmptyMessageDelayed(HANDLERFLAGCOUNTDOWN, 1000);
                break;
            case R.id.living_more:
                LivingMore();
                break;
            case R.id.living_rotate:
                mLivePusher.switchCamera();
                break;
            // While live, leaving asks whether to end or just step away; otherwise it leaves at
            // once.
            case R.id.living_return:
                if (TextUtils.equals("1", status)) {// 是否继续直播
                    showLiveReturnPopWindow();
                } else {
                    onGoBack();
                }
                break;
            // Chat input opens only while the chat panel is shown by the communication toggle.
            case R.id.living_edit:
                if (living_chat_line.getVisibility() == View.VISIBLE) {
                    editTextDialog();
                } else {
                    Tip.showFailureTip(this, getString(R.string.home_please_open_the_exchange));
                }
                break;
            case R.id.living_photo:
                livingPhoto();
                break;
            case R.id.living_note:
                boardAction();
                break;
            //查看课程详情
            case R.id.ll_message:
                liveDetails();
                break;
            case R.id.living_icon:
                teacherNickname.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(HANDLERFLAGTEACHERNICKNAMEGONE, 3 * 1000);
                break;
            //基站定位
            case R.id.ll_position:
                GPSPermission();
                testInfoNum++;
                if (testInfoNum > 4) {
                    WebSocketHelper.getInstance().showSendInfo();
                    testInfoNum = 0;
                }
                break;
            // Toggles the mic flag, its icon, pusher mute and the socket notice together so all
            // four stay in step.
            case R.id.living_microphone:
                if (MicroPhoneStatus) {
                    MicroPhoneStatus = false;
                    living_microphone.setBackgroundResource(R.drawable.zb_voice_disabled);
                    mLivePusher.setMute(true);
                    WSMessageSendUtil.sendCloseMac();
                } else {
                    MicroPhoneStatus = true;
                    living_microphone.setBackgroundResource(R.drawable.zb_voice_selected);
                    mLivePusher.setMute(false);
                    WSMessageSendUtil.sendOpenMac();
                }
                break;
            //视频交流和文字交流
            case R.id.living_nocommunication:
                if (living_chat_line.getVisibility() == View.VISIBLE) {
                    living_chat_line.setVisibility(View.GONE);
                    nocommunication.setText(getString(R.string.home_course_communication));
                } else {
                    living_chat_line.setVisibility(View.VISIBLE);
                    nocommunication.setText(getString(R.string.home_course_nocommunication));
                }
                break;

        }
    }

    /**
     * Needs Bluetooth present and switched on. With a linked pen it opens the board picker;
     * otherwise it starts a scan for this user and loops the scanning animation until a listener
     * callback sets the icon.
     */
    private void boardAction() {
        boolean isEnabled = true;
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        if (blueadapter != null) {
            isEnabled = blueadapter.isEnabled();
        }
        if (blueadapter != null && isEnabled) {
            if (bluetoothConnected) {
                openBoardSelector();
            } else {
                connection.startScan(this, uid);
                ivBluetoothStatus.setAnimation("blueTooth.json");
                ivBluetoothStatus.loop(true);
                ivBluetoothStatus.playAnimation();
            }
        } else {
            Tip.showInfoTip(this, "未打开蓝牙");
        }
    }

    /**
     * Bottom sheet with two items: position 0 opens a blank board, anything else opens the
     * previous-board list under the course title.
     */
    private void openBoardSelector() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.home_live_empty_board))
                .addItem(getString(R.string.home_live_before_board))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        showBoard(null);
                    } else {
                        MinecourseBookListFragment.start(course_id, unit_id, unitinfoBean.getCourse_title(), true);
                    }
                })
                .build()
                .show();
    }

    /**
     * Loads the courseware entry into its view, shrinks the preview, hides the board and shows the
     * toolbar in courseware mode. The back button appears only once two entries are stored.
     */
    public void showCourseWareView(LivingRoomCourseWareBean bean) {
        course_view.setCourseWareBean(bean);
        scaleDownPreviewLayer();
        hiddenBoard();
        toolBar.setVisibility(View.VISIBLE);
        toolBar.showCourseWareStyle(bean.getTitle());
        toolBar.showGoBackCourseWareButton(courseDetaillist.size() > 1);
    }

    /**
     * Hides the courseware view and stops any video or audio it is playing.
     */
    public void hiddenCourseWareView() {
        course_view.setVisibility(View.GONE);
        course_view.closeVideoOrAudio();
    }


    /**
     * The first call creates the note fragment through ARouter with the bundle and places it in
     * the container; later calls reuse it, opening a new board for a null map or the given note
     * otherwise. Either way the container and board toolbar are shown and the room is told this
     * user is writing.
     */
    public void showBoard(Map<String, String> map) {
        scaleDownPreviewLayer();
        hiddenCourseWareView();
        NoteDataHelper.sendData = true;
        Bundle bundle = new Bundle();
        bundle.putString("unitId", unit_id);
        bundle.putString("course_id", course_id);
        if (map != null) {
            bundle.putString("noteUrl", map.get("note_url"));
            bundle.putString("noteId", map.get("note_id"));
            bundle.putString("note_update", map.get("created_at"));
        }
        if (null == boardFragment) {
            boardFragment = (NoteFragment) ARouter.getInstance().build("/common/fragment/note").with(bundle).navigation();
            boardFragment.onlyShowPaletteView = true;
            FragmentTransaction mTransaction = this.getSupportFragmentManager().beginTransaction();
            mTransaction.replace(R.id.container, boardFragment);
            mTransaction.commit();
        } else if (null == map) {
            boardFragment.openNewBoard();
        } else {
            boardFragment.openExitBoard(map.get("note_url"), map.get("note_id"), map.get("created_at"));
        }
        ft_container.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.VISIBLE);
        toolBar.showBoardStyle();
        WSMessageSendUtil.sendWriteBoardStatus(uid, nickName);
    }

    /**
     * Does nothing until a board has been created; otherwise it resets to a blank board, hides the
     * container and cancels the screening state.
     */
    public void hiddenBoard() {
        if (null != boardFragment) {
            boardFragment.openNewBoard();
            ft_container.setVisibility(View.GONE);
            WSMessageSendUtil.sendCancelProjectionStatus();
        }

    }

    //------------------------------------更多 popwindow start----------------------------------
    private void LivingMore() {
        // Small dark menu dropped below the return button with offsets; popWindow is stored so the
        // item listener can close it before acting.
        View contentView = LayoutInflater.from(this).inflate(R.layout.living_room_more_pop, null);
        // 处理popWindow 显示内容
        handleLogic(contentView);
        // 创建并显示popWindow
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(SizeUtils.dp2px(95), SizeUtils.dp2px(100))
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(living_return, -25, -25, 5);
    }

    private void handleLogic(View contentView) {
        // Shared listener that closes the menu first, then opens settings or sharing depending on
        // the tapped row.
        View.OnClickListener listener = v -> {
            if (popWindow != null) {
                popWindow.dissmiss();
            }
            switch (v.getId()) {
                case R.id.ll_set:
                    livingSet();
                    break;
                case R.id.ll_share:
                    livingShare();
                    break;
            }
        };
        LinearLayout ll_create = contentView.findViewById(R.id.ll_create);
        CommonBackground menuBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(this)
                        .borderRadius(4).solid("#333333").build())
                .build();
        ll_create.setBackground(menuBackground);
        contentView.findViewById(R.id.ll_set).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_share).setOnClickListener(listener);
    }

//-------------------------------------------------更多 popwindow end--------------------------------

    //-------------------------------------------------课程详情 popwindow start--------------------------------
    private void liveDetails() {
        // Dims the activity to half opacity while the detail sheet is open; dismissing it by any
        // route restores full opacity.
        backgroundAlpha(0.5f);
        final View view = LayoutInflater.from(this).inflate(R.layout.living_details, null);
        TextView tv_title = view.findViewById(R.id.living_title);
        TextView tv_course_title = view.findViewById(R.id.course_title);
        TextView tv_living_strarttime = view.findViewById(R.id.tv_living_strarttime);
        TextView tv_living_time = view.findViewById(R.id.tv_estimatedtime);
        Button details_cancel = view.findViewById(R.id.details_cancel);

        String title = unitinfoBean.getTitle();
        String strarttime = unitinfoBean.getStart_time();
        String endtime = unitinfoBean.getEnd_time();
        String time = HourTime(unitinfoBean.getStart_time(), unitinfoBean.getEnd_time());
        String course_title = unitinfoBean.getCourse_title();

        tv_title.setText(title);
        tv_course_title.setText(course_title);
        tv_living_time.setText(time);
        tv_living_strarttime.setText(strarttime);


        // New popup per call, shown at the bottom of the root layout; focusable so touches outside
        // close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        details_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });
    }

    //-------------------------------------------editdialog start--------------------------

    private void editTextDialog() {
        // Bottom input popup that slides up, restores any saved draft with the cursor at its end
        // and opens the keyboard. Sending posts the text and clears the draft; hiding the keyboard
        // closes the popup and copies the draft into the bar label.
        backgroundAlpha(0.5f);
        View view = LayoutInflater.from(this).inflate(R.layout.edittextdialog, null);
        EditText et_edit = view.findViewById(R.id.et_edit);
        ImageView iv_send = view.findViewById(R.id.iv_send);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);

        // Moves the panel from 20 pixels up to its resting place over 100 ms.
        setTranslationAnimator(view, 100, -20f, 0f);
        et_edit.requestFocus();
        et_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The draft is saved on every change, so text typed before the keyboard closes is
                // kept for the next opening.
                edtext = s.toString();
                Timber.i("edtext--after" + s.toString());
            }
        });
        if (!TextUtils.isEmpty(edtext)) {
            et_edit.setText(edtext);
            int length = et_edit.getText().toString().length();
            et_edit.setSelection(length);
        }

        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String talkcontent = et_edit.getText().toString();
                // Empty input is ignored and the popup stays open.
                if (TextUtils.isEmpty(talkcontent)) {
                    return;
                }
                sendTalkMessage(talkcontent, "", "1", null, null);
                edtext = null;
                et_edit.setText(edtext);
                tvEdit.setText(null);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvEdit.getWindowToken(), 0);
                backgroundAlpha(1f);
                popupWindow.dismiss();

            }
        });

        KeyboardUtils.showSoftInput(this);
        // Registers a keyboard listener on each opening; returning false leaves the event for
        // other handlers.
        QMUIKeyboardHelper.setVisibilityEventListener(this, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean keyboardVisible, int height) {
                if (!keyboardVisible) {
                    popupWindow.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvEdit.getWindowToken(), 0);
                    backgroundAlpha(1f);
                    if (!TextUtils.isEmpty(edtext)) {
                        tvEdit.setText(edtext);
                    }
                }
                return false;
            }
        });
    }

    private void setTranslationAnimator(View targetView, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", values);
        animator.setDuration(duration).start();
    }

    //返回popwindow
    void showLiveReturnPopWindow() {
        // Leave options while live. End live sets status "2" and reports it, and the classing
        // reply then broadcasts the end and leaves. Step away tells the room the host left and
        // leaves without ending the class. Cancel just closes the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_return, null);
        LinearLayout ll_return = contentView.findViewById(R.id.ll_return);
        TextView tv_over_live = contentView.findViewById(R.id.tv_over_live);
        TextView tv_go_away = contentView.findViewById(R.id.tv_go_away);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        ll_return.setBackground(background);
        tv_cancel.setBackground(background);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOnDismissListener(() -> mPopWindow.dismiss());
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);

        tv_over_live.setOnClickListener(v -> {
            mPopWindow.dismiss();
            status = "2";
            classing(unit_id, token, status);
        });

        tv_go_away.setOnClickListener(v -> {
            WSMessageSendUtil.sendLeaveRoom();
            onGoBack();
        });
        tv_cancel.setOnClickListener(v -> mPopWindow.dismiss());
    }

    // 倒计时期间隐藏控件，结束后恢复并开始推流
    private void showCountdown(boolean countingDown) {
        // On false the controls come back and the live starts; living_start is not made visible
        // again here, so the start button stays hidden after the countdown.
        if (countingDown) {
            ll_living_icon.setVisibility(View.GONE);
            living_microphone.setVisibility(View.GONE);
            living_rotate.setVisibility(View.GONE);
            living_more.setVisibility(View.GONE);
            living_note.setVisibility(View.GONE);
            living_date.setVisibility(View.GONE);
            ll_position.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            living_start.setVisibility(View.GONE);
            ivBluetoothStatus.setVisibility(View.GONE);
            living_chat_line.setVisibility(View.GONE);
            living_countdown.setVisibility(View.VISIBLE);
        } else {
            living_microphone.setVisibility(View.VISIBLE);
            living_rotate.setVisibility(View.VISIBLE);
            living_more.setVisibility(View.VISIBLE);
            living_note.setVisibility(View.VISIBLE);
            living_date.setVisibility(View.VISIBLE);
            ll_position.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            ll_living_icon.setVisibility(View.VISIBLE);
            ivBluetoothStatus.setVisibility(View.VISIBLE);
            living_chat_line.setVisibility(View.VISIBLE);
            living_countdown.setVisibility(View.GONE);
            startPlayer();//开始推流
        }
    }

    //直播流程
    private void startPlayer() {
        // A class already at "1" resumes pushing at once and announces the camera; any other state
        // first reports "1", and pushing then starts from onTeacherClassingBeanSuccess.
        if (TextUtils.equals(status, "1")) {
            living_start.setVisibility(View.GONE);
            startPushUrl();
            WSMessageSendUtil.sendOpenCamera();
        } else {
            status = "1";
            classing(unit_id, token, status);
        }
    }

    //断网情况下也可定位 (基站定位)
    public final void GPSPermission() {
        // Checks only whether the GPS provider is on and whether the location group is granted,
        // showing a no-permission label otherwise; the position itself comes from the network
        // provider in LatitudeLongitude.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {//开了定位服务
            if (!PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.LOCATION"))) {
                living_position.setText(getString(R.string.home_no_permission));// 没有权限，检查权限
            } else {//有权限，获取位置
                LatitudeLongitude();
            }
        } else {
            Toast.makeText(this, getString(R.string.home_open_gps), Toast.LENGTH_SHORT).show();
            living_position.setText(getString(R.string.home_no_permission));
        }

    }

    //获取电话读写权限
    public void getPhonePermissio() {
        // Requests the phone group; on grant it tries to read the location, which still needs
        // location permission to do anything.
        PermissionUtils.permission("android.permission-group.PHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LatitudeLongitude();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }


    //获取摄像头,语音,gps定位权限
    public void getPermissio() {
        // Camera and microphone are needed for the pusher preview, location for the city label;
        // only a full grant triggers a location read.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.MICROPHONE", "android.permission-group.LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LatitudeLongitude();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                }).request();
    }

    //有定位权限时获取位置并解析地址
    public void LatitudeLongitude() {
        // Works with either fine or coarse permission. It uses only the last known network fix and
        // requests no updates, so without a cached fix nothing changes. The lookup from
        // coordinates to a city runs on the IO thread, and the label is updated on the UI thread.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //获取地理位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        //获取Location
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        //不为空,显示地理位置
        if (location != null) {
            double Latitude = location.getLatitude();
            double Longitude = location.getLongitude();
            //根据经纬度解析地址
            RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
                @Override
                public void doOnIOThread() {
                    String city = GetAddressUtil.getAddress(Longitude, Latitude, LivingRoomActivity.this);
                    LivingRoomActivity.this.runOnUiThread(() -> living_position.setText(city));
                    locationCity = city;
                }
            });
        }
    }

    /**
     * Maps a numeric role to a session role: 1 is host, 2 is guest, and 0 or any other value is
     * audience.
     */
    private BDRtmpSessionBasic.UserRole getUserRoleByType(int role) {
        switch (role) {
            case 1:
                return BDRtmpSessionBasic.UserRole.Host;
            case 2:
                return BDRtmpSessionBasic.UserRole.Guest;
            case 0:
            default:
                return BDRtmpSessionBasic.UserRole.Audience;
        }
    }


    //直播页面背景色
    private void setViewBackground(View view, String borderColor, String solidcolor) {
        // Rounded outline background with a 1-pixel border and radius 2 in the given colours.
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(this)
                        .borderRadius(2).borderColor(borderColor).borderWidth(1).solid(solidcolor).build())
                .build());
    }

    /**
     * 相册、相机选择弹出框
     */
    public void livingPhoto() {
        // Camera for position 0, album otherwise; the chosen image returns through
        // onActivityResult and is compressed and uploaded there.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.home_camera))
                .addItem(getString(R.string.home_photo_album))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    //调用系统相机拍照
                    if (position == 0) {
                        ndCameraUtils.openCamera();
                        dialog.dismiss();
                    } else {
                        ndCameraUtils.openAlbum();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    //-------------------------------------------直播分享start--------------------------
    public void livingShare() {
        // Share sheet. It starts the invitation-code request as it opens, so the code label fills
        // in when the reply arrives. It offers copying the code, two web-page shares through
        // WeixinShareManager, sending to an in-app friend and posting to the course circle.
        backgroundAlpha(0.5f);
        final View view = LayoutInflater.from(this).inflate(R.layout.share_weach, null);
        TextView tv_invitation_copy = view.findViewById(R.id.invitation_copy);
        //背景颜色
        setViewBackground(tv_invitation_copy, "#DDE9FF", "#DDE9FF");
        RelativeLayout rl_share_code = view.findViewById(R.id.rl_share_code);
        main_invitation = view.findViewById(R.id.main_invitation);
        TextView tv_share_friends = view.findViewById(R.id.share_circle_of_friends);
        TextView tv_share_wechat = view.findViewById(R.id.share_wechat);
        TextView share_friends_tv = view.findViewById(R.id.share_friends_tv);
        TextView share_circle_tv = view.findViewById(R.id.share_circle_tv);
        Button photo_cancel = view.findViewById(R.id.photo_cancel);
        //邀请码
        invitation();

        // Missing cover, title or description become empty strings so the share content never
        // carries null.
        String banner = TextUtils.isEmpty(unitinfoBean.getCover()) ? "" : unitinfoBean.getCover();
        String title = TextUtils.isEmpty(unitinfoBean.getTitle()) ? "" : unitinfoBean.getTitle();
        String description = TextUtils.isEmpty(unitinfoBean.getDesc()) ? "" : unitinfoBean.getDesc();
        /*描述长度不能超过50*/
        description = TextUtils.isEmpty(description) ? getString(R.string.home_no_description)
                : (description.length() > 50 ? description.substring(0, 50) : description);
        // Descriptions over 50 characters are cut to their first 50, and an empty one is replaced
        // by the no-description text; the link targets the course when ctype is "1" and the unit
        // otherwise.
        String url = "1".equals(ctype) ? NDUtils.getCourseUrl(course_id) : NDUtils.getUnitUrl(unit_id);
        //设置
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        //copy
        tv_invitation_copy.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the code held at tap time, then confirms with the custom toast and closes the
            // sheet.
            manager.setText(invitation_code);
            showToast();
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });

        String shareDescription = description;
        // 分享给微信好友
        tv_share_wechat.setOnClickListener(v -> {
            shareManager = WeixinShareManager.getInstance(this);
            // Both web-page share buttons build the same content and differ only in the scene
            // number passed to shareByWeixin.
            WeixinShareManager.ShareContentWebpage webPageContent = shareManager.new ShareContentWebpage(title, shareDescription, url, banner, this);
            shareManager.shareByWeixin(webPageContent, 0);
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });

        // 分享到朋友圈
        tv_share_friends.setOnClickListener(v -> {
            shareManager = WeixinShareManager.getInstance(this);
            WeixinShareManager.ShareContentWebpage webPageContent = shareManager.new ShareContentWebpage(title, shareDescription, url, banner, this);
            shareManager.shareByWeixin(webPageContent, 1);
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });

        photo_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });
        /*分享给朋友*/
        share_friends_tv.setOnClickListener(v -> {
            ActivityContent activityContent = new ActivityContent();
            activityContent.id = unit_id;
            // An empty title is replaced by a fixed default name for the friend share.
            activityContent.title = TextUtils.isEmpty(title) ? "临时活动" : title;
            activityContent.imageUrl = banner;
            ShareFriendActivity.startActivity(this, activityContent);
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });
        /*分享到好友圈*/
        share_circle_tv.setOnClickListener(v -> {
            // Passes the unit's status, title and cover to the circle-share screen; the source
            // course fields are added only when ctype is "1".
            List<String> imageList = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putString("content_status", status);
            bundle.putString("content_title", title);
            bundle.putString("content_unit_id", unit_id);
            if ("1".equals(ctype)) {
                bundle.putString("source_title", unitinfoBean.getCourse_title());
                bundle.putString("source_id", unitinfoBean.getCourse_id());
            }

            imageList.add(banner);

            bundle.putStringArrayList("photo_path_list", (ArrayList<String>) imageList);
            //唤醒发布界面
            bundle.putString("camera_type", "100");
            //发布分享的入口
            bundle.putString("share_type", "2");
            CommonRouter.startCourseCircleShareActivity(this, bundle);
            popupWindow.dismiss();
            backgroundAlpha(1f);
        });
    }

    /**
     * Copy-success toast using a custom layout, centred and raised 90 pixels.
     */
    private void showToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_copy_course_success, null);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -90);
        toast.setView(view);
        toast.show();
    }

    /**
     * Builds the JSON body for the code request. ctype "1" sends type 1 with the course id,
     * falling back to the unit id; "2" sends type 2 with the unit id, falling back to the course
     * id. Any other ctype sends an empty object.
     */
    private void invitation() {
        Map<String, String> paramsMap = new HashMap<>();
        // 课程类型(1课程, 2单节课) 是否必传 是
        if (ctype.equals("1")) {
            paramsMap.put("type", "1");
            if (course_id != null) {
                paramsMap.put("object_id", course_id);
            } else {
                paramsMap.put("object_id", unit_id);
            }
        } else if (ctype.equals("2")) {
            paramsMap.put("type", "2");
            if (unit_id != null) {
                paramsMap.put("object_id", unit_id);
            } else {
                paramsMap.put("object_id", course_id);
            }
        }
        String raw_json = GsonUtils.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), raw_json);
        mPresenter.getInvitationCodeURL(token, body);
    }

    @Override
    public void onGetInvitationCodeURLSuccess(BaseResponse<GetInvitationCodeBean> bean) {
        // Takes the code from the first list entry and writes it into the share popup's label.
        if (bean.getData().getList() != null) {
            invitation_code = bean.getData().getList().get(0).getInvitecode();
            main_invitation.setText(invitation_code);
        }
    }


    @Override
    public void onGetInvitationCodeURLFailed(BaseResponse response) {
        Tip.showFailureTip(LivingRoomActivity.this, getString(R.string.home_course_request_failed_please_try_again));
    }

    /**
     * Settings panel filled from the current unit details. Save sends the edits, return closes
     * with the keyboard hidden, and the start time cannot be edited while the class is live.
     * Delete asks for confirmation and closes the panel.
     */
    public void livingSet() {
        backgroundAlpha(0.5f);
        final View view = LayoutInflater.from(this).inflate(R.layout.living_set, null);
        TextView tv_save = view.findViewById(R.id.tv_living_save);
        LinearLayout ll_set = view.findViewById(R.id.ll_set);
        TextView tv_delete_living = view.findViewById(R.id.tv_delete_living);
        TextView tv_return = view.findViewById(R.id.tv_set_return);
        // Stored in fields because saveModify reads the title and both time labels after the
        // panel's callbacks.
        set_title = view.findViewById(R.id.set_title);
        tv_starttime = view.findViewById(R.id.tv_live_start_time);
        tv_endtime = view.findViewById(R.id.tv_live_end_time);
        //填入当前设置
        String starttime = unitinfoBean.getStart_time();
        String title = unitinfoBean.getTitle();
        String endtime = unitinfoBean.getEnd_time();

        set_title.setText(title);
        tv_endtime.setText(endtime);
        tv_starttime.setText(starttime);

        setPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setPopupWindow.setAnimationStyle(R.style.pop_animstyle);
        setPopupWindow.setFocusable(true);
        setPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        setPopupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
        setPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        tv_save.setOnClickListener(v -> saveModify());

        tv_return.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(set_title.getWindowToken(), 0);
            setPopupWindow.dismiss();
            backgroundAlpha(1f);
        });

        tv_starttime.setOnClickListener(v -> {
            if (TextUtils.equals("1", status)) {
                Toast.makeText(LivingRoomActivity.this, getString(R.string.home_cannot_modify_start_time), Toast.LENGTH_SHORT).show();
            } else {
                setDate(tv_starttime);
            }
        });

        tv_endtime.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(set_title.getWindowToken(), 0);
            setDate(tv_endtime);
        });

        tv_delete_living.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(set_title.getWindowToken(), 0);
            livedelete();
            setPopupWindow.dismiss();
            backgroundAlpha(1f);
        });
    }


    private void setDate(TextView textView) {
        // Dialog picker showing month, day, hour and minute only; the chosen date is written back
        // as "yyyy-MM-dd HH:mm:ss".
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }).isDialog(true).setType(new boolean[]{false, true, true, true, true, false}).setLabel("", "月", "日", "时", "分", "")
                .build();
        pvCustomTime.show();
    }

    /**
     * Returns null when either time string fails to parse with its pattern.
     */
    public static String HourTime(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:ss:mm");//设置日期格式
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(startTime);
            d2 = df.parse(endTime);
            String hh = ((d2.getTime() - d1.getTime()) / (60 * 60 * 1000) % 24 + "小时");
            String mm = (((d2.getTime() - d1.getTime()) / (60 * 60 * 1000) % 24) + "");
            String ss = ((d2.getTime() - d1.getTime()) / 1000 % 60 + "分钟");
            if (ss.equals("30分钟")) {
                return mm + ".5小时";
            } else if (TextUtils.equals(hh, "0小时")) {
                return "1小时";
            } else {
                return hh;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void livedelete() {
        // Two-button confirm; only the confirm action sends the delete request, whose success
        // tells the room and leaves.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.home_course_cannot_be_restored_after_deletion))
                .addAction(getString(R.string.home_mine_modify_cancle), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.deleteUnitURL(unit_id, token);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onGetDeleteUnitURLSuccess(BaseResponse register) {
        WSMessageSendUtil.sendDeleteLive();
        onGoBack();
    }

    @Override
    public void onGetDeleteUnitURLFailed(BaseResponse response) {
        // Shows the server's message when a response exists, and a fixed failure text otherwise.
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        } else {
            Tip.showFailureTip(this, getString(R.string.course_detail_file_delete_failed));
        }
    }

    /**
     * Title must be 1 to 20 characters after trimming. Both times go through
     * DateUtils.StringToDate, and the update is sent only when the converted end time is
     * non-empty; a parse failure is printed and nothing is sent.
     */
    private void saveModify() {
        liveTitle = set_title.getText().toString().trim();
        if (!TextUtils.isEmpty(liveTitle)) {
            if (liveTitle.length() > 0 && liveTitle.length() <= 20) {
                String startTime = tv_starttime.getText().toString().trim();
                String endTime = tv_endtime.getText().toString().trim();
                try {
                    String end_time = DateUtils.StringToDate(endTime);
                    String start_time = DateUtils.StringToDate(startTime);
                    if (!TextUtils.isEmpty(end_time)) {
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("start_time", start_time);
                        paramsMap.put("end_time", end_time);
                        paramsMap.put("title", liveTitle);
                        String raw_json = GsonUtils.toJson(paramsMap);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), raw_json);
                        mPresenter.getUpdateUnitURL(unit_id, token, body);
                    } else {
                        ToastUtils.showShort("end_time不能为空", this);
                    }
                    Timber.i("StringToDate--------" + end_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("名称超过最大长度", this);
            }
        } else {
            ToastUtils.showShort("请设置名称", this);
        }
    }

    /**
     * Updates the header title, closes the panel and reloads unit details so later panels show the
     * saved values.
     */
    @Override
    public void onGetUpdateUnitURLSuccess(BaseResponse register) {
        Tip.showSuccessTip(this, getString(R.string.course_detail_file_save_success));
        liveing_title.setText(liveTitle);
        setPopupWindow.dismiss();
        queryUnitInfo();//重新获取直播相关信息
    }

    @Override
    public void onGetUpdateUnitURLFailed(BaseResponse response) {
        Tip.showFailureTip(this, getString(R.string.course_detail_file_save_failed));
    }

    //控制窗口透明度，取值0.0到1.0，1.0为不透明，0.0为全透明
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; popups pass 0.5 when opening and 1 when
        // closing.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //格式化时间
    private String getTime(Date date) {
        // Formats a date to minute precision as "yyyy-MM-dd HH:mm".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

//---------------------------------------------照片和相册 start----------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results count. A camera shot is read from the URI the helper created
        // before launching, an album pick from the returned intent, and the image is compressed
        // before upload.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            if (requestCode == NDCameraUtils.CAMERA_CODE) {
                uri = ndCameraUtils.imageUri;//相机
            } else if (requestCode == NDCameraUtils.PICTURE_CODE) {
                uri = data.getData();
            }
            //压缩图片后发送
            if (uri != null) {
                ndCameraUtils.getCompressImageFile(uri, new NDCameraUtils.NDCameraUtilsCallBack() {
                    @Override
                    public void onGetImageFile(String path, File file) {
                        sendImageMessage(path, file);
                    }
                });
            }
        }

    }

    /**
     * 发送image消息
     */
    private void sendImageMessage(String path, File file) {
        // Uses the oid of the user's first organization as a string for the upload request.
        String oid = accountService.getUserInfo().getPermission().getOrganization().get(0).getOid() + "";
        if (oid == null) oid = "1";
        mPresenter.sendImageMessage(token, oid, path, file);
    }

    @Override
    public void onChatSendImageMessageSuccess(UploadImageBean url, String path, File file) {
        // Reads pixel width and height from the uploaded file and sends them with the image URL,
        // but only when the upload returned a non-empty URL.
        String w = ImageUtils.getBitmap(file).getWidth() + "";
        String h = ImageUtils.getBitmap(file).getHeight() + "";
        Timber.i("上传图片成功:" + w + "---" + h);
        if (url != null && !TextUtils.isEmpty(url.getUrl())) {
            String imageUrl = url.getUrl();
            Timber.i("图片url:" + imageUrl);
            sendTalkMessage(imageUrl, "", "2", w, h);
        }
    }

    @Override
    public void onChatSendImageMessageFailed(String msg) {
        Timber.i("上传图片失败");
        showMessage("上传图片失败");
    }


//-------------------------------------------照片和相册 end-----------------------------
//-------------------------------------------接收im消息 start--------------

    private void receiveUserMessage(WSMessage wsMessage) {
        // Turns an incoming socket message into a chat row. Act "18" becomes an image row with
        // width and height; anything else is shown as text.
        LiveChatListBean.ListBean listBean = new LiveChatListBean.ListBean();
        LiveChatListBean.ListBean.MsgBean msgBean = new LiveChatListBean.ListBean.MsgBean();
        Timber.i("接收到别人的消息 Act ：" + wsMessage.getAct());
        Timber.i("接收到别人的消息 content ：" + wsMessage.getMsg().getC());
        listBean.setAct(wsMessage.getAct());
        listBean.setFrom(wsMessage.getFrom());
        msgBean.setEtag(wsMessage.getEtag());
        msgBean.setC(wsMessage.getMsg().getC());
        msgBean.setG(wsMessage.getMsg().getG());
        msgBean.setCity(wsMessage.getMsg().getCity());
        msgBean.setT("1");
        if (TextUtils.equals(listBean.getAct(), "18")) {
            msgBean.setT("2");
            msgBean.setW(wsMessage.getMsg().getW());
            msgBean.setH(wsMessage.getMsg().getH());
        }
        listBean.setMsg(msgBean);
        beanList.add(listBean);
        adapter.addData(listBean);
        setRecyclerViewItemToBottom();
    }

    private void setRecyclerViewItemToBottom() {
        // Scrolls to the end of the list after each append; empty lists are skipped.
        if (beanList != null) {
            if (beanList.size() != 0) {
                recy_living.smoothScrollToPosition(beanList.size());
            }
        }
    }

//---------------------------------------接收im消息 end------------


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStop() {
        // Closes the leave popup when the screen is no longer visible.
        super.onStop();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (isreturn) {

        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: 结束直播页面");
        //停止生命周期检测
        lifecycle.removeObserver(course_view);

        // 停止推流销毁session
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }
        // 断开蓝牙连接
        if (connection != null) {
            connection.closeBlueTooth();
            getApplicationContext().unbindService(connection);
        }
        WebSocketHelper.getInstance().close();

        if (ivBluetoothStatus != null) {
            if (ivBluetoothStatus.isAnimating()) {
                ivBluetoothStatus.cancelAnimation();
            }
            ivBluetoothStatus = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the return button: a live class asks before leaving.
        if (TextUtils.equals("1", status)) {
            showLiveReturnPopWindow();
        } else {
            onGoBack();
        }
    }

    private void onGoBack() {
        // Stops the elapsed-time timer before finishing so no timer thread keeps writing to the
        // label.
        if (unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
        finish();
    }


    @Override
    public void showLoading() {
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen; the @BindView ids above refer to views in it.
        return R.layout.activity_living_room;
    }

    /**
     * 5s倒计时，隐藏欢迎语和老师名字
     **/
    private Handler handler = new Handler(new Handler.Callback() {
        // Shared Handler for the three what codes. For the countdown, each tick lowers time, shows
        // it and schedules the next tick, so the label reads 4, 3, 2, 1, 0. At 0 the counter
        // resets to 5, the controls return and the pending tick is removed.
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == HANDLERFLAGCOUNTDOWN) {
                    --time;
                    living_countdown.setText(time + "");
                    // The next tick is scheduled before the zero check, so removeMessages is what
                    // stops the countdown at 0.
                    handler.sendEmptyMessageDelayed(HANDLERFLAGCOUNTDOWN, 1 * 1000);
                    if (time == 0) {
                        time = 5;
                        showCountdown(false);
                        handler.removeMessages(HANDLERFLAGCOUNTDOWN);
                    }
                } else if (msg.what == HANDLERFLAGSAFETIP) {
                    if (tv_first_chat != null) {
                        tv_first_chat.setVisibility(View.GONE);
                    }
                } else if (msg.what == HANDLERFLAGTEACHERNICKNAMEGONE) {
                    if (teacherNickname != null) {
                        teacherNickname.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    });
    /**
     * Counts taps on the position row; reset after the fifth.
     */
    private int testInfoNum = 0;


}
