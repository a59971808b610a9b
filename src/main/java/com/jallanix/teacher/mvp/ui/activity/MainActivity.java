/*
 * Runs the teacher's screen for one unit of a course. initData reads the unit, course and
 * classroom ids and a unit status from the intent, maps the status to an ActionType, and builds
 * the top bar, five tab pages and the function menu. It connects the WebSocket once the learning
 * environment reports this unit. Server requests go through mPresenter and come back in the
 * on...Success/Failed callbacks, while socket and fragment news arrive as EventBus messages in
 * onEventMessage. State shared with the fragments lives in the TeacherManager singleton, which
 * onDestroy clears.
 */
package com.jallanix.teacher.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.utils.WindowManagerUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.AddUnitBean;
import com.jallanix.teacher.mvp.model.bean.ClassRoomBean;
import com.jallanix.teacher.mvp.model.bean.CourseMemberListBean;
import com.jallanix.teacher.mvp.model.bean.LiveAddressBean;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAxisFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBoardFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBrowserFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherControlFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherCreateShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherDataListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherGroupDiscussFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMemberFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMessageFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRandomGroupListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherResourceFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSettingFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherStartUnitFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainSetDataFragment;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherMenuView;
import com.jallanix.teacher.util.TeacherMenuViewListener;
import com.jallanix.teacher.util.TeacherNavigationBar;
import com.jallanix.teacher.util.TeacherNavigationBarClickListener;
import com.jallanix.teacher.util.TeacherShowTimeView;
import com.jallanix.teacher.util.TeacherShowTimeViewListener;
import com.jallanix.teacher.util.TeacherUtil;
import com.jallanix.teacher.websocket.ProvidedInfo;
import com.jallanix.teacher.websocket.TeacherMsgPostman;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 需要的数据 课程id 单元id 单元是否直播状态
 */
