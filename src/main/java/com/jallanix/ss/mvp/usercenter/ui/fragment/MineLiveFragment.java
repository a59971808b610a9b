/*
 * Lists the user's live units with pull-to-refresh and paged load-more, a placeholder when empty,
 * and a top-bar button that opens an invitation screen. Requests go through the presenter with a
 * page size of 20. onDynamicRemoteLiveSuccess clears dataList on page 1, sorts each incoming page
 * so units with status "1" come first, appends it, and tells the adapter whether more pages
 * remain. dataList is the one list shared by the adapter and the item click handler.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineLiveAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/app/fragment/user_center/action_live_list")
public class MineLiveFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.rv_mine_live)
    RecyclerView rv_mine_live;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private String token;
    private MineLiveAdapter mineLiveAdapter;
    /**
     * Page size sent with each request.
     */
    private int limit = 20;
    /**
     * 1 for the first or a refreshed page; load-more raises it and a failed load-more lowers it
     * again.
     */
    private int page = 1;

    /**
     * Shared with the adapter from construction and passed back to setNewData, so adapter
     * positions index straight into it.
     */
    List<DynamicRemoteLiveBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);

    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_live, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before fetchData, which sends it with every request.
        token = accountService.getToken();
        femptyView();
        initTopBar();
        // The adapter must exist before fetchData and initPullRefresh, since the success callback
        // and the load-more listener both use it.
        mineLive();
        fetchData();
        initPullRefresh();
    }

    @SuppressLint("WrongConstant")
    private void mineLive() {
        mineLiveAdapter = new MineLiveAdapter(dataList);
        rv_mine_live.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mineLiveAdapter.bindToRecyclerView(rv_mine_live);
        mineLiveAdapter.setEnableLoadMore(true);
        mineLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The unit id is looked up in dataList at the adapter position and passed to the
                // dialog activity.
                String unit_id = dataList.get(position).getUnit_id();
                CommonRouter.startDialogActivity(mContext,unit_id);
            }
        });

    }

    private void femptyView() {
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup vEmpty, int emptyCode) {
                ((ImageView)vEmpty.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wudanyuan);
                ((TextView)vEmpty.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_live_events));
            }
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 1 makes the success callback clear dataList, so a refresh replaces
            // the list instead of appending to it.
            page = 1;
            fetchData();
        });
        mineLiveAdapter.setOnLoadMoreListener(() -> {
            // Example: with pages 1 and 2 loaded, the next scroll to the end asks for page 3.
            page = page + 1;
            fetchData();
        }, rv_mine_live);
    }

    private void fetchData() {
        // Sends the page size, page and token along with three fixed string arguments that never
        // change between calls.
        mPresenter.dynamicRemoteLive(limit, page, token, "2","0","2");
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick();
        });
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick();
        });
        topBarLayout.setTitle(getString(R.string.home_bottom_mylive));
        topBarLayout.setTitleGravity(Gravity.CENTER);
        // The right-hand add button opens the invitation screen.
        topBarLayout.addRightImageButton(R.drawable.ic_mine_drawboard_header_add, R.id.add).setOnClickListener(v -> openInvitation());
        topBarLayout.setBottomDividerAlpha(0);
    }

    private void openInvitation() {
        // Passes codeType "1" as an extra to InvitationActivity.
        startActivity(new Intent(mContext, InvitationActivity.class).putExtra("codeType","1"));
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

    @Override
    public void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean data) {
        pullRefreshLayout.setRefreshing(false);
        // Page 1 means a first load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page == 1){
            dataList.clear();
        }
        // A null response or a total of 0 leaves dataList as it stands after any clear and shows
        // the placeholder instead.
        if (data != null && data.getTotal() != 0){
            empty_layout.dismissEmptyView();
            // Sorting each page before appending puts status "1" items first only within that
            // page; e.g. pages [a0, b1] and [c1, d0] end up as [b1, a0, c1, d0].
            sortList(data.getList());
            dataList.addAll(data.getList());
            mineLiveAdapter.setNewData(dataList);
        }else {
            //没有数据
            empty_layout.showOtherView(R.layout.layout_empty);
        }

        // More pages remain while dataList is shorter than the reported total. Example with total
        // 45: after page 1 the size is 20 and loading continues, after page 2 it is 40, and page 3
        // brings it to 45, which ends load-more. A null response also ends it.
        if (data == null || data.getTotal() == dataList.size()){
            mineLiveAdapter.loadMoreEnd(true);
        }else {
            mineLiveAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onDynamicRemoteLiveFailed() {
        // Failure hides the empty view, stops the refresh spinner, and on a load-more steps the
        // page back so that a retry asks for the same page.
        pullRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
            mineLiveAdapter.loadMoreFail();
        }
        empty_layout.dismissEmptyView();
    }

    private void sortList(List<DynamicRemoteLiveBean.ListBean> list){
        // Collections.sort is stable, so rows of equal rank keep the server's order; the
        // comparator only ranks "status is 1" ahead of "status is not 1", and TextUtils.equals
        // treats a null status as not "1".
        Collections.sort(list, new Comparator<DynamicRemoteLiveBean.ListBean>() {
            @Override
            public int compare(DynamicRemoteLiveBean.ListBean o1, DynamicRemoteLiveBean.ListBean o2) {
                String status1 = o1.getStatus();
                String status2 = o2.getStatus();
                if (TextUtils.equals(status1,"1") && !TextUtils.equals(status2,"1")){
                    return -1;
                }else if (!TextUtils.equals(status1,"1") && TextUtils.equals(status2,"1")){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Opens this fragment by its route path with no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_live_list", new Bundle());
    }
}
