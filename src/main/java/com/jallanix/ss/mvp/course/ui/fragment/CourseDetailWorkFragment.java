/*
 * Shows a course's assignments in a pull-to-refresh list with a count and an empty-state view.
 * Once Dagger and the router have injected the presenter and account service, initData reads the
 * token and course id, sets up the views and asks the presenter for the course's work. A non-empty
 * reply is stored and triggers a second request for per-assignment status. That status reply is
 * matched to the assignments by id before the list and count are shown. A pull repeats the same
 * two-step load, and the two radio buttons only switch highlight and text colour.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailWorkAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 课程详情-作业的fragment
 */

@Route(path = "/app/fragment/course/course_detail_homework")
public class CourseDetailWorkFragment extends BaseFragment<CoursePresenter> implements
        CourseContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_padding)
    RadioButton rbPadding;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coursework)
    RecyclerView rvCoursework;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    /**
     * Set once in initData and reused by every work and status request, including those made on
     * refresh.
     */
    private String token;
    private String courses_id;

    /**
     * Filled by the router injection in setupFragmentComponent, which must run before initData
     * reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private CourseDetailWorkAdapter courseDetailWorkAdapter;

    /**
     * Replaced by each work reply; its items then get their status attached in place, and this
     * same list is handed to the adapter.
     */
    private List<CourseWorkBean> courseWorkBeanList = new ArrayList<>();
    private List<CourseWorkStatusBean> courseWorkStatusBeanList = new ArrayList<>();

    public CourseDetailWorkFragment() {
    }

    /**
     * Stores the id under "course_id", the key initData reads; Bundle.getString with a default
     * turns a null id into "".
     */
    public static CourseDetailWorkFragment getInstance(String course_id) {
        CourseDetailWorkFragment courseDetailWorkFragment = new CourseDetailWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        courseDetailWorkFragment.setArguments(bundle);
        return courseDetailWorkFragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The Dagger injection sets mPresenter and the router injection sets accountService;
        // initData dereferences both.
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
        return inflater.inflate(R.layout.fragment_course_detail_work, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        token = accountService.getToken();

        // getArguments() must be non-null, so the fragment has to be created with arguments, as
        // getInstance and start both do.
        courses_id = getArguments().getString("course_id", "");

        initTopBar();

        femptyView();

        commonBackGround();

        initPullRefresh();

        // Must come before fetchData, because both reply handlers call setNewData on the adapter.
        setadapter();

        fetchData();
    }

    private void initTopBar() {

        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The back arrow goes through onBackClick, the same path as a system back press.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.course_detail_bottom_sheet_name_homework));
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);
    }

    private void femptyView() {
        // The listener fills the empty layout's image and text each time an empty view is shown;
        // registering it before the first showOtherView gives even the initial view the no-work
        // text.
        empty_layout.setEmptyViewListener((parent, emptyViewLayoutId) -> {
            ImageView img = parent.findViewById(R.id.imagEmptyImage);
            TextView tv = parent.findViewById(R.id.tvEmptyText);
            img.setImageResource(R.drawable.img_empty_wujilu);
            tv.setText(getString(R.string.there_is_no_work));
        });
        // The empty view stays up until the first non-empty work reply dismisses it.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void commonBackGround() {
        // Each radio button gets a checked/unchecked state background, and rbAll starts checked.
        CommonBackground bg1 = new CommonBackground.Builder()
                .stateChecked
                        (new CommonBackground.DrawableBuilder(mContext).solid("#4BB9FF").build(),
                                new CommonBackground.DrawableBuilder(mContext).solid("#FFFFFF").build()
                        ).build();
        CommonBackground bg2 = new CommonBackground.Builder()
                .stateChecked
                        (new CommonBackground.DrawableBuilder(mContext).solid("#4BB9FF").build(),
                                new CommonBackground.DrawableBuilder(mContext).solid("#FFFFFF").build()
                        ).build();
        rbAll.setBackground(bg1);
        rbPadding.setBackground(bg2);
        rbAll.setChecked(true);
    }

    private void fetchData() {
        // First step of the two-request load; the reply arrives in onCourseWorkSuccess or
        // onCourseWorkFailed.
        mPresenter.getCourseWork(courses_id, token);
    }

    private void initPullRefresh() {

        swipeRefreshLayout.setColorSchemeColors(
                Color.parseColor("#1e88e5")
                , Color.parseColor("#43a047")
                , Color.parseColor("#fdd835"));
        // Each pull reruns fetchData. The spinner is stopped in the status callbacks, or in the
        // empty branch of the work callback.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fetchData();
                    }
                }
        );
    }

    @OnClick({R.id.rb_padding, R.id.rb_all})
    public void onClick(View view) {
        // Only swaps the selected state and text colours; the list is neither filtered nor
        // reloaded.
        switch (view.getId()) {
            case R.id.rb_padding:
                rbPadding.setSelected(true);
                rbAll.setSelected(false);
                rbPadding.setTextColor(Color.WHITE);
                rbAll.setTextColor(getResources().getColor(R.color.color_4BB9FF));
                break;
            case R.id.rb_all:
                rbPadding.setSelected(false);
                rbAll.setSelected(true);
                rbAll.setTextColor(Color.WHITE);
                rbPadding.setTextColor(getResources().getColor(R.color.color_4BB9FF));
                break;
        }
    }

    @Override
    public void onCourseWorkSuccess(CourseWorkBean[] beans) {

        Timber.i("courses_idss__" + beans);

        // A null or zero-length array shows the empty view and stops the spinner without
        // requesting status. The list and the adapter's data are left as they were.
        if (beans == null || TextUtils.equals(beans.toString(), "[]") || beans.length == 0) {
            empty_layout.showOtherView(R.layout.layout_empty);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        empty_layout.dismissEmptyView();

        // Clearing first makes a refresh replace the earlier items instead of appending to them.
        courseWorkBeanList.clear();

        courseWorkBeanList.addAll(Arrays.asList(beans));

        // Status is requested only after the list is filled, because its reply is matched against
        // this list.
        mPresenter.getCourseWorkStatus(courses_id, token);
    }

    @Override
    public void onCourseWorkFailed() {

    }

    @Override
    public void onCourseWorkStatusSuccess(CourseWorkStatusBean[] beans) {

        swipeRefreshLayout.setRefreshing(false);

        // With a null reply no status is attached, but the count and list are still shown below.
        if (beans == null || TextUtils.equals(beans.toString(), "[]")) {
        } else {

            courseWorkStatusBeanList.clear();//作业的状态属性

            courseWorkStatusBeanList.addAll(Arrays.asList(beans));

            // Each assignment gets the first status whose assignment id equals its id. For
            // example, assignments 5 and 7 with statuses for 7 and 9: only 7 gets one, and the
            // status for 9 is ignored.
            for (int i = 0; i < courseWorkBeanList.size(); i++) {

                int id = courseWorkBeanList.get(i).getId();

                for (int j = 0; j < courseWorkStatusBeanList.size(); j++) {

                    if (id == courseWorkStatusBeanList.get(j).getAssignment_id()) {

                        courseWorkBeanList.get(i).setCourseWorkStatusBean(courseWorkStatusBeanList.get(j));
                        break;
                    }
                }
            }
        }
        // The count is the total number of assignments, for example "( 2 )", whichever radio
        // button is selected.
        tvNum.setText("( " + courseWorkBeanList.size() + " )");
        courseDetailWorkAdapter.setNewData(courseWorkBeanList);
    }

    private void setadapter() {
        courseDetailWorkAdapter = new CourseDetailWorkAdapter(R.layout.course_work_adapter_item);
        rvCoursework.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Attaches the adapter to the list once; later loads only swap its data.
        courseDetailWorkAdapter.bindToRecyclerView(rvCoursework);
    }

    @Override
    public void onCourseWorkStatusFailed() {

        // On failure the assignments from the work reply are still shown, just without status.
        swipeRefreshLayout.setRefreshing(false);
        courseDetailWorkAdapter.setNewData(courseWorkBeanList);

    }

    @Override
    public void setData(@Nullable Object data) {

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
    }


    /**
     * Opens this fragment as a page by its route path and does nothing for a null id. The id goes
     * under the same "course_id" key that initData reads.
     */
    public static void start(String course_id) {
        if (course_id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_id", course_id);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_homework", bundle);
    }


    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
