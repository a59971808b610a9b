/*
 * Runs the student's classroom screen for one unit. It loads the unit, works out whether this
 * device is a remote or local learner, connects the class websocket, builds the tab pages and
 * video player, and reacts to classroom events arriving on the EventBus. initData reads unit_id
 * and requests unit info. onGetUnitInfoSuccess stores mUnitInfo and calls checkLearningEnv, which
 * connects the socket and calls setupView. After that, tagged EventMessages drive dialogs for
 * sign-in, quizzes, answer races, brainstorming, debates, resource dispatch and live rooms. The
 * fields roomId, stringArray, isInteraction, interactionOrDiscussion and isShowWindowUtls are
 * shared across those handlers, the floating-window button and the countdown handler. Rooms are
 * entered through JalroVikHelper or TRTCVideoRoomActivity, chosen by the stored "plat_replace_set"
 * setting.
 */
package com.jallanix.student.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.bean.share.ActivityContent;
import com.solbeza.tim.bean.share.CourseContent;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.note.NoteDataHelper;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ActionStatusDialogBuilder;
import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.IntentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.utils.WindowManagerUtils;
import com.jallanix.common.utils.constants.PermissionConstants;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.common.widget.CommonPopWindows;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.model.bean.GetBroadcastAddressBean;
import com.jallanix.student.mvp.model.bean.GetSingTureBean;
import com.jallanix.student.mvp.model.bean.LiveVideoSource;
import com.jallanix.student.mvp.model.bean.Power_PointBean;
import com.jallanix.student.mvp.model.bean.RecordVideoSource;
import com.jallanix.student.mvp.model.bean.SignActionBean;
import com.jallanix.student.mvp.model.bean.StudentAnswerBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.dialog.AnswerDialog;
import com.jallanix.student.mvp.ui.dialog.BrainstormingStartDialog;
import com.jallanix.student.mvp.ui.dialog.DebateDialog;
import com.jallanix.student.mvp.ui.dialog.DistributsDataDialog;
import com.jallanix.student.mvp.ui.dialog.SignActionDialog;
import com.jallanix.student.mvp.ui.fragment.StudentMainBriefFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainChatFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainMaterialFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainNoteFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainSyncFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainTestFragment;
import com.jallanix.student.mvp.ui.fragment.StudentTestDetailFragment;
import com.jallanix.student.mvp.ui.popupwindow.SubjectCommitPopWindow;
import com.jallanix.student.video.LiveVideoPlayController;
import com.jallanix.student.video.RecordVideoPlayController;
import com.jallanix.student.video.VideoPlayController;
import com.jallanix.student.websocket.ProvidedInfo;
import com.jallanix.student.websocket.StudentMsgPostman;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.liteav.demo.trtc.GenerateTestUserSig;
import com.tencent.liteav.demo.trtc.TRTCVideoRoomActivity;
import com.jalrovik.IJalroVikTarget;
import com.jalrovik.JalroVikHelper;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildAnswerRaceEndDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildAnswerRaceStartDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildDiscussStartDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildInteractEndDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildInteractStartDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildQuizStartDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildWritingEndDialog;
import static com.jallanix.common.utils.ActionStatusDialogBuilder.buildWritingStartDialog;

/**
 * ARouter opens this screen by the route path. It serves as the MVP view for MainPresenter and as
 * the listener for the video controller and for app foreground/background changes. As
 * IJalroVikTarget it is set as the target of JalroVikHelper in initData.
 */
