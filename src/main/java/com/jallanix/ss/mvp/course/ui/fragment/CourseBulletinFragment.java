/*
 * Shows a course's announcements in a pull-to-refresh list, with an empty-state view.
 * setupFragmentComponent lets Dagger supply the presenter and ARouter supply the account service.
 * initData then reads the course id and the token, sets up the top bar and the refresh gesture,
 * asks the presenter for data, and prepares the empty view and the adapter. The presenter answers
 * through getCourseBulltinSuccess or getCourseBulltinFailed; both stop the spinner, then fill the
 * list, show the empty view or show a failure tip. The page is opened by route path through a
 * shared page controller, and back closes it through the same controller.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseBulltinBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseBulltinAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 公告
 * Fragment
 */
@Route(path = "/app/fragment/course/course_bulltin")
public class CourseBulletinFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {
    /**
     * The view binding fills these fields from the inflated layout before initData uses them.
     */
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_course_bulltin)
    RecyclerView mRvLiveCourse;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    private CourseBulltinAdapter courseBulltinAdapter;
    /**
     * ARouter fills this field, not Dagger, and it has to be set before initData reads the token
     * from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String token;
    private String courses_id;


    /**
     * This list is cleared on each non-empty response, but the adapter is given the response's own
     * list, not this one.
     */
    List<CourseBulltinBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // ARouter injection comes after the Dagger build, so both the presenter and accountService
        // are set by the time initData runs.
        ARouter.getInstance().inject(this);
    }

    /**
     * The id is stored under "course_id", the same key initData reads and start writes.
     */
    public static CourseBulletinFragment getInstance(String courses_id) {
        CourseBulletinFragment courseBulletinFragment = new CourseBulletinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courses_id);
        courseBulletinFragment.setArguments(bundle);
        return courseBulletinFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_bulletin, container, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An absent key gives "", but getArguments() must be non-null, so the fragment has to be
        // created through getInstance or opened through start.
        this.courses_id = getArguments().getString("course_id", "");
        // The token is read once here; every later refresh sends this same value.
        this.token = accountService.getToken();
        Timber.i("courses_id__%s", courses_id);
        initTopBar();
        initPullRefresh();
        fetchData();
        femptyView();
        initAdapter();
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The top-bar back arrow takes the same path as the system back action.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.course_announcement));//公告
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);
    }

    private void initPullRefresh() {
        // The spinner cycles through these three colours while a refresh is running.
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-requests the same course with the same token; one of the two presenter
                // callbacks turns the spinner off again.
                fetchData();
            }
        });
    }

    /**
     * 空页面显示
     */
    private void femptyView() {
        // The listener fills in the image and message each time an empty layout is shown.
        empty_layout.setEmptyViewListener((emptyView, emptyLayoutId) -> {
            ImageView img = emptyView.findViewById(R.id.imagEmptyImage);
            TextView tv = emptyView.findViewById(R.id.tvEmptyText);
            img.setImageResource(R.drawable.img_empty_wuyoujian);
            tv.setText(getString(R.string.there_is_no_announcements)); //暂无公告内容

        });
        // The empty view is shown at once and stays until a response with a non-zero total
        // dismisses it.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void fetchData() {
        mPresenter.getCourseBulltin(courses_id, token);
    }

    private void initAdapter() {
        courseBulltinAdapter = new CourseBulltinAdapter(R.layout.fragment_course_bulletin_item);
        mRvLiveCourse.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        courseBulltinAdapter.bindToRecyclerView(mRvLiveCourse);
        mRvLiveCourse.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // dp2px(0) yields zero, so the item offsets on all four sides are zero and the
                // rows sit flush.
                int halfPadding = SizeUtils.dp2px(0);
                outRect.set(halfPadding, halfPadding, halfPadding, halfPadding);
            }
        });
    }

    /**
     * 获取课程公告数据
     */
    @Override
    public void getCourseBulltinSuccess(CourseBulltinBean courseBulltinBean) {
        pullRefreshLayout.setRefreshing(false);
        // The branch depends on the reported total, not on the list size. A total of 0 shows the
        // empty view and leaves whatever rows the adapter already had. Any other total replaces
        // the adapter's rows with the response's list.
        if (courseBulltinBean.getTotal() != 0) {
            listBeans.clear();
            empty_layout.dismissEmptyView();//隐藏空页面
            courseBulltinBean.setList(courseBulltinBean.getList());
            courseBulltinAdapter.setNewData(courseBulltinBean.getList());
        } else {
            //显示空页面
            empty_layout.showOtherView(R.layout.layout_empty);
        }
    }

    @Override
    public void getCourseBulltinFailed(BaseResponse baseResponse) {
        pullRefreshLayout.setRefreshing(false);
        // On failure only a tip is shown; the current rows and the empty-view state stay as they
        // were.
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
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

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A null id returns without opening anything. A String stored with putSerializable still reads
     * back through getString in initData, because both use the "course_id" key.
     */
    public static void start(String courses_id) {
        if (courses_id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_id", courses_id);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_bulltin", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true marks the back action as handled, so it is not passed on to anything
        // else.
        return true;
    }

}
