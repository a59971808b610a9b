/*
 * Shows the user's courses in a paged list with pull-to-refresh and load-more at the end of the
 * list. setupFragmentComponent injects the presenter through Dagger and the account service
 * through ARouter. initData reads the token once, wires up the list and requests page 1. Every
 * request goes through mPresenter.getMyCourse using the shared page counter, and the results
 * return through onGetMyCourseSuccess or onGetMyCourseFailed.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.HomeCourseBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.MyCourseAdapter;
import com.jallanix.ss.router.AppRouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程: 学或教的全部课程, 每页 20 条, 下拉刷新, 上拉加载.
 * type "1" 为机构成员, "2" 为非机构成员 (由调用方按机构列表判断), 两者列表相同.
 */
@Route(path = AppRouter.Action.ACTION_USER_CENTER_MINE_COURSE)
public class HomeCourseFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_home_course)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;

    /**
     * Filled by ARouter.inject in setupFragmentComponent, not by Dagger; initData reads the token
     * from it, so it must be set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private MyCourseAdapter mAdapter;
    /**
     * Handed to the adapter on every success. Page 1 clears it and later pages append to it, so it
     * holds every loaded course in order.
     */
    private final List<HomeCourseBean.ListBean> listData = new ArrayList<>();
    private String token;
    /**
     * Shared by refresh, load-more and the callbacks: refresh resets it to 1, load-more raises it
     * before the request, and the callbacks read it to choose between replacing and appending.
     */
    private int page = 1;

    public static void start(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CommonFragmentPageController.startFragmentPage(AppRouter.Action.ACTION_USER_CENTER_MINE_COURSE, bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Sets accountService, which initData reads.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_course, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read only once; refresh and load-more reuse this value, so a token that changes while
        // the page is open is not picked up.
        token = accountService.getToken();
        mTopBar.setTitle(getString(R.string.home_my_course));
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> getActivity().finish());

        mAdapter = new MyCourseAdapter(R.layout.fragment_home_course_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDetailSubscribedFragment.start(mAdapter.getData().get(position).getCourse_id());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the callback sees the page it is answering. With 20
                // per page, the second request covers items 21 to 40.
                page++;
                mPresenter.getMyCourse(page, token);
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
                // Resetting to 1 makes the success callback clear listData before adding, and
                // makes showLoading show its tip.
                page = 1;
                mPresenter.getMyCourse(page, token);
            }
        });
        mPresenter.getMyCourse(page, token);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Only the first page shows a blocking tip; load-more requests show none.
        if (page == 1) {
            Tip.showLoadingTip(mContext);
        }
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetMyCourseSuccess(HomeCourseBean data) {
        // Stops the pull indicator on every result, including load-more results where no refresh
        // was running.
        pullRefreshLayout.finishRefresh();
        if (page == 1) {
            listData.clear();
        }
        // A null body or null list adds nothing, so page 1 with no data ends with an empty list.
        if (data != null && data.getList() != null) {
            listData.addAll(data.getList());
        }
        mAdapter.setNewData(listData);
        // A page of 20 or more means more may follow. Example: 20 courses gives loadMoreComplete,
        // and the next scroll to the end requests page 2. Seven courses, or a null list, gives
        // loadMoreEnd.
        if (data != null && data.getList() != null && data.getList().size() >= 20) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetMyCourseFailed() {
        pullRefreshLayout.finishRefresh();
        // Ends load-more after any failure, including a failed first load.
        mAdapter.loadMoreEnd();
        Tip.showFailureTip(mContext, getString(R.string.home_my_course_failed));
    }
}