@Route(path = "/teacher/activity/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, Utils.OnAppStatusChangedListener {

    /**
     * Filled by ARouter.getInstance().inject(this) in setupActivityComponent. initData reads the
     * uid, token and user info from it, so it has to be set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.teacher_tabs)
    QMUITabSegment teacher_tabs;
    @BindView(R2.id.teacherMenuView)
    TeacherMenuView teacherMenuView;
    @BindView(R2.id.teacher_page_container)
    FrameLayout teacher_page_container;
    @BindView(R2.id.qmui_parent)
    QMUIWindowInsetLayout qmui_parent;
    @BindView(R2.id.teacher_show_time_view)
    TeacherShowTimeView teacher_show_time_view;

    /**
     * Created in initTopBar. updateMainTeacherUI and the unit, live and timer callbacks all write
     * to it, so they depend on initTopBar having run in initData.
     */
    private TeacherNavigationBar naviBar;
    private ProgressDialog mProgressDialog;
    /**
     * Fragments in tab order: resource 0, member 1, axis 2, message 3, setting 4. showPage indexes
     * this list with the tab index, so its order must match the order of the tabs added in
     * initTabs.
     */
    private List<Fragment> pages;
    private QMUITabSegment.OnTabSelectedListener tabSelectedListener;
    /**
     * Position of the axis tab, both in pages and in the tab bar. updateAxisTab replaces the tab
     * at this index, and the tab listeners compare against it to decide when the menu view opens
     * or closes.
     */
    private final int axisIndex = 2;
    /**
     * True while the menu view is open after the axis tab was reselected. It is toggled on
     * reselect, and reset when the axis tab loses selection or a menu item runs in actionMenuView.
     */
    private boolean showCloseMenu;
    /**
     * Ticks once a second after showUnitTimeLength starts it. It is cancelled when that method
     * restarts it, when the course ends, and in onDestroy.
     */
    private Timer unitTimer;
    /**
     * Menu item clicked last. When that click first has to create or copy the unit,
     * onGetUnitInfoSuccess replays it through actionMenuView once the new unit's info has arrived.
     */
    private TeacherUtil.TeacherMenuType lastMenuType;
    /**
     * Set when a menu click in CREATE or COPY mode sends the create or copy request.
     * onGetUnitInfoSuccess clears it, switches actionType to ACTION_START, and then replays
     * lastMenuType.
     */
    private boolean autoCreatOrCopyUnit = false;
    private TeacherManager teacherManager = TeacherManager.getInstance();
    /**
     * Lets the end-of-course handling run once. The first msg_end_course sets it to false, and
     * dismissing the exit popup sets it back to true just before the activity finishes.
     */
    private boolean isFirstEnd = true;
    /**
     * Popups are kept in fields so that onDestroy can dismiss any that are still open. Each
     * popup's dismiss listener clears its own field.
     */
    private PopupWindow mBackPop;
    private PopupWindow mCheckPop;
    private PopupWindow mExitPop;
    private SeekBar seekbar;
    private TextView checkTitle;
    private TextView tv_check;
    private String mTimeResult;//单元时长
    private String mClassroomStartTimeLength;//换算后总时长


    private String courseTitle = "";
    private String unitId;
    private String courseId;
    private String classRoomId = "";
    private String token;
    private String uid;
    /**
     * Chosen from unit_status in initData: 0 gives START, 1 GOING, 2 COPY, and 100 CREATE. 100 is
     * also the default when the extra is missing. Any other value leaves this null.
     */
    private ActionType actionType;
    private int unitStatus;
    /**
     * Set by the unit_start_live and unit_start_no_live events. When the socket registers, true
     * makes onEventMessage request live again, and false makes it only query the live status
     * without a toast.
     */
    private boolean isLive = false;
    /**
     * Kept so that onDestroy removes the same listener instance that initData added to
     * LearningEnvChecker.
     */
    private LearningEnvChecker.Listener envListener;

    /**
     * Controls the floating control button. onDestroy unregisters it and then sets this field to
     * null, so nothing may use it after destroy.
     */
    protected WindowManagerUtils mWindowManagerUtils = new WindowManagerUtils();

    /**
     * CREATE and COPY mean no unit has been started yet, and the first menu action or start
     * creates one. START means a unit exists but is not running. GOING means it is running, so
     * back asks before leaving.
     */
    public enum ActionType {
        ACTION_CREATE,
        ACTION_COPY,
        ACTION_START,
        ACTION_GOING

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10 on API 23 and above, overlay permission is checked again, and the
        // floating button is registered only if the permission is now granted. Below API 23 this
        // result is ignored.
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Timber.i("没有悬浮窗权限");
                } else {
                    Timber.i("有悬浮窗权限");
                    registerWindowManager();

                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component gets this activity as its view and injects it, and then ARouter
        // fills the @Autowired account service. initData needs both of them.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.teacher_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here. The ids are read first, settingUnitNameAndTime copies courseTitle,
        // the progress dialog must exist before the status branch can show it, and actionType must
        // be set before initTopBar reads it.
        unitId = getIntent().getStringExtra("unit_id");
        courseId = getIntent().getStringExtra("course_id");
        courseTitle = getIntent().getStringExtra("course_title");
        classRoomId = getIntent().getStringExtra("classroom_id");
        // The classroom id is also stored in TeacherManager, so that fragments created later can
        // read it there.
        teacherManager.setLocalClassRoomId(classRoomId);
        unitStatus = getIntent().getIntExtra("unit_status", 100);

        uid = accountService.getUserInfo().getUid();
        token = accountService.getToken();
        Timber.i("unitId-%s courseId-%s endStatus-%s courseTitle-%s classRoomId-%s", unitId, courseId, unitStatus, courseTitle, classRoomId);
        settingUnitNameAndTime();
        initProgressDialog();
        // Statuses 0 and 1 request the unit info right away. For 0, getUnitInfo(true) also records
        // this teacher as the speaker. For 1, the progress dialog stays up until an info callback
        // dismisses it. Statuses 2 and 100 wait for the teacher to act.
        if (unitStatus == 0) {
            actionType = ActionType.ACTION_START;
            getUnitInfo(true);
        } else if (unitStatus == 1) {
            mProgressDialog.show();
            actionType = ActionType.ACTION_GOING;
            getUnitInfo(false);
        } else if (unitStatus == 2) {
            actionType = ActionType.ACTION_COPY;
        } else if (unitStatus == 100) {
            actionType = ActionType.ACTION_CREATE;
        }
        initTopBar();
        initTabs();
        initMenuView();
        initScreenViewListener();
        // Runs checkLearningEnv again whenever the environment checker reports new info, so the
        // socket connects as soon as the local server reports this unit.
        envListener = info -> {
            checkLearningEnv();
        };
        LearningEnvChecker.addListener(envListener);
        checkLearningEnv();
        getClassRoomInfo();
        registerWindowManager();
        //监听app状态
        AppUtils.registerAppStatusChangedListener(this, this);

    }

    /**
     * Shows the floating button when the app returns to the foreground, and onBackground hides it
     * while the app is away.
     */
    @Override
    public void onForeground() {
        mWindowManagerUtils.showWindowBtn();
    }

    @Override
    public void onBackground() {
        mWindowManagerUtils.hiddenWindowBtn();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * 初始化时间轴的监听
     */
    private void initScreenViewListener() {
        teacher_show_time_view.setClickListener(new TeacherShowTimeViewListener() {
            // AIRPLAY or CONNECT picks the mode, kept until a screen button sends it. CLOSE only hides the view.
            private boolean isAirplay = true;

            @Override
            public void onClickListener(TeacherUtil.TeacherShowTimeType type, TimeLineListBean.ListBean bean) {
                // index stays null for AIRPLAY, CONNECT and CLOSE, so those types only change the
                // mode or hide the view. The screen types send with the remembered mode: for
                // example, CONNECT then ONE calls setPushType with index "1" and isAirplay false.
                String index = null;
                if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_AIRPLAY) {
                    isAirplay = true;
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_CONNECT) {
                    isAirplay = false;
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_WHOLE) {
                    index = "0";
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_ONE) {
                    index = "1";
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_TWO) {
                    index = "2";
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_THREE) {
                    index = "3";
                } else if (type == TeacherUtil.TeacherShowTimeType.SHOW_TIME_CLOSE) {
                    teacher_show_time_view.setVisibility(View.GONE);
                }
                if (index != null && bean != null) {
                    setPushType(bean, index, isAirplay);
                }
            }
        });
    }

    private void setPushType(TimeLineListBean.ListBean bean, String index, boolean isAirplay) {
        // Returns without sending anything if there is no user info. Otherwise the push goes out
        // over the WebSocket and is then recorded on the time axis through EventBus.
        if (accountService.getUserInfo() == null) return;
        String nickName = accountService.getUserInfo().getNickname();
        // Sender label for browser pushes: uid 42 with nickname Teacher gives "42:Teacher".
        String name = accountService.getUserInfo().getUid() + ":" + nickName;
        if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_BROWSER) {
            WSMessageSendUtil.sendBrowserScreen(index, bean.getModule_data().getUrl(), name);
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_SHOWTIME) {
            // Only BROWSER and SHOWTIME beans send a socket message. Any other type still hides
            // the view and updates the axis below.
            WSMessageSendUtil.sendStartShow(index, isAirplay);
        }
        teacher_show_time_view.setVisibility(View.GONE);
        // A bean with no uuid has not been pushed before, so a new timeline entry with status "1"
        // and a fresh UUID is added. A bean with a uuid updates its existing entry instead.
        if (TextUtils.isEmpty(bean.getUuid())) {//第一次推出去
            TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuType(bean.getType(), "1");
            listBean.setUuid(UUID.randomUUID().toString());
            EventMessage eventMessage = new EventMessage<>("teacher/msg_axis_add_timeline", listBean);
            EventBusManager.getInstance().post(eventMessage);
        } else {
            TimeLineListBean.ListBean beanFromMenuType = TeacherUtil.getBeanFromMenuTypeWithUUID(bean.getType(), bean.getStatus(), bean.getUuid());
            beanFromMenuType.setStatus("1");
            // A new data bean copies the url and title and adds the screen index, so the update
            // message carries the chosen screen.
            TimeLineListBean.ListBean.ModuleDataBean dataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            dataBean.setUrl(bean.getModule_data().getUrl());
            dataBean.setTitle(bean.getModule_data().getTitle());
            if (!TextUtils.isEmpty(index)) {
                dataBean.setIndexScreen(index);
            }
            beanFromMenuType.setModule_data(dataBean);
            EventMessage eventMessage = new EventMessage<>("teacher/msg_axis_update_timeline", beanFromMenuType);
            EventBusManager.getInstance().post(eventMessage);
        }
    }


    /**
     * 设置单元名称和单元时间
     */
    private void settingUnitNameAndTime() {
        // Sets the default unit name and a 30-minute time window, which creatUnitAndStart uses
        // when this screen makes a new unit. hh is the 12-hour field, so 14:05:09 on 2 March gives
        // 新活动0302020509.
        String unitName = "新活动" + TimeUtils.getNowString(new SimpleDateFormat("MMddhhmmss", Locale.CHINA));
        teacherManager.setSettingUnitName(unitName);

        long oldTime = TimeUtils.getNowMills();
        String startTime = TimeUtils.millis2String(oldTime);
        // 1000 * 60 * 30 is 1,800,000 ms, or 30 minutes. It fits in an int and is widened when
        // added to the long, so 09:00 gives a finish time of 09:30.
        String finishTime = TimeUtils.millis2String(oldTime + 1000 * 60 * 30);
        Timber.i("新建活动时间" + startTime + "--" + finishTime);
        teacherManager.setSettingUnitStartTime(startTime);
        teacherManager.setSettingUnitFinishTime(finishTime);
        teacherManager.setSettingCourseName(courseTitle);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
        // The timer is cancelled first so that no tick posts to the UI of a destroyed activity.
        if (unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
        // TeacherManager is a singleton, so clearing it here keeps one unit's speaker, member and
        // list state from carrying over into the next MainActivity.
        teacherManager.clearData();
        // This activity opened the socket in connectWebSocket, so it closes the connection here.
        WebSocketHelper.getInstance().close();
        LearningEnvChecker.removeListener(envListener);
        mWindowManagerUtils.unRegisterService();
        mWindowManagerUtils = null;
        //取消监听app状态
        AppUtils.unregisterAppStatusChangedListener(this);
        // Clears the course nickname that onGetUnitInfoSuccess set.
        accountService.setCourseNickName(null);
        if (mBackPop != null) {
            mBackPop.dismiss();
            mBackPop = null;
        }
        if (mCheckPop != null) {
            mCheckPop.dismiss();
            mCheckPop = null;
        }
        if (mExitPop != null) {
            mExitPop.dismiss();
            mExitPop = null;
        }
        // Any exception from hiding the tip is only printed, so onDestroy still completes.
        try {
            Tip.hideTip();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Dispatches by tag on the main thread. Each case casts getData to the type its poster
        // sends, so a mismatched payload throws ClassCastException.
        switch (message.getTag()) {
            case "teacher/msg_data_change_main_teacher": {//主讲教师
                Timber.i("切换主讲老师");
                mProgressDialog.hide();
                // The content model's values are stored as the speaker uid, name, stage room id
                // and unit mode. This teacher is the main teacher when its own uid equals that
                // speaker uid.
                WSMessage.ContentModel data = (WSMessage.ContentModel) message.getData();
                String uid = data.getSt();
                String name = data.getSn();
                // An empty name, or the text "null" in any case such as "Null", is shown as 未知.
                if (TextUtils.isEmpty(name) || TextUtils.equals(name.toUpperCase(), "NULL")) {
                    name = "未知";
                }
                String classRoomId = data.getSr();//上台设备id
                String unitMode = data.getIm();
                boolean isMainTeacher = TextUtils.equals(this.uid, uid);
                TeacherManager.UnitMode unitModel = TeacherUtil.getModeFormIm(unitMode);
                teacherManager.setMainTeacher(isMainTeacher);
                teacherManager.setSpeakerName(name);
                teacherManager.setSpeakerRoomId(classRoomId);
                teacherManager.setSpeakerUid(uid);
                teacherManager.setUnitMode(unitModel);

                // In START mode only the manager state changes, and the top bar and axis tab are
                // left as they are.
                if (actionType != ActionType.ACTION_START) {
                    updateMainTeacherUI();
                }
                break;
            }
            case "teacher/msg_member_online":
                WSMessage wsMessage = (WSMessage) message.getData();
                String uid = wsMessage.getUid();
                String videoInteract = wsMessage.getVi();
                String handwrite = wsMessage.getHw();
                String name = wsMessage.getNm();
                String os = wsMessage.getOs();
                // Users come online as USERTYPE members keyed by uid, and msg_member_offline
                // removes them by that same uid.
                MemberBean bean = new MemberBean();
                bean.setUid(uid);
                bean.setName(name);
                bean.setVideointeract(videoInteract);
                bean.setHandwrite(handwrite);
                bean.setType(TeacherManager.USERTYPE);
                teacherManager.onlineUser(bean);
                break;
            case "teacher/msg_member_offline": {
                String muid = ((WSMessage) message.getData()).getUid();
                teacherManager.offlineUser(muid);
                break;
            }

            case "teacher/msg_device_online":
                WSMessage deviceMessage = (WSMessage) message.getData();
                String buid = deviceMessage.getBuid();
                String deviceVideoInteract = deviceMessage.getVi();
                String deviceHandwrite = deviceMessage.getHw();
                String deviceName = deviceMessage.getNm();
                String deviceOs = deviceMessage.getOs();
                // Devices default to CLASSROOMTYPE keyed by buid. os "6" switches the type to
                // WRITEBOARDTYPE. Otherwise, dt "4" keys the device by the first 37 characters of
                // did, and substring throws if did is shorter.
                String type = TeacherManager.CLASSROOMTYPE;
                if (TextUtils.equals("6", deviceOs)) {//平板上面的
                    buid = deviceMessage.getBuid();
                    type = TeacherManager.WRITEBOARDTYPE;
                } else if (TextUtils.equals("4", deviceMessage.getDt())) {
                    buid = deviceMessage.getDid().substring(0, 37);
                }
                MemberBean deviceBean = new MemberBean();
                deviceBean.setUid(buid);
                deviceBean.setName(deviceName);
                deviceBean.setVideointeract(deviceVideoInteract);
                deviceBean.setHandwrite(deviceHandwrite);
                deviceBean.setType(type);
                teacherManager.onlineUser(deviceBean);
                break;
            case "teacher/msg_device_offline": {
                // Looked up under the same id the device came online with (buid, or the did prefix).
                WSMessage off = (WSMessage) message.getData();
                String muid = TextUtils.equals("6", off.getOs()) ? off.getBuid() : TextUtils.equals("4", off.getDt()) ? off.getDid().substring(0, 37) : off.getBuid();
                teacherManager.offlineUser(muid);
                break;
            }
            case "teacher/msg_axis_choose":
                // The data must be an Integer tab index, and it selects that tab as if it were
                // tapped.
                showTab((Integer) message.getData());
                break;
            case "teacher/msg_axis_showtime":
            case "teacher/msg_axis_browser": {
                // Both tags open the screen-push view for the given timeline bean. The listener
                // set in initScreenViewListener then sends the push.
                TimeLineListBean.ListBean data = (TimeLineListBean.ListBean) message.getData();
                teacher_show_time_view.setTimeLineBean(data);
                teacher_show_time_view.setVisibility(View.VISIBLE);
                break;
            }

            case "teacher/msg_teacher_speaker_change": {
                updateMainTeacherUI();
                break;
            }
            case "teacher/msg_register": {
                // After the socket registers, the online list is reloaded. If isLive is set, live
                // is requested again; otherwise the live status is queried without a toast.
                getOnlineMemberList();
                if (isLive) {//如果在直播
                    postStartLive();
                } else {
                    getQueryLiveStatus(false);
                }
                break;
            }
            case "teacher/msg_end_course": {
                // isFirstEnd lets repeated end messages show only one exit popup. The elapsed time
                // is worked out before showExitEnvPopup reads it, and the shared group, interact
                // and board state is cleared.
                if (isFirstEnd) {
                    if (unitTimer != null) {
                        unitTimer.cancel();
                    }
                    if (!TextUtils.isEmpty(teacherManager.getClassroom_start_time())) {
                        showClassroomStartTimeLength(teacherManager.getClassroom_start_time());
                    }
                    if (mCheckPop != null) {
                        mCheckPop.dismiss();
                    }
                    isFirstEnd = false;
                    teacherManager.setListBeans(null);
                    teacherManager.setInterctList(null);
                    teacherManager.setBoradMemberList(null);
                    teacherManager.setBoardScreenStart(false);
                    showExitEnvPopup(R.layout.pop_exit_env);
                }
                break;
            }
            case "teacher/unit_end": {
                // Opens the slide-to-confirm popup, whose success calls postUnitStatus("2").
                showCheckPopup(R.layout.pop_check_mail);
                break;
            }
            case "teacher/ws_state_force_logout": {
                // Only the OK action finishes the activity; the dialog offers no other action.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(getString(R.string.teacher_tip))
                        .setMessage(getString(R.string.teacher_ws_logout))
                        .addAction(getString(R.string.teacher_ok), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            }
            case "teacher/unit_start_live":
                // The flag is set before unitStartAction, so that a later register message knows
                // whether to start live again.
                isLive = true;
                unitStartAction();
                break;
            case "teacher/unit_start_no_live":
                isLive = false;
                unitStartAction();
                break;
            case "teacher/control_fragment_dismiss": {
                mWindowManagerUtils.showWindowBtn();
                break;
            }
            default:
                break;

        }
    }

    private void updateMainTeacherUI() {
        // The speaker gets the selectable axis icon (state 1), their own label on the bar, and the
        // floating button. Other teachers get the no-start icon (state 0), the speaker's name, and
        // no floating button.
        if (TextUtils.equals(teacherManager.getSpeakerUid(), uid)) {
            updateAxisTab(1, axisIndex);
            naviBar.showMeMainTeacher();
            mWindowManagerUtils.showWindowBtn();
        } else {
            updateAxisTab(0, axisIndex);
            naviBar.showOtherMainTeacher(teacherManager.getSpeakerName());
            mWindowManagerUtils.hiddenWindowBtn();
        }
        //需要操作黑板，更新上讲老师显示状态
        EventMessage eventMessage = new EventMessage<>("teacher/msg_reload_sign", null);
        EventBusManager.getInstance().post(eventMessage);
    }

    /**
     * 检查学习环境，连接websocket并设置教室名称
     */
    private void checkLearningEnv() {

        // The socket connects only when the local server's state is "0" and its unit id equals
        // this screen's unitId. Because the env listener calls this method again, it can run more
        // than once.
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();

        if (localServerInfo != null && TextUtils.equals("0", localServerInfo.getState()) && TextUtils.equals(unitId, localServerInfo.getUnitId())) {
            connectWebSocket(localServerInfo);
        }
        // The classroom name comes from the main classroom's title when that is not empty. If the
        // title is empty or there is no main classroom, a non-empty classroom name is used. If
        // neither is available, the stored name is left unchanged.
        if (localServerInfo != null) {
            if (localServerInfo.getMainClassroom() != null) {
                if (TextUtils.isEmpty(localServerInfo.getMainClassroom().getTitle())) {
                    if (!TextUtils.isEmpty(localServerInfo.getClassroomName())) {
                        teacherManager.setSettingClassRoomName(localServerInfo.getClassroomName());
                    }
                } else {
                    teacherManager.setSettingClassRoomName(localServerInfo.getMainClassroom().getTitle());
                }
            } else {
                if (!TextUtils.isEmpty(localServerInfo.getClassroomName())) {
                    teacherManager.setSettingClassRoomName(localServerInfo.getClassroomName());
                }
            }
        }

    }

    /**
     * 连接websocket
     *
     * @param info
     */
    private void connectWebSocket(LocalServerInfo info) {
        // The unit id is appended as a path segment, so address A and unit u1 give "A/u1". The
        // postman built below is passed to connect together with this teacher's sign, token and
        // user info.
        String url = String.format("%s/%s", info.getWsAddress().toString(), unitId);
        ProvidedInfo mProvidedInfo = new ProvidedInfo(false, unitId, accountService.getUserSign(), accountService.getToken(), accountService.getUserInfo());
        TeacherMsgPostman msgPostman = new TeacherMsgPostman(mProvidedInfo);
        WebSocketHelper.getInstance().connect(url, msgPostman);
    }


    private void initProgressDialog() {
        // The dialog cannot be cancelled by back or by an outside touch, so it stays up until a
        // callback dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化navironbar
     */
    private void initTopBar() {
        naviBar = new TeacherNavigationBar(this);
        topBarLayout.setCenterView(naviBar);
        topBarLayout.setBottomDividerAlpha(0);
        naviBar.setOnClickListener(new TeacherNavigationBarClickListener() {
            @Override
            public void onBack() {
                // In GOING mode, back opens the bottom popup instead of leaving. In any other mode
                // it posts class-over and finishes, the same as the hardware back key in
                // onKeyDown.
                if (actionType == ActionType.ACTION_GOING) {
                    showbackPop();
                } else {
                    EventMessage eventMessage = new EventMessage<>("common/msg_teacher_class_over", null);
                    EventBusManager.getInstance().post(eventMessage);
                    MainActivity.this.finish();
                }
            }

            @Override
            public void onStartUnit() {
                TeacherStartUnitFragment.start();
            }

            @Override
            public void onStartLive(boolean stateLive) {
                // The dialog opens only when the unit is not live, so tapping while live does
                // nothing.
                if (!stateLive) {
                    showLiveDialog();
                }
            }

            @Override
            public void onShowData() {
                TeacherDataListFragment.start();
            }
        });
        // actionType was set in initData, so a unit that is already running shows as started from
        // the start. onGetUnitInfoSuccess can switch the bar later.
        if (actionType == ActionType.ACTION_GOING) {
            naviBar.showUnitStartedStatus();
        } else {
            naviBar.showUnitNoStartStatus();
        }
        naviBar.setCourseTitle(courseTitle);
    }

    /**
     * 初始化menuview
     */
    private void initMenuView() {
        teacherMenuView.setClickListener(new TeacherMenuViewListener() {
            @Override
            public void onClickListener(TeacherUtil.TeacherMenuType type) {
                // In COPY or CREATE mode the click first creates the unit as not started (isTodo
                // false), and onGetUnitInfoSuccess replays the stored type later. In other modes
                // the item runs at once.
                lastMenuType = type;
                if (actionType == ActionType.ACTION_COPY) {
                    autoCreatOrCopyUnit = true;
                    copyUnitAndStart(false);
                } else if (actionType == ActionType.ACTION_CREATE) {
                    autoCreatOrCopyUnit = true;
                    creatUnitAndStart(false);
                } else {
                    actionMenuView(type);
                }
            }
        });
    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        // Pages and tabs are added in the same order, so that a tab index selects its matching
        // fragment.
        pages = new ArrayList<>();
        Fragment resourceFragment = TeacherResourceFragment.getInstance(courseId);
        pages.add(resourceFragment);
        Fragment memberFragment = TeacherMemberFragment.getInstance(courseId);
        pages.add(memberFragment);
        Fragment axisFragment = TeacherAxisFragment.getInstance(courseId, classRoomId);
        pages.add(axisFragment);
        Fragment fragment = TeacherMessageFragment.getInstance(courseId);
        pages.add(fragment);
        Fragment settingFragment = TeacherSettingFragment.getInstance(courseId, classRoomId);
        pages.add(settingFragment);


        teacher_tabs.setDefaultNormalColor(ContextCompat.getColor(this, R.color.teacher_tab_text_normal));
        teacher_tabs.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.teacher_tab_text_selected));
        QMUITabSegment.Tab resourceTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_resource_normal), ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_resource_selected), getString(R.string.teacher_tab_resource), false);
        QMUITabSegment.Tab memberTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_member_normal), ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_member_selected), getString(R.string.teacher_tab_member), false);
        QMUITabSegment.Tab axisTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_axis_normal), ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_axis_selected), getString(R.string.teacher_tab_axis), false);
        QMUITabSegment.Tab messageTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_message_normal), ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_message_selected), getString(R.string.teacher_tab_message), false);
        QMUITabSegment.Tab settingTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_setting_normal), ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_setting_selected), getString(R.string.teacher_tab_setting), false);
        teacher_tabs.addTab(resourceTab).addTab(memberTab).addTab(axisTab).addTab(messageTab).addTab(settingTab);
        tabSelectedListener = new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                Timber.i("onTabSelected");
                showPage(index);
            }

            @Override
            public void onTabUnselected(int index) {
                Timber.i("onTabUnselected" + index);

                // Leaving the axis tab closes the menu. The axis icon is reset to state 1 for full
                // permissions or before the unit starts, and to state 0 otherwise.
                if (index == axisIndex) {
                    showCloseMenu = false;
                    teacherMenuView.setVisibility(View.GONE);
                    if (teacherManager.getUnitPermissions() == TeacherManager.UnitPermissions.ALLPERMISSIONS || !teacherManager.isUnitStart()) {
                        updateAxisTab(1, axisIndex);
                    } else {
                        updateAxisTab(0, axisIndex);
                    }
                }
            }

            @Override
            public void onTabReselected(int index) {
                Timber.i("onTabReselected");
                // Reselecting the axis tab toggles the menu, but only for full permissions or
                // before the unit starts. The icon switches between close (state 2) and selected
                // (state 1) to match.
                if (teacherManager.getUnitPermissions() == TeacherManager.UnitPermissions.ALLPERMISSIONS || !teacherManager.isUnitStart()) {
                    if (axisIndex == index) {
                        showCloseMenu = !showCloseMenu;
                        if (showCloseMenu) {
                            updateAxisTab(2, axisIndex);
                            teacherMenuView.setVisibility(View.VISIBLE);
                        } else {
                            updateAxisTab(1, axisIndex);
                            teacherMenuView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onDoubleTap(int index) {

            }
        };
        teacher_tabs.addOnTabSelectedListener(tabSelectedListener);

        // The initial tab comes from the home_tab_selected extra, and defaults to 0, the resource
        // page.
        int selectPosition = getIntent().getIntExtra("home_tab_selected", 0);
        teacher_tabs.selectTab(selectPosition);
    }


    private void updateAxisTab(int state, int index) {
        // State 0 gives the no-start icon, 1 the selected icon, and 2 the close icon. Any other
        // value leaves the selected drawable null. The whole tab is replaced, and
        // notifyDataChanged redraws the bar.
        Drawable drawable = null;
        if (state == 0) {
            drawable = ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_axis_no_start);
        } else if (state == 1) {
            drawable = ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_axis_selected);
        } else if (state == 2) {
            drawable = ContextCompat.getDrawable(this, R.drawable.icon_teacher_axis_close);

        }
        QMUITabSegment.Tab axisTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.icon_teacher_home_axis_normal), drawable, getString(R.string.teacher_tab_axis), false);
        teacher_tabs.replaceTab(index, axisTab);
        teacher_tabs.notifyDataChanged();
    }


    private void showTab(int index) {
        teacher_tabs.selectTab(index, true, true);
    }

    /**
     * 显示Fragment
     *
     * @param index
     */
    private void showPage(int index) {
        // An index past the end of pages returns without doing anything. A fragment is added on
        // its first show only, and later shows only change visibility. The fragment list is read
        // before the add.
        if (index >= pages.size()) {
            return;
        }
        Fragment tmpFragment = pages.get(index);
        if (tmpFragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);
        if (!tmpFragment.isAdded()) {
            FragmentUtils.add(fragmentManager, tmpFragment, teacher_page_container.getId(), true);
        }
        FragmentUtils.showHide(tmpFragment, fragments);
    }

    /**
     * 显示开启直播对话框
     */
    private void showLiveDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.teacher_tip)
                .setMessage(R.string.teacher_navi_live_msg)
                .addAction(R.string.teacher_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(R.string.teacher_navi_live_open, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only the open action calls postStartLive; cancel just dismisses the
                        // dialog.
                        dialog.dismiss();
                        postStartLive();
                    }
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
                .show();
    }

    /**
     * 计算单元时间长度
     *
     * @param startTimeString
     */
    private void showUnitTimeLength(String startTimeString) {
        // Any running timer is cancelled first, so only one ticks at a time. The task runs on the
        // timer thread every 1000 ms from now, and the text is posted to the UI thread.
        if (unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
        String startTime = startTimeString;
        unitTimer = new Timer("");
        unitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long startT = TimeUtils.string2Millis(startTime) / 1000;
                long nowT = TimeUtils.getNowMills() / 1000;
                // Whole seconds since the start time. Minutes do not wrap into hours, so 3725 s
                // shows as 62:05.
                long result = nowT - startT;
                double second = result % 60;
                double minute = result / 60;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTimeResult = String.format("%02.0f:%02.0f", minute, second);
                        naviBar.setUnitTimeLength(mTimeResult);
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * 计算从创建到下课所经历的时间
     */
    private void showClassroomStartTimeLength(String startTimeString) {
        long startT = TimeUtils.string2Millis(startTimeString) / 1000;
        long nowT = TimeUtils.getNowMills() / 1000;
        // Hours are taken modulo 24, so 3725 s gives "01 小时 02 分 05 秒" and 90000 s gives "01 小时 00
        // 分 00 秒".
        long result = nowT - startT;
        double second = result % 60;
        double minute = (result / 60) % 60;
        double hour = (result / 3600) % 24;
        mClassroomStartTimeLength = String.format("%02.0f 小时 %02.0f 分 %02.0f 秒", hour, minute, second);
    }


    /**
     * 处理功能菜单逻辑
     *
     * @param type
     */
    private void actionMenuView(TeacherUtil.TeacherMenuType type) {
        // The menu is always closed and the axis icon reset before the item runs.
        showCloseMenu = false;
        updateAxisTab(1, axisIndex);
        teacherMenuView.setVisibility(View.GONE);

        // Before the unit starts, the axis-type items are only added to the time axis as status
        // "0" entries, and the other items open their editors with not-started arguments.
        if (!teacherManager.isUnitStart()) {
            if (type == TeacherUtil.TeacherMenuType.MENU_BOARD || type == TeacherUtil.TeacherMenuType.MENU_INTERACT
                    || type == TeacherUtil.TeacherMenuType.MENU_RESPONDER || type == TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS
                    || type == TeacherUtil.TeacherMenuType.MENU_SHOWTIME) {
                TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuType(type, "0");
                // Each entry gets a random UUID, so that setPushType can find it later and update
                // it.
                listBean.setUuid(UUID.randomUUID().toString());
                EventMessage eventMessage = new EventMessage<>("teacher/msg_axis_add_timeline", listBean);
                EventBusManager.getInstance().post(eventMessage);

            } else if (type == TeacherUtil.TeacherMenuType.MENU_BRAINSTORM) {
                TeacherBrainSetDataFragment.start(unitId, null, null, "0");
            } else if (type == TeacherUtil.TeacherMenuType.MENU_QUIZ) {
                TeacherTestSurveyFragment.start(unitId, courseId, "key_edit", null);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_SHAKE) {
                TeacherCreateShakeWebFragment.start("0", null, unitId, classRoomId, null);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_BROWSER) {
                TeacherBrowserFragment.start("key_browser_over", TeacherUtil.getBeanFromMenuType(type, "0"));
            }


        } else {
            // This status "1" bean is used only by the SHOWTIME and BROWSER branches below.
            TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuType(type, "1");

            if (type == TeacherUtil.TeacherMenuType.MENU_BOARD) {
                TeacherBoardFragment.start(courseId, courseTitle, classRoomId);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_INTERACT) {
                TeacherInterctFragment.start(courseId, unitId, courseTitle, classRoomId);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_BRAINSTORM) {
                TeacherBrainSetDataFragment.start(unitId, null, null, "1");
            } else if (type == TeacherUtil.TeacherMenuType.MENU_QUIZ) {
                TeacherTestSurveyFragment.start(unitId, courseId, "key_screen", null);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_RESPONDER) {
                // 抢答在此不做处理
            } else if (type == TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS) {
                List<TeacherGroupDiscussListBean> listBeans = teacherManager.getListBeans();
                String uuid = teacherManager.getUuid();
                // Existing random groups are reused only when there is both a non-empty list and a
                // stored uuid. Otherwise a new group discussion is started.
                if (listBeans != null && listBeans.size() != 0 && !TextUtils.isEmpty(uuid)) {
                    TeacherRandomGroupListFragment.start(listBeans, unitId, uuid, true);
                } else {
                    TeacherGroupDiscussFragment.start(unitId, courseId, null);
                }
            } else if (type == TeacherUtil.TeacherMenuType.MENU_SHOWTIME) {
                teacher_show_time_view.setTimeLineBean(listBean);
                teacher_show_time_view.setVisibility(View.VISIBLE);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_SHAKE) {
                TeacherCreateShakeWebFragment.start("1", null, unitId, classRoomId, null);
            } else if (type == TeacherUtil.TeacherMenuType.MENU_BROWSER) {
                TeacherBrowserFragment.start("key_browser_start", listBean);
            }

        }
    }

    /**
     * 开始上课操作
     */
    private void unitStartAction() {
        // The dialog stays up until a success or failure callback dismisses it. GOING, where the
        // unit is already started, hides it at once.
        mProgressDialog.show();
        switch (actionType) {
            case ACTION_COPY:
                copyUnitAndStart(true);
                break;
            case ACTION_START:
                // START only moves the existing unit to status "1". COPY and CREATE make a new
                // unit that is started directly (isTodo true).
                postUnitStatus("1");
                break;
            case ACTION_CREATE:
                creatUnitAndStart(true);
                break;
            default:
                mProgressDialog.hide();
                break;
        }
    }


    /**
     * 注册悬浮窗按钮
     */
    public void registerWindowManager() {
        // Called from initData, and again after the overlay permission result. A click opens the
        // control fragment and hides the button, and the control_fragment_dismiss event shows it
        // again.
        mWindowManagerUtils.registerService(this, 0);
        mWindowManagerUtils.setmWindowManagerUtilsLisenter(new WindowManagerUtils.WindowManagerUtilsLisenter() {
            @Override
            public void onClickBtn() {
                TeacherControlFragment.start(courseId, courseTitle);
                mWindowManagerUtils.hiddenWindowBtn();
            }
        });
    }

    /**
     * 更新开启单元状态
     */
    public void postUnitStatus(String targetStatus) {
        // The target "1" starts the unit. The target "2" comes from the slide check in
        // initCheckListener and ends it.
        mPresenter.postStartUnit(unitId, classRoomId, token, targetStatus);
    }

    @Override
    public void onPostUnitStatusSuccess(String targetStatus) {
        // Only a successful start reloads the unit info; for "2" nothing more happens here.
        if (TextUtils.equals(targetStatus, "1")) {
            getUnitInfo(true);
        }

    }

    @Override
    public void onPostUnitStatusFailed(BaseResponse response, String targetStatus) {
        // For a start ("1"), errcode 12308 closes the screen, and any other code shows the message
        // and dismisses the dialog. For an end ("2"), the message is shown.
        if (response != null) {
            if (TextUtils.equals(targetStatus, "1")) {
                if (response.getErrcode() == 12308) {
                    finish();
                } else {
                    Tip.showFailureTip(this, response.getErrmsg());
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            } else if (TextUtils.equals(targetStatus, "2")) {
                Tip.showFailureTip(this, response.getErrmsg());
            }
        }
        // After a failed end the check popup is closed, even when response is null.
        if (TextUtils.equals(targetStatus, "2") && mCheckPop != null) {
            mCheckPop.dismiss();
        }
    }

    /**
     * 创建新单元并开启
     */
    private void creatUnitAndStart(boolean isTodo) {
        String startTime = teacherManager.getSettingUnitStartTime();
        String finishTime = teacherManager.getSettingUnitFinishTime();
        String targetStauts = "0";
        // isTodo false, from a menu click, creates the unit as not started ("0"). isTodo true,
        // from the start action, creates it started ("1"). The name and time window are read from
        // TeacherManager.
        if (isTodo) {
            targetStauts = "1";
        }
        String name = teacherManager.getSettingUnitName();
        mPresenter.postAddUnitAndStart(token, courseId, name, startTime, finishTime, classRoomId, targetStauts);
    }

    @Override
    public void onPostAddUnitAndStartSuccess(AddUnitBean bean) {
        // The new id replaces the one from the intent, so every later request addresses the
        // created unit.
        unitId = bean.getUnit_id();
        getUnitInfo(true);
    }

    @Override
    public void onPostAddUnitAndStartFailed(BaseResponse response) {
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 复制单元并开启
     */
    private void copyUnitAndStart(boolean isTodo) {
        // A copy ends 30 minutes from now. The loading tip stays until a callback replaces it.
        Tip.showLoadingTip(this);
        long oldTime = TimeUtils.getNowMills();
        String finishTime = TimeUtils.millis2String(oldTime + 1000 * 60 * 30);
        String targetStatus = "0";
        if (isTodo) {
            targetStatus = "1";
        }
        mPresenter.copyUnitAndStart(unitId, token, finishTime, targetStatus);
    }

    @Override
    public void onPostCopyUnitAndStartSuccess(AddUnitBean bean) {
        // The copy result returns the new id under activity_id rather than unit_id.
        unitId = bean.getActivity_id();
        getUnitInfo(true);
    }

    @Override
    public void onPostCopyUnitAndStartFailed() {
        // The failure tip replaces the loading tip; any progress dialog from unitStartAction is
        // closed too.
        Tip.showFailureTip(this, "copy unit error");
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 获取单元信息
     */
    private void getUnitInfo(boolean isTodo) {
        // With isTodo true, this teacher is recorded as the speaker before the request goes out.
        if (isTodo) {
            teacherManager.setSpeakerUid(uid);
            teacherManager.setSpeakerName(accountService.getUserInfo().getNickname());
            teacherManager.setSpeakerRoomId(classRoomId);
        }
        mPresenter.getUnitInfo(unitId, token);
    }

    @Override
    public void onGetUnitInfoSuccess(UnitInfoBean bean) {
        // The start time is stored only when it is not empty, so an earlier value stays otherwise.
        // showUnitTimeLength and the course-end handling read it.
        if (!TextUtils.isEmpty(bean.getClassroom_start_time())) {
            teacherManager.setClassroom_start_time(bean.getClassroom_start_time());
        }
        if (bean.getNickname() != null) {
            accountService.setCourseNickName(bean.getNickname());
            SPUtils.getInstance().put("courseNickName", bean.getNickname());
        }
        teacherManager.setCtype(bean.getCtype());
        teacherManager.setUnitInfoBean(bean);

        // Status "1" marks the unit as running: the bar shows started, and actionType becomes
        // GOING. The teacher counts as first teacher when the starter's uid equals theirs.
        if (TextUtils.equals("1", bean.getStatus())) {
            naviBar.showUnitStartedStatus();
            if (bean.getStarter() != null) {
                boolean isMyUnit = TextUtils.equals(bean.getStarter().getUid(), uid);
                teacherManager.setFirstTeacher(isMyUnit);
            }
            actionType = ActionType.ACTION_GOING;
        }
        EventMessage eventMessage = new EventMessage<>("teacher/unit_info", bean);
        // Posted sticky, so subscribers registered after this still receive the latest unit info.
        EventBusManager.getInstance().postSticky(eventMessage);

        // Setting START before the replay means that later menu clicks no longer create another
        // unit.
        if (autoCreatOrCopyUnit) {
            autoCreatOrCopyUnit = false;
            actionType = ActionType.ACTION_START;
            actionMenuView(lastMenuType);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // ctype "1" with a course id loads the course roster; anything else loads the online
        // member list.
        if (!TextUtils.isEmpty(bean.getCtype()) && "1".equals(bean.getCtype()) && !TextUtils.isEmpty(bean.getCourse_id())) {
            getCourseMemberList();
        } else {
            getOnlineMemberList();
        }
    }

    @Override
    public void onGetUnitInfoFailed(BaseResponse response) {
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 获取 当前活动 直播状态
     * @param isShowToast false 不显示 轻提示 true 显示
     */
    private void getQueryLiveStatus(boolean isShowToast) {
        // isShowToast is carried through to the result callbacks. The register event passes false,
        // and the check after starting live passes true.
        mPresenter.getQueryLiveStatus(token, unitId,isShowToast);
    }

    @Override
    public void onGetQueryLiveStatusSuccess(LiveAddressBean bean,boolean isShowToast) {
        if (bean != null) {
            // live_status "1" marks the unit live and starts the unit timer from the stored
            // classroom start time. Any other value marks it not live. A null bean changes
            // nothing.
            if (TextUtils.equals("1", bean.getLive_status())) {
                teacherManager.setStartLive(true);
                naviBar.showUnitLiveStatus();
                if(isShowToast){

                    Tip.showSuccessTip(this, getString(R.string.teacher_unit_live_open_success));
                }
                showUnitTimeLength(teacherManager.getClassroom_start_time());
            } else {
                if(isShowToast){

                    Tip.showFailureTip(this, getString(R.string.teacher_unit_live_open_failed));
                }
                teacherManager.setStartLive(false);
                naviBar.showUnitNoLiveStatus();
            }
        }
    }

    @Override
    public void onGetQueryLiveStatusFailed(boolean isShowToast) {
        // A failed query is treated as not live.
        teacherManager.setStartLive(false);
        naviBar.showUnitNoLiveStatus();
        if(isShowToast){

            Tip.showFailureTip(this, getString(R.string.teacher_unit_live_open_failed));
        }
    }


    /**
     * 开启直播
     */
    private void postStartLive() {
        mPresenter.postStartLive("1", unitId, "1", "main", token, classRoomId);
    }

    @Override
    public void onPostStartLiveSuccess() {
        // Tells the socket peers that live has started. After 2 s it queries the status on a new
        // thread with toasts on, so the teacher sees whether live opened.
        WSMessageSendUtil.sendStartLive();
        //延迟两秒去查询直播状态
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(2000);
                    Timber.i("onPostStartLiveSuccess run");
                    getQueryLiveStatus(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    @Override
    public void onPostStartLiveFailed(BaseResponse response) {

        // The server's message is shown when there is one, and 直播异常 otherwise.
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        }else{
            Tip.showFailureTip(this, "直播异常");
        }
    }


    /**
     * 获取检测在线人数
     */
    private void getOnlineMemberList() {
        Map<String, String> params = new HashMap<>();
        // The token goes in as a query parameter, and the result is stored in TeacherManager for
        // the member views.
        params.put("token", token);
        mPresenter.getOnlineListOfCourse(unitId, params);
    }

    @Override
    public void onGetMemberListOfOnlineSuccess(OnlineMemberListBean bean) {
        if (bean != null) {
            // A null result leaves the stored list unchanged.
            teacherManager.setOnlineMemberListBean(bean);
        }

    }

    @Override
    public void onGetMemberListOfOnlineFailed(BaseResponse response) {
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        }
    }


    /**
     * 获取课程组员信息
     */
    private void getCourseMemberList() {
        mPresenter.getMemberListOfCourse(courseId, token);
    }

    @Override
    public void onGetMemberListOfCourseSuccess(CourseMemberListBean bean) {
        if (bean != null) {
            // A null result leaves the stored roster unchanged.
            teacherManager.setCourseMemberListBean(bean);

        }
    }

    @Override
    public void onGetMemberListOfCourseFailed(BaseResponse response) {
        if (response != null) {
            Tip.showFailureTip(MainActivity.this, response.getErrmsg());
        }
    }


    private void getClassRoomInfo() {
        mPresenter.getClassRoomInfo(classRoomId, token);
    }

    @Override
    public void onGetClassRoomInfoSuccess(ClassRoomBean bean) {
        // Calls setMcTeacher(true) when any entry's getMc_uid equals this uid, and stops at the
        // first match. It never sets the value back to false.
        if (bean.getMc() != null) {
            for (ClassRoomBean.McBean mcBean : bean.getMc()) {
                if (TextUtils.equals(mcBean.getMc_uid(), uid)) {
                    teacherManager.setMcTeacher(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onGetClassRoomInfoFailed(BaseResponse response) {
        // Also dismisses any progress dialog that is still showing.
        Tip.showFailureTip(this, response.getErrmsg());
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showbackPop() {
        View mView = LayoutInflater.from(this).inflate(R.layout.teacher_main_bottom_pop, null);

        TextView tvBackMain = mView.findViewById(R.id.tv_back_main);
        TextView tvClassOver = mView.findViewById(R.id.tv_class_over);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);

        // The window is dimmed to 0.5 while the popup shows, and the dismiss listener restores it
        // to 1.0.
        backgroundAlpha(0.5f);

        mBackPop = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBackPop.setAnimationStyle(R.style.pop_animstyle);
        mBackPop.setBackgroundDrawable(new BitmapDrawable());
        mBackPop.setFocusable(true);
        mBackPop.setTouchable(true);
        mBackPop.setTouchable(true);

        mBackPop.showAtLocation(qmui_parent, Gravity.BOTTOM, 0, 0);

        tvBackMain.setOnClickListener(v -> {
                    if (mBackPop != null) {
                        mBackPop.dismiss();
                        mBackPop = null;
                    }
                    // Navigates home without finishing this activity, so the unit screen stays in
                    // the back stack.
                    ARouter.getInstance().build("/app/activity/home").navigation(MainActivity.this);
                }

        );

        tvClassOver.setOnClickListener(v -> {
            if (mBackPop != null) {
                mBackPop.dismiss();
            }
            // Ending the class needs any permission other than NONEPERMISSIONS. Without it, a
            // toast explains that the teacher cannot end the class.
            if (teacherManager.getUnitPermissions() != TeacherManager.UnitPermissions.NONEPERMISSIONS) {
                showCheckPopup(R.layout.pop_check_mail);
            } else {
                ToastUtils.showShort("您不是主讲老师或者主持人，暂不能下课！");
            }
        });

        tvCancel.setOnClickListener(v -> {
            if (mBackPop != null) {
                mBackPop.dismiss();
            }
        });

        mBackPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if (mBackPop != null) {
                    mBackPop = null;
                }
            }
        });
    }

    private void showCheckPopup(@LayoutRes int resId) {
        View mView = LayoutInflater.from(this).inflate(resId, null);

        // seekbar and tv_check must be assigned before initCheckListener runs, because it uses
        // them.
        seekbar = (SeekBar) mView.findViewById(R.id.seek_bar);
        checkTitle = (TextView) mView.findViewById(R.id.tv_course_title);
        tv_check = (TextView) mView.findViewById(R.id.tv_check);
        ImageView ivClose = (ImageView) mView.findViewById(R.id.iv_close);

        backgroundAlpha(0.5f);
        initCheckListener();

        // The popup is fixed at 321 dp wide and centred on the layout.
        mCheckPop = new PopupWindow(mView,
                SizeUtils.dp2px(321), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCheckPop.setAnimationStyle(R.style.pop_animstyle);
        mCheckPop.setBackgroundDrawable(new BitmapDrawable());
        mCheckPop.setFocusable(true);
        mCheckPop.setTouchable(true);
        mCheckPop.setTouchable(true);

        mCheckPop.showAtLocation(qmui_parent, Gravity.CENTER, 0, 0);

        ivClose.setOnClickListener(v -> mCheckPop.dismiss());

        mCheckPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if (mCheckPop != null) {
                    mCheckPop = null;
                }
            }
        });

    }

    private void initCheckListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching max - 10 counts as passed. With max 100, a progress of 90 or more pins
                // the thumb at 90, disables the bar, and requests the end with "2".
                if (seekBar.getProgress() >= (seekBar.getMax() - 10)) {
                    seekBar.setThumb(getResources().getDrawable(R.drawable.img_check_pass));
                    seekBar.setThumbOffset(seekBar.getMax() - 10);
                    seekBar.setProgress(seekBar.getMax() - 10);
                    seekBar.setEnabled(false);
                    tv_check.setText("验证通过");
                    postUnitStatus("2");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing at any progress other than max puts the bar back to 0, so the slide
                // has to be done again.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    private void showExitEnvPopup(@LayoutRes int resId) {
        View mView = LayoutInflater.from(this).inflate(resId, null);

        TextView mTotal_title = (TextView) mView.findViewById(R.id.tv_total);
        TextView mTotal_time = (TextView) mView.findViewById(R.id.tv_total_time);
        TextView mExit_env = (TextView) mView.findViewById(R.id.tv_exit);
        // The total time is shown only when showClassroomStartTimeLength has run. INVISIBLE keeps
        // the layout space for it.
        if (mClassroomStartTimeLength != null) {
            mTotal_title.setVisibility(View.VISIBLE);
            mTotal_time.setVisibility(View.VISIBLE);
            mTotal_time.setText(mClassroomStartTimeLength);
        } else {
            mTotal_title.setVisibility(View.INVISIBLE);
            mTotal_time.setVisibility(View.INVISIBLE);
        }

        backgroundAlpha(0.5f);

        mExitPop = new PopupWindow(mView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mExitPop.setAnimationStyle(R.style.pop_animstyle);
        mExitPop.setBackgroundDrawable(new BitmapDrawable());
        mExitPop.setFocusable(true);
        mExitPop.setTouchable(true);
        mExitPop.setTouchable(true);

        mExitPop.showAtLocation(qmui_parent, Gravity.CENTER, 0, 0);

        mExit_env.setOnClickListener(v -> {
            if (mExitPop != null) {
                mExitPop.dismiss();
            }
        });

        // Dismissing the popup by any means posts class-over and finishes the activity. isFirstEnd
        // is reset first.
        mExitPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if (mExitPop != null) {
                    mExitPop = null;
                    isFirstEnd = true;
                    EventMessage eventMessage = new EventMessage<>("common/msg_teacher_class_over", null);
                    EventBusManager.getInstance().post(eventMessage);
                    MainActivity.this.finish();
                }
            }
        });
    }

    private void backgroundAlpha(float bgAlpha) {
        // Sets the whole activity window's alpha and adds the dim flag. Popups pass 0.5 when shown
        // and 1.0 when dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true. GOING asks through the bottom popup, and any
        // other mode posts class-over and finishes. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (actionType == ActionType.ACTION_GOING) {
                showbackPop();
            } else {
                EventMessage eventMessage = new EventMessage<>("common/msg_teacher_class_over", null);
                EventBusManager.getInstance().post(eventMessage);
                MainActivity.this.finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
