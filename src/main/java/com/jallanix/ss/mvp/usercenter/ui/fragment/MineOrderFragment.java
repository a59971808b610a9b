/*
 * Lists the account's orders in a paged list with pull-to-refresh. initData reads the token,
 * requests page 1 from the presenter and sets up the empty view, adapter and refresh listener.
 * onOrderListSuccess clears the list on page 1 or appends otherwise, then tells the adapter
 * whether more pages remain. The page field is shared state: load-more raises it, refresh resets
 * it to 1, and both the success handler and showLoading read it.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.OrderListBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineOrderListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/fragment/user_center/action_mine_order")
public class MineOrderFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    private LinearLayoutManager manager;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView mRecyOrder;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    private MineOrderListAdapter adapter;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    /**
     * One-based page number; it must be 1 for the first request so the success handler clears old
     * rows.
     */
    private int page = 1;
    private String token;
    /**
     * The single list the adapter shows; item clicks index into it by position, so it must stay in
     * step with the adapter's data.
     */
    private List<OrderListBean.ListBean> orderList = new ArrayList<>();

    public MineOrderFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read first because fetchData, called just below, sends it with the request.
        token = accountService.getToken();
        initTopBar();
        fetchData();
        femptyView();
        initRecyclerData();
        initPullRefresh();
    }

    private void initRecyclerData() {
        manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        adapter = new MineOrderListAdapter(R.layout.fragment_order_list_item);
        mRecyOrder.setLayoutManager(manager);
        adapter.bindToRecyclerView(mRecyOrder);
        // Child clicks only log when the delete button is tapped; other child views do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_order_delete) {
                Log.i(TAG, "onItemChildClick: delete");
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Type "2" opens CourseDetailSubscribedFragment with the product id, type "4" shows an
            // info tip, and any other type does nothing.
            OrderListBean.ListBean bean = orderList.get(position);
            // 类型 4 为课程包，暂不支持
            if (TextUtils.equals("2", bean.getType())) {
                CourseDetailSubscribedFragment.start(bean.getProduct_id());
            } else if (TextUtils.equals("4", bean.getType())) {
                Tip.showInfoTip(mContext, "暂不支持课程包");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before fetching, so after the first page the next request
                // asks for page 2.
                page++;
                fetchData();
            }
        }, mRecyOrder);
    }


    private void fetchData() {
        // Uses the current limit, page and token, so callers set page before calling.
        mPresenter.getOrderList(limit, page, token);
    }

    private void femptyView() {
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyView, int errorCode) {
                ((ImageView) emptyView.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView) emptyView.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_live_events));

            }
        });
        // The empty layout is shown from the start; only onOrderListSuccess dismisses it, once
        // orderList holds at least one order.
        empty_layout.showOtherView(R.layout.layout_empty);
    }


    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.course_detail_my_order_title));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"),
                Color.parseColor("#43a047"),
                Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes the success handler replace the list instead of appending to
            // it.
            page = 1;
            fetchData();
        });
    }

    @Override
    public void onOrderListSuccess(OrderListBean orderListBean) {
        // Stops the refresh spinner whichever action started the request.
        pullRefreshLayout.setRefreshing(false);
        // A null list leaves orderList as it was, but the adapter still receives it and the end
        // check below still runs.
        if (orderListBean.getList() != null) {
            if (page == 1) {
                orderList.clear();
            }
            orderList.addAll(orderListBean.getList());
            if (orderList.size() != 0) {
                empty_layout.dismissEmptyView();
            }
        }
        adapter.setNewData(orderList);
        // total is compared as text with the list size. With total "45" and limit 20, pages 1 and
        // 2 give 40 rows and load-more stays open; page 3 adds 5 rows to reach "45" and ends
        // loading. A null total never matches and leaves load-more open.
        if (TextUtils.equals(orderListBean.getTotal(), orderList.size() + "")) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onOrderListFailed() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // The blocking tip appears only for page 1, that is the first load or a refresh, and not
        // while further pages load.
        if (page == 1) {
            Tip.showLoadingTip(mContext);
        }

    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Opens the route with an empty bundle, because this page reads no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_order", new Bundle());
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
