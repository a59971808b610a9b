/*
 * Shows the user's study records as a paged list that supports pull-to-refresh, load more, per-row
 * delete, and opening a row. initData sends the first-page request right before bindAdapter
 * creates the adapter that the response callbacks use. The page field decides whether a response
 * replaces beanList or appends to it. mPosition carries the tapped row from the click listener to
 * the delete callback. beanList is the same list the adapter displays, so removals made here show
 * up after notify.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineStudyRecordAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Route(path = "/app/fragment/user_center/action_mine_study_record")
public class MineStudyRecordFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Assigned by ARouter.inject in setupFragmentComponent, and it must be set before initData
     * reads the token.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_study_record)
    RecyclerView mRecyStudyRecord;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    private MineStudyRecordAdapter studyRecordAdapter;
    private String token;
    /**
     * limit is the page size. page is 1-based, and page 1 means the response replaces the list.
     */
    private int limit = 50, page = 1;
    private List<StudyRecordBean.ListBean> beanList = new ArrayList<>();
    /**
     * -1 means no row is pending delete. Every child click overwrites this value, so the delete
     * callback uses the last row that was tapped.
     */
    private int mPosition = -1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder()
                .view(this)
                .appComponent(appComponent).build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_study_record, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        token = accountService.getToken();
        mPresenter.studyRecordList(limit, page, token);
        bindAdapter();
        femptyView();
        initPullRefresh();
    }

    private void bindAdapter() {
        studyRecordAdapter = new MineStudyRecordAdapter(R.layout.fragment_mine_study_record_item, beanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyStudyRecord.setLayoutManager(layoutManager);
        mRecyStudyRecord.setAdapter(studyRecordAdapter);

        studyRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // The record is looked up before the view id is checked, so any child click reads
            // beanList at that position.
            String recordId = beanList.get(position).getId();
            mPosition = position;
            if (id == R.id.btn_delete) {
                mPresenter.deleteStudyRecord(recordId, token);
            } else if (id == R.id.line_item) {
                onItemClick(position);
            }
        });
    }

    /**
     * Type is compared as a string. "1" opens the course detail with item1's id. Any other type
     * opens the dialog with item2's id, or item1's id when item2 is null. For example, type 2 with
     * no item2 uses item1.
     */
    private void onItemClick(int position) {
        String type = beanList.get(position).getType() + "";
        if (type.equals("1")) {
            CourseDetailSubscribedFragment.start(beanList.get(position).getItem1().getId());
        } else {
            if (beanList.get(position).getItem2() != null) {
                CommonRouter.startDialogActivity(mContext, beanList.get(position).getItem2().getId());
            } else {
                CommonRouter.startDialogActivity(mContext, beanList.get(position).getItem1().getId());
            }
        }
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(
                Color.parseColor("#1e88e5"),
                Color.parseColor("#43a047"),
                Color.parseColor("#fdd835"));

        // Resetting page to 1 makes the success callback clear the list and replace it.
        pullRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.studyRecordList(limit, page, token);
        });

        studyRecordAdapter.setOnLoadMoreListener(() -> {
            // page is advanced before the request is sent and is rolled back if the request
            // fails.
            page++;
            mPresenter.studyRecordList(limit, page, token);
        }, mRecyStudyRecord);
    }

    /**
     * The listener fills the empty layout's image and text whenever it is shown. showEmpty runs at
     * once, so the empty view is visible until the first response with data dismisses it.
     */
    private void femptyView() {
        //指定空视图
        empty_layout.setEmptyViewListener((emptyView, dataCount) -> {
            ImageView imageView = emptyView.findViewById(R.id.imagEmptyImage);
            imageView.setImageResource(R.drawable.icon_mine_study_record_empty);
            TextView tvEmptyText = emptyView.findViewById(R.id.tvEmptyText);
            tvEmptyText.setText(getString(R.string.no_learning_record));
        });
        showEmpty();
    }

    @Override
    public void onDeleteStudyRecordSuccess(BaseResponse baseResponse) {
        Timber.i("删除学习记录成功");
        if (baseResponse.getErrcode() == 0) {
            // For example, with 5 rows and mPosition 1, row 1 is removed, and the range change
            // then redraws positions 1 to 3 of the 4 rows left, so later rows get correct
            // positions.
            beanList.remove(mPosition);
            //局部刷新
            studyRecordAdapter.notifyItemRemoved(mPosition);
            studyRecordAdapter.setNewData(beanList);
            //刷新被删除位置之后的条目
            studyRecordAdapter.notifyItemRangeChanged(mPosition, beanList.size() - mPosition);
            mPosition = -1;
            if (beanList.size() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void onDeleteStudyRecordFailed() {
        Timber.i("删除学习记录失败");
    }

    @Override
    public void onStudyRecordListSuccess(BaseResponse<StudyRecordBean> baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            List<StudyRecordBean.ListBean> listBeans = baseResponse.getData().getList();
            // Page 1 stops the refresh spinner whether the result is empty or not. Later pages
            // never touch the spinner.
            if (page == 1) {
                beanList.clear();
                if (listBeans != null && listBeans.size() != 0) {
                    beanList.addAll(listBeans);
                    empty_layout.dismissEmptyView();
                } else if (listBeans == null || listBeans.size() == 0) {
                    showEmpty();
                }
                studyRecordAdapter.setNewData(beanList);
                pullRefreshLayout.setRefreshing(false);
            } else {
                if (listBeans == null) return;
                // For example, with limit 50 a 30-item page calls loadMoreEnd, while a 50-item
                // page allows another request.
                studyRecordAdapter.addData(baseResponse.getData().getList());
                // A full page may have more after it; a short page is the last one.
                if (listBeans.size() < limit) studyRecordAdapter.loadMoreEnd(false); else studyRecordAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onStudyRecordListFailed() {
        // A failure stops the refresh spinner. A load-more failure rolls back the page and marks
        // load more failed. The empty view is shown only when no records are loaded.
        pullRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            studyRecordAdapter.loadMoreFail();
        } else if (beanList.isEmpty()) {
            showEmpty();
        }
    }

    private void showEmpty() {
        // The inflated layout_empty is customised by the listener set in femptyView.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void initTopBar() {
        // The back arrow follows the same path as the system back key.
        mTopBar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick());
        mTopBar.setTitle(getString(R.string.course_detail_my_study_record));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Shown while the presenter is running a request and removed by hideLoading.
        Tip.showLoadingTip(mContext);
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

    public static void start() {
        // The path must equal this class's @Route value.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_study_record", new Bundle());
    }
}
