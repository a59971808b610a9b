/*
 * Shows a teacher's random student groups in a grid and lets the teacher start and end a group
 * discussion, join a group's live room, and record each start or stop on a timeline. start packs
 * the arguments that initData reads; initData then builds the adapter, packs the groups into msg
 * for socket messages, and restores the running state when the page was opened with key_screen
 * true. Start, end and return clicks send socket messages through WSMessageSendUtil, post timeline
 * events on the event bus and share the groups and uuid through TeacherManager. Joining a group
 * asks the presenter for a live channel; the answer either enters a room through JalroVikHelper
 * or, after a signature request, opens TRTCVideoRoomActivity. Ending a discussion dims the window
 * and a second later shows a 10-second countdown popup driven by a Handler ticking once a second.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.GetSingTureBean;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupMemberUidBean;
import com.jallanix.teacher.mvp.model.bean.TeacherPostLivePathBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherRandomGroupListAdapter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.tencent.liteav.demo.trtc.TRTCVideoRoomActivity;
import com.jalrovik.JalroVikHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * @ClassName: TeacherRandomGroupListFragment
 * @PackageName: com.jallanix.teacher.mvp.ui.fragment
 * @Description: 小组讨论列表
 */
@Route(path = "/teacher/fragment/action_teacher_random_group_list")
public class TeacherRandomGroupListFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    private static final String COLOR_00FFFFFF = "#00FFFFFF";
    private static final String COLOR_F9BA00 = "#F9BA00";
    /**
     * Sent as the SdkAppId value in the query string that getSignature asks the presenter to sign.
     */
    private static final String TRTC_SDK_APP_ID = "YOUR_SDK_APP_ID";
    @BindView(R2.id.tv_end_discuss)
    TextView tv_end_discuss;
    @BindView(R2.id.tv_start_discuss)
    TextView tv_start_discuss;
    @BindView(R2.id.tv_return)
    TextView tv_return;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.qmuiwindows_layout)
    QMUIWindowInsetLayout qmuiwindows_layout;
    @BindView(R2.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    /**
     * Filled by ARouter's inject in setupFragmentComponent, not by view binding; initData reads
     * the token from it, so injection has to happen first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.ll_discuss)
    LinearLayout ll_discuss;
    @BindView(R2.id.rl_start_discuss)
    RelativeLayout rl_start_discuss;

    /**
     * Replaced by the parcelable list from the arguments in initData; join callbacks index into it
     * by adapter position, so it must match the adapter's groups.
     */
    private List<TeacherGroupDiscussListBean> listBeans = new ArrayList<>();
    private TeacherRandomGroupListAdapter madapter;
    private View view;
    /**
     * roomId is set from the live channel in onPostLivePathSuccess and read again in
     * onGetSignaTureSuccess, so the signature answer uses whichever channel arrived last.
     */
    private String unit_id, roomId;
    /**
     * Identifies this discussion's timeline entry; it comes from axis_uuid or stays empty until
     * updateTimeLine creates one.
     */
    private String uuid;
    private boolean isPush;
    private Map<String, List<TeacherGroupListMemberBean>> canvasmap = new HashMap<>();

    private Map<String, List<TeacherGroupMemberUidBean.ListBean>> uidmap = new HashMap<>();
    /**
     * One list per group: group id, group name, then one uid:name entry per member; built once in
     * initMessage and sent unchanged with every start and stop message.
     */
    private List<List<String>> msg = new ArrayList<>();
    /**
     * 1 while a discussion is running; tv_return sends a stop message only when it is 1.
     */
    private int isstarts = 0;
    private TeacherManager instance;
    private PopupWindow endRandmPop;
    private RelativeLayout rl_pop;
    /**
     * Seconds left on the end-of-discussion countdown, lowered by one on each handlers tick.
     */
    private int time;
    private String token;
    private TextView tvCountdowm;

    /**
     * Puts the groups, unit id, timeline uuid and push flag under the keys initData reads, then
     * opens this page by its route path; a null unitId opens nothing. The groups are copied into
     * an ArrayList because the bundle stores an ArrayList of parcelables.
     */
    public static void start(List<TeacherGroupDiscussListBean> listBeans, String unitId, String axisUuid, boolean isPush) {
        if (unitId == null) return;
        Bundle bundle = new Bundle();
        ArrayList<TeacherGroupDiscussListBean> beans = new ArrayList<>();
        beans.addAll(listBeans);
        bundle.putParcelableArrayList("bean", beans);
        bundle.putString("unit_id", unitId);
        bundle.putString("axis_uuid", axisUuid);
        bundle.putBoolean("key_screen", isPush);

        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_random_group_list", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Runs after Dagger has set mPresenter, so both the presenter and accountService are ready
        // before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.teacher_fragment_random_group_list, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the bundle written by start; getArguments is dereferenced directly, so the page
        // has to be opened with such a bundle.
        listBeans = getArguments().getParcelableArrayList("bean");
        unit_id = getArguments().getString("unit_id");
        uuid = getArguments().getString("axis_uuid");
        isPush = getArguments().getBoolean("key_screen");
        Timber.i("TeacherGroupDiscussListBean----" + unit_id + "------" + listBeans + "-----uuid--" + uuid);
        token = accountService.getToken();
        //设置新型背景
        setWidgetBackground(tv_end_discuss, 2, COLOR_F9BA00, COLOR_00FFFFFF);
        setWidgetBackground(tv_return, 2, COLOR_F9BA00, COLOR_00FFFFFF);
        setWidgetBackground(tv_start_discuss, 2, COLOR_F9BA00, COLOR_F9BA00);

        // initMessage must follow reading the arguments because it walks listBeans, and Judgment
        // must follow initAdapter because it changes madapter's header.
        instance = TeacherManager.getInstance();
        initTopBar();
        initAdapter();
        initMessage();
        Judgment();
    }

    /***
     * 重新分组显示状态
     */
    private void Judgment() {
        // Opened with key_screen true, the page enters the running state with the same UI changes
        // as a start click, but sends no start message and posts no timeline event.
        if (isPush) {
            madapter.updateHeader(true);
            isstarts = 1;
            tv_end_discuss.setVisibility(View.VISIBLE);
            ll_discuss.setVisibility(View.GONE);
            tv_return.setText(getString(R.string.teacher_regroup));
            tv_start_discuss.setText(getString(R.string.teacher_start_again));
        }
    }

    /**
     * 设置新型背景
     *
     * @param view
     * @param radius
     * @param borderColor
     * @param solidColor
     */
    private void setWidgetBackground(View view, int radius, String borderColor, String solidColor) {
        // Builds a normal-state background with a border of width 1 in borderColor, corners
        // rounded by radius and a solid fill; the start button gets matching border and fill, the
        // others a transparent fill.
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radius)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }

    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v ->
                onBackClick());
        topBarLayout.setTitle(getString(R.string.teacher_random_grouping));
    }

    @SuppressLint("WrongConstant")
    private void initAdapter() {
        madapter = new TeacherRandomGroupListAdapter(mContext);
        //设置适配器
        recyclerView.setAdapter(madapter);
        // 设置布局管理器
        GroupedGridLayoutManager manager = new GroupedGridLayoutManager(getActivity(), 5, madapter);
        recyclerView.setLayoutManager(manager);
        madapter.setCourseBoard(listBeans);
        madapter.setJoinListener(new TeacherRandomGroupListAdapter.JoinListener() {
            @Override
            public void join(int position) {
                // Every join uses the first classroom of the unit held by TeacherManager, so that
                // unit and its classroom list must be present and non-empty.
                String classroomId = instance.getUnitInfoBean().getClassroom().get(0).getId();
                String unit_id = instance.getUnitInfoBean().getUnit_id();
                String title = instance.getUnitInfoBean().getTitle();
                // The live id is the tapped group's id, so position must be a valid index into
                // listBeans.
                String live_id = listBeans.get(position).getGroupId();
                Map<String, Object> map = new HashMap<>();
                map.put("activity_id", unit_id);
                map.put("classroom_id", classroomId);
                map.put("live_type", 2);
                map.put("live_subtype", 1);
                map.put("live_id", live_id);
                map.put("live_title", title);
                // platform is 3 only when the stored plat_replace_set value is exactly "1",
                // otherwise 4; the same setting later decides how the room is entered.
                String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)) {
                    map.put("platform", 3);
                } else {
                    map.put("platform", 4);
                }
                // The answer arrives in onPostLivePathSuccess.
                mPresenter.getBroadcastAddress(accountService.getToken(), map);
            }
        });
    }

    @Override
    public void onPostLivePathSuccess(TeacherPostLivePathBean response) {
        // Responses without a live channel are ignored and no room is entered.
        if (response != null && !TextUtils.isEmpty(response.getLive_channel())) {
            roomId = response.getLive_channel();
            Log.e(TAG, "onGetBroadcastAddressSuccess: roomId   == " + roomId);
            String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
            // With plat_replace_set "1" the room is entered at once through JalroVikHelper;
            // otherwise a signature is requested and the room opens in onGetSignaTureSuccess.
            if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)) {
                String uid = accountService.getUserInfo().getUid();
                JalroVikHelper.getInstance().enterMeetingRoom(accountService.getUserInfo().getNickname(), uid, roomId);
            } else {
                getSignature(roomId);//带入房间号
            }
        }
    }

    private void getSignature(String liveRoomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("host", "trtc.tencentcloudapi.com");
        map.put("method", "GET");
        // StartTime is now in epoch seconds and EndTime is 604800 seconds later; for example, now
        // at 1000 gives StartTime=1000 and EndTime=605000.
        long l = System.currentTimeMillis() / 1000;
        String queryString = "SdkAppId=" + TRTC_SDK_APP_ID + "&StartTime=" + l + "";
        queryString += "&EndTime=" + (l + 604800) + "";
        map.put("queryString", queryString);
        Timber.i("queryString-----" + queryString);
        // The answer arrives in onGetSignaTureSuccess, which reads the room from roomId.
        mPresenter.getSignaTure(accountService.getToken(), map);
    }

    @Override
    public void onGetSignaTureSuccess(GetSingTureBean response) {
        if (response != null && !TextUtils.isEmpty(response.getAuthorization())) {
            String s = response.getAuthorization();
            // The tail starting at "Signature=" is cut out and its first 10 characters, the length
            // of "Signature=", dropped, so "x, Signature=abc" yields "abc"; only its length is
            // logged, and the full authorization string s is passed on.
            String s1 = s.substring(s.indexOf("Signature="), s.length());
            String signature = s1.substring(10, s1.length());
            Timber.i("Signature--------length " + signature.length());
            enterMeetingRoom(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), roomId, s);
        }
    }

    @Override
    public void onGetSignaTureFailed(String msg) {

    }


    public void enterMeetingRoom(String displayName, String user_id, String liveRoomId, String signature) {
        // Returns without opening anything when the name, user id or room id is empty.
        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(liveRoomId)) {
            Log.e(TAG, "loginExternalAccount() called with: displayName = [" + displayName + "], user_id = [" + user_id + "], liveRoom = [" + liveRoomId + "]");
            return;
        }
        try {
            // startActivity runs inside the task RxScheduler schedules on the UI thread; the
            // activity gets the room id, role "1", the user id, an empty array and app_scene 2.
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    Intent intent = new Intent(mContext, TRTCVideoRoomActivity.class);
                    intent.putExtra("room_id", liveRoomId);
                    intent.putExtra("role", "1");
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("array", "");
                    intent.putExtra("app_scene", 2);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.tv_start_discuss, R2.id.tv_return, R2.id.tv_end_discuss})
    @Override
    public void onClick(View view) {
        // Start switches the page to the running state, sends the group list as a start message,
        // records state "1" on the timeline and hands the groups and uuid to TeacherManager.
        if (view.getId() == R.id.tv_start_discuss) {
            madapter.updateHeader(true);
            isstarts = 1;
            tv_end_discuss.setVisibility(View.VISIBLE);
            ll_discuss.setVisibility(View.GONE);
            tv_return.setText(getString(R.string.teacher_regroup));
            tv_start_discuss.setText(getString(R.string.teacher_start_again));
            Timber.i("TeacherGroupDiscussListBean----" + msg.toString());
            WSMessageSendUtil.sendStartGroupDiscuss(msg);
            // updateTimeLine may assign uuid when it was empty, so setUuid has to come after it to
            // store the new value.
            updateTimeLine("1");
            instance.setListBeans(listBeans);
            instance.setUuid(uuid);

        } else if (view.getId() == R.id.tv_return) {
            // Return sends a stop and records state "2" only if a discussion was started here or
            // restored by Judgment; the page closes either way.
            if (isstarts == 1) {
                WSMessageSendUtil.sendStopGroupDiscuss(msg);
                updateTimeLine("2");
            }
            isstarts = 0;
            onBackClick();
        } else if (view.getId() == R.id.tv_end_discuss) {
            // Ending clears TeacherManager's groups and uuid but keeps this page's uuid, so a
            // later start updates the same timeline entry instead of adding another.
            madapter.updateHeader(false);
            WSMessageSendUtil.sendStopGroupDiscuss(msg);
            tv_end_discuss.setVisibility(View.GONE);
            ll_discuss.setVisibility(View.VISIBLE);
            updateTimeLine("2");

            instance.setListBeans(null);
            instance.setUuid(null);

            // The window is dimmed at once and the countdown popup appears one second later,
            // posted on the same handler that runs the countdown.
            backgroundAlpha(0.5f);
            handlers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showExitEnvPopup(R.layout.pop_random_group_countdown);
                }
            }, 1000);
        }

    }

    /**
     * EventBus发送改变时间轴的消息
     */
    private void updateTimeLine(String state) {
        // Without a uuid a random one is created and an add event is posted; with one, an update
        // event for that uuid is posted with empty module data. Both carry state "1" for start or
        // "2" for stop plus the current groups.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS, state);
            bean.setUuid(uuid);
            bean.setListBeans(listBeans);
            EventMessage eventMessage = new EventMessage("teacher/msg_axis_add_timeline", bean);
            EventBusManager.getInstance().post(eventMessage);
        } else {
            TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS, state, uuid);
            bean.setModule_data(new TimeLineListBean.ListBean.ModuleDataBean());
            bean.setListBeans(listBeans);
            EventMessage eventMessage = new EventMessage("teacher/msg_axis_update_timeline", bean);
            EventBusManager.getInstance().post(eventMessage);
        }
    }

    /**
     * 学生分组用户id集合
     */
    private void initMessage() {
        // A group with id g1, name A and members u1 named n1 and u2 named n2 becomes [g1, A,
        // u1:n1, u2:n2].
        for (TeacherGroupDiscussListBean bean : listBeans) {
            String groupName = bean.getGroupName();
            List<String> list = new ArrayList<>();
            list.add(bean.getGroupId());
            list.add(groupName);
            if (bean != null) {
                for (int j = 0; j < bean.getList().size(); j++) {
                    MemberBean member = bean.getList().get(j);
                    String name = member.getName();
                    list.add(member.getUid() + ":" + name);
                }
            }
            msg.add(list);
        }
        Log.i(TAG, "sendmessage: " + msg);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showExitEnvPopup(@LayoutRes int layoutId) {
        // The countdown starts before the popup is shown, and the popup fills the screen centered
        // over qmuiwindows_layout.
        View v = LayoutInflater.from(mContext).inflate(layoutId, null);
        tvCountdowm = v.findViewById(R.id.tv_countdowm);
        rl_pop = v.findViewById(R.id.rl_pop);
        setWidgetBackground(tvCountdowm, 50, "#F8B102", "#FFFFFE");
        tvCountdowm.setText("10" + "s");
        interact_end();
        endRandmPop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        endRandmPop.setAnimationStyle(R.style.pop_animstyle);
        endRandmPop.setOutsideTouchable(false);
        // Being neither focusable nor outside-touchable keeps the back key with the fragment,
        // where getFocus swallows it while the popup shows.
        endRandmPop.setFocusable(false);
        endRandmPop.showAtLocation(qmuiwindows_layout, Gravity.CENTER, 0, 0);
        endRandmPop.setBackgroundDrawable(new BitmapDrawable());
        // rl_pop consumes every touch, so taps on the full-screen popup never reach anything
        // beneath it.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;//消费掉点击事件
            }
        });
    }

    private void interact_end() {
        // The first tick comes one second later; handleMessage then shows 9s down to 1s and
        // dismisses at 0, ten ticks in all.
        time = 10;
        handlers.sendEmptyMessageDelayed(0, 1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler handlers = new Handler() {
        private Dialog dialog;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            // Each tick above zero shows the remaining seconds and schedules the next tick one
            // second later.
            if (time != 0) {
                tvCountdowm.setText(time + "s");
                handlers.sendEmptyMessageDelayed(0, 1000);
            } else if (time == 0) {
                // At zero the popup closes and the window alpha returns to 1, undoing the dimming
                // set when ending started.
                endRandmPop.dismiss();
                backgroundAlpha(1f);
            } else {
                handlers.removeMessages(0);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handlers.removeCallbacksAndMessages(null); // the countdown stops with the page
    }

    private void backgroundAlpha(float alpha) {
        // Sets the whole activity window's alpha and adds FLAG_DIM_BEHIND; 0.5 while the popup is
        // pending or showing, 1 after the countdown.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha; // 透明度
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested again on every resume so the key listener keeps receiving the back
        // key.
        getFocus();
    }

    //获取焦点
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back is consumed only while the countdown popup is showing;
                            // otherwise false lets normal back handling run.
                            if (endRandmPop == null || !endRandmPop.isShowing())
                                return false;
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public boolean onBackClick() {
        // Pops this page through CommonFragmentPageController and reports the back press as
        // handled.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Loading and hiding go through the shared Tip helper, so hideLoading closes whatever tip
        // is showing.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }
}
