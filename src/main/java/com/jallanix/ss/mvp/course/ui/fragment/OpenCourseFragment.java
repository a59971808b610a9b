/*
 * Lists open courses in a paged, pull-to-refresh list for the id passed to getInstance, and opens
 * a course page that depends on the user's standing in that course. fetchData reads the id and the
 * price filter, then asks the presenter for page 1. Pull-to-refresh and load-more go through
 * refreshData, and the presenter answers in onGetOpenCourseFragmentSuccess or
 * onGetOpenCourseFragmentFailed. Both callbacks read the shared page field to tell a refresh from
 * a load-more. Tapping a row asks the presenter for the user's identity in that course; success
 * opens the subscribed detail page, and the not-subscribed error code opens the other one.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.fragment.LazyLoadFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.interfaces.IOpenCourseFragment;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseItemBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.adapter.OpenCourseAdapter;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============Desc===============
 * <p>公开课</p>
 */

public class OpenCourseFragment extends LazyLoadFragment<CoursePresenter> implements CourseContract.View, IOpenCourseFragment {
    @BindView(R.id.rv_opencourse_tabitem)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;
    private OpenCourseAdapter openCourseAdapter;
    /**
     * Holds every loaded page in order; after each successful response the adapter is pointed at
     * this list.
     */
    List<OpenCourseItemBean.ListBean> listData = new ArrayList<>();
    /**
     * Starts at 1; refreshData sets it before each request, and a failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Sent as the page size on every request.
     */
    private int limit = 50;

    private String id;
    private String token, uid;
    /**
     * Read from OpenCourseActivity on each fetchData, so a new filter applies on the next fetch.
     */
    private String price;

    /**
     * Stores the id under "id" in the arguments, where fetchData reads it.
     */
    public static OpenCourseFragment getInstance(String id) {
        OpenCourseFragment sf = new OpenCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        sf.setArguments(args);
        return sf;
    }

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService, which initializeView reads for the token and uid.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_opencourse, container, false);
    }

    @Override
    public void fetchData() {
        Bundle arg = getArguments();
        // With no arguments, no request is sent and the list stays empty.
        if (null == arg) {
            return;
        }
        // A missing "id" key gives an empty string, which is still sent to the presenter.
        id = arg.getString("id", "");
        price = OpenCourseActivity.getPriceFilter();
        refreshData(true);
    }

    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {
        // Token and uid are read once here and reused for every identity query; accountService and
        // its user info must already be set at this point.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        openCourseAdapter = new OpenCourseAdapter(R.layout.fragment_opencourse_adapter_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        openCourseAdapter.bindToRecyclerView(mRecyclerView);

        openCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is listData after the first
                // response.
                String courseId = openCourseAdapter.getData().get(position).getCourse_id();
                mPresenter.queryIdentityInCourse(courseId, uid, token);
            }
        });
        openCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page without clearing what is already shown.
                refreshData(false);
            }
        }, mRecyclerView);
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1; the success callback then replaces the
                // list.
                refreshData(true);
            }
        });
    }

    /**
     * Load more moves the page ahead before the request, and a failed request moves it back, so
     * the next load-more asks for that page again.
     */
    private void refreshData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // The answer comes back in onGetOpenCourseFragmentSuccess or
        // onGetOpenCourseFragmentFailed, which read page at that moment.
        mPresenter.getOpenCourseFragment(id, limit, page, price);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fetching runs each time the page becomes visible, through the base class's
            // fetchData(true).
            fetchData(true);
        }
    }

    @Override
    public void onForceUpdate() {
        // A forced update reruns the full fetch, re-reading the id and price filter and loading
        // page 1.
        fetchData();
    }

    @Override
    public void onGetOpenCourseFragmentSuccess(OpenCourseItemBean courseBean) {
        // The adapter gets the raw page first, then the accumulated list below, so it ends up
        // showing listData.
        openCourseAdapter.setNewData(courseBean.getList());
        // Page 1 replaces the list and ends the refresh spinner; any later page appends. For
        // example, 20 items on page 1 and 15 on page 2 leave 35 rows.
        if (page == 1) {
            listData.clear();
            if (courseBean.getList() != null) {
                listData.addAll(courseBean.getList());
            }
            openCourseAdapter.setNewData(listData);
            pullRefreshLayout.finishRefresh();
        } else {
            if (courseBean.getList() != null) {
                listData.addAll(courseBean.getList());
            }
            openCourseAdapter.setNewData(listData);
        }

        // With 20 or more items, load-more stays open for the next page; fewer, or a null list,
        // calls loadMoreEnd so no further page is asked for. For example, 19 items end the list.
        if (courseBean.getList() != null && courseBean.getList().size() >= 20) {
            openCourseAdapter.loadMoreComplete();
        } else {
            openCourseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetOpenCourseFragmentFailed(BaseResponse baseResponse) {
        // The server's error message is shown whatever page failed.
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        // A failed refresh only stops the spinner and keeps the rows already shown.
        if (page == 1) {
            pullRefreshLayout.finishRefresh();
        } else {
            // If page 3 fails, page goes back to 2, so a retried load-more asks for page 3 again.
            page = page - 1;
            openCourseAdapter.loadMoreFail();
        }
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean courseIdentifyBean) {
        // The identity query succeeded, so the subscribed detail page opens for that course.
        CourseDetailSubscribedFragment.start(courseId);
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId,BaseResponse<CourseIdentifyBean> response) {
        // Only the not-subscribed error code opens a page; any other error code leaves the list as
        // it is.
        if (response.getErrcode()== Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE){
            CourseDetailNotSubscribedFragment.start(courseId);
            return;
        }
    }

    @Override
    public void showLoading() {
        // Loading and hiding use the shared Tip helper, so one tip is shown at a time through it.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
