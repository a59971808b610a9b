/*
 * Shows a course's details to users who have not subscribed, as a vertical list of title and value
 * rows. getInstance stores the course bean in the fragment arguments. initData reads it back and,
 * when it is present, calls initList. initList fills the rows through packageData and binds an
 * adapter to the RecyclerView. packageData turns the teachers, start and end times, description
 * and requirement into four rows, putting a placeholder string wherever a value is missing.
 * setData, showMessage and setupFragmentComponent have empty bodies.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailInfoBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailNotSubscribedDetailItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 课程点播详情 未订阅 详情 Fragment
 */
public class CourseDetailNotSubscribedDetailFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {

    /**
     * Filled by ButterKnife from R.id.recyclerview, and initList dereferences it, so it must be
     * bound by the time initData calls initList.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private CourseDetailNotSubscribedDetailItemAdapter mListAdapter;
    private CourseDetailInfoBean courseInfoBean;
    /**
     * Rows shown by the list, appended only by packageData and passed to the adapter in initList.
     */
    private List<NotSubscribedDetailItemBean> ItemBeanList=new ArrayList<>();


    /**
     * The fragment must be created through this factory, because initData reads the bean from the
     * arguments under the same "course_bean" key. A fragment built without setArguments would have
     * null arguments there.
     */
    public static CourseDetailNotSubscribedDetailFragment getInstance(CourseDetailInfoBean courseInfoBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_bean",courseInfoBean);
        CourseDetailNotSubscribedDetailFragment fragmentCourseDetail = new CourseDetailNotSubscribedDetailFragment();
        fragmentCourseDetail.setArguments(bundle);
        return fragmentCourseDetail;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course_detail_no_subscribed_detail, container, false);
        return root;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null bean leaves the rows unbuilt and the RecyclerView without an adapter.
        courseInfoBean = (CourseDetailInfoBean) getArguments().getSerializable("course_bean");
        if (courseInfoBean != null){
            Timber.i("courseInfoBean.getTitle():" + courseInfoBean.getTitle());
            initList();
        }

    }


    /**
     * 初始化列表
     */
    private void initList() {

        // packageData only appends and never clears, so this guard stops a second initList call on
        // the same instance from adding the four rows again.
        if (ItemBeanList.isEmpty()){
            packageData();
        }

        mListAdapter = new CourseDetailNotSubscribedDetailItemAdapter(R.layout.fragment_course_detail_no_subscribed_detail_item, ItemBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // 设置 RecyclerView 分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    /***
     * 数据拼装
     */
    private void packageData() {

        // Placeholder used in place of any value that is missing or empty.
        String still_no=getString(R.string.still_no);//尚无

        String teacherText = "";
        String descriptionText = "";
        String requirementText = "";


        int index = 0;
        //老师
        if (courseInfoBean.getConfig() != null && courseInfoBean.getConfig().getTeacher() != null && courseInfoBean.getConfig().getTeacher().size() != 0) {

            List<CourseDetailInfoBean.ConfigBean.TeacherBean> list = courseInfoBean.getConfig().getTeacher();
            for (index = 0; index < list.size(); index++) {
                teacherText = teacherText + list.get(index).getTitle();
                if (index != list.size() - 1) {
                    teacherText = teacherText + "，";
                }
            }

        } else if (courseInfoBean.getTeachers() != null && courseInfoBean.getTeachers().size() != 0) {

            List<CourseDetailInfoBean.TeacherBean> list = courseInfoBean.getTeachers();
            for (index = 0; index < list.size(); index++) {
                teacherText = teacherText + list.get(index).getTeacher_nickname();
                if (index != list.size() - 1) {
                    teacherText = teacherText + "，";
                }
            }

        } else {
            teacherText = still_no;
        }


        //课程周期
        String start_time = new String();
        String end_time = new String();
        String labor_duration = new String();


        // Each date is parsed as yyyy-MM-dd and rewritten as yyyy/MM/dd. A null or empty source
        // date leaves its string empty, and the branches below rely on that.
        if (!TextUtils.isEmpty(courseInfoBean.getStart_time())) {
            Date startDate = TimeUtils.string2Date(courseInfoBean.getStart_time(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            start_time = TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
        }

        if (!TextUtils.isEmpty(courseInfoBean.getEnd_time())) {
            Date endDate = TimeUtils.string2Date(courseInfoBean.getEnd_time(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            end_time = TimeUtils.date2String(endDate, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
        }

        // With no dates the result is the placeholder. With only an end date it is the
        // course_detail_end_at string followed by the end. With only a start date it is the
        // course_detail_start_at string followed by the start. With both it is "start - end".
        if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
            labor_duration = still_no;
        } else if (TextUtils.isEmpty(start_time)) {
            labor_duration = getString(R.string.course_detail_end_at) + end_time;
        } else if (TextUtils.isEmpty(end_time)) {
            labor_duration = getString(R.string.course_detail_start_at) + start_time;
        } else {
            labor_duration = start_time + " - " + end_time;
        }


        //课程描述
        descriptionText = TextUtils.isEmpty(courseInfoBean.getDescription()) ? still_no : courseInfoBean.getDescription();
        //学习要求
        requirementText = TextUtils.isEmpty(courseInfoBean.getRequirement()) ? still_no : courseInfoBean.getRequirement();

        //标题
        String[] titles = {
                getString(R.string.course_detail_item_teacher),
                getString(R.string.course_detail_item_cycle_time),
                getString(R.string.course_detail_item_description),
                getString(R.string.course_detail_item_requirement)
        };

        //标题-值，一一对应
        String[] values = {
                teacherText,
                labor_duration,
                descriptionText,
                requirementText
        };

        //数据拼装
        for (index = 0; index < titles.length; index++) {
            String mTitle = titles[index];
            String mDescribe = values[index];

            // One bean per title, appended in title order, so each call adds exactly four rows.
            NotSubscribedDetailItemBean itemBean = new NotSubscribedDetailItemBean();
            itemBean.setTitle(mTitle);
            itemBean.setDescribe(mDescribe);

            ItemBeanList.add(itemBean);
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Row model read by the adapter: a label and its text, both mutable strings with no checks.
     */
    public static class NotSubscribedDetailItemBean {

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
}
