/*
 * Shows a paged, pull-to-refresh list of all courses and opens a detail screen for a tapped
 * course. Each request goes through refreshData, which sets the page and asks the presenter for
 * limit items using the cached token and price. The presenter answers through
 * onGetAllCourseSuccess or onGetAllCourseFailed, which replace or extend listData and settle the
 * refresh and load-more state. Token and price are read only in fetchData, so a request made
 * before it passes null for both. setupFragmentComponent has Dagger supply the presenter and
 * ARouter supply the account service.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.fragment.LazyLoadFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.interfaces.IOpenCourseFragment;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.adapter.AllCourseAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends LazyLoadFragment<CoursePresenter> implements CourseContract.View, IOpenCourseFragment {

    @BindView(R.id.rv_opencourse_tabitem)
    RecyclerView mRecyclerView;

    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private AllCourseAdapter allCourseAdapter;


    /**
     * Pages start at 1. A refresh resets the page to 1, a load-more adds 1, and a failed load-more
     * takes that 1 back.
     */
    private int page = 1;
    private int limit = 50;

    private String price;
    private String token;

    /**
     * False on the first onResume, so that call sends no request. Every later resume, such as
     * coming back from a detail screen, reloads page 1.
     */
    private boolean refreshData = false;

    public static AllCourseFragment getInstance(String id) {
        AllCourseFragment fragment = new AllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshData) {
            refreshData(true);
        }
        refreshData = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        //注入路由
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opencourse, container, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {

        allCourseAdapter = new AllCourseAdapter(R.layout.fragment_opencourse_adapter_item);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        allCourseAdapter.bindToRecyclerView(mRecyclerView);

        allCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AllCourseBean.ListBean element = allCourseAdapter.getData().get(position);

                // An identity of 0 opens the not-subscribed detail screen; any other value opens
                // the subscribed one.
                if (element.getIdentity() == 0) {
                    CourseDetailNotSubscribedFragment.start(element.getCourse_id());
                } else {
                    CourseDetailSubscribedFragment.start(element.getCourse_id());
                }

            }
        });

        allCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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
                refreshData(true);
            }
        });

    }

    /**
     * Sets the page before the request, because the reply handlers read page to decide whether to
     * replace or append. For example, after pages 1 and 2 a load-more asks for page 3, while a
     * pull-refresh asks for page 1 again.
     */
    private void refreshData(boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }

        mPresenter.getAllCourse(limit, page, token, price);

    }


    @Override
    public void fetchData() {
        // These values are kept and reused by every later refreshData until fetchData runs again,
        // so a price filter changed in OpenCourseActivity takes effect only on the next fetch or
        // forced update.
        token = accountService.getToken();
        price = OpenCourseActivity.getPriceFilter();
        refreshData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Calls the one-argument fetchData inherited from LazyLoadFragment, not the
            // no-argument override in this class.
            fetchData(true);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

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
    public void onForceUpdate() {
        // Reached through the pager adapter's updateCurrentPage. It re-reads the token and price
        // filter and reloads from page 1.
        fetchData();
    }

    /**
     * Holds every item loaded since the last page-1 reply. Each reply rebuilds or extends it
     * before it is handed to the adapter.
     */
    List<AllCourseBean.ListBean> listData = new ArrayList<>();

    @Override
    public void onGetAllCourseSuccess(AllCourseBean allCourseBean) {

        // A page-1 reply replaces everything and stops the pull-to-refresh spinner; a later page's
        // reply is appended to what is already loaded.
        if (page == 1) {

            listData.clear();

            if (allCourseBean.getList() != null) {
                listData.addAll(allCourseBean.getList());
            }

            allCourseAdapter.setNewData(listData);
            pullRefreshLayout.finishRefresh();
        } else {

            if (allCourseBean.getList() != null) {
                listData.addAll(allCourseBean.getList());
            }

            allCourseAdapter.setNewData(listData);
        }

        // A null list or fewer than 20 items ends load-more, so no further page is requested. For
        // example, a reply of 35 items keeps load-more open, while a reply of 12 closes it.
        if (allCourseBean.getList() == null || allCourseBean.getList().size() < 20) {
            allCourseAdapter.loadMoreEnd();
        } else {
            allCourseAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onGetAllCourseFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        // A failed first page only stops the spinner. A failed later page undoes the increment, so
        // the retry asks for the same page again.
        if (page == 1) {
            pullRefreshLayout.finishRefresh();
        } else {
            page -= 1;
            allCourseAdapter.loadMoreFail();
        }
    }
}
