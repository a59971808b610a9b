/*
 * Shows the live events waiting for evaluation as a pull-to-refresh list with an empty-state view,
 * and opens the write-evaluation page for a tapped item. initializeView sets up refreshing, the
 * list and the empty view. fetchData, which each pull also calls, asks the presenter for the list
 * with the current token. The presenter answers through onMyWaitEvaluateListSuccess or
 * onMyWaitEvaluateListFailed, and both stop the spinner. On success the list field and the adapter
 * data are replaced together, and item clicks read that same list by position.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.fragment.LazyLoadFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.WaitEvaluateListAdapter;

import java.util.List;

@Route(path = "/app/fragment/user_center/action_wait_evaluate_live")
public class WaitEvaluateLiveListFragment extends LazyLoadFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.recy_write_live)
    RecyclerView recy_write_live;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;

    private WaitEvaluateListAdapter adapter;
    private List<WaitEvaluationListBean.ListBean> list;
    
    /**
     * Both values are sent unchanged on every request; nothing in this class moves page past 1 or
     * changes type.
     */
    int page = 1;
    int type = 3;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        // Runs after Dagger so that accountService is set before fetchData reads the token.
        ARouter.getInstance().inject(this);
    }

    public static WaitEvaluateLiveListFragment getInstance() {
        return new WaitEvaluateLiveListFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_evaluate_live, container, false);
    }

    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {
        initPullRefresh();
        initList();
        femptyView();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void fetchData() {
        // The token is read on each fetch, so a refresh uses whatever token the account service
        // holds at that moment.
        String token = accountService.getToken();
        mPresenter.myWriteEvaluateList(page, token, type);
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
    public void onMyWaitEvaluateListSuccess(WaitEvaluationListBean evaluationListBean) {
        // The spinner stops before the data is checked, so every successful reply ends a pull,
        // even one with a null list.
        pullRefreshLayout.setRefreshing(false);

        // A null list leaves the old items and the empty view as they were; an empty list still
        // replaces the items and shows the empty view.
        if (evaluationListBean.getList() != null) {
            list = evaluationListBean.getList();
            adapter.setNewData(list);
            if (list.isEmpty()) {
                empty_layout.showOtherView(R.layout.layout_empty);
            } else {
                empty_layout.dismissEmptyView();
            }
        }


    }

    @Override
    public void onMyWaitEvaluateListFailed() {
        // On failure only the spinner stops; the previous items and the empty view stay as they
        // were.
        pullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * 初始化空数据显示界面
     */
    private void femptyView() {
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyView, int type) {
                // Fills the inflated empty layout with the no-live-events image and text; the
                // layout must contain both ids for these calls to find views.
                ImageView emptyImageView = emptyView.findViewById(R.id.imagEmptyImage);
                TextView empty_text = emptyView.findViewById(R.id.tvEmptyText);
                emptyImageView.setImageResource(R.drawable.img_empty_wujilu);
                empty_text.setText(getString(R.string.no_live_events));
            }
        });
        // The empty view is shown at start and only dismissed once a non-empty list arrives.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {
        // The refresh spinner cycles through these three colours.
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends the same page and type as the first load, so it reloads the list
                // rather than fetching more.
                fetchData();
            }
        });
    }

    /**
     * 初始化数据显示列表
     */
    private void initList() {
        adapter = new WaitEvaluateListAdapter(R.layout.wait_evaluate_adapter_item);
        // A vertical list in normal order, not reversed.
        recy_write_live.setLayoutManager((new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)));
        adapter.bindToRecyclerView(recy_write_live);
        adapter.getClickPosition(new WaitEvaluateListAdapter.WaitEvaluateListLinear() {
            @Override
            public void onClick(int pos) {
                // pos indexes the list field, which always holds the list last given to the
                // adapter, so positions line up. The unit id and TYPE_LIVE tell the write page
                // what to evaluate.
                WriteEvaluateFragment.start(list.get(pos).getUnit_id(), WriteEvaluateFragment.TYPE_LIVE);
            }
        });
    }

    /**
     * 直播活动
     */
    public static void start() {
        // Uses the same path as the Route annotation, with an empty Bundle because the page reads
        // no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_wait_evaluate_live", new Bundle());
    }
}
