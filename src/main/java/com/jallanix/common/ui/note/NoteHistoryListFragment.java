/*
 * Shows the notes of one unit in a three-column grid, paged 50 at a time with pull-to-refresh and
 * load-more. initData reads the unitId argument plus the account's token and uid, builds the list
 * and asks the presenter for page 1. Results arrive in onQueryNotesListSuccess, which replaces the
 * list for page 1 and appends for later pages. Tapping a note posts it on the event bus under
 * "common/note_open_item" and closes the page.
 */
package com.jallanix.common.ui.note;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.adapter.NoteHistoryListAdapter;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SizeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：笔记历史列表
 */
@Route(path = "/common/fragment/note/history/list")
public class NoteHistoryListFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Filled by ARouter.inject in setupFragmentComponent; getData reads it, so injection must come
     * first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    @BindView(R2.id.rv_note_history_list)
    RecyclerView rvNoteHistoryList;

    private TextView activityName;

    private NoteHistoryListAdapter historyListAdapter;

    /**
     * Page of the most recent request; 1 means results replace the list.
     */
    private int page = 1;
    /**
     * Page size sent with every query.
     */
    private int limit = 50;
    private String unitId;

    private String uid;
    private String token;

    /**
     * Backing list set on page 1; the load-more end check compares its size with the reported
     * total.
     */
    private List<QueryNotesListBean.ListBean> listData = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, then ARouter fills accountService; both must be done before
        // initData runs.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note_history_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: getData must set unitId and token before refreshData(true) issues the
        // first query.
        initTopBar();
        getData();
        setRecyAdapter();
        refreshData(true);
    }

    private void setRecyAdapter() {
        historyListAdapter = new NoteHistoryListAdapter(R.layout.fragment_note_history_list_item);
        // Three columns, with every item inset 5 dp on each side by the decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvNoteHistoryList.setLayoutManager(layoutManager);
        historyListAdapter.bindToRecyclerView(rvNoteHistoryList);
        historyListAdapter.setEnableLoadMore(true);
        historyListAdapter.disableLoadMoreIfNotFullPage();
        historyListAdapter.setOnLoadMoreListener(() -> refreshData(false), rvNoteHistoryList);
        rvNoteHistoryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int dp5 = SizeUtils.dp2px(5f);
                outRect.set(dp5, dp5, dp5, dp5);
            }
        });
        // The chosen note is handed over through the event bus, then the page closes itself.
        historyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryNotesListBean.ListBean item = historyListAdapter.getData().get(position);

            EventMessage<QueryNotesListBean.ListBean> listBeanEventMessage = new EventMessage<>("common/note_open_item", item);
            EventBusManager.getInstance().post(listBeanEventMessage);

            onBackClick();
        });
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

    private void refreshData(boolean isRefresh) {
        // A refresh resets to page 1; load-more advances the page even when the query below is
        // skipped.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        // No query is made without both a unit id and a token.
        if (!TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(token))
            mPresenter.queryNotesList(unitId, token, uid, page, limit);
    }

    private void getData() {
        // Expects the arguments Bundle that start builds, holding unitId.
        unitId = getArguments().getString("unitId");
        // Token and uid are read once here and reused for every later page.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
    }

    private void initTopBar() {
        View centerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_note_history_list_topbar, null);
        // The close icon behaves like the back button.
        centerView.findViewById(R.id.iv_close).setOnClickListener(v -> this.onBackClick());
        activityName = centerView.findViewById(R.id.tv_activity_name);

        mTopBar.addView(centerView);
    }

    @Override
    public void onQueryNotesListSuccess(QueryNotesListBean queryNotesListBean) {
        // An empty first page (total 0) clears the list and finishes the refresh indicator.
        if (queryNotesListBean != null && queryNotesListBean.getTotal() > 0) {
            // Page 1 replaces listData and ends the refresh animation; later pages are appended,
            // and load-more ends once listData's size equals the total, otherwise it is marked
            // complete so another page can load.
            if (page == 1) {
                listData.clear();
                listData.addAll(queryNotesListBean.getList());
                historyListAdapter.setNewData(listData);

                pullRefreshLayout.finishRefresh();
            } else {
                historyListAdapter.addData(queryNotesListBean.getList());
                if (listData.size() == queryNotesListBean.getTotal())
                    historyListAdapter.loadMoreEnd(false);
                else
                    historyListAdapter.loadMoreComplete();
            }
        } else if (page == 1) {
            listData.clear();
            historyListAdapter.setNewData(listData);
            pullRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onQueryNotesListFailed() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Opens this page with the unit id that getData reads back.
     */
    public static void start(final String unitId) {
        Bundle args = new Bundle();
        args.putString("unitId", unitId);
        CommonFragmentPageController.startFragmentPage("/common/fragment/note/history/list", args);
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
    public boolean onBackClick() {
        // Returns true to report the back press as handled after leaving the page.
        CommonFragmentPageController.back();
        return true;
    }
}
