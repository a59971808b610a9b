/*
 * Runs the teacher's responder screen, a two-panel card that flips between a start panel and a
 * round panel. onClick, onBackClick and socket events send presenter requests. The matching
 * on...Success callbacks flip the card with applyRotation, drive the countdown Handler, and fill
 * the winner views and list. Three pieces of shared state steer this: isClick, isClick_again and
 * index. They record whether a round is running, whether results are showing, and which panel
 * faces front. Timeline add and update events go over the event bus under uuid, and the live
 * channel from postLivePath goes with the handoff to the interactive screen.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherPostLivePathBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderBeginBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderFindUserBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResponderAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherResponderRotate3D;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

/**
 * Registered at this route so start() can open it through CommonFragmentPageController. ARouter
 * injection through the companion Autowired class fills accountService.
 */
@Route(path = "/teacher/fragment/action_teacher_responder")
public class TeacherResponderFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.btn_push)
    Button btn_push;
    @BindView(R2.id.respon_relative)
    RelativeLayout respon_relative;
    @BindView(R2.id.respon_frame)
    FrameLayout respon_frame;

    @BindView(R2.id.responder_first)
    RelativeLayout responder_first;
    @BindView(R2.id.responder_second)
    RelativeLayout responder_second;
    @BindView(R2.id.respon_begin)
    Button respon_begin;
    @BindView(R2.id.respon_remove)
    Button respon_remove;
    @BindView(R2.id.respon_number)
    ImageView respon_number;
    @BindView(R2.id.gif_respon)
    GifImageView gif_respon;
    @BindView(R2.id.responder_second_first)
    RelativeLayout responder_second_first;
    @BindView(R2.id.responder_second_second)
    LinearLayout responder_second_second;
    @BindView(R2.id.responder_second_three)
    LinearLayout responder_second_three;
    @BindView(R2.id.respon_recycler)
    RecyclerView respon_recycler;
    @BindView(R2.id.respon_title)
    TextView respon_title;

    @BindView(R2.id.interation_btn)
    Button interation_btn;

    @BindView(R2.id.respon_first_image)
    ImageView respon_first_image;
    @BindView(R2.id.respon_first_name)
    TextView respon_first_name;
    @BindView(R2.id.respon_first_title)
    TextView respon_first_title;

    @BindView(R2.id.image_respon)
    ImageView image_respon;

    /**
     * True while a round has been begun and not yet finished or removed. While it is set, the
     * begin button sends finish and back removes the round.
     */
    private boolean isClick = false;
    /**
     * True once results are showing. The next begin click then only resets the round panel to its
     * waiting state and clears this flag, without a request.
     */
    private boolean isClick_again = false;
    /**
     * classings picks which panel faces front from these two flags.
     */
    private boolean respon_first = false;
    private boolean respon_second = false;
    /**
     * Page size and page number sent with every find-user request. page stays 1 in this class, so
     * only the first page of 50 is asked for.
     */
    private int limit = 50;
    private int page = 1;

    /**
     * Countdown counter read by handler; begin_action and the results callback set it to 3.
     */
    private int time;
    private String status;
    private String token;
    private String title, classRoomId;
    private String unit_id, answer_id, uuid;
    /**
     * 1 while the start panel faces front and 0 while the round panel does. The flip callbacks
     * check it, so a flip runs only from the matching side.
     */
    private int index;
    private String courseId;
    /**
     * list holds every responder after the first, for the adapter. listBeans holds the whole
     * result, so the interaction button can read the first responder.
     */
    private List<TeacherResponderFindUserBean.ListBean> list;
    private List<TeacherResponderFindUserBean.ListBean> listBeans = new ArrayList<>();
    private TeacherResponderAdpter ndt_respon_adapter;
    /**
     * Round id from the begin response. Finish, find-user and timeline module data all use it, and
     * a begin response carrying 0 is ignored.
     */
    private int race_answer_id;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Members for the current user from TeacherManager. The interaction button marks the first
     * responder's entry here.
     */
    public List<MemberBean> memberList;
    /**
     * Set by onPostLivePathSuccess and sent with the interactive side-screen message. It stays
     * null until that request succeeds.
     */
    private String live_channel;
    private TeacherManager instance;

    /**
     * Ticks the countdown once per second on the Looper of the thread that built the fragment.
     * Trace from begin_action with time 3: after 1 s time becomes 2 and shows image 2, then 1
     * shows image 1. Then 0 falls to the else branch, which swaps in the loading gif, hides the
     * number and drops pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Log.i(TAG, "handleMessage: " + time);
                time--;
                if (time == 3) {
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown3);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else if (time == 2) {
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown2);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else if (time == 1) {
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown1);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_loading);
                    respon_number.setVisibility(View.GONE);
                    handler.removeMessages(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Dagger supplies mPresenter and ARouter fills accountService. initData reads accountService
     * for the token, uid and member list, so this injection must have run first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
        ARouter.getInstance().inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_responder, container, false);
    }

    /**
     * Reads the keys start() packs; their values are Strings, so getString returns them even
     * though they were stored with putSerializable. getArguments() must be non-null, which start()
     * provides. It then caches the token and member list and sets up the bar, the views and the
     * live path request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //上面传过来的bundle
        unit_id = getArguments().getString("unit_id");
        uuid = getArguments().getString("axis_uuid");
        answer_id = getArguments().getString("key_responder_answer_id");
        status = getArguments().getString("key_responder_status");
        courseId = getArguments().getString("course_id");
        title = getArguments().getString("title");
        classRoomId = getArguments().getString("key_classroom_id");
        token = accountService.getToken();
        instance = TeacherManager.getInstance();
        memberList = instance.getMemberList(accountService.getUserInfo().getUid());
        initTopBar();
        initConfigUI();
        initPostLivePath();
    }

    /**
     * Gives the view a normal-state drawable with a border of width 1, a fill and a corner radius.
     * For example, remove gets a #F9BA00 border on #FFFFFF, while begin uses #F9BA00 for both, so
     * it looks filled.
     */
    private void setViewBackground(View view, String borderColor, String solidColor, int radius) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(this.mContext)
                        .borderRadius(radius)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }

    /**
     * Returning with status key_responder_over and an answer id shows stored results: the start
     * panel hides and results are fetched for that id. status then becomes key_browser_start, so
     * later resumes go through classings and do not fetch again. status must be non-null and
     * answer_id must parse as an int.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (status.equals("key_responder_over") && !TextUtils.isEmpty(answer_id)) {
            responder_first.setVisibility(View.GONE);
            status = "key_browser_start";
            mPresenter.getResponderFindUserUrl(Integer.parseInt(answer_id), limit, page, token);
        } else {
            classings();
        }
    }

    /**
     * Asks for the live path of this unit and classroom. A stored plat_replace_set of "1" sends
     * "3" as the third argument; any other or missing value sends "4". The channel arrives in
     * onPostLivePathSuccess.
     */
    private void initPostLivePath() {
        String onReplace = SPUtils.getInstance().getString("plat_replace_set");
        if (!TextUtils.isEmpty(onReplace) && "1".equals(onReplace)) {
            mPresenter.postLivePath(unit_id, classRoomId, "3", "3", token);
        } else {
            mPresenter.postLivePath(unit_id, classRoomId, "4", "3", token);
        }
    }

    @SuppressLint("WrongConstant")
    private void initConfigUI() {
        setViewBackground(respon_remove, "#F9BA00", "#FFFFFF", 2);
        setViewBackground(respon_begin, "#F9BA00", "#F9BA00", 2);
        setViewBackground(interation_btn, "#F9BA00", "#F9BA00", 50);

        // Pads each item by 10 px on every side, so neighbouring items end up 20 px apart.
        respon_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        ndt_respon_adapter = new TeacherResponderAdpter(R.layout.teacher_responder_recycler_item);
        respon_recycler.setAdapter(ndt_respon_adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        respon_recycler.setLayoutManager(manager);
    }

    /**
     * One handler for four buttons. Begin cycles through three states: idle (both flags false)
     * sends begin and sets isClick, and running (isClick) sends finish and clears it. With results
     * showing (isClick_again), it only resets the round panel. Remove clears both flags before
     * asking the server to drop the round, so the next begin click starts a new round.
     */
    @OnClick({R2.id.btn_push, R2.id.respon_begin, R2.id.respon_remove, R2.id.interation_btn})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_push) {
            //开启答题
            mPresenter.getResponderUrl(unit_id, token);
        } else if (i == R.id.respon_begin) {
            if (!isClick) {
                if (isClick_again) {
                    //重新作答
                    respon_begin.setText(getString(R.string.teacher_start_answering));
                    // Brings back the waiting view only when a results view replaced it.
                    if (responder_second_first.getVisibility() == View.GONE) {
                        responder_second_first.setVisibility(View.VISIBLE);
                        responder_second_second.setVisibility(View.GONE);
                        responder_second_three.setVisibility(View.GONE);
                    }
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown3);
                    gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_countdown);
                    isClick_again = false;
                } else {
                    mPresenter.getResponderBeginUrl(unit_id, token);
                    isClick = true;
                }

            } else {
                mPresenter.getResponderFinishUrl(unit_id, token, race_answer_id + "");
                isClick = false;
            }
        } else if (i == R.id.respon_remove) {
            //移除答题
            isClick = false;
            isClick_again = false;
            mPresenter.getResponderRemoveUrl(unit_id, token);
        }
        //进入互动考答题
        else if (i == R.id.interation_btn) {
            // Hands the first responder to the interactive screen. listBeans must hold at least
            // one entry; the results callback shows this button only when entry 0 is interactive.
            // Matching members get position 1 and selected, and the side screen gets
            // "uid:nickname" (e.g. "42:Ann") over live_channel. The interactive page then opens.
            List<String> list = new ArrayList<>();
            int uid = listBeans.get(0).getUid();
            String nickname = listBeans.get(0).getNickname();
            for (MemberBean memberBean : memberList) {
                if (TextUtils.equals(uid + "", memberBean.getUid())) {
                    memberBean.setInterctPostion(1);
                    memberBean.setInterctSelected(true);
                }
            }
            list.add(uid + ":" + nickname);
            WSMessageSendUtil.sendStartInteractiveSideScreen(list, live_channel);
            TeacherInterctFragment.start(courseId, unit_id, title, classRoomId);
            // After 150 ms the card is reset to its start state without a flip; index is set to 1
            // at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    responder_first.setVisibility(View.VISIBLE);
                    responder_second.setVisibility(View.GONE);

                    responder_second_first.setVisibility(View.GONE);
                    responder_second_second.setVisibility(View.GONE);
                    responder_second_three.setVisibility(View.GONE);

                    respon_number.setVisibility(View.VISIBLE);
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown3);
                    gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_countdown);
                    respon_begin.setText(getString(R.string.teacher_start_answering));
                }
            }, 150);
            index = 1;
        }
    }

    /**
     * Sets the front panel and index from respon_first and respon_second. Both false shows the
     * start panel (index 1), and respon_first alone shows the round panel (index 0). respon_second
     * set also shows the round panel, and additionally restores the waiting view, the countdown
     * images and isClick_again.
     */
    private void classings() {
        if (!respon_first && !respon_second) {
            Log.i(TAG, "first: 进入");
            responder_first.setVisibility(View.VISIBLE);
            responder_second.setVisibility(View.GONE);
            index = 1;
        } else if (respon_first && !respon_second) {
            Log.i(TAG, "second: 进入");
            responder_first.setVisibility(View.GONE);
            responder_second.setVisibility(View.VISIBLE);
            index = 0;
        } else {
            responder_first.setVisibility(View.GONE);
            responder_second.setVisibility(View.VISIBLE);
            index = 0;
            if (responder_second_first.getVisibility() == View.GONE) {
                responder_second_first.setVisibility(View.VISIBLE);
                responder_second_second.setVisibility(View.GONE);
                responder_second_three.setVisibility(View.GONE);
            }
            respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown3);
            gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_countdown);
            isClick_again = false;
        }

    }

    /**
     * 初始化TopBar
     */
    private void initTopBar() {
        // The back arrow goes through onBackClick, so a running round is removed instead of left
        // open.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.teacher_axis_response));
    }

    /**
     * Delivered on the main thread. Only the answer-race tag with type "4" acts, and msg.getData()
     * must be a WSMessage for that tag. It does what a finish click does: both flags are cleared
     * and finish is requested for race_answer_id. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {

        switch (msg.getTag()) {
            case "teacher/msg_data_answer_race":
                //答题抢答-结束答题
                Timber.i("TAG_MSG_DATA_ANSWER_RACE-----%s", msg.getTag());
                String type = ((WSMessage) msg.getData()).getType();
                Timber.i("TAG_MSG_DATA_ANSWER_RACE-----%s", type);
                if (TextUtils.equals(type, "4")) {
                    //抢答结束
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                            isClick_again = false;
                            mPresenter.getResponderFinishUrl(unit_id, token, race_answer_id + "");
                        }
                    });
                }
                break;

        }
    }

    @Override
    public void onPostLivePathSuccess(TeacherPostLivePathBean responderLivePathBean) {
        // A null body leaves live_channel unchanged.
        if (responderLivePathBean != null) {
            live_channel = responderLivePathBean.getLive_channel();
        }
    }


    @Override
    public void onPostLivePathFailed(BaseResponse responderLivePathBean) {
        // Shows the server's error text; live_channel keeps its previous value.
        Tip.showFailureTip(mContext, responderLivePathBean.getErrmsg());
    }

    /**
     * Once opening is accepted, sends the screening-quiz socket message, then flips only from the
     * start side (index 1). The frame turns from 0 to 90 degrees over 300 ms. At 250 ms, the round
     * panel and its waiting view are shown if still gone. index becomes 0, so a repeated success
     * does not flip again.
     */
    @Override
    public void onGetResponderUrlSuccess(BaseResponse baseResponse) {
        //发送进入答题指令
        WSMessageSendUtil.sendScreeningQuiz();
        if (index == 1) {
            applyRotation(1, 0, 90);
            index = 0;
            if (responder_second.getVisibility() == View.GONE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        responder_second.setVisibility(View.VISIBLE);
                        responder_second_first.setVisibility(View.VISIBLE);
                        responder_second_second.setVisibility(View.GONE);
                        responder_second_three.setVisibility(View.GONE);
                    }
                }, 250);
            }

        }
    }

    @Override
    public void onGetResponderUrlFailed(BaseResponse baseResponse) {
        Toast.makeText(getContext(), baseResponse.getErrmsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * A null body or a race_answer_id of 0 is ignored, leaving isClick as the click set it.
     * Otherwise the id is stored, the button reads end and the countdown starts. The round is then
     * put on the timeline with status "1". Without a uuid, a new one is made and an add event is
     * posted; with one, an update event carries the id as module data.
     */
    @Override
    public void onGetResponderBeginUrlSuccess(TeacherResponderBeginBean teacherResponderBeginBean) {
        if (null != teacherResponderBeginBean && teacherResponderBeginBean.getRace_answer_id() != 0) {
            this.race_answer_id = teacherResponderBeginBean.getRace_answer_id();
            respon_begin.setText(getString(R.string.teacher_end_answering));
            begin_action();
            //生成时间轴
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_RESPONDER, "1", race_answer_id + "", uuid);
                EventMessage<TimeLineListBean.ListBean> message = new EventMessage("teacher/msg_axis_add_timeline", bean);
                EventBusManager.getInstance().post(message);
            } else {
                TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_RESPONDER, "1", uuid);
                TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
                moduleDataBean.setId(race_answer_id + "");
                bean.setModule_data(moduleDataBean);
                EventMessage<TimeLineListBean.ListBean> message = new EventMessage("teacher/msg_axis_update_timeline", bean);
                EventBusManager.getInstance().post(message);
            }
        }
    }

    @Override
    public void onGetResponderBeginUrlFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * Flips back only from the round side (index 0): the frame turns from 0 to -90 degrees. After
     * 150 ms the start panel shows, the round sub-views hide, and the number, gif and label return
     * to their starting values. index is set to 1 at once.
     */
    @Override
    public void onGetResponderRemoveUrlSuccess(BaseResponse baseResponse) {
        if (index == 0) {
            applyRotation(0, 0, -90);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    responder_first.setVisibility(View.VISIBLE);
                    responder_second.setVisibility(View.GONE);

                    responder_second_first.setVisibility(View.GONE);
                    responder_second_second.setVisibility(View.GONE);
                    responder_second_three.setVisibility(View.GONE);

                    respon_number.setVisibility(View.VISIBLE);
                    respon_number.setImageResource(R.drawable.icon_teacher_responder_countdown3);
                    gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_countdown);
                    respon_begin.setText(getString(R.string.teacher_start_answering));
                }
            }, 150);
            index = 1;
        }
    }

    @Override
    public void onGetResponderRemoveUrlFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * Fetches responders for the finished round, then posts a timeline update with status "2"
     * under the same uuid. uuid is set by now if begin succeeded here or a uuid came in the
     * arguments.
     */
    @Override
    public void onGetResponderFinishUrlSuccess(BaseResponse baseResponse, String answerId) {
        mPresenter.getResponderFindUserUrl(race_answer_id, limit, page, token);
        //生成时间轴
        TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_RESPONDER, "2", uuid);
        TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
        moduleDataBean.setId(race_answer_id + "");
        bean.setModule_data(moduleDataBean);
        EventMessage<TimeLineListBean.ListBean> message = new EventMessage("teacher/msg_axis_update_timeline", bean);
        EventBusManager.getInstance().post(message);
    }

    @Override
    public void onGetResponderFinishUrlFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * Shows results and arms the again state: isClick_again is true, the label reads answer again,
     * and time is 3. With a list, entry 0 fills the headline views and sets the interaction button
     * from is_interactive, and the rest go to the adapter; three responders put one in the header
     * and two in the list. An empty list leaves the header as it was and gives the adapter
     * nothing. A null list shows responder_second_second instead.
     */
    @Override
    public void onGetResponderFindUserUrlSuccess(TeacherResponderFindUserBean teacherResponderFindUserBean) {
        if (teacherResponderFindUserBean.getList() != null) {
            Log.i(TAG, "ndRespon_userBean----- " + teacherResponderFindUserBean.getList());
            listBeans = teacherResponderFindUserBean.getList();
            respon_number.setVisibility(View.VISIBLE);
            time = 3;
            gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_countdown);
            responder_second_first.setVisibility(View.GONE);
            respon_begin.setText(getString(R.string.teacher_answer_again));
            isClick_again = true;
            responder_second_second.setVisibility(View.GONE);
            responder_second_three.setVisibility(View.VISIBLE);
            // Rebuilt on every response, so the adapter never keeps responders from an earlier
            // round.
            list = new ArrayList<>();
            for (int i = 0; i < teacherResponderFindUserBean.getList().size(); i++) {
                if (i == 0) {
                    // This local list is the response list and hides the field only inside this
                    // branch; the else branch adds to the field.
                    List<TeacherResponderFindUserBean.ListBean> list = teacherResponderFindUserBean.getList();
                    respon_first_name.setText(list.get(i).getNickname());
                    // Client 1 appends the app-online label to the area; any other value appends
                    // the mini-program label.
                    if (list.get(i).getClient() == 1) {
                        respon_first_title.setText(list.get(i).getArea() + getString(R.string.teacher_app_online));
                    } else {
                        respon_first_title.setText(list.get(i).getArea() + getString(R.string.teacher_wechat_mini_program));
                    }
                    ImageLoaderUtils.loadCircleNoCacheImage(respon_first_image.getContext(), NDUtils.imageUrl50x50(list.get(i).getAvatar()), respon_first_image);
                    if (list.get(i).getIs_interactive() == 1) {
                        if (interation_btn.getVisibility() == View.GONE) {
                            interation_btn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (interation_btn.getVisibility() == View.VISIBLE) {
                            interation_btn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    list.add(teacherResponderFindUserBean.getList().get(i));
                }
            }
            ndt_respon_adapter.setNewData(list);
        } else {
            time = 3;
            respon_number.setVisibility(View.VISIBLE);
            gif_respon.setBackgroundResource(R.drawable.icon_teacher_responder_loading);
            responder_second_first.setVisibility(View.GONE);
            responder_second_first.setVisibility(View.GONE);
            responder_second_second.setVisibility(View.VISIBLE);
            responder_second_three.setVisibility(View.GONE);
            respon_begin.setText(getString(R.string.teacher_answer_again));
            isClick_again = true;
        }
    }

    @Override
    public void onGetResponderFindUserUrlFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Packs the arguments under the keys initData reads and opens this route. A null unit_id opens
     * nothing.
     */
    public static void start(String unit_id, String axis_uuid, String status, String answer_id, String course_id, String title, String classroom_id) {
        if (unit_id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("unit_id", unit_id);
        bundle.putSerializable("axis_uuid", axis_uuid);
        bundle.putSerializable("key_responder_status", status);
        bundle.putSerializable("key_responder_answer_id", answer_id);
        bundle.putSerializable("course_id", course_id);
        bundle.putSerializable("key_classroom_id", classroom_id);
        bundle.putSerializable("title", title);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_responder", bundle);
    }

    /**
     * While a round is running, back clears both flags, asks the server to remove the round and
     * stays on the page. Otherwise it leaves through the page controller. Both paths return true,
     * marking back as handled.
     */
    @Override
    public boolean onBackClick() {
        if (isClick) {
            isClick = false;
            isClick_again = false;
            mPresenter.getResponderRemoveUrl(unit_id, token);
            return true;
        } else {
            CommonFragmentPageController.back();
            return true;
        }
    }

    /**
     * Starts the countdown chain: time is 3 and the first tick comes in 1 s, showing image 2.
     */
    private void begin_action() {
        time = 3;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    //翻转动画
    private void applyRotation(int position, float start, float end) {
        // 计算出控件的中心
        final float centerX = respon_frame.getWidth() / 2.0f;
        final float centerY = respon_frame.getHeight() / 2.0f;
        // 构建Rotate3d动画对象
        final TeacherResponderRotate3D rotation = new TeacherResponderRotate3D(start, end, centerX, centerY, 500, true);
        // This is the first half of a flip: the frame turns from start to end around its centre
        // over 300 ms, speeding up. When it ends, DisplayNextView posts SwapViews(position).
        // Position 1 leads to the round panel, 0 to the start panel.
        rotation.setDuration(300);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));// 设置监听
        // 开始执行
        respon_frame.startAnimation(rotation);
    }

    /**
     * This is the second half of the flip: it hides one panel, shows the other, and turns the
     * frame from start back to 0 over 300 ms, slowing down. The centre comes from show's size. If
     * show has not been laid out, measure(0, 0) asks for its unconstrained size instead.
     */
    private void showView(RelativeLayout show, RelativeLayout hide, int start, int end) {
        // 计算出控件的中心
        float centerX = show.getWidth() / 2.0f;
        float centerY = show.getHeight() / 2.0f;

        // 尚未布局时先测量得到中心
        if (centerX == 0 || centerY == 0) {
            show.measure(0, 0);
            centerX = show.getMeasuredWidth() / 2.0f;
            centerY = show.getMeasuredHeight() / 2.0f;
        }

        // 设置控件隐藏和显示
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);

        // 构建Rotate3d动画对象
        final TeacherResponderRotate3D rotation = new TeacherResponderRotate3D(start, end, centerX, centerY, 500, false);
        rotation.setDuration(300);
        rotation.setInterpolator(new DecelerateInterpolator());
        // 开始执行
        respon_frame.startAnimation(rotation);
    }

    /**
     * Tag 0 brings the start panel in from 90 degrees, and tag 1 the round panel from -90; other
     * tags do nothing.
     */
    private final class SwapViews implements Runnable {
        private final int tag;

        public SwapViews(int position) {
            this.tag = position;
        }

        @Override
        public void run() {
            if (tag == 0) {
                showView(responder_first, responder_second, 90, 0);
            } else if (tag == 1) {
                showView(responder_second, responder_first, -90, 0);
            }
        }
    }

    /**
     * Posts the swap to the frame's queue when the first half ends, so it runs after the animation
     * callback returns.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int tag;

        private DisplayNextView(int tag) {
            this.tag = tag;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            respon_frame.post(new SwapViews(tag));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Callback pair carrying a click flag for each of the two panels.
     */
    public interface ResponfirstClickListener {
        void ResponFirstClick(boolean isClick);

        void ResponSecondClick(boolean isClick);
    }
}
