/*
 * Runs the home desk tab, a three-column grid of nine fixed entries whose ids decide what each tap
 * opens. Network work goes through the injected HomePresenter. Its success and failure callbacks
 * then pick the next screen, dialog or popup. The field type is set before the organization
 * request, so its callbacks know which entry was tapped. isStudentOrTeacher is set in the
 * person-card callback and read later by the classroom-status callbacks. Course-circle unread
 * state arrives as EventBus messages and is cleared when the circle entry is opened. A
 * learning-environment listener keeps isRemote in step with the local server info.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDPermissionUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.widget.UserManageClassRoomPop;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.DeskListBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;
import com.jallanix.ss.mvp.home.ui.adapter.HomeDeskGridAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineLiveFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desk tab
 */

public class HomeDeskFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * Set by ARouter injection in setupFragmentComponent, not by Dagger. initData and
     * getUserClassRoom call it without a null check, so that injection has to run before them.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.fragment_desk_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.fragment_desk_grid)
    RecyclerView fragment_desk_grid;
    @BindView(R.id.rl_course_circle)
    RelativeLayout rlCourse_circle;
    @BindView(R.id.tv_course_circle_num)
    TextView tvCourseCircleNum;
    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    @BindView(R.id.rl_course_circle_icon)
    RelativeLayout rlCourseCircleIcon;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    /**
     * Kept current by checkLearningEnv. It is true when LearningEnvChecker reports no local server
     * info and false when it reports some.
     */
    private boolean isRemote = true;
    /**
     * Holds the DeskListBean entries built in initData. setRecycler receives this same list and
     * its click handler reads ids from it.
     */
    private List list;
    /**
     * Read once in initData and passed to every presenter request made here, so a token change
     * after that point is not seen.
     */
    private String token;
    //1 老师，2 学生
    private int isStudentOrTeacher = 0;
    /**
     * 0 约课，1 我的课程
     */
    private int type = 0;

    /**
     * 学习环境监听
     */
    private LearningEnvChecker.Listener envListener;
    //课圈未读消息列表（与我相关）
    private List<MessageHistoryBean.ListBean> selfRelatedNewList = new ArrayList<>();
    //管理的教室号列表
    private List<UserManageClassRoomBean.ListBean> classRooms = new ArrayList<>();

    //拿课堂的oid用来创建working
    private String mobileLiveDefaultOid = "";

    public HomeDeskFragment() {
    }

    /**
     * Builds the Dagger component that injects mPresenter, then runs the ARouter injection for
     * accountService; initData depends on both.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment manager, not by the inflater.
        return inflater.inflate(R.layout.fragment_desk_layout, container, false);
    }

    /**
     * Replaces the view's background with a one-state CommonBackground built from a border colour,
     * fill colour, corner radius and border width; initData uses it for the badge, the circle
     * entry and the point.
     */
    private void setViewBackground(View view, String stroke, String solid, int radius, int width) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radius)
                        .borderColor(stroke)
                        .borderWidth(width)
                        .solid(solid)
                        .build())
                .build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener ignores the info it is handed and re-reads it through checkLearningEnv, so
        // isRemote always comes from the checker's current state.
        envListener = new LearningEnvChecker.Listener() {
            @Override
            public void onEnvironmentChanged(LocalServerInfo localServerInfo) {
                checkLearningEnv();
            }
        };
        // Paired with removeListener in onDestroy so the listener does not outlive the fragment.
        LearningEnvChecker.addListener(envListener);
        // Called once right away so isRemote matches the current environment before any change
        // event arrives.
        checkLearningEnv();

        token = accountService.getToken();

        // Badge and point use matching border and fill colours so they render as solid rounded
        // shapes; the circle entry gets a near-white background with a thicker border.
        setViewBackground(tvCourseCircleNum, "#FF4E44", "#FF4E44", 10, 1);
        setViewBackground(rlCourse_circle, "#FFFFFE", "#FFFFFE", 5, 2);
        setViewBackground(tvPoint, "#FA5051", "#FA5051", 5, 2);

        // Badge and avatar start hidden; onEventMessage shows them when course-circle events
        // arrive.
        tvCourseCircleNum.setVisibility(View.GONE);
        rlCourseCircleIcon.setVisibility(View.GONE);
        list = new ArrayList<>();
        // The third constructor argument is the id that the grid click switch dispatches on. For
        // example, the appointment entry has id 2, so tapping it sets type 0 and requests
        // organizations.
        DeskListBean scan = new DeskListBean("扫一扫", R.drawable.img_home_scan_desk, 0);
        DeskListBean attendClass = new DeskListBean("上课", R.drawable.img_home_scene_desk, 1);
        DeskListBean appointment = new DeskListBean("约课", R.drawable.img_home_appointment_desk, 2);
        DeskListBean myCourse = new DeskListBean("我的课程", R.drawable.desk_icon_wdkc, 3);
        DeskListBean live = new DeskListBean("直播", R.drawable.desk_icon_zhibo, 4);
        DeskListBean note = new DeskListBean("笔记", R.drawable.desk_icon_bj, 5);
        DeskListBean myClassroom = new DeskListBean("我的教室", R.drawable.desk_icon_wdjs, 6);
        DeskListBean calendar = new DeskListBean("日历", R.drawable.desk_icon_rl, 7);
        DeskListBean cloudDisk = new DeskListBean("云盘", R.drawable.desk_icon_yp, 8);

        // Add order is grid order, three per row: scan, class and appointment form the first row,
        // and calendar and cloud disk end the third.
        list.add(scan);
        list.add(attendClass);
        list.add(appointment);
        list.add(myCourse);
        list.add(live);
        list.add(note);
        list.add(myClassroom);
        list.add(calendar);
        list.add(cloudDisk);

        // Sets up the grid and its click handling over the nine entries.
        setRecycler(list);

        //查询管理的教室号列表
        getUserClassRoom();
    }

    @Override
    public void onDestroy() {
        if (envListener != null) {
            LearningEnvChecker.removeListener(envListener);
            envListener = null;
        }
        super.onDestroy();
    }

    /**
     * 每次回到页面，通知刷新课程圈提醒
     */
    @Override
    public void onResume() {
        super.onResume();
        EventMessage eventMessage = new EventMessage("app/home/tag_msg_desk_notice_home_refresh_course_circle_msg", 0);
        EventBusManager.getInstance().post(eventMessage);
    }

    /**
     * 重新显示时，通知刷新课程圈提醒
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventMessage eventMessage = new EventMessage("app/home/tag_msg_desk_notice_home_refresh_course_circle_msg", 0);
            EventBusManager.getInstance().post(eventMessage);
        }
    }

    //用户管理教室id列表
    private void getUserClassRoom() {
        // Returns early without user info or uid, leaving classRooms empty; the classroom entry
        // then shows the no-classroom message.
        if (accountService.getUserInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(accountService.getUserInfo().getUid())) {
            return;
        }
        String uid = accountService.getUserInfo().getUid();
        //请求教室列表接口
        CommonNetWork commonNetWork = new CommonNetWork(mContext);
        commonNetWork.getUserManageClassRoomList(uid);
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void getUserManageClassRoomListSuccess(UserManageClassRoomBean roomListBean) {
                // classRooms is replaced only when both the reported total and the list size are
                // positive; otherwise the previous list, empty at first, stays.
                if (roomListBean != null) {
                    if (roomListBean.getTotal() > 0) {
                        if (roomListBean.getList().size() > 0) {
                            classRooms = roomListBean.getList();
                        }
                    }
                }
            }

            // A failed request leaves classRooms as it was.
            @Override
            public void getUserManageClassRoomListFailed() {

            }
        });
    }

    /**
     * 初始化数据源
     *
     * @param list
     */
    private void setRecycler(List<DeskListBean> list) {
        //3列
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        //设置布局管理器
        fragment_desk_grid.setLayoutManager(layoutManager);
        // The adapter is given the same list the click handler indexes into, so positions in both
        // line up.
        HomeDeskGridAdapter adapter = new HomeDeskGridAdapter(R.layout.home_desk_list_item_layout);
        adapter.setNewData(list);
        fragment_desk_grid.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the entry's id rather than its position, so reordering the list
                // adds in initData does not change what each entry does.
                int id = list.get(position).getId();
                switch (id) {
                    case 0:
                    /*扫一扫*/
                        scanClick();
                        break;
                    case 1:
                    /*上课*/
                        goToClass();
                        break;
                    case 2:
                        //点击约课，需要判断是否是老师
                        type = 0;
                        // type is written before the request because onGetOrganizationSuccess and
                        // onGetOrganizationFailed read it to choose between booking and my
                        // courses.
                        getOrganizationList();
                        break;
                    case 3:
                    /*我的课程*/
                        type = 1;
                        // Same request as the appointment entry; type 1 routes the result to
                        // HomeCourseFragment.
                        getOrganizationList();
                        break;
                    case 4:
                    /*直播*/
                        MineLiveFragment.start();
                        break;
                    case 5:
                    /*笔记*/
                        MineWriteBoardListFragment.start();
                        break;
                    case 6:
                        // A stored "1" under plat_replace_set blocks the classroom entry with a
                        // notice, and the return leaves onItemClick. An absent value or any other
                        // value goes on to the classroom chooser.
                        String plat_replace_set = SPUtils.getInstance().getString("plat_replace_set");
                        if (!TextUtils.isEmpty(plat_replace_set)) {
                            if ("1".equals(plat_replace_set)) {
                                showNotOpenPop("我的教室暂未开放，敬请期待!");
                                return;
                            }
                        }
                        //我的教室
                        showMyManageClassRoomPop();
                        break;
                    case 7:
                        /*日历*/
                        MineCalendarFragment.start();
                        break;
                    case 8:
                    /*云盘*/
                        showNotOpenPop("我的云盘暂未开放，敬请期待!");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /*未开放提示框*/
    private void showNotOpenPop(String msg) {
        // Dims the host window first; the dismiss listener set below restores full alpha, so
        // cancel, outside taps and back all undim it.
        backgroundAlpha(0.5f);
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.not_open_pop_layout, null);
        // 设置按钮的点击事件
        TextView tvCancel = contentView.findViewById(R.id.mTvCancel);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable is what lets PopupWindow close on outside touches and the
        // back key on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown centred over the fragment's root layout.
        popupWindow.showAtLocation(rootLayout,
                Gravity.CENTER, 0, 0);

        tvCancel.setOnClickListener(v -> popupWindow.dismiss());

        //取消弹出显示
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    /*扫一扫*/
    private void scanClick() {
        // Asks for the camera permission group; when it is granted, ScanActivity opens with
        // request code 0.
        PermissionUtils.permission("android.permission-group.CAMERA").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(mContext, ScanActivity.class);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDenied() {
                // On denial, a dialog offers to open the permission settings page through
                // NDPermissionUtils or to cancel.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle(getString(R.string.public_tip))
                        .setMessage(getString(R.string.no_camera_permission))
                        .addAction(getString(R.string.public_tip_cancel), (dialog, index) -> dialog.dismiss())
                        .addAction(getString(R.string.public_tip_sure), (dialog, index) -> {
                            NDPermissionUtils.gotoPermission(mContext);
                            dialog.dismiss();
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        }).request();
    }

    /**
     * Only checks whether local server info exists; room and unit ids are re-read where they are
     * needed.
     */
    private void checkLearningEnv() {
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (localServerInfo == null) {
            isRemote = true;
        } else {
            isRemote = false;
        }
    }

    private void goToClass() {
        // Uses the same arguments as getOrganizationList but the result goes to
        // onGetPersonCardSuccess or onGetPersonCardFailed, which decide teacher or student.
        mPresenter.getPersonCard(token, "", "11");
    }

    @OnClick({R.id.rl_course_circle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_course_circle:
                Intent intent = new Intent(mContext, CourseCircleHomeActivity.class);
                Bundle bundle = new Bundle();
                // The list is attached only when non-null and non-empty. Once it has been set to
                // null after a click, a second click before the next event sends no extra.
                if (selfRelatedNewList != null) {
                    if (selfRelatedNewList.size() > 0) {
                        intent.putExtra("self_related_new_List", (Serializable) selfRelatedNewList);
                    }
                }
                // The bundle is never filled, so this call adds no extras.
                intent.putExtras(bundle);
                // Hides the unread badge and avatar at once, before the new activity opens.
                tvCourseCircleNum.setVisibility(View.GONE);
                rlCourseCircleIcon.setVisibility(View.GONE);
                startActivity(intent);
                //清空原有数据
                selfRelatedNewList = null;

                //通知已读
                EventMessage eventMessage = new EventMessage("app/msg_home_red_point_close", 0);
                // Tells other listeners the unread notice has been read.
                EventBusManager.getInstance().post(eventMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPersonCardSuccess(BaseResponse<GetOrganizationBean> result) {
        // Teacher when data exists and its total is above zero. A null result, null data or a
        // total of 0 takes the student branch.
        if (result != null && result.getData() != null && result.getData().getTotal() > 0) {
            List<GetOrganizationBean.ListBean> list = new ArrayList<>();
            if (result.getData().getList() != null) {
                if ((result.getData().getList()).size() > 0) {
                    List<GetOrganizationBean.ListBean> list1 = result.getData().getList();
                    for (GetOrganizationBean.ListBean listBean : list1) {
                        if (listBean.getIdentity() == 2) {
                            list.add(listBean);
                            break;
                        }
                    }
                    // Takes the first entry's oid whatever its identity; releaseUnit later sends
                    // it. With a null or empty list, the previous value stays, which is "" at
                    // first.
                    if (list1.size() > 0) {
                        mobileLiveDefaultOid = list1.get(0).getOid();
                    }
                }
            }
            // Set before sceneTeacherClick so the classroom-status callbacks can tell the roles
            // apart.
            isStudentOrTeacher = 1;
            //身份是老师
            sceneTeacherClick();
        } else {
            //身份是学生
            isStudentOrTeacher = 2;
            sceneStudentClick();
        }
    }

    @Override
    public void onGetPersonCardFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        // Only the server's error message is shown; the role and flow do not advance.
        showMessage(baseResponse.getErrmsg());
    }

    /*teacher身份，有课程创建working，上课，没课程弹窗提示*/
    private void sceneTeacherClick() {
        // Fetches the server info again even though isRemote was derived from it, and needs both
        // checks to pass before reading the room id.
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (!isRemote && localServerInfo != null) {
            String classroomId = localServerInfo.getRoomId();
            mPresenter.queryClassroomOpenCourseStatus(classroomId, token);
        } else {
            showNoRemotePop(getContext());
            // The popup dismiss listener restores the alpha set here.
            backgroundAlpha(0.5f);
        }

    }

    /*student身份，有课才能上课*/
    private void sceneStudentClick() {
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // Same local-environment test as the teacher path. A student outside it gets the
        // no-permission dialog instead of the placeholder popup.
        if (!isRemote && localServerInfo != null) {
            String classroomId = localServerInfo.getRoomId();
            mPresenter.queryClassroomOpenCourseStatus(classroomId, token);
        } else {
            showNoPermissionSec();
        }
    }

    /*没有进教室权限(学生)*/
    private void showNoPermissionSec() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.course_student_permission))
                .addAction(getString(R.string.show_confirm), (dialog, index) -> dialog.dismiss())
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * The parameter shadows the field mContext; the popup is inflated with the passed context.
     */
    private void showNoRemotePop(Context mContext) {
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.noremote_bottom_pop, null);
        // 设置按钮的点击事件
        TextView mTvPhoneClass = contentView.findViewById(R.id.mTvPhoneClass);
        TextView mTvCancel = contentView.findViewById(R.id.mTvCancel);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAtLocation(rootLayout,
                Gravity.BOTTOM, 0, 0);

        // The class option closes the popup, then calls releaseUnit, which books a unit and opens
        // the dialog activity on success.
        mTvPhoneClass.setOnClickListener(v -> {
            //上课 - 房间占位
            mPopWindow.dismiss();
            releaseUnit();
        });
        mTvCancel.setOnClickListener(v -> mPopWindow.dismiss());

        // A release above the top of ll_pop, in contentView coordinates, closes the popup. For
        // example, with ll_pop at top 400, releasing at y 120 closes it and releasing at y 500
        // does not. Every touch is consumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int height = contentView.findViewById(R.id.ll_pop).getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });

        //取消弹出显示
        mPopWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    /**
     * Changes the whole host window's alpha, so it needs the fragment to be attached to an
     * activity when called.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void getOrganizationList() {
        mPresenter.getOrganizationList(token, "", "11");
    }

    @Override
    public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> result) {
        // With a positive total, type 0 opens arrangement creation and type 1 opens
        // HomeCourseFragment with "1". With no total, type 0 shows the no-permission dialog and
        // type 1 opens it with "2".
        if (result != null && result.getData() != null && result.getData().getTotal() > 0) {
            if (type == 0) {
                /*约课*/
                CreateCouresArrangementFragment.start(2, "", "");
            } else {
                /*我的课程*/
                HomeCourseFragment.start("1");
            }
        } else {
            if (type == 0) {
                //约课
                showNoPermission();
            } else {
                /*我的课程*/
                HomeCourseFragment.start("2");
            }
        }

    }

    @Override
    public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> baseResponse) {
        // A failed request is treated the same as a response with no organizations.
        if (type == 0) {
            //约课
            showNoPermission();
        } else {
            /*我的课程*/
            HomeCourseFragment.start("2");
        }
    }

    /*没有添加课程安排权限(老师)*/
    private void showNoPermission() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.course_no_teacher_permission))
                .addAction(getString(R.string.show_confirm), (dialog, index) -> dialog.dismiss())
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> result) {
        // A non-zero errcode ends here with no message or navigation.
        if (result.getErrcode() == 0) {
            boolean isReleaseUnit = false;
            LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
            if (localServerInfo != null) {
                if (!TextUtils.isEmpty(localServerInfo.getUnitId())) {
                    isReleaseUnit = true;
                }
            }
            // The class scene opens unless the room has no course and the local server info
            // carries a unit id. For example, a null course_id with unit id "u1" sends a teacher
            // to the placeholder popup and a student to the dialog. Any course id opens the scene.
            if (result.getData().getCourse_id() == null && isReleaseUnit) {
                if (1 == isStudentOrTeacher) {
                    //老师
                    //没课但已经已经房间占用章,弹窗两个选项---点击放号，创建一个working，生成唯一的oid
                    showNoRemotePop(getContext());
                    backgroundAlpha(0.5f);
                } else {
                    //学生
                    showNoPermissionSec();
                }
            } else {
                HomeSceneFragment.start();
            }
        }
    }

    @Override
    public void onQueryClassroomOpenCourseStatusFailed() {
        boolean isReleaseUnit = false;
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (localServerInfo != null) {
            if (!TextUtils.isEmpty(localServerInfo.getUnitId())) {
                isReleaseUnit = true;
            }
        }
        // On failure the course status is unknown, so only whether a unit id exists decides. With
        // no unit id the scene opens directly.
        if (!isReleaseUnit) {
            HomeSceneFragment.start();
        } else {
            if (1 == isStudentOrTeacher) {
                //老师
                //没课但已经已经房间占用章,弹窗两个选项---点击放号，创建一个working，生成唯一的oid
                showNoRemotePop(getContext());
                backgroundAlpha(0.5f);
            } else {
                //学生
                showNoPermissionSec();
            }
        }
    }

    /**
     * 展示用户管理的教室号独显
     */
    private void showMyManageClassRoomPop() {
        // One managed room opens it directly, several go through a chooser with a selection
        // callback, and none shows a message.
        if (classRooms.size() == 1) {
            //进入教室
            ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + classRooms.get(0).getClassroom_no_id());
        } else if (classRooms.size() > 1) {
            UserManageClassRoomPop userManageClassRoomPop = new UserManageClassRoomPop(getActivity());
            userManageClassRoomPop.setRecyclerView(classRooms);
            userManageClassRoomPop.setCallBack(new UserManageClassRoomPop.PopItemClickCallBack() {
                @Override
                public void itemClick(String classRoomNo) {
                    // The chosen room number is prefixed the same way as in the single-room case.
                    ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + classRoomNo);
                }
            });
        } else {
            showMessage("您暂时没有管理的教室号");
        }
    }

    /**
     * 房间占位
     */
    private void releaseUnit() {
        // The start is the current time to the minute; the end is that time plus 60 minutes,
        // computed by TimeUtils.addDateMinut.
        String dateNow = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String dateend = TimeUtils.addDateMinut(dateNow, 60);
        Map<String, Object> paramsunit = new HashMap<>();
        paramsunit.put("start_time", dateNow);
        paramsunit.put("end_time", dateend);
        paramsunit.put("teaching_type", 2);
        // The title is the string resource followed by the current time as MMddHHmmss, so titles
        // created in different seconds differ.
        paramsunit.put("title", String.format(getString(R.string.course_detail_bottom_tab_name_activity) + "%s", new SimpleDateFormat("MMddHHmmss").format(new Date())));
        paramsunit.put("type", 3);
        // Uses the oid kept from the last person-card response, "" if none has arrived yet.
        paramsunit.put("oid", mobileLiveDefaultOid);

        String relaseUnitStr = GsonUtils.toJson(paramsunit);
        // The parameter map is sent as a JSON body with token, and the reply comes back in
        // onAddUnitSuccess or onAddUnitFailed.
        RequestBody relaseUnitObj = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), relaseUnitStr);
        mPresenter.addUnit(relaseUnitObj, token);
    }

    @Override
    public void onAddUnitSuccess(BaseResponse<AddUnitBean> result) {
        if (result != null) {
            if (result.getErrcode() == 0) {
                // Only an errcode of 0 reaches here; the new unit id is handed to
                // CommonRouter.startDialogActivity.
                String unitId = result.getData().getUnit_id();
                CommonRouter.startDialogActivity(mContext, unitId);
            }
        }
    }

    @Override
    public void onAddUnitFailed(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // A null response shows nothing.
            showMessage(baseResponse.getErrmsg());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message in this screen goes out as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty, so an intent passed here starts nothing.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (null == event || null == event.getTag()) {
            return;
        }

        switch (event.getTag()) {
            case "app/home/tag_msg_home_new_course_circle_msg_list":
                // The data is cast without a type check. An empty avatar leaves the icon's current
                // visibility unchanged.
                CourseCircleMessageListBean.ListBean listBean = (CourseCircleMessageListBean.ListBean) event.getData();
                if (!TextUtils.isEmpty(listBean.getAvatar())) {
                    rlCourseCircleIcon.setVisibility(View.VISIBLE);
                    String avatarUrl = listBean.getAvatar();
                    ImageLoaderUtils.loadRadiusImage(mContext, avatarUrl, 5, imgUserIcon);
                }
                break;
            case "app/home/tag_msg_home_new_self_related_course_circle_msg_list":
                // Replaces the unread list with the event's list and shows its size. For example,
                // 3 items show "3" and 0 hides the badge.
                selfRelatedNewList = (List<MessageHistoryBean.ListBean>) event.getData();
                int allNum = selfRelatedNewList.size();
                tvCourseCircleNum.setText(allNum + "");
                if (allNum > 0) {
                    tvCourseCircleNum.setVisibility(View.VISIBLE);
                } else {
                    tvCourseCircleNum.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
