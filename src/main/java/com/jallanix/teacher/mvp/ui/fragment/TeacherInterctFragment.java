/*
 * Drives the teacher's interaction screen. Tabs host student, group and sub-center pages, whose
 * event-bus messages add or remove members in addMemberList (at most eight), and the chosen
 * members are shown in a horizontal strip. Two buttons start or end the interaction and put it on
 * or take it off the big screen; each sends websocket messages built from the selection, the live
 * channel and the classroom title fetched through the presenter. Selection and screen state are
 * mirrored into the TeacherManager singleton, so reopening the fragment restores a running
 * interaction. initData depends on setupFragmentComponent having injected the presenter and
 * account service first.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.ClassRoomBean;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherPostLivePathBean;
import com.jallanix.teacher.mvp.model.bean.VideoStateBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherInterctAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 描述 : 互动Fragment,用于管理 学生,组别,子中心Fragment,记录互动人以及互动状态,接收学生/组别/子中心传递的点击事件
 */

@Route(path = "/teacher/fragment/action_teacher_interct")
public class TeacherInterctFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    @BindView(R2.id.interct_frame)
    FrameLayout interct_frame;
    @BindView(R2.id.qmui_tabs)
    QMUITabSegment qmui_tabs;
    @BindView(R2.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    /**
     * Tab pages in a fixed order: 0 student, 1 group, 2 sub-centers.
     * matchPositionAndReloadRecycleView and onEventMessage cast by these indexes, so reordering
     * them breaks those casts.
     */
    private List<Fragment> pages;
    private String courseId, unit_id, title, classRoomId;
    private String token;
    /**
     * Shared member list from TeacherManager for the current user; interaction positions are
     * mirrored onto its entries by uid.
     */
    public List<MemberBean> memberList;

    /**
     * Student page. It stays null until matchPositionAndReloadRecycleView first assigns it from
     * pages index 0, and the code that reaches it relies on that having run.
     */
    private TeacherInterctStudentFragment fragment;
    private TeacherInterctAdpter interctAdpter;
    /**
     * Members chosen for interaction, in display order. Each member's interaction position is its
     * list index plus one, and at most eight are accepted.
     */
    public List<MemberBean> addMemberList = new ArrayList<>();
    /**
     * True while an interaction is running on the side screen; kept in step with the student
     * page's field of the same name.
     */
    protected boolean isinteractive = false;
    /**
     * True while the selection is also projected on the big screen.
     */
    private boolean isallinteractive = false;
    private boolean isinterctScreenStatus;
    /**
     * Selection saved in TeacherManager by an earlier postProjection; Judgment uses it to restore
     * a running interaction.
     */
    private List<MemberBean> interctList;
    private TeacherManager instance;

    private View view;
    @BindView(R2.id.interct_number)
    TextView interct_number;
    @BindView(R2.id.interct_recy)
    RecyclerView interct_recy;
    @BindView(R2.id.tv_interct)
    TextView tv_interct;//互动axis    结束相关
    @BindView(R2.id.tv_interct_or_screen)
    TextView tv_interct_or_screen;//选择并上大屏或者移除大屏
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private ClassRoomBean classRoomBean;
    /**
     * Minimum gap in milliseconds between accepted clicks on the two action buttons.
     */
    private final static int FAST_CLICK_DELAY_TIME = 1500;// 快速点击间隔
    private long lastClickTime = 0;
    private View view_projection_selector;
    private String live_channel;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        // Runs the generated syringe that fills accountService. It must come before initData,
        // which calls accountService.getToken().
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_interct, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These keys match the Bundle built in start(), which always puts all four.
        courseId = getArguments().getString("course_id");
        unit_id = getArguments().getString("unit_id");
        title = getArguments().getString("title");
        classRoomId = getArguments().getString("classRoomId");

        token = accountService.getToken();

        // Shared state is restored before the UI is built. Judgment at the end needs pages from
        // initTabs and the adapter from initConfigUI, so the call order here matters.
        instance = TeacherManager.getInstance();
        interctList = instance.getInterctList();
        isinterctScreenStatus = instance.isIsinterctScreenStart();
        memberList = instance.getMemberList(accountService.getUserInfo().getUid());
        initTabs();
        initTopBar();
        initConfigUI();
        //获取live_channel
        initPostLivePath();
        //获取教室标题classRoom_title
        getClassRoomInfo();
        //判断互动是否恢复上一次的状态
        Judgment();
    }

    /**
     * Restores a running interaction. If TeacherManager still holds a selection, it is copied into
     * addMemberList, positions and page lists are refreshed, and buttons and flags are set to the
     * interactive state, with the screen button showing whether the big screen was on.
     */
    private void Judgment() {
        if (interctList != null && interctList.size() != 0) {
            for (MemberBean bean : interctList) {
                addMemberList.add(bean);
            }
            if (addMemberList.size() != 0) {
                // This call must come before fragment.reloadRecycleView(), because it is what
                // assigns the fragment field.
                matchPositionAndReloadRecycleView();
                interctAdpter.setNewData(addMemberList);
                fragment.reloadRecycleView();
                tv_interct.setText(getString(R.string.teacher_end));
                isinteractive = true;
                fragment.isinteractive = true;
                if (!isinterctScreenStatus) {
                    tv_interct_or_screen.setText(getString(R.string.teacher_rescource_screening));
                } else {
                    isallinteractive = true;
                    tv_interct_or_screen.setText(getString(R.string.teacher_remove_the_big_screen));
                }
            }
        }
    }

    /**
     * Requests the live path. The response's live_channel arrives in onPostLivePathSuccess and is
     * sent with every projection, so it stays null until that response comes.
     */
    private void initPostLivePath() {
        Timber.i("classRoomId---" + classRoomId + "---" + unit_id);
        String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
        // A stored plat_replace_set of exactly "1" selects a different third argument; any other
        // or missing value uses the default.
        if (!TextUtils.isEmpty(plat_replace_set) && "1".equals(plat_replace_set)) {
            mPresenter.postLivePath(unit_id, classRoomId, "3", "3", token);
        } else {
            mPresenter.postLivePath(unit_id, classRoomId, "4", "3", token);
        }
    }


    /**
     * 设置按钮背景
     */
    private void setViewBackground(View view, String stroke, String color) {

        // Builds a single normal-state background with radius 2, a border of width 1 in the stroke
        // color and a solid fill; both colors are hex strings.
        view.setBackground(new CommonBackground.Builder().stateNormal(
                new CommonBackground.DrawableBuilder(mContext).
                        borderRadius(2).
                        borderColor(stroke).
                        borderWidth(1).
                        solid(color).
                        build()).
                build()
        );
    }

    /**
     * 获取教室名称
     */
    private void getClassRoomInfo() {
        mPresenter.getClassRoomInfo(classRoomId, token);
    }

    /**
     * 初始化界面
     */
    private void initConfigUI() {
        setViewBackground(tv_interct, "#FFE393", "#FFFFFF");
        setViewBackground(tv_interct_or_screen, "#FFE393", "#FFE393");

        // Gives every strip item a 10 px margin on each side.
        interct_recy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        interctAdpter = new TeacherInterctAdpter(R.layout.teacher_fragment_interct_adapter);
        interct_recy.setAdapter(interctAdpter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        interct_recy.setLayoutManager(linearLayoutManager);
        //条目中的点击事件
        interctAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a member's icon removes that member only before the interaction starts;
                // once it is running, the selection is locked. The bean's selection flag and
                // position are reset before it leaves the list, then the remaining positions are
                // renumbered.
                if (view.getId() == R.id.img_student_icon) {
                    //未进行互动
                    if (!isinteractive) {
                        addMemberList.get(position).setInterctSelected(false);
                        addMemberList.get(position).setInterctPostion(-1);
                        addMemberList.remove(position);
                        matchPositionAndReloadRecycleView();
                    }
                }
            }
        });

    }

    @Override
    @OnClick({R2.id.tv_interct, R2.id.tv_interct_or_screen})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_interct) {
            // This debounce shares lastClickTime with the screen button. A click at 0 ms followed
            // by one at 1000 ms ignores the second; one at 1600 ms is handled.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // With members selected, this button toggles. Start sends the side-screen interaction.
            // End stops both the side and main screens and clears the saved selection.
            if (addMemberList.size() != 0) {
                if (!isinteractive) {
                    postProjection(null);
                    if (!isallinteractive) {
                        // Relabel the screen button only when the big screen is not already on.
                        tv_interct_or_screen.setText(getString(R.string.teacher_rescource_screening));
                    }
                    tv_interct.setText(getString(R.string.teacher_end));
                    isinteractive = true;
                    fragment.isinteractive = true;
                } else {
                    //点击的是结束按钮
                    WSMessageSendUtil.sendStopInteractiveSideScreen();
                    WSMessageSendUtil.sendCancelInteractMainScreen();
                    instance.setInterctList(null);
                    isinteractive = false;
                    fragment.isinteractive = false;
                    isallinteractive = false;
                    tv_interct.setText(getString(R.string.teacher_tab_axis));
                    tv_interct_or_screen.setText(getString(R.string.teacher_axis_interactive_and_screen));
                    instance.setIsinterctScreenStart(false);
                }
            } else {
                // With nothing selected, the click still sends the stop and cancel messages and
                // resets every flag, so any leftover state is cleared.
                WSMessageSendUtil.sendStopInteractiveSideScreen();
                WSMessageSendUtil.sendCancelInteractMainScreen();
                instance.setInterctList(null);
                instance.setIsinterctScreenStart(false);
                isinteractive = false;
                // fragment may still be null here, since it is assigned only after a member-list
                // refresh has run.
                if (fragment != null) {
                    fragment.isinteractive = false;
                }


                isallinteractive = false;
                tv_interct.setText(getString(R.string.teacher_tab_axis));
                tv_interct_or_screen.setText(getString(R.string.teacher_axis_interactive_and_screen));
            }
        } else if (id == R.id.tv_interct_or_screen) {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The screen button does nothing while the selection is empty.
            if (addMemberList.size() != 0) {
                if (!isallinteractive) {
                    // Not yet on the big screen: show the layout picker, whose buttons come back
                    // through this same onClick.
                    showProjectionSelector(true);
                } else {
                    // Already on the big screen: cancel only the main-screen projection. The
                    // side-screen interaction keeps running if it was on, and the label follows
                    // isinteractive.
                    WSMessageSendUtil.sendCancelInteractMainScreen();
                    isallinteractive = false;
                    instance.setIsinterctScreenStart(false);
                    if (isinteractive) {
                        tv_interct_or_screen.setText(getString(R.string.teacher_rescource_screening));
                    } else {
                        tv_interct_or_screen.setText(getString(R.string.teacher_axis_interactive_and_screen));
                    }
                }
            }
        } else if (id == R.id.tv_screen_whole) {
            // Picker choices pass a screen code from "0" for the whole screen up to "3", then
            // close the picker. These clicks are not debounced.
            postProjection("0");
            showProjectionSelector(false);
        } else if (id == R.id.tv_screen_1) {
            postProjection("1");
            showProjectionSelector(false);
        } else if (id == R.id.tv_screen_2) {
            postProjection("2");
            showProjectionSelector(false);
        } else if (id == R.id.tv_screen_3) {
            postProjection("3");
            showProjectionSelector(false);
        } else if (id == R.id.tv_cancel) {
            showProjectionSelector(false);
        }
    }

    /**
     * Saves the selection to TeacherManager and builds payload entries as uid:name, plus
     * classroomId:title once the classroom info has arrived. A null or empty screen starts only
     * the side-screen interaction. A screen code starts the side screen too if it is not yet
     * running, then sends the main-screen start and switches all flags and labels to the projected
     * state.
     */
    private void postProjection(String screen) {
        List<String> strings = new ArrayList<>();
        instance.setInterctList(addMemberList);
        for (MemberBean member : addMemberList) {
            strings.add(member.getUid() + ":" + member.getName());
        }

        if (classRoomBean != null && !com.jalrovik.utils.TextUtils.isEmpty(classRoomBean.getTitle())) {
            String classRoomTitle = classRoomBean.getTitle();//接口数据
            strings.add(classRoomId + ":" + classRoomTitle);
        }

        if (com.jalrovik.utils.TextUtils.isEmpty(screen)) {
            instance.setIsinterctScreenStart(false);
            WSMessageSendUtil.sendStartInteractiveSideScreen(strings, live_channel);
        } else {
            instance.setIsinterctScreenStart(true);
            // Avoids sending a second side-screen start when the interaction is already running.
            if (!isinteractive) {
                WSMessageSendUtil.sendStartInteractiveSideScreen(strings, live_channel);
            }
            WSMessageSendUtil.sendStartInteractiveMainScreen(screen, strings, live_channel);//发送大屏上课
            isinteractive = true;
            fragment.isinteractive = true;
            tv_interct.setText(getString(R.string.teacher_end));
            isallinteractive = true;
            tv_interct_or_screen.setText(getString(R.string.teacher_remove_the_big_screen));
        }
    }

    /**
     * 初始化 TopBarLayout
     */
    private void initTopBar() {
        // The back arrow goes through onBackClick, so it gets the same selection reset and
        // navigation.
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        topBarLayout.setTitle(title);
    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        // Page order must line up with the tab order added below, since the tab index is used
        // directly as the pages index.
        pages = new ArrayList<>();
        pages.add(TeacherInterctStudentFragment.getInstance(courseId));//学生
        pages.add(TeacherInterctGroupFragment.getInstance(courseId));//组
        pages.add(TeacherInterctSubCentersFragment.getInstance(courseId));//子中心
        qmui_tabs.setVisibility(View.VISIBLE);
        interct_frame.setVisibility(View.VISIBLE);
        qmui_tabs.setDefaultNormalColor(ContextCompat.getColor(mContext, R.color.teacher_main_tab_text_normal));
        qmui_tabs.setDefaultSelectedColor(ContextCompat.getColor(mContext, R.color.teacher_main_tab_text_selected));

        qmui_tabs.addTab(new QMUITabSegment.Tab(getString(R.string.teacher_student)));
        qmui_tabs.addTab(new QMUITabSegment.Tab(getString(R.string.teacher_group)));
        qmui_tabs.addTab(new QMUITabSegment.Tab(getString(R.string.teacher_sub_centers)));
        qmui_tabs.setMode(QMUITabSegment.MODE_FIXED);
        qmui_tabs.setHasIndicator(true);
        qmui_tabs.setIndicatorPosition(false);
        qmui_tabs.setIndicatorWidthAdjustContent(true);
        // The listener must be registered before selectTab(0) below, so that the first page is
        // added through showBottomPage.
        qmui_tabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                //显示对应页面
                showBottomPage(index);
                //隐藏消息红点
                qmui_tabs.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                //隐藏消息红点
                qmui_tabs.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        //默认首页
        qmui_tabs.selectTab(0);
    }

    /**
     * 显示对应的Fragment(加载多个 Fragment 隐藏多个)
     */
    private void showBottomPage(int position) {
        // Out-of-range indexes and null pages are ignored.
        if (position >= pages.size()) return;
        Fragment fragment = pages.get(position);
        if (fragment == null) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        //获取所有已添加的Fragment
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);
        // A page is added to the frame on its first selection only. After that it is just shown,
        // and the other child fragments are hidden.
        if (!fragment.isAdded()) {
            FragmentUtils.add(fragmentManager, fragment, interct_frame.getId(), true);
        }
        FragmentUtils.showHide(fragment, fragments);
    }


    @Override
    public void onGetClassRoomInfoSuccess(ClassRoomBean bean) {
        classRoomBean = bean;
    }

    @Override
    public void onGetClassRoomInfoFailed(BaseResponse response) {

    }

    @Override
    public void onPostLivePathSuccess(TeacherPostLivePathBean bean) {
        // A null body leaves any earlier live_channel unchanged.
        if (bean != null) {
            live_channel = bean.getLive_channel();
        }
    }

    @Override
    public void onPostLivePathFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * 计算互动人选中列表的位置和重新加载recycleview
     */
    private void matchPositionAndReloadRecycleView() {
        // Renumbers positions from one in list order and copies them to matching members by uid.
        // For example, with A, B and C selected and A removed, B becomes 1 and C becomes 2. It
        // then updates the count, shows or hides the strip, switches the button colors between the
        // strong and pale shade, and refreshes the student and sub-center pages.
        int position;
        for (int i = 0; i < addMemberList.size(); i++) {
            MemberBean memberBean = addMemberList.get(i);
            position = i + 1;
            memberBean.setInterctPostion(position);
            // Every entry in memberList with the same uid receives the position.
            for (MemberBean bean : memberList) {
                if (TextUtils.equals(bean.getUid(), memberBean.getUid())) {
                    bean.setInterctPostion(position);
                }
            }
        }
        interct_number.setText(addMemberList.size() + "");
        if (addMemberList.size() != 0) {
            interct_recy.setVisibility(View.VISIBLE);
            interctAdpter.setNewData(addMemberList);
            setViewBackground(tv_interct, "#F9BA00", "#FFFFFF");
            tv_interct.setTextColor(getResources().getColor(R.color.teacher_F9BA00));
            setViewBackground(tv_interct_or_screen, "#F9BA00", "#F9BA00");
        } else {
            setViewBackground(tv_interct, "#FFE393", "#FFFFFF");
            setViewBackground(tv_interct_or_screen, "#FFE393", "#FFE393");
            tv_interct.setTextColor(getResources().getColor(R.color.teacher_FFE393));
            interct_recy.setVisibility(View.GONE);
        }
        // Assigns the fragment field used by onClick, Judgment and postProjection; both casts rely
        // on the page order from initTabs.
        fragment = (TeacherInterctStudentFragment) pages.get(0);
        TeacherInterctSubCentersFragment subCentersFragment = (TeacherInterctSubCentersFragment) pages.get(2);
        fragment.reloadRecycleView();
        subCentersFragment.reloadRecycleView();
    }

    /*子级与父级交互*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.getTag()) {
            case "teacher/msg_add_member":
                // A member is added only if it is not already present by equals and fewer than
                // eight are selected. For example, with eight chosen, a ninth is rejected.
                MemberBean bean = (MemberBean) message.getData();
                //当前添加的与已经添加的不同，并且加入的不超过八个,
                if (!addMemberList.contains(bean) && addMemberList.size() < 8) {
                    addMemberList.add(bean);
                } else {
                    // On rejection the failure tip is shown, and the bean's selection flag is
                    // cleared in the student page's list, if it is found there, and that page is
                    // reloaded.
                    TeacherInterctStudentFragment fragment = (TeacherInterctStudentFragment) pages.get(0);
                    int index = fragment.memberList.indexOf(bean);//是否存在已经添加的数据
                    Tip.showFailureTip(mContext, getString(R.string.teacher_interct_can_only_choose_eight_people));
                    if (index != -1) {
                        fragment.memberList.get(index).setInterctSelected(false);
                        fragment.reloadRecycleView();
                    }
                }
                // Runs in both cases, so the count, positions and pages are refreshed.
                matchPositionAndReloadRecycleView();
                Timber.i("addMemberList--%s", addMemberList);
                break;

            case "teacher/msg_remove_member":
                bean = (MemberBean) message.getData();
                // Removing a member that is not present changes nothing except the refresh below.
                if (addMemberList.contains(bean)) {
                    addMemberList.remove(bean);
                }
                matchPositionAndReloadRecycleView();
                Timber.i("addMemberList--%s", addMemberList);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackClick() {
        // Outside an interaction, selection flags and positions are cleared on every member before
        // leaving. During an interaction they are kept, along with the selection saved in
        // TeacherManager.
        if (!isinteractive) {
            for (MemberBean member : memberList) {
                member.setInterctSelected(false);
                member.setInterctPostion(0);
            }
        }
        //页面返回
        CommonFragmentPageController.back();
        // Returning true reports the back press as handled here.
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 跳转该页面
     */
    public static void start(String courseId, String unit_id, String title, String classRoomId) {
        // A null course id, unit id or title aborts navigation without notice.
        if (courseId == null) return;
        if (unit_id == null) return;
        if (title == null) return;
        if (title == classRoomId) return;

        // Keys must match those read in initData, and the path matches this class's @Route.
        Bundle args = new Bundle();
        args.putSerializable("course_id", courseId);
        args.putSerializable("unit_id", unit_id);
        args.putSerializable("title", title);
        args.putSerializable("classRoomId", classRoomId);

        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_interct", args);
    }


    /**
     * 选择展示方式
     */
    //=====大屏上课选择视图
    private void showProjectionSelector(boolean show) {
        if (show) {
            attachScreenSelectorView();
        } else {
            detachScreenSelectorView();
        }
    }

    /**
     * Inflates the picker once and reuses it, adding it to the activity's content view only when
     * it is not attached, so repeated opens do not stack copies. Every picker button reports to
     * this fragment's onClick, and then the entry animation starts.
     */
    private void attachScreenSelectorView() {
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        if (view_projection_selector == null) {
            view_projection_selector = getLayoutInflater().inflate(R.layout.teacher_board_screen_selector, content, false);
        }
        if (!view_projection_selector.isAttachedToWindow())
            content.addView(view_projection_selector);

        RelativeLayout rl_projection_selector = view_projection_selector.findViewById(R.id.rl_projection_selector);
        //正常展示
        View tv_screen_whole = view_projection_selector.findViewById(R.id.tv_screen_whole);
        //分屏上课
        View tv_screen_1 = view_projection_selector.findViewById(R.id.tv_screen_1);
        View tv_screen_2 = view_projection_selector.findViewById(R.id.tv_screen_2);
        View tv_screen_3 = view_projection_selector.findViewById(R.id.tv_screen_3);
        //取消选择
        View tv_cancel = view_projection_selector.findViewById(R.id.tv_cancel);

        // onClick has no branch for the backdrop's id, so tapping the backdrop leaves the picker
        // open.
        rl_projection_selector.setOnClickListener(this);

        tv_screen_whole.setOnClickListener(this);
        tv_screen_1.setOnClickListener(this);
        tv_screen_2.setOnClickListener(this);
        tv_screen_3.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        List<View> children = new ArrayList<>();
        children.add(tv_screen_whole);
        children.add(tv_screen_1);
        children.add(tv_screen_2);
        children.add(tv_screen_3);
        children.add(tv_cancel);

        // The cancel button is the center that all the buttons slide out from.
        AnimatorSet animatorSet = createSelectorViewAnimator(children, tv_cancel);
        animatorSet.start();
    }

    /**
     * Removes the picker only if it exists and is attached; the inflated view is kept for the next
     * open.
     */
    private void detachScreenSelectorView() {
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        if (view_projection_selector != null && view_projection_selector.isAttachedToWindow())
            content.removeView(view_projection_selector);
    }

    private AnimatorSet createSelectorViewAnimator(List<View> children, View center) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Fades the backdrop from fully transparent to mostly opaque black. ArgbEvaluator
        // interpolates each color channel separately, which a plain int evaluator would not do.
        ObjectAnimator bgColorAnim = ObjectAnimator.ofInt(view_projection_selector, "backgroundColor", 0x00ffffff, 0xe6000000);
        bgColorAnim.setEvaluator(new ArgbEvaluator());

        List<Animator> animators = new ArrayList<>();
        animators.add(bgColorAnim);
        // Each child starts offset onto the center view and slides back to its own place, all
        // together over 300 ms.
        for (View child : children) {
            Point translation = computeTranslation(child, center);
            animators.add(ObjectAnimator.ofFloat(child, "translationX", translation.x, 0));
            animators.add(ObjectAnimator.ofFloat(child, "translationY", translation.y, 0));
        }
        animatorSet.playTogether(animators);
        animatorSet.setDuration(300);

        return animatorSet;
    }

    /**
     * Returns the offset from the view's center to the center view's center, in parent
     * coordinates. For example, a center at (500, 800) and a view center at (200, 400) give (300,
     * 400).
     */
    private Point computeTranslation(View view, View center) {
        int centerX = center.getLeft() + center.getWidth() / 2;
        int centerY = center.getTop() + center.getHeight() / 2;

        int viewCenterX = view.getLeft() + view.getWidth() / 2;
        int viewCenterY = view.getTop() + view.getHeight() / 2;

        return new Point(centerX - viewCenterX, centerY - viewCenterY);
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoStateBean msg_video_state = new VideoStateBean();
        msg_video_state.setVideoState(isinteractive ? 1 : -1);
        msg_video_state.setScreenState(isallinteractive ? 1 : -1);
    }
}
