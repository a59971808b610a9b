/*
 * Runs the teacher's settings panel for a class unit: current speaker, live camera switch with a
 * running duration, secondary screen mode, invitation and merge codes, activity settings and the
 * end-class button. initData reads the arguments and the TeacherManager singleton, then loadData
 * asks the presenter for invitation codes. onCreateInvitationSuccess stores the codes in
 * TeacherManager, and notifySettingList redraws every row through StartData according to the unit
 * status. Turning the live switch posts a status; on success a background thread waits five
 * seconds and queries the live status, whose callbacks update TeacherManager and redraw. EventBus
 * messages for unit info and speaker changes start a reload or a redraw.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.CreateInvitationBean;
import com.jallanix.teacher.mvp.model.bean.LiveAddressBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherUtil;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TeacherSettingFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {

    /**
     * Card codes travel through createInvitation and come back in onCreateInvitationSuccess, where
     * they decide whether the returned code is stored as the invite code, the merge code, or both.
     */
    private static final String CODE_INVITATION = "invitation";
    private static final String CODE_MERGE = "merge";
    private static final String CODE_MERGE_AND_INVITATION = "code_merge_and_invitation";
    /**
     * Used both as the row text before class begins and as a sentinel: click handlers compare a
     * row's text to it to decide whether to ignore the tap.
     */
    private static final String MSG_NO_BEGIN_CLASS = "未开始上课";
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_content_main)
    TextView tvContentMain;
    @BindView(R.id.ll_set_main)
    LinearLayout llSetMain;
    @BindView(R.id.iv_right_mian)
    ImageView ivRightMian;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_content_live)
    TextView tvContentLive;
    @BindView(R.id.tv_fp)
    TextView tvFp;
    @BindView(R.id.tv_content_fp)
    TextView tvContentFp;
    @BindView(R.id.ll_set_fp)
    LinearLayout llSetFp;
    @BindView(R.id.iv_right_fp)
    ImageView ivRightFp;
    @BindView(R.id.ll_set_share)
    LinearLayout llSetShare;
    @BindView(R.id.ll_set_merge)
    LinearLayout llSetMerge;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_class_over)
    TextView tvClassOver;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_content_share)
    TextView tvContentShare;
    @BindView(R.id.iv_right_share)
    ImageView ivRightShare;

    @BindView(R.id.tv_merge)
    TextView tvMerge;
    @BindView(R.id.tv_content_merge)
    TextView tvContentMerge;
    @BindView(R.id.iv_right_merge)
    ImageView ivRightMerge;

    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.iv_right_set)
    ImageView ivRightSet;

    /**
     * Stays null until TeacherManager has unit info; loadData and notifySettingList each check for
     * null.
     */
    private UnitInfoBean unitInfoBean;
    private String token;
    private String courseId;
    private String classroomId;
    /**
     * One-second ticker that refreshes the live duration text; it is cancelled whenever it is
     * replaced, when live is off or class has not started, and in onDestroy.
     */
    private Timer unitTimer;
    private TeacherManager manager;
    /**
     * "1" is sent with the course id for course-level invitations; "2" is sent with the unit id
     * and is also compared against the unit's ctype in loadData.
     */
    private static final String TYPE_COURSE_ACTIVITY = "1";//课程活动
    private static final String TYPE_LIVE_ACTIVITY = "2";//直播课活动


    /**
     * Set only by ARouter.getInstance().inject(this) in setupFragmentComponent, so initData needs
     * that call to have run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * The two argument keys must match the ones initData reads back; a fragment built another way
     * has no arguments for initData to read.
     */
    public static TeacherSettingFragment getInstance(String courseId, String classroomId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("key_classroom_id", classroomId);
        TeacherSettingFragment fragment = new TeacherSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Dagger supplies mPresenter, and the ARouter call fills accountService; both are used later
     * by initData and the click handlers.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_set, container, false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // getInstance.
        token = accountService.getToken();
        courseId = getArguments().getString("course_id");
        classroomId = getArguments().getString("key_classroom_id");
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        // manager must be assigned before initConfigUi, which reads manager.getUnitPermissions().
        manager = TeacherManager.getInstance();
        initConfigUi();
        loadData();
    }

    /**
     * Users with any unit permission get a solid, enabled end-class button; users without
     * permission get a faded, disabled one. It also registers the live switch listener, and a
     * speaker change runs this again so both are redone.
     */
    private void initConfigUi() {
        if (manager.getUnitPermissions() != TeacherManager.UnitPermissions.NONEPERMISSIONS) {
            setViewBackground("#FE705E", "#FE705E", true);
        } else {
            setViewBackground("#FFB8B0", "#FFB8B0", false);
        }
        //直播开关状态监听
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // When the live row shows the not-started placeholder, toggles are ignored so that
                // no status is posted.
                if (TextUtils.equals(tvContentLive.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                    return;
                }
                // Switching on posts live status "1" and switching off "2" (ended); the real state
                // is taken later from the live status query.
                if (TeacherManager.getInstance().getUnitPermissions() != TeacherManager.UnitPermissions.NONEPERMISSIONS) {
                    mPresenter.postStartLive(isChecked ? "1" : "2", unitInfoBean.getUnit_id(), TYPE_COURSE_ACTIVITY, "main", token, classroomId);
                }
            }
        });
    }

    /**
     * Builds a rounded background with a 4 radius and a 1 border from the given colour strings and
     * applies it, with the enabled state, to the end-class button only.
     */
    private void setViewBackground(String stroke, String solid, boolean enable) {
        CommonBackground drawable = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .borderColor(stroke)
                                .borderWidth(1)
                                .solid(solid)
                                .build())
                .build();
        tvClassOver.setBackground(drawable);
        tvClassOver.setEnabled(enable);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * ButterKnife routes taps on these ids here; each row checks its own text before it acts.
     */
    @OnClick({R.id.ll_set_main, R.id.ll_set_fp, R.id.tv_content_share, R.id.ll_set_share, R.id.tv_content_merge, R.id.ll_set_merge, R.id.ll_set, R.id.tv_class_over})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_main://设置主讲

                // The speaker picker opens only after class has started and only for a user with
                // unit permission.
                if (TextUtils.equals(tvContentMain.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                    return;
                }
                if (TeacherManager.getInstance().getUnitPermissions() != TeacherManager.UnitPermissions.NONEPERMISSIONS) {
                    TeacherSwitchSpeakerFragment.start(unitInfoBean.getUnit_id());
                }
                break;
            case R.id.ll_set_fp://设置辅屏
                if (TextUtils.equals(tvContentFp.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                    return;
                }
                if (TeacherManager.getInstance().getUnitPermissions() != TeacherManager.UnitPermissions.NONEPERMISSIONS) {
                    TeacherSwitchModeFragment.start();
                }
                break;
            case R.id.tv_content_share://复制邀请码
                if (!TextUtils.isEmpty(tvContentShare.getText().toString().trim())) {
                    // The row text is the code followed by the copy label, so the first six
                    // characters are taken as the code. For example, "A1B2C3（复制）" copies "A1B2C3".
                    // Text shorter than six characters throws StringIndexOutOfBoundsException.
                    copyCode(tvContentShare.getText().toString().trim().substring(0, 6));
                    showMessage(getString(R.string.teacher_set_toast_copy_code));
                }
                break;
            case R.id.ll_set_share://邀请分享
                if (!TextUtils.isEmpty(tvContentShare.getText().toString().trim())) {

                    // The same six-character cut as the copy handler; the share screen opens only
                    // when unit info is present.
                    String code = tvContentShare.getText().toString().trim().substring(0, 6);
                    if (unitInfoBean != null) {
                        String unitDesc = unitInfoBean.getDesc();
                        String cover = unitInfoBean.getCover();
                        // An empty course title falls back to the fixed temporary-activity label.
                        String unitTitle = TextUtils.isEmpty(unitInfoBean.getCourse_title()) ? "临时活动" : unitInfoBean.getCourse_title();
                        String unitId = unitInfoBean.getUnit_id();
                        String type = unitInfoBean.getCtype();
                        String title = unitInfoBean.getTitle();
                        TeacherInvitationCodeFragment.start(courseId, code, unitDesc, cover, unitTitle, unitId, type, title);
                    }
                }
                break;
            case R.id.tv_content_merge://复制并班码
                if (!TextUtils.isEmpty(tvContentMerge.getText().toString().trim()) && !TextUtils.equals(tvContentMerge.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                    copyCode(tvContentMerge.getText().toString().trim().substring(0, 6));
                    showMessage(getString(R.string.teacher_set_toast_copy_code));
                }
                break;
            case R.id.ll_set_merge://并班管理
                // The merge manager opens only when the merge row holds a real code, not the
                // placeholder and not empty text.
                if (TextUtils.equals(tvContentMerge.getText().toString().trim(), MSG_NO_BEGIN_CLASS) || TextUtils.isEmpty(tvContentMerge.getText().toString().trim()) || TextUtils.equals(tvContentMerge.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                    return;
                }
                TeacherMergeCodeFragment.start(tvContentMerge.getText().toString().trim().substring(0, 6));
                break;
            case R.id.ll_set://活动设置
                TeacherSetActivityFragment.start();
                break;
            case R.id.tv_class_over://下课
                // Ending the class only posts "teacher/unit_end" on the event bus; this fragment
                // does not handle that tag.
                EventMessage e = new EventMessage("teacher/unit_end", null);
                EventBusManager.getInstance().post(e);
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread; the tag is first mapped to an int so that unknown tags fall through
     * to doing nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message == null || message.getTag() == null) return;
        int type = -1;
        switch (message.getTag()) {
            case "teacher/unit_info":
                type = 0;
                break;
            case "teacher/msg_teacher_speaker_change":
                type = 1;
                break;
            default:
                break;
        }

        switch (type) {
            //课节信息回调
            case 0:
                // Refreshes the cached unit info and requests the codes again; the rows are
                // redrawn when those results arrive.
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                manager = TeacherManager.getInstance();
                loadData();
                break;
            case 1:
                Timber.i("receive switch speaker");
                // Redraws the rows with the new speaker, then reapplies the permission-dependent
                // button style and switch listener.
                notifySettingList();
                initConfigUi();
                break;
            default:
                break;
        }
    }

    /**
     * Unit status "1" shows the started layout; any other status, or a null unitInfoBean, shows
     * the not-started placeholders.
     */
    private void notifySettingList() {
        boolean isStart = false;
        if (unitInfoBean != null && TextUtils.equals(unitInfoBean.getStatus(), "1")) {
            isStart = true;
        }
        if (isStart) {
            StartData(1);
        } else {
            StartData(0);
        }
    }

    @Override
    public void onCreateInvitationSuccess(BaseResponse<CreateInvitationBean> result, String type, String cardCode) {
        // Only the first list entry is used; an empty non-null list throws at get(0). The card code
        // is the one passed to createInvitation in loadData.
        if (result.getData().getList() == null) {
            return;
        } else {
            List<CreateInvitationBean.ListBean> list = result.getData().getList();
            // For CODE_MERGE_AND_INVITATION the single returned code fills both the invite code
            // and the merge code.
            if (TextUtils.equals(cardCode, CODE_INVITATION)) {
                manager.setInviteCode(list.get(0).getInvitecode());
            } else if (TextUtils.equals(cardCode, CODE_MERGE)) {
                manager.setMergeCode(list.get(0).getInvitecode());
            } else if (TextUtils.equals(cardCode, CODE_MERGE_AND_INVITATION)) {
                manager.setInviteCode(list.get(0).getInvitecode());
                manager.setMergeCode(list.get(0).getInvitecode());
            }
        }
        // Only runs when a list was returned, so a null list leaves the rows as they were.
        notifySettingList();
    }

    @Override
    public void onPostStartLiveSuccess() {
        //发送开始直播消息
        WSMessageSendUtil.sendStartLive();

        // The five-second wait runs on a new thread, and the presenter's query is called from that
        // thread with autoRetry set to true.
        new Thread(() -> {
            try {
                Thread.sleep(5000);
                getQueryLiveStatus(true);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }).start();
    }

    @Override
    public void onPostStartLiveFailed(BaseResponse base) {
        // Any tip on screen is hidden first; the server's error message is shown only when a
        // response object came back.
        Tip.hideTip();
        if (base != null) {
            Tip.showFailureTip(mContext, base.getErrmsg());
        }
    }


    private void getQueryLiveStatus(boolean autoRetry) {
        // Without unit info, a token or a unit id, no query is made and no callback follows.
        if (unitInfoBean == null || TextUtils.isEmpty(token) || TextUtils.isEmpty(unitInfoBean.getUnit_id())) {
            return;
        }
        mPresenter.getQueryLiveStatus(token, unitInfoBean.getUnit_id(), autoRetry);
    }

    @Override
    public void onGetQueryLiveStatusSuccess(LiveAddressBean bean, boolean autoRetry) {

        if (bean != null) {
            // Live status "1" marks live as started and stores its start time; any other status
            // marks it stopped. Either way, the rows are redrawn.
            if (TextUtils.equals("1", bean.getStatus())) {
                manager.setStartLive(true);
                manager.setLiveTime(bean.getLive_start_time());
                Tip.showSuccessTip(mContext, getString(R.string.teacher_unit_live_open_success));
            } else {
                manager.setStartLive(false);
                Tip.showFailureTip(mContext, getString(R.string.teacher_unit_live_open_failed));
            }
            notifySettingList();
        }
    }

    @Override
    public void onGetQueryLiveStatusFailed(boolean autoRetry) {
        // A failed query is treated as live being off, so the switch and the timer reset on the
        // redraw.
        manager.setStartLive(false);
        notifySettingList();
        Tip.showFailureTip(mContext, getString(R.string.teacher_unit_live_open_failed));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }


    /**
     * There are four cases. No unit info and a course id other than "0" requests a course invite
     * only. No unit info and course "0" requests nothing. Unit info with a real course and a ctype
     * other than "2" makes two requests: a course invite of type "1" and a unit merge code of type
     * "2". Every other case makes one unit request whose code fills both fields.
     */
    private void loadData() {
        if (unitInfoBean == null) {
            if (!TextUtils.equals(courseId, "0")) {
                mPresenter.createInvitation(token, TYPE_COURSE_ACTIVITY, courseId, CODE_INVITATION);
            }
        } else {
            if (!TextUtils.equals(courseId, "0") && !TextUtils.equals(unitInfoBean.getCtype(), TYPE_LIVE_ACTIVITY)) {
                mPresenter.createInvitation(token, TYPE_COURSE_ACTIVITY, courseId, CODE_INVITATION);
                mPresenter.createInvitation(token, TYPE_LIVE_ACTIVITY, unitInfoBean.getUnit_id(), CODE_MERGE);
            } else {
                mPresenter.createInvitation(token, TYPE_LIVE_ACTIVITY, unitInfoBean.getUnit_id(), CODE_MERGE_AND_INVITATION);
            }

        }

    }

    /**
     * Status 0 shows placeholders, stops the timer, hides the switch and the arrows, and still
     * shows an invite code if one is stored. Any other status fills the rows from TeacherManager.
     * Both paths reset the six row titles at the end.
     */
    private void StartData(int status) {
        if (status == 0) {
            tvContentMain.setText(MSG_NO_BEGIN_CLASS);
            if (unitTimer != null) {
                unitTimer.cancel();
                unitTimer = null;
            }
            tvContentLive.setText(MSG_NO_BEGIN_CLASS);
            tvContentLive.setTextColor(Color.parseColor("#FF4E44"));
            switchButton.setVisibility(View.GONE);
            tvContentFp.setText(MSG_NO_BEGIN_CLASS);
            tvContentMerge.setText(MSG_NO_BEGIN_CLASS);
            if (!TextUtils.isEmpty(manager.getInviteCode())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(manager.getInviteCode() + mContext.getString(R.string.teacher_set_adapter_copy));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5393FF"));
                // Colours only the copy label. For the code "123456" the span runs from 6 to 10,
                // because "（复制）" has four characters. The end comes from the literal, so
                // teacher_set_adapter_copy must be at least four characters long, or setSpan
                // throws.
                builder.setSpan(foregroundColorSpan, manager.getInviteCode().length(), (manager.getInviteCode() + "（复制）").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContentShare.setText(builder);
            } else {
                tvContentShare.setText("");
            }
            ivUserAvatar.setVisibility(View.GONE);
            ivRightMian.setVisibility(View.GONE);
            ivRightFp.setVisibility(View.GONE);
            ivRightMerge.setVisibility(View.GONE);
        } else {
            // The avatar view is made visible only when a URL is found; otherwise it keeps its
            // previous visibility.
            String avatarUrl = NDUtils.getAvatarByUid(manager.getSpeakerUid());
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderUtils.loadCircleImage(mContext, avatarUrl, ivUserAvatar);
                ivUserAvatar.setVisibility(View.VISIBLE);
            }
            tvContentMain.setText(manager.getSpeakerName());
            switchButton.setVisibility(View.VISIBLE);
            if (manager.isStartLive()) {
                // While live, the duration text comes from the timer, which starts at the
                // classroom start time held by TeacherManager; the switch is set checked to match.
                showUnitTimeLength(manager.getClassroom_start_time());
                tvContentLive.setTextColor(Color.parseColor("#4CAF50"));
                switchButton.setChecked(true);
            } else {
                if (unitTimer != null) {
                    unitTimer.cancel();
                    unitTimer = null;
                }
                tvContentLive.setText(getString(R.string.teacher_set_content_close));
                tvContentLive.setTextColor(Color.parseColor("#FF4E44"));
                switchButton.setChecked(false);
            }

            // String concatenation turns a null mode name into the text "null".
            tvContentFp.setText("" + TeacherUtil.getNameFromMode(manager.getUnitMode()));
            if (!TextUtils.isEmpty(manager.getInviteCode()) && !TextUtils.equals(tvContentShare.getText().toString().trim(), MSG_NO_BEGIN_CLASS)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(manager.getInviteCode() + mContext.getString(R.string.teacher_set_adapter_copy));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5393FF"));
                builder.setSpan(foregroundColorSpan, manager.getInviteCode().length(), (manager.getInviteCode() + "（复制）").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContentShare.setText(builder);
            } else {
                tvContentShare.setText("");
            }
            // A merge code is shown unless the merge row currently reads the
            // teacher_set_list_content_no_class string; otherwise the row is cleared.
            if (!TextUtils.isEmpty(manager.getMergeCode()) && !TextUtils.equals(tvContentMerge.getText().toString().trim(), mContext.getString(R.string.teacher_set_list_content_no_class))) {
                SpannableStringBuilder builder = new SpannableStringBuilder(manager.getMergeCode() + mContext.getString(R.string.teacher_set_adapter_copy));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5393FF"));
                builder.setSpan(foregroundColorSpan, manager.getMergeCode().length(), (manager.getMergeCode() + "（复制）").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContentMerge.setText(builder);
            } else {
                tvContentMerge.setText("");
            }
            ivRightMian.setVisibility(View.VISIBLE);
            ivRightFp.setVisibility(View.VISIBLE);
            ivRightMerge.setVisibility(View.VISIBLE);
        }

        // The titles are set every time the rows are redrawn.
        tvMain.setText("当前主讲");
        tvLive.setText("直播摄像头");
        tvFp.setText("辅屏模式");
        tvShare.setText("邀请/分享");
        tvMerge.setText("并班码");
        tvSet.setText("活动设置");
    }

    private void copyCode(String content) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the code is copied, without the copy label; "code" is the clip's label.
        ClipData clipData = ClipData.newPlainText("code", content);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 显示课节时长
     *
     * @param startTime 开始时间
     */
    private void showUnitTimeLength(final String startTime) {
        // Any earlier ticker is cancelled first, so only one timer at a time updates the live row.
        if (unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
        unitTimer = new Timer("");
        // Fires at once and then every 1000 ms on the timer's own thread, so the text must be
        // posted to the UI thread.
        unitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final long startTimess = TimeUtils.string2Millis(startTime) / 1000;
                // Elapsed time is in whole seconds. For example, 205 seconds gives minutes 205/60
                // = 3 and seconds 205%60 = 25, which are passed to the format string as 3.0 and
                // 25.0 after the integer division.
                final long times = TimeUtils.getNowMills() / 1000 - startTimess;
                final String formatTimeContent = String.format(getString(R.string.teacher_set_content_live), (double) (times / 60), (double) (times % 60));
                // getActivity() returns null once the fragment is detached, so the timer must be
                // cancelled before then; onDestroy does this.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvContentLive != null && !TextUtils.isEmpty(formatTimeContent)) {
                            tvContentLive.setText(formatTimeContent);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定时器
        if (this.unitTimer != null) {
            unitTimer.cancel();
            unitTimer = null;
        }
    }
}
