/*
 * Shows the signed-in user's evaluations: a header with their avatar and nickname, a
 * pull-to-refresh list, a placeholder when there is nothing to show, and a button that opens the
 * write page. initData builds the views, reads the token from the injected account service and
 * asks the presenter for a page. The presenter answers through onMyEvaluationListSuccess or
 * onMyEvaluationListFailed, which stop the refresh spinner and fill the adapter. The field list
 * keeps the last non-null response so item clicks can open the matching details page.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineEvaluationAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * The route path must stay equal to the string passed in start(), because start() opens this page
 * by that path.
 */
@Route(path = "/app/fragment/user_center/action_evaluate")
public class MineEvaluateFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.rv_mine_evaluate)
    RecyclerView rv_mine_evaluate;
    @BindView(R.id.evauser_icon)
    ImageView mNickName_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.write_evaluation)
    Button write_evaluation;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;


    /**
     * Filled by ARouter.getInstance().inject(this) in setupFragmentComponent, not by the Dagger
     * component; initData reads it for the token, nickname and avatar.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private String token;
    private MineEvaluationAdapter mineEvaluationAdapter;
    /**
     * Nothing in this class changes page, so every request, including a pull-to-refresh, asks for
     * page 1.
     */
    private int page = 1;
    /**
     * The same list object handed to the adapter in the latest success call, so an adapter
     * position indexes straight into it.
     */
    private List<EvaluationBean.ListBean> list;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter here and ARouter fills accountService on the next line; both
        // must be set before initData runs, since it calls into each.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);

    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_evaluate, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // femptyView runs before the first request, so the placeholder stays on screen until a
        // success callback brings a non-empty list.
        initTopBar();
        femptyView();
        initPullRefresh();
        initview();
        // The adapter is created and bound before fetchData, because the success callback calls
        // setNewData on it.
        mineEvaluationAdapter = new MineEvaluationAdapter(R.layout.fragment_mine_evaluation_item);
        rv_mine_evaluate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mineEvaluationAdapter.bindToRecyclerView(rv_mine_evaluate);
        token = accountService.getToken();
        fetchData();

        mineEvaluationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from list, not from the adapter; both hold the same list after a success,
                // so the position picks the clicked evaluation.
                EvaluateDetailsFragment.start(list.get(position));
            }
        });
    }

    private void fetchData() {
        mPresenter.myEvaluationList(page, token);
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the same page 1 request; the spinner is turned off in both
                // callbacks.
                fetchData();
            }
        });
    }

    private void femptyView() {
        // The listener fills the placeholder's image and text when the empty view is built;
        // showOtherView then puts layout_empty on screen straight away.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup vEmpty, int emptyCode) {
                ((ImageView)vEmpty.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView)vEmpty.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_evaluation_yet));
            }
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void initview() {
        String nickname = accountService.getUserInfo().getNickname();
        String avatarUrl = accountService.getAvatarUrl();
        ImageLoaderUtils.loadCircleNoCacheImage(mNickName_icon.getContext(),avatarUrl,mNickName_icon);
        tv_nickname.setText(nickname);
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick();
        });
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick();
        });
        topBarLayout.setTitle(getString(R.string.home_mine_item_evaluation));
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);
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
    public void onMyEvaluationListSuccess(EvaluationBean data) {
        pullRefreshLayout.setRefreshing(false);
        // A null list leaves the field list holding the earlier response, and an empty list leaves
        // the placeholder as it is, since only a non-empty list dismisses it here.
        if (data.getList() != null){
            list = data.getList();
            if (list.size() != 0){
                empty_layout.dismissEmptyView();
            }
        }
        // Replaces the adapter contents with the whole response list rather than appending,
        // matching the single-page fetch.
        mineEvaluationAdapter.setNewData(data.getList());
    }

    @Override
    public void onMyEvaluationListFailed() {
        // Only the spinner is reset; the adapter and placeholder keep what they showed before.
        pullRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.write_evaluation})
    public void onClick(View view) {
        if (view.getId() == R.id.write_evaluation){
            WaitEvaluateFragment.start();
        }
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    public static void start() {
        // Opens this fragment by its route path with an empty Bundle, so it takes no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_evaluate", new Bundle());
    }
}
