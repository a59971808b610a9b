/*
 * Shows the courses of the local classroom for one day, with a week calendar, a pull-to-refresh
 * list and a top-bar toggle between everyone's courses and the user's own. Setup injects the
 * presenter and account service. initData then reads the room and user, binds the list and asks
 * the presenter for room info; that reply marks whether the user is among the room's mc entries
 * and only then loads today's courses. Calendar taps, the toggle and a pull each reload the list,
 * and every list reply replaces beanList, which tapped rows read. Tapping a row checks the unit,
 * queries the user's identity and opens a teacher or student screen.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.HomeSceneCourseListAdapter;
import com.necer.calendar.WeekCalendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

import timber.log.Timber;

@Route(path = "/app/activity/user_center/scene/course_list")
public class HomeSceneCourseListFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.rv_course_list)
    RecyclerView mRecyCourseList;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @BindView(R.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    private String roomId;
    private String uid;
    private String token;
    /**
     * Starts false and is only ever set true, in onGetClassRoomInfoSuccess; it goes into every
     * list query and decides which screen a tapped row opens.
     */
    private boolean isMc = false;
    /**
     * Sent with every list query; nothing here changes limit or page, so each reload asks for the
     * same first page of up to 50 rows.
     */
    private int limit = 50;
    private int page = 1;
    private HomeSceneCourseListAdapter courseListAdapter;
    /**
     * The same list object is handed to the adapter on each reply, so the row positions the click
     * handler receives index straight into it.
     */
    private List<GetClassRoomCourseListBean.ListBean> beanList = new ArrayList<>();
    private Button btnLookMe;
    /**
     * Sent as the last list-query argument; the top-bar toggle flips it between "0" and "2".
     */
    private String mine = "0";
    /**
     * Start and end times of the day last chosen in the calendar; null until a day is chosen.
     */
    private String[] selectedTimes;

    private static final String STATUS_0 = "0";//未开始
    private static final String STATUS_1 = "1";//直播中
    private static final String STATUS_2 = "2";//回放
    private static final int COURSE_STATUS_1 = 1;
    private static final int COURSE_STATUS_2 = 2;
    private static final int COURSE_STATUS_3 = 3;
    private static final int COURSE_STATUS_4 = 4;

    private static final String IDENTITY_1 = "1";//老师
    /**
     * Row values saved by the click handler and read later in queryUserIdentitySuccess, so they
     * always describe the last row tapped.
     */
    private String status;
    private String unit_id;
    private String course_title;
    private String course_id;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService through ARouter; this must run before initData, which reads the
        // account.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_scene_course_list, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The top bar must be built first, because it creates btnLookMe, which btnTopBarRightClick
        // then hooks.
        initTopBar();
        roomId = LearningEnvChecker.getLocalServerInfo().getRoomId();
        uid = accountService.getUserInfo().getUid();//用户id
        token = accountService.getToken();
        bindAdapter();//设置适配器
        // The first course list is requested only from this reply, so isMc is known before the
        // list query goes out.
        mPresenter.getClassRoomInfo(roomId, token);//获取房间信息
        calendarClick();
        btnTopBarRightClick();
        initRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void btnTopBarRightClick() {
        btnLookMe.setOnClickListener(view -> {
            // The button's current label is the only record of the toggle state, so the label and
            // mine must always change together.
            if (TextUtils.equals(btnLookMe.getText().toString(), this.getString(R.string.home_scene_tv_look_me))) {
                btnLookMe.setText(this.getString(R.string.home_scene_tv_all));
                mine = "2";
            } else {
                btnLookMe.setText(this.getString(R.string.home_scene_tv_look_me));
                mine = "0";
            }
            // The list reloads for the day chosen in the calendar, or for today before any choice.
            String[] times = selectedTimes != null ? selectedTimes : getStartTimeAndEndTime();
            String startTime = times[0];
            String endTime = times[1];
            mPresenter.getClassRoomCourseList(roomId, limit, page, 4, isMc, token, startTime, endTime, mine);
        });
    }

    private void initRefresh() {
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRefresh() {
                // Pulling moves the calendar back to today and reloads today's range with the
                // current mine and isMc; selectedTimes is left as it was.
                weekCalendar.toToday();
                String startTime = getStartTimeAndEndTime()[0];
                String endTime = getStartTimeAndEndTime()[1];
                mPresenter.getClassRoomCourseList(roomId, limit, page, 4, isMc, token, startTime, endTime, mine);
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void calendarClick() {
        weekCalendar.setOnCalendarChangedListener((calendar, year, month, date) -> {
            LocalDate localDate = date;
            // Both bounds come from the tapped day: its yyyy-MM-dd string gets "-00-00-00" and
            // "-24-00-00" appended before TimeUtils.dataOne converts each, the same shape
            // getStartTimeAndEndTime builds for today.
            String selDate = TimeUtils.date2String(localDate.toDate(), new SimpleDateFormat("yyyy-MM-dd"));
            String startTime = TimeUtils.dataOne(selDate + "-00-00-00");
            String endTime = TimeUtils.dataOne(selDate + "-24-00-00");
            // Saved so that a later toggle tap reloads this day rather than today.
            selectedTimes = new String[]{startTime, endTime};
            mPresenter.getClassRoomCourseList(roomId, limit, page, 4, isMc, token, startTime, endTime, mine);
        });
    }

    private void bindAdapter() {
        // The adapter is given the user's uid along with the row layout.
        courseListAdapter = new HomeSceneCourseListAdapter(R.layout.fragment_home_scene_course_all_list_item, uid);
        //控制列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyCourseList.setLayoutManager(linearLayoutManager);
        courseListAdapter.bindToRecyclerView(mRecyCourseList);
        courseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //详情位置项的详情
            int id = view.getId();
            // The tapped row's fields are saved before the child id is checked, so any child click
            // overwrites them, not only a click on the detail item.
            status = beanList.get(position).getStatus();
            unit_id = beanList.get(position).getUnit_id();
            course_title = beanList.get(position).getCourse_title();
            course_id = beanList.get(position).getCourse_id();
            if (id == R.id.ll_detail_item) {
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                Timber.i("unitId" + (localServerInfo != null ? localServerInfo.getUnitId() : null));
                // Goes on when the local server's unit id equals the row's unit id or is empty; a
                // null server info or a different unit shows the have-course message instead.
                // Example: local unit id empty, row unit set, so the identity query runs.
                if (localServerInfo != null && (TextUtils.equals(localServerInfo.getUnitId(), unit_id)
                        || TextUtils.isEmpty(localServerInfo.getUnitId()))) {
                    mPresenter.queryUserIdentity(unit_id, uid, token);
                } else {
                    showMessage(this.getString(R.string.home_scene_toast_have_course));
                }
            }
        });
    }

    /**
     * 初始化顶部bar
     */
    @SuppressLint("ResourceAsColor")
    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white));
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        btnLookMe = mTopBar.addRightTextButton(this.getString(R.string.home_scene_tv_look_me), R.id.tv_name);
        btnLookMe.setTextSize(14.0f);
        btnLookMe.setTextColor(R.color.color_292A2D);
    }

    @Override
    public void onClick(View view) {

    }

    /*
     * 查询用户身份，老师、学生
     * */
    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean queryUserIdentityBean) {
        // Users with identity "1", and room MCs whatever their identity, go to the teacher screen
        // with a course status; everyone else gets the student screen with only the unit.
        if (TextUtils.equals(queryUserIdentityBean.getIdentity(), IDENTITY_1) || isMc) {
            // Maps the saved row status: "0" gives 0, "1" gives COURSE_STATUS_1, "2" gives
            // COURSE_STATUS_2, and any other status keeps the starting 0.
            int courseStatus = 0;
            if (TextUtils.equals(STATUS_0, status)) {
                courseStatus = 0;
            } else if (TextUtils.equals(STATUS_1, status)) {
                courseStatus = COURSE_STATUS_1;
            } else if (TextUtils.equals(STATUS_2, status)) {
                courseStatus = COURSE_STATUS_2;
            }
            // The room id is read again from the local server info here, not taken from the field
            // set in initData.
            String roomId = LearningEnvChecker.getLocalServerInfo().getRoomId();
            CommonRouter.startTeacherActivity(mContext, unit_id, course_id, course_title, roomId, courseStatus);
        } else {
            CommonRouter.startStudentActivity(mContext, unit_id);
        }
    }

    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> response) {
        // Only this one error code shows the server's message; any other failure passes silently
        // here.
        if (response.getErrcode() == 12316) {
            showMessage(response.getErrmsg());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onGetClassRoomInfoSuccess(BaseResponse<GetClassRoomBean> returnData) {
        // Without data, neither the title nor the first course list is loaded.
        if (returnData.getData() == null) {
            return;
        }
        // Any mc entry whose uid equals the user's marks the user as MC; a match is never undone
        // by a later reply.
        returnData.getData().getMc().forEach(bean -> {
            if (TextUtils.equals(bean.getMc_uid(), uid)) {
                this.isMc = true;
            }
        });
        mTopBar.setTitle(returnData.getData().getTitle());
        String startTime = getStartTimeAndEndTime()[0];
        String endTime = getStartTimeAndEndTime()[1];
        mPresenter.getClassRoomCourseList(roomId, limit, page, 4, isMc, token, startTime, endTime, mine);
    }

    @Override
    public void onGetClassRoomCourseListSuccess(BaseResponse<GetClassRoomCourseListBean> returnData, boolean isMc, int status) {
        // The pull animation is ended first, so it also stops on empty replies.
        pullRefreshLayout.finishRefresh();
        // A reply without data or without a list empties the shown list; the adapter is only
        // updated if rows were showing.
        if (returnData.getData() == null || returnData.getData().getList() == null) {
            if (this.beanList.size() != 0) {
                this.beanList.clear();
                this.courseListAdapter.setNewData(beanList);
            }
            return;
        }
        if (this.beanList.size() != 0) {
            this.beanList.clear();
        }
        // Rows are replaced, not appended, so after each reply the list holds exactly that reply's
        // rows.
        List<GetClassRoomCourseListBean.ListBean> list = returnData.getData().getList();
        this.beanList.addAll(list);
        courseListAdapter.setNewData(beanList);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @SuppressLint("SimpleDateFormat")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private String[] getStartTimeAndEndTime() {
        // Takes today's date in device time as yyyy-MM-dd; the two bounds differ only in the "00"
        // or "24" hour part passed to TimeUtils.dataOne.
        android.icu.text.SimpleDateFormat sdf = new android.icu.text.SimpleDateFormat("yyyy-MM-dd");
        String selDate = sdf.format(new Date());
        String startTime = selDate + "-" + "00" + "-" + "00" + "-" + "00";
        String endTime = selDate + "-" + "24" + "-" + "00" + "-" + "00";
        return new String[]{TimeUtils.dataOne(startTime), TimeUtils.dataOne(endTime)};
    }

    /**
     * Opens this fragment by its route path with an empty Bundle; the fragment reads no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/activity/user_center/scene/course_list", new Bundle());
    }

    @Override
    public boolean onBackClick() {
        // Finishing the host activity closes the screen; returning true reports the back press as
        // handled.
        getActivity().finish();
        return true;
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
        ArmsUtils.snackbarText(message);
    }
}
