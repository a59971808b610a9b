/*
 * Builds the home screen for the classroom bound to the local learning environment and chooses
 * between a no-course layout, a list of courses the user teaches, and a card for a course under
 * way. initData reads the room, organization and unit ids plus the account's token and uid, then
 * asks the presenter for classroom info, which starts a chain of presenter callbacks. The
 * classroom callback marks the user as a classroom manager and either requests today's course list
 * with flag 1 when a unit is bound, or works out permissions first. Permissions come from the
 * organization role or from the presenter, and an empty set opens the course list page instead.
 * The course list callback stores course_id, course_title, ctype and mStatus, which the into-class
 * tap later reads to query identity and open the teacher or student screen.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;
import com.jallanix.ss.mvp.home.model.bean.NDPermissionBean;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.mvp.home.ui.adapter.SceneNotStartListAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Routed at the same path that start() hands to CommonFragmentPageController. Serves as the
 * presenter's view, the click listener for the bound buttons, and the back handler.
 */
@Route(path = "/app/activity/user_center/scene")
public class HomeSceneFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.tv_have_user_name)
    TextView tvHaveUserName;
    @BindView(R.id.tv_have_tip_content)
    TextView tvHaveTipContent;
    @BindView(R.id.tv_have_join_class)
    TextView tvHaveJoinClass;
    @BindView(R.id.tv_have_open_course)
    TextView tvHaveOpenCourse;
    @BindView(R.id.ll_have_live)
    LinearLayout llHaveLive;

    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_teacher)
    TextView tvCourseTeacher;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.iv_course_img)
    ImageView ivCourseImage;
    @BindView(R.id.tv_into_class)
    TextView tvIntoClass;
    @BindView(R.id.ll_underway_live)
    LinearLayout llUnderwayLive;
    @BindView(R.id.tv_unit_title)
    TextView tvUnitTitle;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.ll_have_bottom_btn)
    LinearLayout llHaveBottomBtn;
    @BindView(R.id.tv_classroom)
    TextView tvClassRoom;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_class_schedule)
    ImageView ivClassSchedule;

    @BindView(R.id.rv_course_live)
    RecyclerView mRecyCourseLive;

    @BindView(R.id.tv_user_name)
    TextView tvNoneUserName;

    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    @BindView(R.id.iv_user_avatar)
    ImageView ivNoneUserAvatar;

    @BindView(R.id.tv_none_join_class)
    TextView tvNoneJoinClass;

    @BindView(R.id.tv_none_open_course)
    TextView tvNoneOpenCourse;

    @BindView(R.id.ll_none_bottom_btn)
    LinearLayout llNoneBottomBtn;

    @BindView(R.id.ll_none_live)
    LinearLayout llNoneLive;

    private String token;//TOKEN

    /**
     * Organization id from local server info; judgePermissions compares it with each permission
     * organization's oid.
     */
    private String oid;
    private String classRoomId;//教室ID
    private String uid;//个人id
    /**
     * course_id, course_title, ctype and mStatus are filled from the first item of a type 1 course
     * list result. Until then they hold null or 0, which is what the into-class tap would use.
     */
    private String course_id;
    private String unit_id;
    /**
     * 1 sends the into-class tap through queryIdentityInCourse; any other value, including the
     * default 0, goes through queryUserIdentity.
     */
    private int ctype;
    private String course_title;
    /**
     * Course progress status as text; queryUserIdentitySuccess turns it into the numeric status
     * for the teacher screen.
     */
    private String mStatus;

    private static final int STATUS_UNDERWAY = 1;//进行中
    private static final int STATUS_NO_START = 0;//未开始
    private static final String COLOR_FFC727 = "#FFC727";
    private static final String COLOR_5393FF = "#5393FF";
    private static final String COLOR_3C5069 = "#3C5069";
    /**
     * Organization roles as matched in addPermissionNetWork: role 1 gets all four permissions
     * locally, and role 2 gets two, only for a classroom manager.
     */
    private static final String ROLE_1 = "1";
    private static final String ROLE_2 = "2";
    /**
     * The only message code the handler reacts to, by running showAnim.
     */
    private static final int MESSAGE_WHAT_0 = 0;
    /**
     * Only these four abbreviations are kept from a server permission list, and any non-empty
     * result lets the page request courses.
     */
    private static final String PERMISSION_US_COURSE_ACTIVITY_CREATE = "us_course_activity_create";//发布课程活动
    private static final String PERMISSION_US_COURSE_CREATE = "us_course_create";//创建课程
    private static final String PERMISSION_US_LIVE_ACTIVITY_CREATE = "us_live_activity_create";//发布直播活动
    private static final String PERMISSION_US_US_ACTIVITY_JOINCLASS = "us_activity_joinclass";//加入课堂

    /**
     * Paging arguments sent unchanged with every course list request: page 1, up to 50 items.
     * Nothing here advances the page.
     */
    private int limit = 50;
    private int page = 1;
    /**
     * Sent as the last course list argument and never changed from "0".
     */
    private String mine = "0";
    /**
     * Only ever set to true, in onGetClassRoomInfoSuccess, so once true it stays true for this
     * fragment. Each course list request carries it, and the identity failure callbacks use it to
     * pick their fallback.
     */
    private boolean isMc = false;//当前用户是否是教室管理员
    /**
     * Created in bindAdapter, which runs from addPermissionNetWork; the course list callback fills
     * it with courses this user teaches.
     */
    private SceneNotStartListAdapter notStartListAdapter;
    /**
     * Null until a role or a server response fills it; showPageFromPermission treats null and
     * empty the same way.
     */
    private ArrayList<String> permissionList;

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Dagger first injects the presenter, then ARouter fills accountService. initData needs both
     * mPresenter and accountService.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().view(this).appComponent(appComponent)
                .build().inject(this);
        ARouter.getInstance().inject(this);

    }

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_scene, container, false);
    }

    /**
     * Runs after the view is inflated and starts the whole load with a single classroom info
     * request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initConfigUI();
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // With no local server info, oid, unit_id and classRoomId stay null, and the classroom
        // request is still sent with a null id.
        if (localServerInfo != null) {
            oid = localServerInfo.getOid();
            unit_id = localServerInfo.getUnitId();
            classRoomId = localServerInfo.getRoomId();  //获取教室ID
        }
        token = accountService.getToken();
        // uid is matched later against classroom managers and against course teachers.
        uid = accountService.getUserInfo().getUid();
        tvNoneUserName.setText(String.format(getString(R.string.home_scene_welcome), accountService.getUserInfo().getNickname()));// 昵称
        tvHaveUserName.setText(String.format(getString(R.string.home_scene_welcome), accountService.getUserInfo().getNickname()));
        String avatarUrl = accountService.getAvatarUrl(); //获取用户的头像地址
        ImageLoaderUtils.loadCircleImage(mContext, avatarUrl, ivNoneUserAvatar);
        // The answer arrives in onGetClassRoomInfoSuccess or onGetClassRoomInfoFailed.
        mPresenter.getClassRoomInfo(classRoomId, token);//根据classRoomId获取课堂信息
    }

    /**
     * Gives the buttons rounded, filled backgrounds: radius 22 for the pill buttons and 2 for the
     * two have-course buttons.
     */
    private void initConfigUI() {
        setWidgetBackground(tvNoneOpenCourse,22, COLOR_FFC727);
        setWidgetBackground(tvNoneJoinClass,22, COLOR_5393FF);
        setWidgetBackground(tvHaveOpenCourse,2, COLOR_3C5069);
        setWidgetBackground(tvHaveJoinClass,2, COLOR_3C5069);
        setWidgetBackground(tvIntoClass,22, COLOR_3C5069);

    }

    /**
     * Animates translationY through the given keyframes over durationInt ms. For example, 1000,
     * -100, 0, -30, 0 starts the view 1000 px below its place, overshoots 100 px upward, settles,
     * makes a 30 px bounce and ends at rest.
     */
    private void setTranslationAnimator(View view, long durationInt, float... values) {
        ObjectAnimator tvNameAnimator = ObjectAnimator.ofFloat(view, "translationY", values);
        tvNameAnimator.setDuration(durationInt);
        tvNameAnimator.start();
    }

    @OnClick({R.id.iv_close, R.id.iv_class_schedule, R.id.tv_none_open_course, R.id.tv_have_open_course, R.id.tv_none_join_class, R.id.tv_have_join_class, R.id.tv_into_class})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            onBackClick();
        } else if (id == R.id.iv_class_schedule) {
            HomeSceneCourseListFragment.start();
        } else if (id == R.id.tv_none_open_course || id == R.id.tv_have_open_course) {
            CreateCouresArrangementFragment.start(1,"","");
        } else if (id == R.id.tv_none_join_class || id == R.id.tv_have_join_class) {
            startActivity(new Intent(mContext,InvitationActivity.class).putExtra("codeType", "2"));
        } else if (id == R.id.tv_into_class) {
            // Live courses query identity within the course. Other types query identity within the
            // unit, and each answer arrives in its matching success or failed callback.
            if (1==ctype) {
                //直播
                mPresenter.queryIdentityInCourse(course_id,uid,token);
            }else {
                mPresenter.queryUserIdentity(unit_id, uid, token);
            }
        }
    }

    /**
     * API 24 is needed for Iterable.forEach on the manager list. A response with null data stops
     * here, with no further request.
     */
    @Override
    @RequiresApi(api = 24)
    public void onGetClassRoomInfoSuccess(BaseResponse<GetClassRoomBean> response) {
        //根据classRoomId获取课堂信息
        if (null==response.getData()) return;
        // An empty or null title is shown as "".
        tvClassRoom.setText(TextUtils.isEmpty(response.getData().getTitle())?"":response.getData().getTitle());//直播教室

        //判断是不是直播教室的管理员

        response.getData().getMc().forEach(mc->{
            if (TextUtils.equals(mc.getMc_uid(), uid)) isMc=true;
        });

        // Each stimeAndeTime call builds both of today's bounds; here they are computed once per
        // element.
        String startTime = stimeAndeTime()[0];
        String endTime = stimeAndeTime()[1];
        //先获取当前的教室是否绑定的有unitid
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // A bound unit id goes straight to the course list with flag 1. With no unit, or no server
        // info at all, the user's role is checked first.
        if (localServerInfo != null) {
            if (!TextUtils.isEmpty(localServerInfo.getUnitId())) {
                mPresenter.getClassRoomCourseList(classRoomId, limit, page, 1, isMc, token,startTime,endTime, mine);
            }else {
                judgePermissions();
            }
        }else {
            judgePermissions();
        }
    }

    /**
     * 判断用户角色，看看其在当前教室是否拥有课程创建等权限
     */
    private void judgePermissions() {
        // role stays "" unless an organization matches.
        String role ="";
        boolean flag = false;
        // Takes the role of the first organization whose oid, as text, equals the local oid; for
        // example, an oid of 12 matches "12". No match, which includes a null local oid, opens the
        // course list page instead.
        for (UserInfo.PermissionOrganization organization :accountService.getUserInfo().getPermission().getOrganization() ) {
            if (TextUtils.equals(organization.getOid()+"",oid)){
                role = ""+organization.getRole();
                flag =true;
                break;
            }
        }
        if (flag){
            addPermissionNetWork(role);
        }else {
            HomeSceneCourseListFragment.start();
        }

    }

    /**
     * Binds the list adapter, then fills permissions. Role 1 gets all four locally. Role 2 gets
     * live-create and join-class only when isMc; otherwise permissionList keeps its earlier value.
     * Any other role asks the presenter, and the answer arrives in onGetPermissionSuccess.
     */
    @SuppressLint("SimpleDateFormat")
    private void addPermissionNetWork(String role) {
        // Runs before any course request on this path, so the adapter exists when the course list
        // callback fills it.
        bindAdapter();
        if (TextUtils.equals(ROLE_1,role)){
            permissionList = new ArrayList<>();
            permissionList.add(PERMISSION_US_COURSE_ACTIVITY_CREATE);
            permissionList.add(PERMISSION_US_COURSE_CREATE);
            permissionList.add(PERMISSION_US_LIVE_ACTIVITY_CREATE);
            permissionList.add(PERMISSION_US_US_ACTIVITY_JOINCLASS);
            showPageFromPermission();
        }else if (TextUtils.equals(ROLE_2,role)){
            if (isMc){
                //当前用户是直播教室管理员
                permissionList = new ArrayList<>();
                permissionList.add(PERMISSION_US_LIVE_ACTIVITY_CREATE);
                permissionList.add(PERMISSION_US_US_ACTIVITY_JOINCLASS);
            }
            showPageFromPermission();
        }else {
            //其他角色从接口获取权限
            mPresenter.getPermission(role);
        }
    }

    /**
     * 获取用户相关权限
     */
    @Override
    public void onGetPermissionSuccess(BaseResponse<NDPermissionBean> response) {
        // Keeps only the four known abbreviations, in response order; an abbreviation that repeats
        // in the response is added again. Null data or a null permissions list leaves the page
        // without a next step.
        if (response.getData()!=null && response.getData().getPermissions()!=null){
            //成功
            permissionList = new ArrayList<>();
            for (NDPermissionBean.PermissionsBean permissionsBean :response.getData().getPermissions() ) {
                if (TextUtils.equals(permissionsBean.getAbbr(),PERMISSION_US_COURSE_ACTIVITY_CREATE)){
                    permissionList.add(PERMISSION_US_COURSE_ACTIVITY_CREATE);
                }
                if (TextUtils.equals(permissionsBean.getAbbr(),PERMISSION_US_COURSE_CREATE)){
                    permissionList.add(PERMISSION_US_COURSE_CREATE);
                }
                if (TextUtils.equals(permissionsBean.getAbbr(),PERMISSION_US_LIVE_ACTIVITY_CREATE)){
                    permissionList.add(PERMISSION_US_LIVE_ACTIVITY_CREATE);
                }
                if (TextUtils.equals(permissionsBean.getAbbr(),PERMISSION_US_US_ACTIVITY_JOINCLASS)){
                    permissionList.add(PERMISSION_US_US_ACTIVITY_JOINCLASS);
                }
            }
            showPageFromPermission();
        }
    }

    /**
     * With no permissions the course list page opens; otherwise today's courses are requested,
     * with flag 1 only when a unit id is bound locally and 0 in every other case.
     */
    private void showPageFromPermission() {
        //判断接口获取到的权限看看是不是为空
        if (permissionList == null || permissionList.size() == 0) {
            HomeSceneCourseListFragment.start();
        } else {
            String startTime = stimeAndeTime()[0];
            String endTime = stimeAndeTime()[1];
            //获取教室内的所有课程
            LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
            Timber.i("获取教室的课程列表:B ----" + (localServerInfo != null ? localServerInfo.getUnitId() : null));
            if (localServerInfo != null) {
                //说明当前已经绑定unitid了
                if (!TextUtils.isEmpty(localServerInfo.getUnitId())) {
                    mPresenter.getClassRoomCourseList(classRoomId, limit, page, 1, isMc,
                            token,startTime,endTime, mine);
                }else {
                    mPresenter.getClassRoomCourseList(classRoomId, limit, page, 0, isMc,
                            token,startTime,endTime, mine);
                }
            }else {
                mPresenter.getClassRoomCourseList(classRoomId, limit, page, 0, isMc,
                        token,startTime,endTime, mine);
            }
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment. For message
     * 0 it posts showAnim as a further runnable, which then runs after the current message is
     * handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.post(() -> {
                if (msg.what == MESSAGE_WHAT_0) {
                    showAnim();
                }
            });
        }
    };

    /**
     * 延时发送显示动画的消息
     */
    private void sendMessages() {
        Message message = new Message();
        message.what = MESSAGE_WHAT_0;
        if (TextUtils.isEmpty("1800")) {
            handler.sendMessage(message);
        }
        // Reveals the tip, buttons and list 1800 ms after a type 0 result, by which time the 1300
        // ms header slide has ended.
        handler.sendMessageDelayed(message, 1800);
    }

    /**
     * Makes the four views visible, checking each for null before changing its visibility, then
     * slides all four in with the same bounce.
     */
    private void showAnim() {
        if (tvTipContent != null) {
            tvTipContent.setVisibility(View.VISIBLE);
        }
        if (llNoneBottomBtn != null) {
            llNoneBottomBtn.setVisibility(View.VISIBLE);
        }
        if (mRecyCourseLive != null) {
            mRecyCourseLive.setVisibility(View.VISIBLE);
        }
        if (llHaveBottomBtn != null) {
            llHaveBottomBtn.setVisibility(View.VISIBLE);
        }
        setTranslationAnimator(tvTipContent, 1000, 1000f, -100f, 0f, -30f, 0f);
        setTranslationAnimator(llNoneBottomBtn,1000, 1000f, -100f, 0f, -30f, 0f);
        setTranslationAnimator(mRecyCourseLive,1000, 1000f, -100f, 0f, -30f, 0f);
        setTranslationAnimator(llHaveBottomBtn,1000, 1000f, -100f, 0f, -30f, 0f);
    }
    /**
     * Type 0 picks between the no-course and have-course layouts and schedules the reveal. Type 1
     * shows the under-way card for the first course and asks for its unit.
     */
    @Override
    public void onGetClassRoomCourseListSuccess(BaseResponse<GetClassRoomCourseListBean> response, boolean isMc, int type) {
        List<GetClassRoomCourseListBean.ListBean> list = new ArrayList<>();
        // Null when there is no data; it is only used when the total is positive.
        List<GetClassRoomCourseListBean.ListBean> allCourses = response.getData() != null ? response.getData().getList() : null;
        Timber.i("获取教室的课程列表"+type);
        if (response.getData() != null) {
            if (type == 0) {
                // A total of 0 shows the no-course layout. The header slides in, while the tip and
                // buttons are hidden until sendMessages reveals them.
                if (response.getData().getTotal() == 0) {
                    llHaveLive.setVisibility(View.GONE);
                    llNoneLive.setVisibility(View.VISIBLE);
                    if (llNoneLive.getVisibility() == View.VISIBLE) {
                        setTranslationAnimator(ivNoneUserAvatar,1300, 1000f, -200f, 0f, -30f, 0f);
                        setTranslationAnimator(tvNoneUserName,1300, 1000f, -200f, 0f, -30f, 0f);
                        tvTipContent.setVisibility(View.GONE);
                        llNoneBottomBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (response.getData().getTotal() > 0) {
                        boolean flag = false;
                        // Adds a course once for each teacher entry whose uid text equals uid. For
                        // example, with courses A (teachers 5 and 7) and B (teacher 9) and a uid
                        // of "7", the list is [A]; a course listing the user twice would be added
                        // twice.
                        for (int i = 0; i < allCourses.size(); i++) {
                            for (int j = 0; j < allCourses.get(i).getCourse_teachers().size(); j++) {
                                if ((allCourses.get(i).getCourse_teachers().get(j).getTeacher_uid() + "").equals(uid)) {
                                    list.add(allCourses.get(i));
                                    flag = true;
                                }
                            }
                        }
                        if (flag) {
                            llNoneLive.setVisibility(View.GONE);
                            llHaveLive.setVisibility(View.VISIBLE);
                            if (llHaveLive.getVisibility() == View.VISIBLE) {
                                setTranslationAnimator(tvHaveUserName,1300, 1000f, -200f, 0f, -30f, 0f);
                                setTranslationAnimator(tvHaveTipContent,1300, 1000f, -200f, 0f, -30f, 0f);
                                // INVISIBLE keeps the space in the layout until showAnim makes
                                // them visible and slides them in.
                                mRecyCourseLive.setVisibility(View.INVISIBLE);
                                llHaveBottomBtn.setVisibility(View.INVISIBLE);
                            }
                            notStartListAdapter.setNewData(list);
                        } else {
                            llHaveLive.setVisibility(View.GONE);
                            llNoneLive.setVisibility(View.VISIBLE);
                            if (llNoneLive.getVisibility() == View.VISIBLE) {
                                setTranslationAnimator(ivNoneUserAvatar,1300, 1000f, -200f, 0f, -30f, 0f);
                                setTranslationAnimator(tvNoneUserName,1300, 1000f, -200f, 0f, -30f, 0f);
                                tvTipContent.setVisibility(View.GONE);
                                llNoneBottomBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Runs for any type 0 result with data, whichever layout was chosen.
                sendMessages();
            } else if (type == 1) {
                // Reads the first list item, so the list must not be empty whenever the total is
                // non-zero. Only a positive total switches to the under-way card.
                if (response.getData().getTotal() != 0) {
                    course_id = response.getData().getList().get(0).getCourse_id();
                    course_title = response.getData().getList().get(0).getCourse_title();
                    ctype = response.getData().getList().get(0).getCtype();   //小课的类型
                    mStatus = response.getData().getList().get(0).getStatus();//课程的进展状态
                    if (response.getData().getTotal() > 0) {
                        llNoneLive.setVisibility(View.GONE);
                        llHaveLive.setVisibility(View.GONE);
                        llUnderwayLive.setVisibility(View.VISIBLE);
                        // onQueryUnitLiveSuccess fills the card from this answer, and
                        // onQueryUnitLiveFailed shows a toast.
                        mPresenter.queryUnit(unit_id, token);
                    }
                }
            }
        }

    }

    /**
     * Creates a new adapter on each call and attaches it with a vertical layout manager. The
     * begin-class child view opens the teacher screen for that row.
     */
    private void bindAdapter() {
        notStartListAdapter = new SceneNotStartListAdapter(R.layout.fragment_scene_not_start_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyCourseLive.setLayoutManager(linearLayoutManager);
        notStartListAdapter.bindToRecyclerView(mRecyCourseLive);
        notStartListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //子点击事件--->进入直播界面
            if (view.getId() == R.id.tv_begin_class) {
                // These locals shadow the fields of the same names, so each tap uses the ids of
                // the tapped row, not the stored ones.
                String course_id = notStartListAdapter.getData().get(position).getCourse_id();
                String unit_id = notStartListAdapter.getData().get(position).getUnit_id();
                String course_title = notStartListAdapter.getData().get(position).getCourse_title();
                // Without local server info the tap does nothing. The final 0 passed to
                // startTeacherActivity is the status used for a course that has not started.
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                if (localServerInfo != null) {
                    String roomId = localServerInfo.getRoomId();
                    CommonRouter.startTeacherActivity(mContext, unit_id, course_id,course_title,roomId,0);
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onQueryUnitLiveSuccess(BaseResponse<QueryUnitBean> response) {
        ImageLoaderUtils.loadRadiusImage(mContext, response.getData().getCover(), 2, ivCourseImage);
        tvUnitTitle.setText(response.getData().getTitle());
        tvCourseTitle.setText(response.getData().getCourse_title());
        tvCourseTeacher.setText(String.format(getString(R.string.home_scene_teacher_course), response.getData().getStarter().getNickname()));//讲师课程...
        if (!TextUtils.isEmpty(response.getData().getStart_time()) && !TextUtils.isEmpty(response.getData().getEnd_time())) {
            tvCourseTime.setText(getString(R.string.home_scene_set_time) + getTime(response.getData().getStart_time()) + "-" + getTime(response.getData().getEnd_time()));//时间.....
        }
        // The student count is placed right before the joined-count text.
        tvJoinNum.setText(response.getData().getUnitStudentNum() + getString(R.string.home_scene_user_have_join));//加入人数
    }

    @Override
    public void onQueryUnitLiveFailed(BaseResponse<QueryUnitBean> response) {
        ToastUtils.showShort(getString(R.string.home_scene_toast_query_unit_failed));
    }

    /**
     * Takes the part after the first space and keeps its first two colon fields, so a time part of
     * 09:30:15 gives 09:30. Input with no space, or with no colon after it, throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getTime(String time) {
        String[] s = time.split(" ");
        String[] split = s[1].split(":");
        return split[0] + ":" + split[1];
    }

    @Override
    public void onGetClassRoomInfoFailed(BaseResponse<GetClassRoomBean> response) {
        // Errors are shown in a snackbar through showMessage.
        showMessage(response.getErrmsg());
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean response) {
        //直播课的进入教室
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();

        if (null!=localServerInfo && TextUtils.equals(response.getIdentity(), "1")){
            //说明是老师
            String roomId = localServerInfo.getRoomId();
            CommonRouter.startTeacherActivity(mContext,unit_id, courseId,course_title,roomId,1);
        }else {
            CommonRouter.startStudentActivity(mContext, unit_id);
        }
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId,BaseResponse<CourseIdentifyBean> response) {
        // Only the not-subscribed code is handled: a manager gets the teacher screen when server
        // info exists, and anyone else goes to course sign-up. Other codes do nothing.
        if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            if (isMc) {
                //说明是管理员
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                if (localServerInfo != null) {
                    String roomId = localServerInfo.getRoomId();
                    CommonRouter.startTeacherActivity(mContext, unit_id, courseId, course_title, roomId, 1);
                }
            } else {
                //跳转到课程报名界面
                CourseDetailNotSubscribedFragment.start(courseId);
            }
        }
    }

    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean response) {
        // A null response does nothing. mStatus "1" maps to 1, "2" maps to 2, and anything else,
        // including null and "0", maps to 0; that value is the status for the teacher screen.
        int status;
        if (response != null) {
            if (!TextUtils.equals(mStatus ,"0")){
                if (TextUtils.equals(mStatus ,"1")){
                    status = 1;
                }else if (TextUtils.equals(mStatus ,"2")){
                    status = 2;
                }else {
                    status = 0;
                }
            }else {
                status = 0;
            }
            LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
            if (null!=localServerInfo && TextUtils.equals(response.getIdentity(), "1")){
                //说明是老师
                String roomId = localServerInfo.getRoomId();
                CommonRouter.startTeacherActivity(mContext,unit_id, course_id,course_title,roomId,status);
            }else {
                CommonRouter.startStudentActivity(mContext, unit_id);
            }
        }
    }

    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> response) {
        // For the not-subscribed code, a manager gets the teacher screen with status 1 and anyone
        // else opens the event detail for unit_id. Every other code shows a failure tip.
        if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            if (isMc) {
                //说明当前是教室的管理员
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                if (localServerInfo != null) {
                    String roomId = localServerInfo.getRoomId();
                    CommonRouter.startTeacherActivity(mContext, unit_id, course_id, course_title, roomId, 1);
                }
            } else {
                //跳转到商品订购界面
                EventDetailSubscribedFragment.start(unit_id);
            }
        } else {
            Tip.showFailureTip(mContext, response.getErrmsg());
        }
    }

    /**
     * 给View添加圆角线
     */
    private void setWidgetBackground(View view, int radius, String color) {
        // The normal-state drawable uses the same color for its 1-wide border and its fill, with
        // the given corner radius.
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radius)
                        .borderColor(color)
                        .borderWidth(1)
                        .solid(color)
                        .build())
                .build());
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Failures from onGetClassRoomInfoFailed end up here.
        ArmsUtils.snackbarText(message);
    }

    @SuppressLint("SimpleDateFormat")
    private String[] stimeAndeTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String today = formatter.format(date);
        String stime = today + "-00-00-00";
        String etime = today + "-24-00-00";
        String[] strings = new String[2];
        strings[0] = TimeUtils.dataOne(stime);
        strings[1] = TimeUtils.dataOne(etime);
        return strings;
    }
	
	
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.getTag()) {
            case "common/msg_teacher_class_over":
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public static void start() {
        // Passes an empty Bundle, so every value the page uses comes from local server info and
        // the account.
        CommonFragmentPageController.startFragmentPage("/app/activity/user_center/scene", new Bundle());
    }

    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled; the close icon calls this too.
        CommonFragmentPageController.back();
        return true;
    }
}
