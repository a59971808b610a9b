/*
 * Shows one course's detail screen. start() puts a course id into a Bundle and opens this page by
 * its route; initData then reads that id, the signed-in user's token and uid, and asks the
 * presenter for the course. When the answer arrives in onQueryCourseDetailInfoSuccess, the title
 * and cover are shown, and initList turns the course into three title/description rows (teacher,
 * cycle time, description) through packageData. ItemBeanList is filled only while it is empty, so
 * a second success reuses the first rows. setupFragmentComponent must run before initData, which
 * dereferences accountService and mPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailInfoBean;
import com.jallanix.ss.mvp.course.model.bean.EventDetailBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailItemAdapter;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The same path literal is passed by start(), so the two must change together.
 */
@Route(path = "/app/fragment/course/course_detail")
public class CourseDetailFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Set by ARouter.getInstance().inject(this) in setupFragmentComponent, not by Dagger.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBar topBarLayout;
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsing_topbar_layout;
    private CourseDetailItemAdapter mListAdapter;
    private String courseId;
    private String token;
    private String uid;
    private CourseDetailInfoBean courseInfoBeans;
    /**
     * Rows shown by the list; packageData appends to it and the adapter receives this same list
     * object.
     */
    private List<EventDetailSubscribedItemBean> ItemBeanList = new ArrayList<>();
    private boolean isjoin;
    private String identity = "2";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter for this view first, then ARouter fills accountService;
        // initData needs both.
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs arguments holding "course_id", as start() supplies; if the page opens with no
        // arguments, getArguments() returns null and this line throws.
        courseId = getArguments().getString("course_id");
        token = accountService.getToken();
        // Assumes getUserInfo() returns a user; with no user this throws before the query is sent.
        uid = accountService.getUserInfo().getUid();
        isjoin = false;
        initTopBar();
        initEventDetailsInfo();
    }

    /**
     * 从接口获取课程详情
     */
    private void initEventDetailsInfo() {
        // The answer comes back through onQueryCourseDetailInfoSuccess or
        // onQueryCourseDetailInfoFailed.
        mPresenter.queryCourseDetailInfo(courseId, token);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 初始化 标题栏
     */
    private void initTopBar() {
        //标题设置透明背景
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The back arrow goes through onBackClick, so tapping it and the system back take the same
        // path.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        // Alpha 0 hides the top bar's bottom divider line.
        topBarLayout.setBottomDividerAlpha(0);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void getEventDetailSuccess(EventDetailBean data) {
    }

    @Override
    public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean data) {
        // Stored in the field before the null check because packageData reads courseInfoBeans, not
        // this parameter.
        courseInfoBeans = data;
        Timber.i("EventDetailBean__" + courseInfoBeans);
        if (courseInfoBeans != null ) {
            String cover = data.getCover();
            String title = data.getTitle();
            tv_event_title.setText(title);
            ImageLoaderUtils.loadRadiusImage(mContext, cover, 0, iv_cover);
            Timber.i("courseInfoBean.getTitle():" + courseInfoBeans.getTitle());
            // Runs only when data is non-null; a null result leaves the list unbuilt.
            initList();
        }
    }

    @Override
    public void onQueryCourseDetailInfoFailed(BaseResponse<CourseDetailInfoBean> error) {

    }

    private void initList() {
        // Rows are built only once; later calls keep the rows made from the first response.
        if (ItemBeanList.isEmpty()) {
            packageData();
        }
        // Each call creates a new adapter, layout manager and divider decoration for the same
        // RecyclerView.
        mListAdapter = new CourseDetailItemAdapter(R.layout.fragment_course_detail_no_subscribed_detail_item, ItemBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext,
                RecyclerView.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL));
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
    public boolean onBackClick() {
        // Returning true marks the back event as handled.
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Opens the detail page for course id; the key "course_id" must match the one read in
     * initData.
     */
    public static void start(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", id);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail", bundle);
    }


    /**
     * One list row: a label in title and its text in describe.
     */
    public static class EventDetailSubscribedItemBean {
        private String title;
        private String describe;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    /**
     * 根据返回结果包装成需要的数据格式
     */
    private void packageData() {
        String titles[];
        String describes[];
        // Placeholder shown wherever a field is missing or empty.
        String noItem = getString(R.string.still_no);
        //老师项
        String teacher;
        // Labels in display order; describes below must use the same order and length, as the
        // final loop pairs them by index.
        titles = new String[]{
                getString(R.string.course_detail_item_teacher),
                getString(R.string.course_detail_item_cycle_time),
                getString(R.string.course_detail_item_description),
        };

        // Names are joined with a full-width comma and no comma after the last; for example three
        // teachers A, B, C give "A，B，C", while one teacher gives just "A".
        if (courseInfoBeans.getTeachers() == null || courseInfoBeans.getTeachers().size() == 0) {
            teacher = noItem;
        } else {
            List<CourseDetailInfoBean.TeacherBean> teachers = courseInfoBeans.getTeachers();
            teacher = "";
            for (int i = 0; i < teachers.size(); i++) {
                teacher += teachers.get(i).getTeacher_nickname();
                if( i != teachers.size()-1){
                    teacher +="，";
                }
            }
        }
        //周期时间
        String cycleTime;
        // Start as empty strings so the TextUtils.isEmpty checks below can tell a missing date
        // apart.
        String limitStartAt = new String();
        String limitEndAt = new String();
        String start_day = new String();

        if( !TextUtils.isEmpty(courseInfoBeans.getStart_time())){
            // Parses the start time as year-month-day with dashes and writes it back with slashes
            // in the same order.
            limitStartAt = TimeUtils.date2String(TimeUtils.string2Date(courseInfoBeans.getStart_time(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
        }
        if( !TextUtils.isEmpty(courseInfoBeans.getEnd_time())){
            limitEndAt = TimeUtils.date2String(TimeUtils.string2Date(courseInfoBeans.getEnd_time(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
        }

        // Four cases: neither date gives the placeholder, only an end gives the end prefix plus
        // that date, only a start gives the start prefix plus that date, and both give "start -
        // end".
        if(  TextUtils.isEmpty(limitStartAt)&&  TextUtils.isEmpty(limitEndAt)){
            cycleTime = noItem;
        }else if( TextUtils.isEmpty(limitStartAt) ){
            cycleTime = getString(R.string.course_detail_end_at) + limitEndAt;
        }else if( TextUtils.isEmpty(limitEndAt)){
            cycleTime = getString(R.string.course_detail_start_at) +  limitStartAt;
        }else {
            cycleTime = limitStartAt+" - "+ limitEndAt;
        }

        String description;
        if( TextUtils.isEmpty(courseInfoBeans.getDescription())){
            description = noItem;
        }else{
            description = courseInfoBeans.getDescription();
        }

        describes = new String[]{
                teacher,
                cycleTime,
                description,
        };
        // position advances once per title, so titles[i] is paired with describes[i].
        int position = 0;
        for (String title : titles) {
            Timber.i("describes___" + describes[position]);
            String describe = describes[position++];
            EventDetailSubscribedItemBean itemBean = new EventDetailSubscribedItemBean();
            itemBean.setTitle(title);
            itemBean.setDescribe(describe);
            ItemBeanList.add(itemBean);
        }

    }


}
