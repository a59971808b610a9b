/*
 * Shows a pull-to-refresh, load-more list of live events and opens the one a user taps. initData
 * sets up the top bar and adapter and requests page 1. refreshData moves the shared page counter
 * and the presenter fetches; liveEventLietSuccess replaces or appends to listData depending on
 * whether page is 1, while liveEventLietFailed undoes the increment. A tap stores the item's
 * unit_id and asks the presenter for the user's identity; the success or failure callback reads
 * that stored id to open the student screen or the subscribe page. The presenter and
 * accountService must both be injected in setupFragmentComponent before any of this runs.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.LiveEventBean;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.HomeLiveAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/activity/course/course_event")
public class LiveEventFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {
    /**
     * Filled by ARouter inject, not Dagger, and used only when an item is tapped, to read the uid
     * and token.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;
    /**
     * Bound once to mRecyclerView in initAdapter, and always given the same listData instance.
     */
    private HomeLiveAdapter homeLiveAdapter;
    /**
     * Set on each item tap and read by the identity callbacks, so if several queries overlap they
     * all use the latest tap's id.
     */
    private String unit_id;
    /**
     * Page size sent on every request; type and ctype are passed through unchanged.
     */
    private int limit = 50;
    /**
     * One-based page of the last request; 1 marks a refresh that replaces the list.
     */
    private int page = 1;
    private int type = 2;
    private int ctype = 2;

    public static void start() {
        Bundle bundle = new Bundle();
        CommonFragmentPageController.startFragmentPage("/app/activity/course/course_event", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Without this call, accountService stays null and the item click handler fails with a
        // NullPointerException.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_live, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initAdapter();
        // Passing true resets page to 1, so the first response replaces the empty list.
        refreshData(true);
    }

    private void initAdapter() {
        homeLiveAdapter = new HomeLiveAdapter(R.layout.mine_live_item);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        homeLiveAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // All four offsets use the same dp value converted to pixels.
                int ver = SizeUtils.dp2px(0);
                outRect.set(ver, ver, ver, ver);
            }
        });

        // Load-more advances page and requests the next one; the callbacks report the outcome to
        // the adapter with loadMoreComplete, loadMoreEnd or loadMoreFail.
        homeLiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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
                // Pulling down restarts from page 1.
                refreshData(true);
            }
        });

        homeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listData, the list the adapter was given, so the tapped row and
                // its id match.
                unit_id = listData.get(position).getUnit_id();

                String uid = accountService.getUserInfo().getUid();
                String token = accountService.getToken();
                // The result arrives in queryUserIdentitySuccess or queryUserIdentityFailed.
                mPresenter.queryUserIdentity(unit_id, uid, token);

            }
        });
    }


    /**
     * 刷新数据
     */
    private void refreshData(boolean refresh) {
        // Example: after a refresh, two load-mores request pages 2 and then 3; a refresh sets page
        // back to 1.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.homeLiveLiet(limit, page, type, ctype);
    }

    /**
     * Shared store that the adapter shows; cleared and refilled on page 1, appended to on later
     * pages.
     */
    List<LiveEventBean.ListBean> listData = new ArrayList<>();

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The back arrow reuses onBackClick to leave the page.
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        topBarLayout.setTitle(getString(R.string.live));
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean data) {
        // Uses the unit_id stored by the latest tap.
        CommonRouter.startStudentActivity(mContext, unit_id);

    }

    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> bean) {
        // Only the not-subscribed error code leads anywhere, to the subscribe page for that unit;
        // other errors do nothing here.
        if (bean.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            EventDetailSubscribedFragment.start(unit_id);
        }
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

    @Override
    public void liveEventLietSuccess(LiveEventBean liveEventBean) {
        // page 1 means a refresh, so the old items are dropped and the pull spinner is stopped;
        // later pages append.
        if (page == 1) {
            listData.clear();
            // A null list leaves listData empty instead of failing.
            if (liveEventBean.getList() != null)
                listData.addAll(liveEventBean.getList());
            homeLiveAdapter.setNewData(listData);
            pullRefreshLayout.finishRefresh();

        } else {
            if (liveEventBean.getList() != null)
                listData.addAll(liveEventBean.getList());
            homeLiveAdapter.setNewData(listData);
        }
        // A page of 20 or more items keeps load-more open; fewer items, or a null list, ends it.
        // Example: 50 items returned gives loadMoreComplete, while 12 gives loadMoreEnd.
        if (liveEventBean.getList() != null) {
            if (liveEventBean.getList().size() >= 20) {
                homeLiveAdapter.loadMoreComplete();
            } else {
                homeLiveAdapter.loadMoreEnd();
            }
        } else {
            homeLiveAdapter.loadMoreEnd();
        }
    }

    @Override
    public void liveEventLietFailed(BaseResponse<LiveEventBean> beanBaseResponse) {
        // Shows the error message, stops the pull spinner or load-more, and restores the page.
        Tip.showFailureTip(mContext, beanBaseResponse.getErrmsg());
        if (page == 1) {
            pullRefreshLayout.finishRefresh();
        } else {
            // Example: if the request for page 3 fails, page returns to 2, so the next load-more
            // asks for page 3 again.
            page--;
            homeLiveAdapter.loadMoreFail();
        }
    }


    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled.
        CommonFragmentPageController.back();
        return true;
    }
}
