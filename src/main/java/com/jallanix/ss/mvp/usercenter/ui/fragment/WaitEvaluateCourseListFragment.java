/*
 * Lists the courses waiting for the user's evaluation in a vertical pull-to-refresh list, which
 * start opens by its route path. setupFragmentComponent injects the dependencies, and
 * initializeView then sets up refresh, the list and the empty view. fetchData, which every
 * pull-down also calls, asks the presenter for the current page and type using a fresh token. The
 * success callback replaces the list and hides the empty view, and tapping a row opens the
 * evaluation writer for that row's course id.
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

@Route(
        path = "/app/fragment/user_center/action_wait_evaluate_course"
)
public class WaitEvaluateCourseListFragment extends LazyLoadFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {
    /**
     * Filled by the router injection in setupFragmentComponent; fetchData reads it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.recy_write_course)
    RecyclerView recy_write_course;
    private WaitEvaluateListAdapter adapter;
    /**
     * page and type are sent as they are by fetchData, and nothing in this class changes them, so
     * each refresh asks for page 1 of type 1.
     */
    int page = 1;
    int type = 1;
    /**
     * The most recently received list. Row taps index into it, and it is the same list that
     * setNewData gives the adapter, so positions match.
     */
    private List<WaitEvaluationListBean.ListBean> list;

    public WaitEvaluateCourseListFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Without this, accountService stays null and fetchData fails.
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds an instance with no arguments; start opens the page through the router instead.
     */
    public static WaitEvaluateCourseListFragment getInstance() {
        return new WaitEvaluateCourseListFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_evaluate_course, container, false);
    }

    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {
        initPullRefresh();
        initList();
        femptyView();
    }

    @Override
    public void fetchData() {
        // The token is read on every fetch, so a refresh uses the current login.
        String token = this.accountService.getToken();
        this.mPresenter.myWriteEvaluateList(this.page, token, this.type);
    }


    private void initPullRefresh() {
        // The refresh spinner cycles through these three colors.
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"),
                Color.parseColor("#43a047"),
                Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
    }

    private void femptyView() {
        // Whenever the helper builds the empty view, this sets its image and its no-records text.
        this.empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup view, int viewType) {
                ((ImageView) view.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView) view.findViewById(R.id.tvEmptyText)).setText(WaitEvaluateCourseListFragment.this.getString(R.string.no_live_events));
            }
        });
        // The empty layout is shown at once and stays until a success callback carries a non-null
        // list.
        this.empty_layout.showOtherView(R.layout.layout_empty);
    }


    private void initList() {
        this.adapter = new WaitEvaluateListAdapter(R.layout.wait_evaluate_adapter_item);
        // Vertical and not reversed, so the first received item is at the top.
        this.recy_write_course.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        this.adapter.bindToRecyclerView(this.recy_write_course);


        // The adapter reports taps by adapter position.
        this.adapter.getClickPosition(new WaitEvaluateListAdapter.WaitEvaluateListLinear() {
            @Override
            public void onClick(int position) {
                // position indexes list, which is the list the adapter shows; the course id
                // selects what the evaluation page writes about.
                WriteEvaluateFragment.start(WaitEvaluateCourseListFragment.this.list.get(position).getCourse_id(), WriteEvaluateFragment.TYPE_COURSE);
            }
        });


    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // The loading tip needs the fragment's context.
        Tip.showLoadingTip(this.mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onMyWaitEvaluateListSuccess(WaitEvaluationListBean bean) {
        // A null list leaves the empty view and the refresh spinner as they are. A non-null list,
        // even an empty one, hides the empty view and replaces the rows.
        if (bean.getList() != null) {
            this.empty_layout.dismissEmptyView();
            this.pullRefreshLayout.setRefreshing(false);
            this.list = bean.getList();
            this.adapter.setNewData(this.list);
        }

    }

    @Override
    public void onMyWaitEvaluateListFailed() {
        // Only stops the spinner; rows and empty view stay as they were.
        this.pullRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onBackClick() {
        // Pops this page from the page controller and returns true, so the caller treats the back
        // press as handled.
        CommonFragmentPageController.back();
        return true;
    }

    public static void start() {
        // The path must match the @Route value above for the controller to find this fragment; an
        // empty Bundle is passed because the fragment reads no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_wait_evaluate_course", new Bundle());
    }


}
