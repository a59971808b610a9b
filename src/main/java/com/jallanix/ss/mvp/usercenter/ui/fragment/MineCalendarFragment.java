/*
 * Shows the user's course calendar: a month view with dots on dates that have entries, and a list
 * of the entries for the selected day. initData reads the token and user ids and asks the
 * presenter for all courses. onGetAllCourseSuccess then splits the course codes into groups of 15
 * and sends two requests per group for the current month, one for events and one typed as
 * assignments. Each success callback hands its list to disposeCalendarData, which files the
 * entries by date in map and, once every request in the batch has succeeded, shows today's
 * entries. Swiping the month view later shows the entries stored for the newly selected date.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.CalendarEventBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineCalendarAdapter;
import com.necer.calendar.Miui9Calendar;
import com.necer.painter.InnerPainter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.LocalDate;

import timber.log.Timber;

@Route(path = "/app/fragment/user_center/action_mine_calendar")
public class MineCalendarFragment extends BaseFragment<UserCenterPresenter> implements
        UserCenterContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {


    /** 页面控件初始化 */
    @BindView(R.id.rv_calendar)
    RecyclerView mRecyclerCalendar;
    @BindView(R.id.tv_title_month)
    TextView mTvTitleMonth;
    @BindView(R.id.tv_title_year)
    TextView mTvTitleYear;
    @BindView(R.id.mMiuCalendar)
    Miui9Calendar mMiuCalendar;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /** 用户信息模块初始化 */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /** 数据初始化 */
    /** 1、接口公共数据 */
    private String token;
    private String uid;
    private String tpUid_1;
    /**
     * Number of 15-code groups in the current batch; disposeCalendarData waits for twice this many
     * successful callbacks before it shows the list.
     */
    private int groupNum;
    /**
     * Sent as the type query parameter on the second request of each group, and also passed to the
     * presenter to mark that request.
     */
    private static final String type = "assignment";
    /**
     * Always 1 here; passed as the page argument of getAllCourses.
     */
    private int page = 1;
    /**
     * Counts the successful calendar responses in the current batch, and is reset to 0 when it
     * reaches groupNum * 2.
     */
    private int mCount = 0;
    /** 2、课程日历数据 */
    private String[] contextCodes; // 课程集合
    /**
     * Holds one formatted date per received entry, duplicates included; used to check whether
     * today has any entries.
     */
    private List<String> startTimeList = new ArrayList<>(); // 日期集合
    /**
     * Holds one date per received entry, duplicates kept, and is handed whole to the calendar
     * painter to draw the dots.
     */
    private List<String> pointList = new ArrayList<>(); // 红点集合
    /**
     * A scratch list that is reassigned for every entry processed in disposeCalendarData.
     */
    private List<CalendarEventBean> beanList; // 每个日期的日程数据集合
    /** 3、当前日期 */
    private String currentTime; // 当前日期
    /** 4、整理日历课程数据 */
    private Map<String, List<CalendarEventBean>> map = new HashMap<>(); // 每个日期对应的日历数据

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_calendar, container, false);
    }

    /**
     *  1、获取接口基本信息数据
     *  2、获取当前日期
     *  3、发起课程列表请求
     *  4、初始化TopBar并展示日历头部信息
     *  5、添加日历View滑动事件
     */
    @SuppressLint("SimpleDateFormat")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /** 1、获取接口基本信息数据 */
        token = accountService.getToken();
        // getUserInfo is used twice without a check, so the account must hold user info when the
        // page opens.
        uid = accountService.getUserInfo().getUid();
        tpUid_1 = accountService.getUserInfo().getTpuid_1();
        /** 2、当前日期 */
        Date currentDate = new LocalDate().toDate(); // 当前日期
        // Uses the same yyyy-MM-dd pattern as the keys in map, so currentTime can be compared with
        // them directly.
        SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd"); // 格式当前时间
        currentTime = sdf_.format(currentDate);
        /** 3、发起课程列表请求 */
        mPresenter.getAllCourses(page,token,"0");
        /** 4、初始化TopBar */
        initTopBar();
        /** 4、展示日历头部信息 */
        initCalendarTitle();
        /** 5、添加日历View滑动事件 */
        addMiuCalendarChangeListener();
    }

    /** 月历滑动监听事件 */
    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void addMiuCalendarChangeListener() {
        // Every page or date change rewrites the header and rebinds the list for localDate; a date
        // missing from map passes null to bindAdapter. Here the month is printed without zero
        // padding (month 3 gives "3月/"), while initCalendarTitle pads it ("03月/").
        mMiuCalendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate) -> {
            // 滑动头部变化
            mTvTitleMonth.setText(String.format("%d月/", month));
            mTvTitleYear.setText(String.format("%d", year));
            // 日历滑动日期变化
            SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd"); // 日期格式
            // Formatting with the same pattern as the keys in map is what lets the lookup below
            // find a match.
            String date = TimeUtils.date2String(localDate.toDate(), sdf_); // 转化为String
            Timber.i("滑动日期：%s", date);
            // 滑动日历通知适配器更新数据
            List<CalendarEventBean> list = map.get(date);
            bindAdapter(list);
        });
    }

    /** 日历翻页点击事件 */
    @Override
    @OnClick({R.id.iv_calendar_left, R.id.iv_calendar_right})
    public void onClick(View view) {
        // Only the two arrow ids are handled; any other view falls through the switch and nothing
        // happens.
        switch (view.getId()) {
            case R.id.iv_calendar_left: // 上一页
                mMiuCalendar.toLastPager();
                break;
            case R.id.iv_calendar_right: // 下一页
                mMiuCalendar.toNextPager();
                break;
        }

    }

    /** 获取课程列表Success */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onGetAllCourseSuccess(AllCourseBean bean) {
        // A null course list stops here, so no calendar request is sent and the list stays
        // unbound.
        if (bean.getList() == null) return;
        /** 1、获取全部的课程id */
        List<String> strings = new ArrayList<>();
        // Each course id becomes a context code of the form "course_<id>", for example id 42 gives
        // "course_42".
        bean.getList().forEach(allCourseBean -> strings.add("course_" + allCourseBean.getCourse_id()));
        String[] contextCodes = strings.toArray(new String[strings.size()]);// 转换为课程数组

        StringBuilder strContents = new StringBuilder();
        for (String contextCode : contextCodes) {
            strContents.append("&context_codes[]=").append(contextCode);
        }
        /** 2、获取当前月的开始时间与结束时间 */
        String startDate = getStartAndEndDate()[0]; // 开始时间
        // Each bound comes from its own call to getStartAndEndDate, and each call reads the clock.
        String endDate = getStartAndEndDate()[1];// 结束时间
        /** 3、按每组15个课程id计算分组数 */
        String Authorization = "Bearer " + token;
        // Integer division plus one. For example, 20 codes give 20 / 15 + 1 = 2 groups, so
        // groupNum * 2 = 4 successes are awaited.
        groupNum = contextCodes.length / 15 + 1;
        // Two requests per group of 15 course codes: the events, then the assignments.
        for (int i = 0; i < groupNum; i++) {
            // Math.min keeps each slice inside the array: with 20 codes, group 0 is [0,15) and
            // group 1 is [15,20).
            String[] group = java.util.Arrays.copyOfRange(contextCodes, Math.min(i * 15, contextCodes.length), Math.min(i * 15 + 15, contextCodes.length));
            Map<String, Object> query = new HashMap<>();
            query.put("start_date", startDate);
            query.put("end_date", endDate);
            // A null type marks the plain event request; both requests carry tpUid_1 and the
            // bearer token.
            mPresenter.calendarArrange(tpUid_1, Authorization, query, group, null);
            // Copying query keeps the type key out of the map that was already handed to the
            // presenter for the event request.
            Map<String, Object> jobQuery = new HashMap<>(query);
            jobQuery.put("type", type);
            mPresenter.calendarArrange(tpUid_1, Authorization, jobQuery, group, type);
        }
    }


    /** 课程日程日历成功回调 */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCalendarArrangeSuccess(List<CalendarEventBean> list) {
        // Both success callbacks add to this same counter, so the batch finishes on the total
        // number of successes, whichever kind arrives.
        mCount++; // 记录请求成功的次数
        disposeCalendarData(list);
    }

    /** 课程作业日历成功回调 */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCalendarJobSuccess(List<CalendarEventBean> list){
        // Shares mCount with onCalendarArrangeSuccess, so assignment and event responses count
        // toward the same groupNum * 2 total.
        mCount++; // 记录请求成功的次数
        disposeCalendarData(list);
    }

    /**
     * Files each entry under its start_at converted to yyyy-MM-dd in GMT+8, and records that date
     * for the dots and for the today check. On the last expected success of the batch, it binds
     * today's entries, or an empty list if today has none. The dots are redrawn on every call with
     * all the dates gathered so far, so they fill in as responses arrive.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void disposeCalendarData(List<CalendarEventBean> list){
        /** 1、处理课程日历返回数据 */
        synchronized (this) {
            // The whole body holds the fragment's monitor, so map, the two date lists and mCount
            // are changed by only one callback at a time.
            list.forEach(calendarEventBean -> {
                /** 1、转化时间格式 */
                String timeNew = TimeUtils.converTime(calendarEventBean.getStart_at(), "yyyy-MM-dd", TimeZone.getTimeZone("GMT+8"));
                startTimeList.add(timeNew); // 日期数据集合
                pointList.add(timeNew); // 日历红点集合
                /** 2、日历---当前日期存储数据集合 */
                beanList = new ArrayList<>();
                boolean isTimeExist = false;
                /** 3、按时间分类存入map集合中 */
                Timber.i("日历---有日程的时间：%s", timeNew);
                // When the date already has a list and none of its entries has a start_at equal to
                // the formatted date, the new entry is added to that stored list, and map.put
                // stores it again under the same key.
                if (map.containsKey(timeNew)) { // 判断当前日期存在吗
                    /** 3.1、当前时间存在 */
                    List<CalendarEventBean> calendarEventBeans = map.get(timeNew); // 取出集合数据
                    if (null != calendarEventBeans) {
                        for (CalendarEventBean eventBean : calendarEventBeans) {
                            if (eventBean.getStart_at().equals(timeNew)) {
                                isTimeExist = true;
                                break;
                            }
                        }
                    }
                    if (!isTimeExist) {
                        beanList = calendarEventBeans;
                        beanList.add(calendarEventBean);
                    }
                } else {
                    /** 3.2、当前时间不存在 */
                    beanList.add(calendarEventBean);
                }
                // For a date seen for the first time, this stores the new list holding just this
                // entry.
                map.put(timeNew, beanList); // 返回日历数据分类储存的集合
            });
            /** 2、展示所有课程日历---适配器数据 */
            if (mCount == groupNum * 2) { // 此处是请求多少次才结束
                // With 2 groups this runs on the 4th success. Only the two success callbacks add
                // to the count. Resetting both counters lets a later batch start from zero.
                mCount = 0; // 请求次数置空
                groupNum = 0;
                // If no entry has a date, the list stays unbound; otherwise today's list is shown,
                // or an empty list when today has no entries.
                if (startTimeList.size() != 0) { // 判断日期集合中有没有数据
                    if (startTimeList.contains(currentTime)){
                        // startTimeList keeps one date per entry, so with three entries today this
                        // binds the same list three times, each time with a new adapter.
                        startTimeList.forEach(s -> {
                            if (s.equals(currentTime)){
                                bindAdapter(map.get(s));
                            }
                        });
                    }else {
                        bindAdapter(new ArrayList<>());
                    }
                }
            }
            /** 3、红点日期显示 */
            if (pointList.size() != 0) {
                // The cast expects the month view to use an InnerPainter; notifyCalendar redraws
                // the view so the new dots appear.
                InnerPainter painter = (InnerPainter) mMiuCalendar.getCalendarPainter();
                painter.setPointList(pointList); // 设置有日程安排的日期
                mMiuCalendar.notifyCalendar();
            }
        }
    }


    /** 获取下个月时间 */
    public int[] nextMonth(int year, int month){
        // Rolls December over: month 12 becomes 1 and the year goes up by one; any other month
        // just goes up by one.
        month += 1;
        if (month > 12){
            month = 1;
            year += 1;
        }
        int[] res = new int[2];
        res[0] = year;
        res[1] = month;
        return res;
    }

    /** 获取当前月：开始时间，结束时间 */
    @SuppressLint("SimpleDateFormat")
    private String[] getStartAndEndDate(){
        Calendar calen = Calendar.getInstance();
        // Moves calen to day 1 of the current month, which gives the start of the range as
        // "yyyy-MM-01".
        calen.set(Calendar.DATE, 1); //把日期设置为月初
        String date = new SimpleDateFormat("yyyy-MM-dd").format(calen.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String format = sdf.format(new Date());
        int year = Integer.parseInt(format); // 当前年

        Date time = calen.getTime();
        // Date.getMonth counts from 0, so adding 1 gives the range 1 to 12 that nextMonth expects.
        int month = time.getMonth() + 1; // getMonth() 从0开始

        int[] ints = nextMonth(year, month);
        year = ints[0];
        month = ints[1];

        String endDate = "";
        // The end is the first day of the next month, with single-digit months padded: month 9
        // gives "-09-01", month 10 gives "-10-01".
        if (month < 10){
            endDate = year + "-0" + month + "-01";
        }else {
            endDate = year + "-" + month + "-01";
        }

        return new String[]{date, endDate};
    }

    /** 绑定Adapter */
    private void bindAdapter(List<CalendarEventBean> list) {
        // Each call builds a new adapter and layout manager and replaces the old ones, instead of
        // updating the data in place.
        MineCalendarAdapter adapter = new MineCalendarAdapter(R.layout.fragment_calendar_item);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerCalendar.setLayoutManager(manager);
        mRecyclerCalendar.setAdapter(adapter);
        adapter.setNewData(list);
    }

    /** 日历Title */
    @SuppressLint("SimpleDateFormat")
    private void initCalendarTitle() {
        // The first header shows a zero-padded month such as "03月/"; later page changes use the
        // unpadded format set in the listener.
        SimpleDateFormat month = new SimpleDateFormat("MM月/");
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        mTvTitleMonth.setText(month.format(new LocalDate().toDate()));
        mTvTitleYear.setText(year.format(new LocalDate().toDate()));
    }

    /** 初始化TopBar */
    private void initTopBar() {
        // The back button goes through onBackClick.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.course_detail_my_calendar));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    /** 隐藏请求Tip */
    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


    @Override
    public boolean onBackClick() {
        // Returns true so the back press counts as handled after it is passed to
        // CommonFragmentPageController.back.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Opens the page by its route with an empty bundle; the fragment reads no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_calendar",
                new Bundle());
    }


}