@Route(path = "/student/activity/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, VideoPlayController.Listener
        , Utils.OnAppStatusChangedListener, View.OnClickListener, IJalroVikTarget {

    /** 已分发课件id集合的存储键，后接单元id */
    private String GIVEOUTCOURSEWAREKEY = "giveoutkey";
    /**
     * Tab positions when there is no brief tab, matching the order in initTabs: sync 0, chat 1,
     * material 2, notes 3, test 4.
     */
    private final int MESSAGEINDEX = 1;
    private final int RESOURCEINDEX = 2;

    /**
     * Same tabs shifted by one, because independent units (ctype "2") put the brief tab at index
     * 0, so chat becomes 2 and material 3.
     */
    private final int INDEPENDENCEMESSAGEINDEX = 2;
    private final int INDEPENDENCERESOURCEINDEX = 3;


    /**
     * These views are bound by ButterKnife through the R2 ids. They exist only after the layout
     * from initView is inflated.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R2.id.tabs)
    QMUITabSegment tabs;
    @BindView(R2.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R2.id.video_root)
    FrameLayout videoRoot;
    @BindView(R2.id.qmui_parent)
    QMUIWindowInsetLayout qmui_parent;
    @BindView(R2.id.tv_countdown)
    TextView tv_countdown;

    /**
     * Filled by ARouter.inject in setupActivityComponent. It supplies the token and user info for
     * nearly every request and room entry below.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Replaced in getVideoSource each time the video area is set up, and destroyed in onDestroy.
     * Lifecycle callbacks and websocket events null-check it, because local students never get
     * one.
     */
    private VideoPlayController mVideoPlayController; // 视频播放相关控制器
    private List<Fragment> pages; // 主页面切换时的片段集合
    /**
     * Read from the "unit_id" intent extra. It keys every presenter request, the websocket address
     * and the stored courseware set.
     */
    private String unitId;
    private String unitType;
    /**
     * The unit status from onGetUnitInfoSuccess. The code treats "1" as live and "2" as recorded,
     * for example when choosing the share URL and the player type.
     */
    private String status;
    private UnitInfoBean mUnitInfo;
    /**
     * Stays null when no local learning server is found. In that case checkLearningEnv marks the
     * student remote.
     */
    private LocalServerInfo localServerInfo;
    private LearningEnvChecker.Listener envListener;
    private String classroomName = null;
    /**
     * Set once setupView has run. initTopBar and initTabs check it so repeated environment checks
     * don't add the back button or the tabs twice.
     */
    private boolean isViewInited = false; // 避免多次初始化主界面视图的标志位
    /**
     * The last stream-source id ("st") seen in a main-teacher change. A differing id triggers a
     * new live-source fetch.
     */
    private String mainTeacher;
    /**
     * Mirrors the live source status ("1" means true). While true, main-teacher changes don't
     * refetch the live source.
     */
    private boolean isLiving;
    private Lifecycle lifecycle;
    /**
     * Starts true and is only cleared by checkLearningEnv when the local server's unit id equals
     * this unitId.
     */
    private boolean isRemoteStudent = true;
    private SignActionDialog signActionDialog;
    private String signId;
    /**
     * The id of the last sign-in whose dialog was shown. An incoming start with the same id is
     * ignored.
     */
    private String lastSignId = null;
    /**
     * Camera and audio codes "0", "1" or "2" from the websocket. They are applied to the player by
     * changePlayerStatus.
     */
    private String cameraStatus;
    private String audioStatus;
    /**
     * Page size and page number for the brainstorming user-list query. They are not advanced
     * anywhere here, so each query asks for page 1 with 50 rows.
     */
    private int limit = 50;
    private int page = 1;

    // 消息提示点
    private int dotNum;

    /**
     * Every courseware id received so far. It is saved under GIVEOUTCOURSEWAREKEY when the
     * material tab is viewed, so a later fetch counts only ids missing from the saved set as new.
     */
    private Set<String> giveoutCourseWareIds = new HashSet<>();

    /**
     * Slide-change records for a recording, appended in onPower_PointSuccess. onVideoProgress
     * reads it to sync the shown slide with playback time.
     */
    private List<Power_PointBean.ListBean> power_pointBeanlist = new ArrayList<>();

    /**
     * The recording's start time from DateUtils.dateToStamp. onVideoProgress adds it to the player
     * position before comparing with slide timestamps.
     */
    private long recordTimeStamp;

    /**
     * The first recorded source, kept so the course-circle share can pick its video URL.
     */
    private RecordVideoSource.Source recordVideoSource;
    private BrainstormingStartDialog brainstormingDialog;
    /**
     * Drives the floating "return to room" button. It is registered in getOverlayPermission and
     * torn down and nulled in onDestroy.
     */
    private WindowManagerUtils mWindowManagerUtils= new WindowManagerUtils();
    private DebateDialog debateDialog;
    private boolean isInteract = false;


    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        DaggerMainComponent.builder()
                .appComponent(component)
                .view(this)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout inflated by BaseActivity. The @BindView fields refer to ids inside it.
        return R.layout.student_activity_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks location after returning, for example from the settings screen, so an open
        // sign-in dialog can read coordinates once location is allowed.
        updateSignPermission();//保持定位重启权限更新
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses with the activity and resumes in onResume.
        if(null != mVideoPlayController){
            mVideoPlayController.handlePausePressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(null != mVideoPlayController){
            mVideoPlayController.handlePlayPressed();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // On stop the controller gets the same call as a back press, which the controller uses to
        // leave its current playback state.
        if(null != mVideoPlayController){
            mVideoPlayController.handleBackPressed();
        }
    }



    @Override
    public void onForeground() {
        Timber.i("onForeground()");
    }

    @Override
    public void onBackground() {
        //app 进入后台
        Timber.i("onBackground()");
        // The app leaving the foreground pauses playback even when this activity has not been
        // paused itself.
        if (null != mVideoPlayController){
            mVideoPlayController.handlePausePressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is used here only to log whether overlay drawing is allowed.
        // Settings.canDrawOverlays exists from API 23, hence the version check.
        if(requestCode == 10){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Timber.i("没有悬浮窗权限");
                }else{
                    Timber.i("有悬浮窗权限");
                }
            }
        }
    }

    /**
     * Order matters: permissions are requested first, then unitId is read before building the
     * storage key and requesting unit info. With an empty unitId no unit info is requested and no
     * environment listener is added, so the tabs and player are not built.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 获取权限
        initPermissions();

        unitId = getIntent().getStringExtra("unit_id");

        // Each unit gets its own saved set; for example unit "42" uses key "giveoutkey42". A
        // missing extra makes Java string concatenation produce "giveoutkeynull".
        GIVEOUTCOURSEWAREKEY = GIVEOUTCOURSEWAREKEY+unitId ;

        lifecycle = getLifecycle();

        if (!TextUtils.isEmpty(unitId)) {
            // 获取单元信息
            mPresenter.getUnitInfo(unitId,accountService.getToken());

            // 检测当前设备学习环境是否为本地学习
            envListener = info -> checkLearningEnv();

            // The listener ignores the info it receives and re-runs checkLearningEnv. It is
            // removed again in onDestroy.
            LearningEnvChecker.addListener(envListener);

        }

        // JalroVikHelper gets this activity as its target and follows its lifecycle. onDestroy
        // removes the observer again.
        JalroVikHelper.getInstance().setTargetActivity(this);
        getLifecycle().addObserver(JalroVikHelper.getInstance());

        // Prepares the floating button before any room can be minimised. The button stays hidden
        // until a room is minimised.
        getOverlayPermission();

        AppUtils.registerAppStatusChangedListener(this, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    public void onEventMessage(EventMessage eventMessage) {
        // Runs on the main thread and switches on the event tag. Dialogs from
        // showDialogAutoDismiss close after two seconds, and most follow-up work happens in their
        // dismiss listeners.
        switch (eventMessage.getTag()) {
            case "student/ws_state_force_logout":

                // Forced logout only shows a notice through closeCourse; this activity is not
                // finished here.
                closeCourse(getString(R.string.student_main_tab_name_logout));
                break;

            case "student/msg_data_chat": // 收到聊天消息
                // Counts unread chat messages. showMessageDot shows the count on the chat tab, or
                // clears it when that tab is already selected.
                dotNum++;
                showMessageDot();
                break;

            case "student/ws_state_opened": // socket 已打开
                Timber.i("webSocket中控已连接-----");
                break;

            case "student/ws_state_reconnecting": // socket 重连中
                Timber.i("webSocket中控重连中-----");
                break;

            case "student/msg_data_post_writing_start": // 开始笔记同步
                // The note editor opens only after the two-second start dialog closes. Setting
                // NoteDataHelper.sendData turns on note syncing. mUnitInfo must already be loaded
                // for getCourse_id.
                showDialogAutoDismiss(buildWritingStartDialog(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        String courseId = mUnitInfo.getCourse_id();
                        new NoteFragment();
                        NoteFragment.start(unitId,courseId,null,null,null);

                        NoteDataHelper.sendData = true;
                        Timber.i(getString(R.string.student_start_syncing_notes));
                    }
                });
                break;

            case "student/msg_data_post_writing_stop": // 结束笔记同步
                // Syncing stops at once, before the end dialog is shown.
                NoteDataHelper.sendData = false;
                showDialogAutoDismiss(buildWritingEndDialog(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Timber.i(getString(R.string.student_end_of_sync_note));
                    }
                });
                break;

            case "student/msg_data_check_in_start": // 开始签到
                // The event data is the sign-in id. A request goes out only for a non-empty id
                // that differs from lastSignId. For example, if "s1" was shown and "s1" arrives
                // again, it is skipped, while "s2" triggers SignAction.
                signId = (String) eventMessage.getData();
                if (!TextUtils.isEmpty(signId) &&
                        (TextUtils.isEmpty(lastSignId) || !TextUtils.equals(lastSignId,signId))) {
                    Timber.i("signId---%s", signId);
                    mPresenter.SignAction(unitId, signId,accountService.getToken());
                    //根据单元id获取签到信息
                }
                break;

            case "student/msg_data_check_in_stop": // 结束签到
                // The dialog instance is kept so the next sign-in reuses it.
                if (signActionDialog != null) signActionDialog.dismiss();
                break;

            case "student/msg_data_brainstorming_start": // 开始头脑风暴
                Timber.i("头脑风暴开始");
                // The query uses this unit as activity_id. onBrainQueryUserListSuccess decides
                // whether the join dialog is needed.
                Map<String, String> map = new HashMap<>();
                map.put("token", accountService.getToken());
                map.put("activity_id", unitId);
                mPresenter.brainQueryUserList(limit, page, map);
                break;

            case "student/msg_data_brainstorming_stop": // 结束头脑风暴
                if (brainstormingDialog != null) brainstormingDialog.dismiss();
                break;

            case "student/msg_data_join_group_to_chat"://收到学生已经进入头脑风暴消息
                Timber.i("收到已经进入头脑风暴消息");
                // A student who has joined a brainstorming group is switched to the chat tab; its
                // index depends on whether the brief tab exists.
                if (isIndependenceUnit) {
                    tabs.selectTab(INDEPENDENCEMESSAGEINDEX);
                } else {
                    tabs.selectTab(MESSAGEINDEX);
                }
                break;

            case "student/msg_data_debate_start":
                //开始辩论
                if (debateDialog == null) {
                    debateDialog = new DebateDialog(this, unitId, accountService);
                }
                debateDialog.show();
                break;

            case "student/msg_data_debate_stop":
                //结束辩论
                if (debateDialog != null) debateDialog.dismiss();
                break;

            case "student/msg_data_quiz_start": //测验开始
                showDialogAutoDismiss(buildQuizStartDialog(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The quiz id is read from the event when the start dialog closes, then
                        // the test detail page opens with mode "1".
                        String quizId = (String) eventMessage.getData();
                        StudentTestDetailFragment.start(mUnitInfo.getCourse_id(), unitId, quizId,null, "1");
                    }
                });

                break;
            case "student/msg_data_chat_answer_race":
                Log.e(TAG, "onEventMessage: 抢答消息");
                // The data is a WSMessage whose content type selects the step of the answer race.
                WSMessage mes = (WSMessage) eventMessage.getData();
                //0 停止抢答 1 开始抢答  2.回复停止抢答答案 3.回复开始抢答答案 4.老师确定胜利者
                WSMessage.ContentModel msg = mes.getMsg();
                Timber.i("ContentModel----%s",msg);
                // The dialog is created only for type "1" (start) or "3" (reply to start). Later
                // types are skipped when it is gone (closed after a successful answer).
                if (answerDialog == null && (msg.getType().equals("1") || msg.getType().equals("3"))) {
                    answerDialog = new AnswerDialog(this, classroomName, accountService, new AnswerDialog.AnswerDialogListener() {
                        @Override
                        public void ondismiss() {
                            answerDialog.dismiss();
                            answerDialog = null;
                        }
                    });
                }
                // Type "1" shows the start notice first; the answer dialog gets the data and
                // appears after that notice closes.
                if (msg.getType().equals("1")) { //开始抢答
                    showDialogAutoDismiss(buildAnswerRaceStartDialog(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            answerDialog.setData(msg);
                            answerDialog.show();
                        }
                    });
                }  else if (msg.getType().equals("2") && answerDialog != null) { //结束抢答
                    answerDialog.setData(msg);
                    dismissAnswerDialog();
                } else if (msg.getType().equals("3")) { //回复开始抢答答案
                    if (!answerDialog.isShowing) {
                        answerDialog.show();
                    }
                    answerDialog.setData(msg);
                } else if (msg.getType().equals("4") && answerDialog != null) {
                    if (!answerDialog.isHandleResultBySelf()) {
                        dismissAnswerDialog();
                    }
                }
                break;

            case "student/msg_data_change_main_teacher": //推流源变化
                Log.e("TAG", "onEventMessage: startTime ===  "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date()));
                // Only remote students react, and only when "vl" is non-empty. A "vl" other than
                // "1" clears the player source.
                WSMessage.ContentModel mainMsg = (WSMessage.ContentModel) eventMessage.getData();
                if (isRemoteStudent && !TextUtils.isEmpty(mainMsg.getVl())) {
                    if (TextUtils.equals(mainMsg.getVl(), "1")) {
                        // A new source id "st" stores the camera code and teacher and fetches the
                        // live source. The return leaves the whole handler while already living.
                        // The same id only updates camera and audio codes and reapplies them.
                        if (!TextUtils.equals(mainTeacher, mainMsg.getSt())) {
                            cameraStatus = mainMsg.getVe();
                            mainTeacher = mainMsg.getSt();
                            if (isLiving)
                                return;
                            getLiveVideoSource();
                        } else {
                            cameraStatus = mainMsg.getVe();
                            audioStatus = mainMsg.getVa();
                            changePlayerStatus();
                        }

                        // When both "sr" and "st" are empty, mainTeacher becomes the string
                        // "null". A later message with a real id then differs from it and triggers
                        // a fetch.
                        if (TextUtils.isEmpty(mainMsg.getSr()) && TextUtils.isEmpty(mainMsg.getSt())) {
                            mainTeacher = "null";
                            if (isLiving) return;
                            getLiveVideoSource();
                        }

                    } else {
                        mVideoPlayController.setSource(null);
                    }
                }

                break;

            case "student/msg_data_dismiss_resource": //老师停止分发资源
            // Both tags close the resource-dispatch dialog if it was created.
            case "student/msg_data_browser_activity_dismiss_resource":
                if(distributsDataDialog != null){
                    distributsDataDialog.dismiss();
                }
                break;

            case "student/msg_data_show_resource": //分发资源 刷新课件列表
                // 此处获取最新分发过资源以及显示资源分发提示
                getDispatchResource(true);
                break;

            case "student/msg_end_Course":
                // The course-end reaction depends on what is active: 1 closes the interactive room
                // after the end dialog, 2 ends the group discussion, any other value shows the
                // course-over notice.
                isOver = true;
                if (interactionOrDiscussion==1){
                    isInteraction = false;
                    // With the room minimised to the floating window, the end dialog is built with
                    // this activity so it can show here.
                    showDialogAutoDismiss(isShowWindowUtls?buildInteractEndDialog(MainActivity.this):buildInteractEndDialog(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Timber.i(getString(R.string.student_end_interact));
                            // "plat_replace_set" equal to "1" exits through JalroVikHelper. Any
                            // other value posts a quit event for the room screen to handle.
                            String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                            if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                                JalroVikHelper.getInstance().exitMeetingRoom();
                            }else{
                                EventMessage mMessageType = new EventMessage<>("third/msg_class_over_student_interact_quit",null);
                                EventBusManager.getInstance().post(mMessageType);
                            }

                            mWindowManagerUtils.hiddenWindowBtn();

                        }
                    });

                }else if (interactionOrDiscussion==2){
                    // A minimised discussion counts down ten seconds through handlers before
                    // ending. Otherwise the room is told to quit at once and the floating button
                    // is hidden.
                    if (isShowWindowUtls) {
                        tv_countdown.setVisibility(View.VISIBLE);
                        tv_countdown.setText("讨论将在10秒后结束");
                        interact_end();
                    } else {
                        String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                        if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){

                            EventMessage mMessage = new EventMessage<>("third/msg_student_group_discuss_quit",null);
                            EventBusManager.getInstance().post(mMessage);

                        }else{
                            EventMessage mMessage = new EventMessage<>("third/msg_class_over_student_group_discuss_quit",null);
                            EventBusManager.getInstance().post(mMessage);
                        }

                        if (mWindowManagerUtils != null){
                            mWindowManagerUtils.hiddenWindowBtn();
                        }

                        isShowWindowUtls = false;

                    }

                }else {
                    closeCourse(getString(R.string.student_course_is_over));
                }
                break;
            case "common/msg_end_Course":
                // The delay lets other end-of-course handling run first. After 1.5 s the
                // course-over notice appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeCourse(getString(R.string.student_course_is_over));
                    }
                }, 1500L);
                break;
            case "student/msg_data_interact_start"://连麦:
                // isInteraction drops repeated start events while a session is active. It is reset
                // by the stop and discussion-stop events.
                if (!isInteraction) {
                    isInteraction = true;
                    interactionOrDiscussion = 1;
                    if (mWindowManagerUtils != null) {
                        mWindowManagerUtils.hiddenWindowBtn();
                    }
                    showDialogAutoDismiss(buildInteractStartDialog(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Timber.i(getString(R.string.student_start_interact));
                            // Room entry requires both camera and microphone. Without them, a
                            // dialog offers the app settings page.
                            boolean camaerPermission = PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.CAMERA"));
                            boolean audioPermission = PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.MICROPHONE"));
                            if (camaerPermission && audioPermission) {
                                Bundle extra = eventMessage.getExtra();
                                // roomId and the string array are kept in fields so the floating
                                // button and enterMeetingRoom can reuse them later.
                                roomId = extra.getString("roomId");
                                stringArray = extra.getStringArray("String[]");
                                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                                String uid = accountService.getUserInfo().getUid();
                                // plat_replace_set "1" sends the room through JalroVikHelper. Any
                                // other value opens TRTCVideoRoomActivity.
                                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                                    JalroVikHelper.getInstance().enterMeetingRoom(accountService.getUserInfo().getNickname(), uid, roomId);
                                }else{
                                    enterMeetingRoom(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), roomId, null);
                                }

                            } else {
                                showPermissionDialog();
                            }
                        }
                    });
                }
                break;
            case "student/msg_data_interact_stop":
                // Clears the session flags before the end dialog. The room is left when that
                // dialog closes.
                isInteraction = false;
                interactionOrDiscussion = 0;
                showDialogAutoDismiss(isShowWindowUtls ?buildInteractEndDialog(MainActivity.this):buildInteractEndDialog(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Timber.i(getString(R.string.student_end_interact));
                        String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                        if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                            JalroVikHelper.getInstance().exitMeetingRoom();
                        }else{
                            EventMessage mMessage= new EventMessage<>("third/msg_student_interact_quit",null);
                            EventBusManager.getInstance().post(mMessage);
                        }
                        mWindowManagerUtils.hiddenWindowBtn();
                    }
                });
                break;
            case "third/msg_student_interact_mini":
                Timber.i("TAG_MSG_STUDENT_INTERACT_MINI----");
                // Marks the room as minimised, locks portrait and shows the floating button. End
                // events then use the countdown and the activity-bound dialogs.
                isShowWindowUtls=true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mWindowManagerUtils.showWindowBtn();
                break;
            case "student/msg_data_group_discuss_start"://讨论 开始
                // Unlike interaction start, this is not guarded by isInteraction, so a repeated
                // start shows the dialog again.
                isInteraction = true;
                interactionOrDiscussion = 2;
                if (mWindowManagerUtils != null) {
                    mWindowManagerUtils.hiddenWindowBtn();
                    isShowWindowUtls=false;
                }
                showDialogAutoDismiss(buildDiscussStartDialog(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Timber.i(getString(R.string.student_start_discuss));
                        boolean camaerPermission = PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.CAMERA"));
                        boolean audioPermission = PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.MICROPHONE"));
                        if (camaerPermission && audioPermission) {
                            Bundle extra = eventMessage.getExtra();
                            // This roomId is a local copy. The roomId field is set later, in
                            // onGetBroadcastAddressSuccess, for the long-id path.
                            final String roomId = extra.getString("roomId");
                            stringArray = extra.getStringArray("String[]");
                            // Ids longer than ten characters first go through getBroadcastAddress,
                            // and its live_channel becomes the room. For example, an 11-character
                            // id takes that path, while an 8-character id enters directly.
                            if (roomId.length() > 10){
                                Log.i(TAG,"onDismiss: 进入1");
                                Map<String, Object> map = new HashMap();
                                map.put("activity_id", unitId);
                                map.put("live_type", 2);
                                map.put("live_id", roomId);
                                map.put("live_title", mUnitInfo.getTitle());
                                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                                    // The platform code follows the same setting: 3 for JalroVik, 4
                                    // otherwise.
                                    map.put("platform", 3);
                                }else{
                                    map.put("platform", 4);
                                }

                                mPresenter.getBroadcastAddress(accountService.getToken(), map);
                            }else{
                                Log.i(TAG,"onDismiss: 进入2");
                                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                                String userid = accountService.getUserInfo().getUid();
                                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                                    JalroVikHelper.getInstance().enterMeetingRoom(accountService.getUserInfo().getNickname(), userid, roomId);
                                }else{
                                    enterMeetingRoom(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), roomId, null);
                                }
                            }

                        } else {
                            showPermissionDialog();
                        }
                    }
                });
                break;

            // Resets the session state. A minimised discussion counts down; otherwise a quit event
            // is posted and the floating button is hidden.
            case "student/msg_data_group_discuss_stop":
                interactionOrDiscussion = 0;
                isInteraction = false;

                if (isShowWindowUtls) {
                    tv_countdown.setVisibility(View.VISIBLE);
                    tv_countdown.setText("讨论将在10秒后结束");
                    interact_end();
                } else {
                    String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                    if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){

                        EventMessage mMessage = new EventMessage<>("third/msg_student_group_discuss_quit",null);
                        EventBusManager.getInstance().post(mMessage);

                    }else{
                        EventMessage mMessage = new EventMessage<>("third/msg_student_group_discuss_quit",null);
                        EventBusManager.getInstance().post(mMessage);
                    }

                    if (mWindowManagerUtils != null){
                        mWindowManagerUtils.hiddenWindowBtn();
                    }

                    isShowWindowUtls = false;

                }
                break;
            // Hides the floating button and clears the minimised flag.
            case "student/msg_data_group_discuss_count_down_stop":
                if (mWindowManagerUtils != null) {
                    mWindowManagerUtils.hiddenWindowBtn();
                }
                isShowWindowUtls = false;
                break;
            case "student/msg_delete_live": //删除直播间
                closeCourse(getString(R.string.student_live_is_delete));
                break;

            case "student/tag_msg_data_msg_subject": // 判断题或选择题
                WSMessage m = (WSMessage) eventMessage.getData();
                WSMessage.ContentModel subject = m.getMsg();
                // Answer time is measured in seconds from when the question pop-up opens.
                long startTime = TimeUtils.getNowMills() / 1000;

                // A question with no id closes any open answer pop-up and leaves the handler.
                if (TextUtils.isEmpty(subject.getId())){
                    SubjectCommitPopWindow.dissPop();
                    return;
                }

                // Options containing "true" or "false" are treated as a true/false question with a
                // single-answer pop-up. Anything else uses the multi-select pop-up.
                if (!TextUtils.isEmpty(subject.getO()) && (subject.getO().contains("true") || subject.getO().contains("false"))){
                    SubjectCommitPopWindow.showSingleAnswerPopup(R.layout.student_single_commit_answer_item, this,
                            qmui_parent, subject.getO(), answer -> {
                                if (TextUtils.isEmpty(answer)) {
                                    ToastUtils.showShort("请选择一个答案提交～");
                                    return;
                                }

                                long endTime = TimeUtils.getNowMills() / 1000;
                                // Converts the elapsed seconds to hh:mm:ss. The long divisions run
                                // before the doubles are formatted; for example 3725 s gives hour
                                // 1, minute 2, second 5 and "01:02:05".
                                long temp = endTime - startTime;
                                double second = (temp % 60);
                                double minute = (temp / 60 % 60);
                                double hour = (temp / 3600);
                                String myanswertimes = String.format("%02.0f:%02.0f:%02.0f", hour, minute, second);

                                Log.e("Answer","单选答案"+answer);
                                Log.e("Answer","回答时常"+myanswertimes);

                                if (subject != null){
                                    // The answer, question id, original sender and elapsed time go
                                    // back over the websocket, then the pop-up closes.
                                    WSMessageSendUtil.sendAnswerToTeacher(answer,subject.getId(),m.getFrom(),myanswertimes);
                                }
                                SubjectCommitPopWindow.dissPop();

                            });
                }else {
                    SubjectCommitPopWindow.showAnswerPopup(com.jallanix.student.R.layout.student_dialog_commit_answer_item, this,
                            qmui_parent, subject.getO(), beans -> {
                                // Collects the chosen answers, sorts them and joins them with
                                // commas. For example, picks "C" and "A" become "A,C". An empty
                                // pick shows a toast and keeps the pop-up open.
                                List<String> answerAll = new ArrayList<>();
                                String answerString = null;
                                if (beans != null && beans.size() > 0) {
                                    for (int i = 0; i < beans.size(); i++) {
                                        answerAll.add(((StudentAnswerBean.ListBean) beans.get(i)).getAnswersubject());
                                    }
                                }
                                if (answerAll.size() > 0) {
                                    Collections.sort(answerAll);

                                    for (int i = 0; i < answerAll.size(); i++) {
                                        if (i == 0) {
                                            answerString = answerAll.get(i);
                                        } else {
                                            answerString = answerString + "," + answerAll.get(i);
                                        }
                                    }
                                }

                                if (TextUtils.isEmpty(answerString)) {
                                    ToastUtils.showShort("请选择一个答案提交～");
                                    return;
                                }

                                long endTime = TimeUtils.getNowMills() / 1000;
                                long temp = endTime - startTime;
                                double second = (temp % 60);
                                double minute = (temp / 60 % 60);
                                double hour = (temp / 3600);
                                String myanswertimes = String.format("%02.0f:%02.0f:%02.0f", hour, minute, second);

                                if (subject != null){
                                    WSMessageSendUtil.sendAnswerToTeacher(answerString,subject.getId(),m.getFrom(),myanswertimes);
                                }

                                SubjectCommitPopWindow.dissPop();
                            });
                }
                break;

        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and Back while the floating window is already shown, fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是返回键
            // Back during a JalroVik live session (state 1) with no floating window minimises to the
            // floating button and locks portrait, instead of leaving.
            if (JalroVikHelper.getInstance().getLiveState() == 1 && !isShowWindowUtls) {
                Log.i(TAG, "onKeyDown: 进入");
                EventMessage Message = new EventMessage<>("third/msg_student_group_return",null);
                EventBusManager.getInstance().post(Message);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mWindowManagerUtils.showWindowBtn();
                isShowWindowUtls = true;
                return true;
            } else {
                Log.i(TAG, "onKeyDown: 入");
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the request for a room signature. The query string carries the start time in seconds
     * and an end time 604800 s (60*60*24*7, seven days) later. The response arrives in
     * onGetSignaTureSuccess.
     */
    private void getSignature(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("host", "trtc.tencentcloudapi.com");
        map.put("method", "GET");
        long startTime = System.currentTimeMillis() / 1000;
        String StartTime = "SdkAppId=YOUR_SDK_APP_ID" + "&StartTime=" + startTime;
        String endTime = startTime + 60 * 60 * 24 * 7 + "";
        String EndTime = "&EndTime=" + endTime;
        String queryString = StartTime + EndTime;
        map.put("queryString", queryString);
        Timber.i("queryString-----" + queryString);
        mPresenter.getSignaTure(accountService.getToken(), map);
    }

    @Override
    public void onGetSignaTureSuccess(GetSingTureBean value) {
        // Uses the roomId field saved by onGetBroadcastAddressSuccess. A missing or empty
        // authorization leaves the student outside the room.
        if (value!=null&&!TextUtils.isEmpty(value.getAuthorization())){
            String mAuthorization = value.getAuthorization();

            enterMeetingRoom(accountService.getUserInfo().getNickname(),
                    accountService.getUserInfo().getUid(), roomId,mAuthorization);
        }
    }

    private void interact_end() {
        // Starts the discussion countdown at ten, with the first tick one second later.
        time = 10;
        handlers.sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Each tick lowers time and reschedules itself. With time 10 the text reads 9, 8 … 1 over nine
     * seconds; on the tenth tick time is 0, the countdown hides and the end dialog closes the
     * room. A finishing activity stops the chain.
     */
    public Handler handlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
                if (isFinishing()) {
                    return false;
                }
                time--;
                if (time != 0) {
                    tv_countdown.setText("讨论将在" + time + "秒后结束");
                    handlers.sendEmptyMessageDelayed(0, 1000);
                } else if (time == 0) {
                    tv_countdown.setVisibility(View.GONE);

                    Dialog mDialog = ActionStatusDialogBuilder.buildDiscussEndDialog(MainActivity.this);

                    showDialogAutoDismiss(mDialog, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                            if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                                JalroVikHelper.getInstance().exitMeetingRoom();
                            }else{
                                EventMessage mMessageType= new EventMessage<>("third/msg_student_interact_quit",null);
                                EventBusManager.getInstance().post(mMessageType);
                            }
                            if (mWindowManagerUtils != null){
                                mWindowManagerUtils.hiddenWindowBtn();
                            }
                            isShowWindowUtls = false;
                        }

                    });

                } else {
                    handlers.removeMessages(0);
                }
                return false;
            }
    });
    /**
     * Seconds left in the discussion countdown, written by interact_end and lowered by handlers.
     */
    private int time;
    @Override
    public void onGetBroadcastAddressSuccess(GetBroadcastAddressBean value) {
        if (value != null) {
            // An empty live_channel leaves the student outside the room. Otherwise the channel
            // becomes the shared roomId.
            if (!TextUtils.isEmpty(value.getLive_channel())) {
                roomId = value.getLive_channel();
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                    String userid = accountService.getUserInfo().getUid();
                    JalroVikHelper.getInstance().enterMeetingRoom(accountService.getUserInfo().getNickname(), userid, roomId);
                }else{
                    // On the non-JalroVik path a signature is fetched before entering. The room is
                    // entered in onGetSignaTureSuccess using the roomId saved here.
                    getSignature(roomId);
                }

            }

        }


    }

    @Override
    public void onGetBroadcastAddressFailed(String message) {
        Log.e(TAG, "onGetBroadcastAddressFailed: msg   == " + message);
    }

    /**
     * Shows the interactive-end dialog, then leaves the room by platform setting and hides the
     * floating button, as in the interact-stop event.
     */
    private void unitOverAndClearModule() {
        showDialogAutoDismiss(isShowWindowUtls ? buildInteractEndDialog(MainActivity.this) : buildInteractEndDialog(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Timber.i(getString(R.string.student_end_interact));
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)) {
                    JalroVikHelper.getInstance().exitMeetingRoom();
                } else {
                    EventMessage mMessageType = new EventMessage<>("third/msg_student_interact_quit", null);
                    EventBusManager.getInstance().post(mMessageType);
                }
                mWindowManagerUtils.hiddenWindowBtn();

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.i("MorganonNewIntent启动");
        // Opening this screen again brings its task forward and logs any deep-link data.
        startIntent(intent);
    }

    @SuppressLint("TimberArgCount")
    private void startIntent(Intent mIntent) {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Moves this task to the front together with the home stack before the intent is examined.
        activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        // The view-intent fields are parsed only for logging; nothing here changes state.
        if (mIntent.getScheme() != null) {
            Timber.i("Morgan", "mIntent.getScheme()-->" + mIntent.getScheme().toString());
            if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
                Uri uri = mIntent.getData();
                if (uri != null) {
                    Log.i("Morgan", "uri--:" + uri.toString());
                    final String host = uri.getHost();

                    Timber.i("Morgan", "host:" + host);
                    String path = mIntent.getDataString();
                    Timber.i("Morgan", "dataString:" + path);
                    final String id = uri.getQueryParameter("bookId");
                    Timber.i("Morgan", "id:" + id);
                    path = uri.getPath();
                    Timber.i("Morgan", "path:" + path);
                    String queryString = uri.getQuery();
                    Timber.i("Morgan", "queryString:" + queryString);
                }
            }
        }
    }


    /**
     * Camera "0" closes the camera view, "1" restores normal live and plays, "2" leaves the room
     * and pauses. Audio "0"/"1" closes or opens sound. Other codes change nothing.
     */
    private void changePlayerStatus() {
        if (TextUtils.equals(cameraStatus, "0")) {
            if (mVideoPlayController != null) {
                mVideoPlayController.closeCamera();
            }
        } else if (TextUtils.equals(cameraStatus, "1")) {
            if (mVideoPlayController != null) {
                mVideoPlayController.liveNormal();
                mVideoPlayController.handlePlayPressed();
            }
        } else if (TextUtils.equals(cameraStatus, "2")) {
            if (mVideoPlayController != null) {
                mVideoPlayController.leaveRoom();
                mVideoPlayController.handlePausePressed();
            }
        }

        if (TextUtils.equals(audioStatus, "0")) {
            if (mVideoPlayController != null) {
                mVideoPlayController.closeMac();
            }
        } else if (TextUtils.equals(audioStatus, "1")) {
            if (mVideoPlayController != null) {
                mVideoPlayController.openMac();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * "Determine" opens this app's system settings page so camera and microphone can be granted;
     * "cancel" just closes the dialog.
     */
    private void showPermissionDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.student_tip))
                .setMessage(getString(R.string.student_camera_microphone_message))
                .addAction(getString(R.string.student_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.student_determine), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        Intent localIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName());
                        startActivity(localIntent);
                        dialog.dismiss();

                    }
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
                .show();
    }


    private void closeCourse(String message) {
        // Shows the live-ended state in the player, but only while a live stream is active.
        if(null !=mVideoPlayController && isLiving){
            mVideoPlayController.showLivingEnd();
        }

        // The notice is built on the top activity from AppManager, so it appears over a room
        // screen if one is in front. This activity stays open.
        new QMUIDialog.MessageDialogBuilder(AppManager.getAppManager().getTopActivity())
                .setTitle(getString(R.string.student_tip))
                .setMessage(message)
                .addAction(getString(R.string.student_determine), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * One answer-race dialog at a time. It is nulled after it closes so the next start builds a
     * fresh one.
     */
    private AnswerDialog answerDialog;

    private void dismissAnswerDialog() {
        // The race-end notice shows first. After it closes, a still-showing answer dialog is
        // closed and cleared.
        showDialogAutoDismiss(buildAnswerRaceEndDialog(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (answerDialog != null && answerDialog.isShowing) {
                    answerDialog.dismiss();
                    answerDialog = null;
                }
            }
        });
    }

    /**
     * 请求权限
     */
    private void initPermissions() {
        // Asks for camera, microphone and location together. Denials are ignored here; camera and
        // microphone are checked again before entering a room.
        PermissionUtils.permission(new String[]{"android.permission-group.CAMERA", "android.permission-group.MICROPHONE", "android.permission-group.LOCATION"})
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        boolean isLocationGranted = false;
                        // Granting anything in the location group updates the sign-in dialog's
                        // position.
                        for (String permission : permissionsGranted) {
                            if (NDUtils.contains(PermissionConstants.getPermissions("android.permission-group.LOCATION"), permission)) {
                                isLocationGranted = true;
                            }
                        }

                        if (isLocationGranted) {
                            // 更新定位权限
                            updateSignPermission();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                })
                .request();
    }

    /**
     * 更新定位权限
     */
    private void updateSignPermission() {
        // Acts only when a sign-in dialog exists and reports GPS permission; it then refreshes
        // latitude and longitude.
        if (null != signActionDialog && signActionDialog.GPSPermission()) {
            signActionDialog.LatitudeLongitude();

        }
    }

    @Override
    public void onSignActionBeanSuccess(SignActionBean result) {
        if (null != result) {
            // The dialog is created once, with the local server's room id when the device is on a
            // local server, and later reused with new data.
            if (null == signActionDialog) {
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                String roomId = null;
                if (localServerInfo != null) {
                    roomId = localServerInfo.getRoomId();
                }
                signActionDialog = new SignActionDialog(this, isRemoteStudent, unitId, roomId,accountService);
                signActionDialog.setSignActionbean(result);
                signActionDialog.setSignid(signId);
            } else {

                signActionDialog.setSignActionbean(result);
                signActionDialog.setSignid(signId);
            }
            signActionDialog.show();
            // Recording the id after showing blocks a duplicate start of the same sign-in.
            lastSignId = signId;
        }
    }

    @Override
    public void onSignActionBeanFailed(SignActionBean errResponse) {
    }

    private void checkLearningEnv() {
        // Remote means no local server, or a local server serving another unit. For example, local
        // unit "7" with unitId "7" gives a local student, and "8" gives a remote one.
        localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (null == localServerInfo) {
            isRemoteStudent = true;
        } else {
            isRemoteStudent = !TextUtils.equals(localServerInfo.getUnitId(), unitId);
            classroomName = localServerInfo.getClassroomName();
        }

        // Connects the socket with the fresh role, then builds the screen if unit info has
        // arrived. The listener and onGetUnitInfoSuccess both reach this point.
        connectWebSocket(localServerInfo);
        if (mUnitInfo != null) {
            setupView();
        }
    }

    private void connectWebSocket(LocalServerInfo localServerInfo) {
        // No socket for a missing unit or a recorded unit (status "2").
        if (mUnitInfo == null || TextUtils.equals("2", mUnitInfo.getStatus())) {
            return;
        }

        Timber.i(isRemoteStudent ? "远程学员" : "本地学员");
        // Remote students use the cloud address with unit id and token. Local students use the
        // local server address plus "/" and the unit id. localServerInfo is non-null on the local
        // branch, because checkLearningEnv sets isRemoteStudent false only when it exists.
        String wsAddress = isRemoteStudent ? String.format("%sv2/ngx/center/units/%s?token=%s", Api.DOMAIN_CLOUD_WSS, unitId, accountService.getToken())
                : String.format("%s/%s", localServerInfo.getWsAddress().toString(), unitId);

        // The postman gets role, unit, signature, token and user so it can turn socket messages
        // into the EventMessages handled above.
        ProvidedInfo providedInfo = new ProvidedInfo(isRemoteStudent, unitId, accountService.getUserSign(),
                accountService.getToken(), accountService.getUserInfo());
        StudentMsgPostman messagePostman = new StudentMsgPostman(providedInfo);
        WebSocketHelper.getInstance().connect(wsAddress, messagePostman);
    }

    /**
     * initTopBar and initTabs do nothing after the first call. initVideoView has no guard, so
     * every call reapplies the status bar and, for remote students, replaces the player.
     */
    private void setupView() {
        initTopBar();
        initTabs();
        initVideoView();
        isViewInited = true;
    }

    private void initTopBar() {
        if (isViewInited) {
            return;
        }

        // 生成topbar
        String unitTitle = mUnitInfo.getTitle();
        topBar.setTitle(unitTitle);
        // The top bar's back button finishes the activity.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

    }

    private void initTabs() {
        if (isViewInited) {
            return;
        }

        // Fragments and tabs are added in the same order, because a tab index is used directly as
        // the index into pages in showBottomPage.
        pages = new ArrayList<>();

        // 新增活动信息tab
        if (isIndependenceUnit) {
            pages.add(StudentMainBriefFragment.getInstance(unitId));
        }
        // 添加fragment
        pages.add(StudentMainSyncFragment.getInstance(mUnitInfo, isRemoteStudent, isIndependenceUnit));
        pages.add(StudentMainChatFragment.getInstance(unitId,mUnitInfo.getCourse_title(),mUnitInfo.getCover()));
        pages.add(StudentMainMaterialFragment.getInstance(unitId));
        pages.add(StudentMainNoteFragment.getInstance(unitId, mUnitInfo.getCourse_id()));
        pages.add(StudentMainTestFragment.getInstance(unitId, mUnitInfo.getCourse_id()));
        tabs.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.VISIBLE);

        tabs.setDefaultNormalColor(ContextCompat.getColor(this, R.color.student_main_tab_text_normal));
        tabs.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.student_main_tab_text_selected));
        // 添加Tab，与fragment顺序相同
        if (isIndependenceUnit) {
            tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_brief)));
        }
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_sync)));
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_chat)));
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_material)));
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_notes)));
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.student_main_tab_name_test)));
        tabs.setMode(QMUITabSegment.MODE_FIXED);
        tabs.setHasIndicator(true);
        tabs.setIndicatorPosition(false);
        tabs.setIndicatorWidthAdjustContent(false);
        tabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

                // Hides the keyboard when switching tabs if isSoftShowing says it is up.
                if (isSoftShowing()) {// 切换tab时收起输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
                showBottomPage(index);
                tabs.hideSignCountView(index);
                if (isIndependenceUnit) {
                    // Viewing the material tab saves the current id set as seen. Viewing the chat
                    // tab clears the unread count.
                    if (index == INDEPENDENCERESOURCEINDEX&& giveoutCourseWareIds.size() > 0) {//学习资料
                        SPUtils.getInstance().put(GIVEOUTCOURSEWAREKEY, giveoutCourseWareIds);
                    } else if (index == INDEPENDENCEMESSAGEINDEX) {//消息
                        dotNum = 0;
                    }
                } else {
                    if (index == RESOURCEINDEX && giveoutCourseWareIds.size() > 0) {//学习资料
                        SPUtils.getInstance().put(GIVEOUTCOURSEWAREKEY, giveoutCourseWareIds);
                    } else if (index == MESSAGEINDEX) {//消息
                        dotNum = 0;
                    }
                }


            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                tabs.hideSignCountView(index);
                // Reselecting the test tab (index 5 with a brief tab, 4 without) five times in a
                // row calls showSendInfo and restarts the count; for example the fifth tap makes
                // testInfoNum 5, which is over 4.
                if(!TextUtils.isEmpty(mUnitInfo.getCtype()) && TextUtils.equals(mUnitInfo.getCtype(), "2")){
                    if(index == 5){
                        testInfoNum ++;
                        if(testInfoNum> 4){
                            WebSocketHelper.getInstance().showSendInfo();
                            testInfoNum = 0;
                        }
                    }
                }else{
                    if(index == 4){
                        testInfoNum ++;
                        if(testInfoNum> 4){
                            WebSocketHelper.getInstance().showSendInfo();
                            testInfoNum = 0;
                        }
                    }
                }

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        // 设置默认选中的页面位置
        tabs.selectTab(0);
    }

    /**
     * Counts test-tab reselections for the hidden showSendInfo gesture.
     */
    private int testInfoNum = 0;
    private void showMessageDot(){
        if (isIndependenceUnit) {

            // The badge goes on the chat tab, raised 4 dp by a negative margin, unless that tab is
            // open, in which case the count is cleared.
            if (tabs.getSelectedIndex() != INDEPENDENCEMESSAGEINDEX) {
                tabs.getTab(INDEPENDENCEMESSAGEINDEX).setSignCountMargin(0, -QMUIDisplayHelper.dp2px(MainActivity.this, 4));
                tabs.showSignCountView(MainActivity.this, INDEPENDENCEMESSAGEINDEX,dotNum);
            }else{
                dotNum=0;
            }
        } else {
            if (tabs.getSelectedIndex() != MESSAGEINDEX) {
                tabs.getTab(MESSAGEINDEX).setSignCountMargin(0, -QMUIDisplayHelper.dp2px(MainActivity.this, 4));
                tabs.showSignCountView(MainActivity.this, MESSAGEINDEX,dotNum);
            }else{
                dotNum=0;
            }
        }
    }


    private void initVideoView() {
        // Remote students see the video area with a dark status bar and no top bar. Local students
        // get the top bar and no video.
        if (isRemoteStudent) {
            // 远程学员
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            videoRoot.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);

            getVideoSource();
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            videoRoot.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
        }

    }

    private void getVideoSource() {
        String status = mUnitInfo.getStatus();
        // Any previous controller is unhooked from the lifecycle and destroyed before a new one is
        // made. Errors while destroying are printed and ignored.
        if (null != mVideoPlayController) {
            lifecycle.removeObserver(mVideoPlayController);
            try {
                mVideoPlayController.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Status "1" makes a live controller whose source comes from getLiveVideoSource. "2" makes
        // a record controller and requests its source. Any other status shows the live empty
        // state.
        if (TextUtils.equals(status, "1")) {
            mVideoPlayController = new LiveVideoPlayController(this, videoRoot, this);
        } else if (TextUtils.equals(status, "2")) {
            mVideoPlayController = new RecordVideoPlayController(this, videoRoot, this);
            mPresenter.getRecordVideoSource(unitId, accountService.getToken());
        } else {
            mVideoPlayController = new LiveVideoPlayController(this, videoRoot, this);
            mVideoPlayController.showLiveEmpty();
        }
        if (null != mVideoPlayController) {
            mVideoPlayController.setVideoTitle(mUnitInfo.getTitle());
            lifecycle.addObserver(mVideoPlayController);
        }
    }

    private void showBottomPage(int index) {
        // Indexes past the page list are ignored. A fragment is added to the container the first
        // time, then shown while the others are hidden.
        if (index >= pages.size()) {
            return;
        }
        Fragment baseFragment = pages.get(index);
        if (null == baseFragment) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> allFragments = FragmentUtils.getFragments(fm);
        if (!baseFragment.isAdded()) {//如果没被添加过
            FragmentUtils.add(fm, baseFragment, fragmentContainer.getId(), true);
        }
        FragmentUtils.showHide(baseFragment, allFragments);
    }

    /**
     * 显示弹框并2秒后自动关闭
     *
     * @param dialog
     */
    private void showDialogAutoDismiss(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        // The listener is attached before showing so the two-second dismiss triggers the follow-up
        // action. If show throws, the error is printed and no timer starts.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        try {
            dialog.show();
            Observable.just(0).
                    delay(2000, TimeUnit.MILLISECONDS).
                    doFinally(() -> {
                        dialog.dismiss();
                    }).
                    subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBrainQueryUserListSuccess(BrainStormingQueryUserListBean result) {
        if (result != null) {
            Timber.i("查询用户列表：");
            // The join dialog is needed when the list is empty, or when this user's entry is
            // missing or has group_id 0. For example, the user's uid listed with group_id 3 is
            // already in a group and sees nothing.
            boolean isJoin = false;//是否处于小组中
            if (result.getList() == null || result.getList().size() == 0) {//小组列表信息为空或者没有列表，均不在小组中
                if (brainstormingDialog == null) {
                    brainstormingDialog = new BrainstormingStartDialog(this);
                }
                brainstormingDialog.reloadBrainData(unitId, accountService.getUserInfo().getUid(), accountService.getToken());
                brainstormingDialog.show();

            } else {
                isJoin = false;
                for (int i = 0; i < result.getList().size(); i++) {//处于小组中
                    BrainStormingQueryUserListBean.ListBean listBean = result.getList().get(i);
                    if (TextUtils.equals(listBean.getUid() + "", accountService.getUserInfo().getUid())) {
                        if (listBean.getGroup_id() != 0) {
                            isJoin = true;
                            break;
                        }
                    }
                }
                if (!isJoin) {
                    if (brainstormingDialog == null) {
                        brainstormingDialog = new BrainstormingStartDialog(this);
                    }
                    brainstormingDialog.reloadBrainData(unitId, accountService.getUserInfo().getUid(), accountService.getToken());
                    brainstormingDialog.show();
                }
            }
        }
    }

    @Override
    public void onGetUnitInfoSuccess(UnitInfoBean value) {
        if (value != null) {
            mUnitInfo = value;
            // ctype "2" marks an independent unit. This must be set before initTabs runs, since it
            // decides whether the brief tab exists.
            isIndependenceUnit = TextUtils.equals("2", value.getCtype());
            if (value.getNickname()!=null){
                GenerateTestUserSig.genTestUserSig(accountService.getUserInfo().getUid());
                accountService.setCourseNickName(value.getNickname());
                SPUtils.getInstance().put("courseNickName",value.getNickname());
            }
            unitType = value.getType();
            if (value.getStatus()!=null){
                status = value.getStatus();
                //只有教学方式为互动和活动为直播才展示举手
                if (TextUtils.equals(value.getTeaching_type(),"1")&&TextUtils.equals(status,"1")) {
                    ivHandsUp.setVisibility(View.VISIBLE);
                }else {
                    ivHandsUp.setVisibility(View.GONE);
                }

                // Runs here so the role and socket follow fresh unit info, and builds the view
                // through setupView.
                checkLearningEnv();//检查单元id是否与本地学习服务id一致，并连接websocket

                if (isRemoteStudent && TextUtils.equals(status, "1")) {
                    if (isLiving) return;
                    getLiveVideoSource();
                }
            }
            // 获取当前是否有在分发的课件资源
            getDispatchResource(false);
            // Study record type "2" covers unit types "2" and "3"; every other type records as
            // "1".
            String type = "1";
            if (TextUtils.equals(value.getType(), "2") || TextUtils.equals(value.getType(), "3")) {
                type = "2";
            }
            mPresenter.addStudyRecord(accountService.getToken(),type, unitId, value.getTitle(), value.getCtype(), value.getCourse_id(), value.getCourse_title());
        }
    }


    @Override
    public void onGetUnitInfoFailed(BaseResponse baseResponse) {
        // Either way a failure tip shows and the activity finishes 1.5 s later; only the message
        // differs.
        if (baseResponse != null) {
            Tip.showFailureTip(this, baseResponse.getErrmsg());
            Observable.just(0).
                    delay(1500, TimeUnit.MILLISECONDS).
                    doFinally(() -> {
                        killMyself();
                    }).
                    subscribe();
        } else {
            Tip.showFailureTip(this, getString(R.string.unit_join_failed));
            Observable.just(0).
                    delay(1500, TimeUnit.MILLISECONDS).
                    doFinally(() -> {
                        killMyself();
                    }).
                    subscribe();
        }

    }

    @Override
    public void onAddStudyRecordSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onAddStudyRecordFailed() {

    }

    private void getLiveVideoSource() {
        if (null != mUnitInfo) {
            // Unit type "3" asks for source kind "5", and every other type for "1".
            boolean isCourseId = TextUtils.equals(mUnitInfo.getType(), "3");
            mPresenter.getLiveVideoSource(unitId, accountService.getToken(), isCourseId ? "5" : "1");
        }
    }

    @Override
    public void onGetLiveVideoSourceSuccess(LiveVideoSource value) {
        if (null != value) {
            // isLiving changes only when the response has a status. The source is kept for
            // sharing, and stored camera and audio codes are reapplied.
            if (!TextUtils.isEmpty(value.getStatus())) {
                isLiving = TextUtils.equals(value.getStatus(), "1");
            }

            liveVideoSource = value;
            if (mVideoPlayController != null) {
                mVideoPlayController.setSource(value);
                changePlayerStatus();
            }
        }
    }

    @Override
    public void onGetLiveVideoSourceFailed() {
        if (mVideoPlayController != null) {
            mVideoPlayController.setSource(null);
        }
    }

    @Override
    public void onGetRecordVideoSourceSuccess(RecordVideoSource result) {
        // Only the first recorded source is used. A non-null time_compare triggers the slide
        // timeline request, and a parse failure keeps the previous recordTimeStamp.
        if (null != result && null != result.getList() && 0 < result.getList().size()) {
            List<RecordVideoSource.Source> list = result.getList();
            if (mVideoPlayController != null) {
                mVideoPlayController.setSource(list.size() > 0 ? list.get(0) : null);
            }
            String recordTime = list.get(0).getRecord_time();
            if (list.get(0).time_compare != null){
                mPresenter.Power_Point(unitId,accountService.getToken());
            }
            try {
                if (!TextUtils.isEmpty(recordTime)) {
                    recordTimeStamp = Long.parseLong(DateUtils.dateToStamp(recordTime));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            recordVideoSource = list.get(0);


        } else {
            if (mVideoPlayController != null) {
                mVideoPlayController.setSource(null);
            }
        }
    }

    private SharePopupWindow sharePopupWindow;
    private WeixinShareManager instance;
    private LiveVideoSource liveVideoSource;

    private void openSharePop( ) {
        if (mUnitInfo==null){
            return;
        }

        // Independent units share their own title and unit URL; other units share the course title
        // and course URL.
        String cover = mUnitInfo.getCover();
        String course_id = mUnitInfo.getCourse_id();
        String unit_id = mUnitInfo.getUnit_id();
        String title;
        String contentUrl;

        if(isIndependenceUnit){
           title = mUnitInfo.getTitle();
           contentUrl = NDUtils.getUnitUrl(unit_id);
        } else {
            title = mUnitInfo.getCourse_title();
            contentUrl = NDUtils.getCourseUrl(course_id);
        }

        String description = mUnitInfo.getDesc();

        if(!TextUtils.isEmpty(description)){
            // Descriptions longer than 100 characters are cut to their first 50; shorter ones are
            // kept whole.
            if(description.length()>100){
                description = description.substring(0,50);
            }
        }
        String shareDescription = description;



        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setShareCallBack(new SharePopupWindow.shareCallBack() {
            @Override
            public void friendShare() {
                // Independent units share an ActivityContent, titled "临时活动" when the title is
                // empty. Courses share a CourseContent with id "course_" plus the course id.
                if(isIndependenceUnit){
                    ActivityContent activityContent = new ActivityContent();
                    activityContent. id = unit_id;
                    activityContent.       title =  TextUtils.isEmpty(title)?"临时活动":mUnitInfo.getTitle();
                    activityContent. imageUrl =cover;
                    ShareFriendActivity.startActivity(MainActivity.this,activityContent);
                }else {
                    CourseContent courseContent = new CourseContent();
                    courseContent.id ="course_"+mUnitInfo.getCourse_id();
                    courseContent.title = title;
                    courseContent.imageUrl = cover;
                    ShareFriendActivity.startActivity(MainActivity.this,courseContent);
                }
            }

            @Override
            public void weChatShare() {
                instance = WeixinShareManager.getInstance(MainActivity.this);
                // Both WeixinShareManager shares need a cover and a URL. weChatShare passes 0 and
                // MomentsShare passes 1 as the second argument.
                if (!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(contentUrl)) {
                    WeixinShareManager.ShareContentWebpage contentWebpage = instance.new ShareContentWebpage(title,shareDescription,contentUrl,cover,MainActivity.this);
                    instance.shareByWeixin(contentWebpage,0);
                }
            }

            @Override
            public void MomentsShare() {
                instance = WeixinShareManager.getInstance(MainActivity.this);
                if (!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(contentUrl)) {
                    WeixinShareManager.ShareContentWebpage contentWebpage = instance.new ShareContentWebpage(title,shareDescription,contentUrl,cover,MainActivity.this);
                    instance.shareByWeixin(contentWebpage,1);
                }
            }

            @Override
            public void circleShare() {
                // Posts to the course circle. A live unit uses pull_url, or pull_url_style3 when
                // vstyle is "3". A recorded unit uses video_url, or video_url_style3. A non-empty
                // URL gives type "3"; otherwise the cover is sent with type "2".
                CommonPopWindows.showShareCoursePopup(MainActivity.this, com.solbeza.tim.R.layout.course_circle_share, qmui_parent, title);
                CommonPopWindows.setClickCallBack(new CommonPopWindows.ClickCallBack() {
                    @Override
                    public void onSendCourse(String s) {
                        Map content = new HashMap();
                        List contentList = new ArrayList();
                        Map params = new HashMap();
                        String url ="";
                        if (TextUtils.equals("1", status)){
                            if (null !=liveVideoSource){
                                String vstyle = liveVideoSource.getVstyle();
                                url = liveVideoSource.getPull_url();
                                 String thumb_url = liveVideoSource.getThumb_url();
                                if (TextUtils.equals(vstyle,"3")){
                                    url = liveVideoSource.getPull_url_style3();
                                }
                            }
                        } else if (TextUtils.equals("2", status)){
                            if (null != recordVideoSource){
                                String vstyle = recordVideoSource.getVstyle();

                                String video_thumb_url = recordVideoSource.getVideo_thumb_url();
                                url = recordVideoSource.getVideo_url();

                                if (TextUtils.equals(vstyle,"3")){
                                    url = recordVideoSource.getVideo_url_style3();
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(url)) {
                            params.put("type", "3");
                            content.put("url", url);
                        } else {
                            params.put("type", "2");
                            content.put("url", cover);
                        }
                        content.put("status", status);
                        content.put("title", mUnitInfo.getTitle());
                        content.put("unit_id", unit_id);
                        contentList.add(content);


                        Map source = new HashMap();
                        source.put("title", title);
                        // A null note from the pop-up is replaced by a default sentence naming the
                        // unit. Independent units send an empty source title.
                        params.put("description", s==null?"我刚刚分享了一个活动："+mUnitInfo.getTitle()+"。快来参加~":s);
                        params.put("content", contentList);
                        if (isIndependenceUnit){
                            source.put("title","");
                        }
                        params.put("source", source);

                        // The params map becomes a JSON body. The callback closes the pop-up and
                        // shows success or failure.
                        String json = GsonUtils.toJson(params);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                        CommonNetWork commonNetWork= new CommonNetWork(MainActivity.this);
                        commonNetWork.releaseMessage(requestBody);
                        commonNetWork.setCallback(new TencentImInterface() {
                            @Override
                            public void onReleaseMessageSuccess(BaseResponse<PostCourseCircleMsgBean> value) {
                                CommonPopWindows.onDissmiss();
                                Tip.showSuccessTip(MainActivity.this, "分享成功");
                            }

                            @Override
                            public void onReleaseMessageFailed(BaseResponse<PostCourseCircleMsgBean> value) {
                                CommonPopWindows.onDissmiss();
                                Tip.showFailureTip(MainActivity.this, "分享失败");
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void onGetRecordVideoSourceFailed() {
        if (mVideoPlayController != null) {
            mVideoPlayController.setSource(null);
        }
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
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onVideoBtnBackClick() {
        Timber.i("返回");
        // The player's back button goes through normal back handling.
        onBackPressed();
    }

    @Override
    public void onVideoBtnShareClick() {
        // Sharing is offered only when a player exists, which is only true for remote students.
        if(mVideoPlayController != null) {
            openSharePop();
        }
    }

    /**
     * 处理交互 课件资源消息提示
     * @param dotNum 新增资源数目
     */
    private void showSignCountInResource(int dotNum){
        if (isIndependenceUnit) {
            // Shows the new-item count on the material tab when it is not open. When it is open,
            // the ids are saved at once as seen.
            if (tabs.getSelectedIndex() != INDEPENDENCERESOURCEINDEX) {
                tabs.getTab(INDEPENDENCERESOURCEINDEX).setSignCountMargin(0, -QMUIDisplayHelper.dp2px(MainActivity.this, 4));
                tabs.showSignCountView(MainActivity.this, INDEPENDENCERESOURCEINDEX,dotNum);
            }else{
                if (giveoutCourseWareIds.size() > 0) {
                    SPUtils.getInstance().put(GIVEOUTCOURSEWAREKEY, giveoutCourseWareIds);
                }
            }
        } else {
            if (tabs.getSelectedIndex() != RESOURCEINDEX) {
                tabs.getTab(RESOURCEINDEX).setSignCountMargin(0, -QMUIDisplayHelper.dp2px(MainActivity.this, 4));
                tabs.showSignCountView(MainActivity.this, RESOURCEINDEX,dotNum);
            }else{
                if (giveoutCourseWareIds.size() > 0) {
                    SPUtils.getInstance().put(GIVEOUTCOURSEWAREKEY, giveoutCourseWareIds);
                }
            }
        }
    }

    private DistributsDataDialog distributsDataDialog;

    private void getDispatchResource(boolean showDispatchDialog) {
        // The flag goes through the presenter and comes back in onCourseDetailFilesBeanSuccess
        // unchanged.
        mPresenter.distributsData(unitId,accountService.getToken(),showDispatchDialog);
    }


    private View.OnClickListener templateOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dispatch dialog's view button jumps to the material tab and closes the dialog.
            if (v.getId()==R.id.tv_examine){
                if(isIndependenceUnit){
                    tabs.selectTab(INDEPENDENCERESOURCEINDEX);
                }else{
                    tabs.selectTab(RESOURCEINDEX);
                }
                distributsDataDialog.dismiss();
            }
        }
    };


    @Override
    public void onCourseDetailFilesBeanSuccess(CourseDetailFilesBean result, boolean showDispatchDialog) {
        if (null != result) {
            List<CourseDetailFilesBean.ListBean> listBeans = result.getList();
            if (listBeans != null && listBeans.size() > 0) {
                // Ids missing from the saved set are marked new and counted. For example, saved
                // {a, b} and received [a, b, c, d] gives 2, with c and d flagged.
                Set<String> stringSet = SPUtils.getInstance().getStringSet(GIVEOUTCOURSEWAREKEY);
                int number = 0;
                for (CourseDetailFilesBean.ListBean itemBean : listBeans) {
                    giveoutCourseWareIds.add(itemBean.getCourseware_id());
                    if(!stringSet.contains(itemBean.getCourseware_id())){//处理资源新增消息
                        itemBean.setNewResource(true);
                        number++;
                    }
                }

                // The list is reversed before posting. The sticky post lets a material page
                // created later still receive it.
                Collections.reverse(listBeans);

                // 此处发送最新分发的资源信息
                EventMessage eventMessage = new EventMessage<>("student/msg_data_resource_dispatch", listBeans);
                EventBusManager.getInstance().postSticky(eventMessage);

                if (showDispatchDialog) {

                    if (distributsDataDialog == null) {
                        distributsDataDialog = new DistributsDataDialog(this,templateOnClick);
                    }


                    // The dialog and the browser notice appear only for a websocket-triggered
                    // fetch with new items while the activity is not finishing.
                    if (number > 0 && !isFinishing()) {

                        distributsDataDialog.setNumber(number + "");
                        distributsDataDialog.show();

                        Integer infoNumber = new Integer(number);

                        EventMessage courseMessage = new EventMessage<>("commontag_msg_notice_browser_data_resource_dispatch", infoNumber);
                        EventBusManager.getInstance().post(courseMessage);

                    }

                }

                //根据当前新增资源数目设置教材tab按钮的新增资源消息
                if (number > 0) {
                    showSignCountInResource(number);
                }
            }
        }
    }

    @Override
    public void onCourseDetailFilesBeanFailed(BaseResponse baseResponse) {

    }

    // ======================================= 视频播放器相关 =======================================

    @Override
    public View provideContainerView() {
        // The live_container view hosts the player UI for the controller.
        return findViewById(R.id.live_container);
    }

    @Override
    public FragmentActivity provideActivity() {
        return this;
    }

    @Override
    public void onPower_PointSuccess(Power_PointBean power_pointBeans) {
        if (power_pointBeans!=null){
            List<Power_PointBean.ListBean> list = power_pointBeans.getList();
            Timber.i("回看数据 ---" + list);
            if (list!=null&&list.size()>0){
                // Each response is appended to the existing slide timeline.
                power_pointBeanlist.addAll(list);
            }
        }
    }

    @Override
    public void onPower_PointFailed() {

    }

    /**
     * 是否为独立活动
     */
    private boolean isIndependenceUnit = false;

    @Override
    public void onVideoProgress(long currentTime, long totalTime) {

        String message = "position : " + currentTime + ", duration : " + totalTime;
        Timber.i(message);

        boolean msgIsSend = false;

        // Searches from the newest slide record back for the first one earlier than the playback
        // time plus recordTimeStamp. created_at is in seconds, so 12.5 becomes 12500 ms.
        synchronized (MainActivity.this) {
            //发送当前的回看列表中符合时间的最后一个的url
            if (power_pointBeanlist == null) {
                return;
            }
            for (int i = power_pointBeanlist.size() - 1; i >= 0; i--) {
                double created_at = power_pointBeanlist.get(i).getCreated_at();
                long milliseconds = (long) (created_at * 1000);

                if (power_pointBeanlist.get(i).getMsg() != null) {

                    List<Power_PointBean.ListBean.MsgBean.ScnBean> scns = power_pointBeanlist.get(i).getMsg().getScn();

                    if (scns != null) {

                        if (milliseconds < currentTime + recordTimeStamp) {
                            String rid = scns.get(0).getRid();
                            String pg = scns.get(0).getPg();
                            Timber.i("回看数据 符合时间---recordrid: %s, recordpg: %s, rid: %s, pg: %s", recordRid, recordPg, rid, pg);
                            // A start event goes out only when the resource id or page changes, so
                            // repeated progress ticks on the same slide stay quiet.
                            if (!(TextUtils.equals(recordRid, rid))||!(TextUtils.equals(recordPg, pg))) {
                                Timber.i("回看数据 发送处理消息");
                                recordRid = scns.get(0).getRid();
                                recordPg = scns.get(0).getPg();
                                String url = scns.get(0).getUrl();
                                WSMessage.ScnModel scnModel = new WSMessage.ScnModel();
                                scnModel.setUrl(url);
                                scnModel.setPg(pg);
                                scnModel.setRid(rid);
                                EventMessage eventMessage = new EventMessage<>("student/msg_data_sync_resource_start", scnModel);
                                EventBusManager.getInstance().post(eventMessage);
                            }
                            msgIsSend = true;
                            break;
                        }
                    }
                }

            }



            // With no earlier slide found, the sync stop event is posted on every progress tick.
            if (!msgIsSend) {
                EventMessage eventMessage = new EventMessage<>("student/msg_data_sync_resource_stop", null);
                EventBusManager.getInstance().post(eventMessage);
            }
        }

    }

    /**
     * Start at "-1" so the first matched slide always differs and gets posted.
     */
    private String recordRid = "-1";
    private String recordPg = "-1";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks are removed so no end dialog fires after destruction.
        if (handlers!=null){
            handlers.removeMessages(0);
            handlers = null;
        }
        // Posts the interactive quit event and drops the sticky EventMessage, such as the dispatch
        // list, so it does not reach later screens.
        EventMessage mMessage = new EventMessage<>("third/msg_student_interact_quit",null);
        EventBusManager.getInstance().post(mMessage);
        EventBusManager.getInstance().removeStickyEvent(EventMessage.class);
        mWindowManagerUtils.hiddenWindowBtn();
        mWindowManagerUtils.unRegisterService();
        mWindowManagerUtils = null;


        // Unhooks the environment listener, closes the socket and detaches the player from the
        // lifecycle before the player is destroyed below.
        LearningEnvChecker.removeListener(envListener);
        // 断开Websocket 连线
        WebSocketHelper.getInstance().close();
        // 注销生命周期
        lifecycle.removeObserver(mVideoPlayController);

        AppUtils.unregisterAppStatusChangedListener(MainActivity.this);
        getLifecycle().removeObserver(JalroVikHelper.getInstance());
        // Clears the course nickname set in onGetUnitInfoSuccess and leaves any JalroVik room.
        accountService.setCourseNickName(null);
        JalroVikHelper.getInstance().exitMeetingRoom();

        if (null != sharePopupWindow) {
            sharePopupWindow = null;
        }
        if (instance != null) {
            instance = null;
        }


        if (mVideoPlayController != null) {
            try {
                mVideoPlayController.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mVideoPlayController = null;

        SubjectCommitPopWindow.dissPop();
    }

    private void getOverlayPermission() {
        // Tapping the floating button hides it and re-enters the saved roomId with the platform
        // chosen by "plat_replace_set". Only the JalroVik path clears isShowWindowUtls here.
        mWindowManagerUtils.setmWindowManagerUtilsLisenter(new WindowManagerUtils.WindowManagerUtilsLisenter() {
            @Override
            public void onClickBtn() {
                mWindowManagerUtils.hiddenWindowBtn();
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                String uid = accountService.getUserInfo().getUid();
                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)){
                    JalroVikHelper.getInstance().enterMeetingRoom(accountService.getUserInfo().getNickname(), uid, roomId);
                    isShowWindowUtls = false;
                }else{
                    enterMeetingRoom(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), roomId, null);
                }

            }
        });
        // Registers the window service with this activity, places the button at the top, then
        // hides it until a room is minimised.
        mWindowManagerUtils.registerService(this, 1);
        mWindowManagerUtils.showBtnInTop();
        mWindowManagerUtils.hiddenWindowBtn();
    }

    /**
     * The extra string array from the room-start event, passed to TRTCVideoRoomActivity as
     * "array".
     */
    private String[] stringArray;

    /**
     * The current room, shared by room start, the broadcast-address and signature callbacks and
     * the floating button.
     */
    private String roomId;
    private boolean isInteraction;
    /**
     * 0 means no session, 1 an interactive session and 2 a group discussion. It decides how course
     * end is handled.
     */
    private int interactionOrDiscussion;
    @BindView(R2.id.iv_brain_handsup)
    ImageView ivHandsUp;

    public void enterMeetingRoom(String displayName, String user_id, String liveRoom,String auth) {
        // Any empty name, user id or room logs the values and returns without opening a room.
        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(liveRoom)) {
            Log.e(TAG, "loginExternalAccount() called with: " + "displayName = [" + displayName + "], user_id = [" + user_id + "], liveRoom = [" + liveRoom + "]");
            return;
        }
        try {

            // The room screen opens on the UI thread with role "2" and app_scene 2.
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    Intent intent = new Intent(MainActivity.this, TRTCVideoRoomActivity.class);
                    intent.putExtra("room_id",liveRoom);
                    intent.putExtra("user_id",user_id);
                    intent.putExtra("role","2");
                    intent.putExtra("array",stringArray);
                    intent.putExtra("app_scene",2);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set when the course-end event arrives.
     */
    private boolean isOver;

    /**
     * True while the room is minimised to the floating button. It switches end dialogs to the
     * activity-bound versions and discussion stop to the countdown.
     */
    private boolean isShowWindowUtls;

    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the visible bottom is above two thirds of the window
        // height. For example, with height 1920 the limit is 1280, so a visible bottom of 1100
        // returns true.
        return screenHeight * 2 / 3 > rect.bottom;
    }


    @Override
    @OnClick({R2.id.iv_brain_handsup})
    public void onClick(View view) {
        // The hands-up button sends a hands-up message over the websocket and shows a short toast.
        if (view.getId() == R.id.iv_brain_handsup) {
            ToastUtils.showShort("举手");
            WSMessageSendUtil.sendHandsUp();
        }
    }

}
