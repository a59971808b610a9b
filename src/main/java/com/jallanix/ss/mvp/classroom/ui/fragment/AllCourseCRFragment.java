/*
 * Shows the full course list as a paged, pull-to-refresh list. Requests go through the presenter
 * with a limit of 50 and a page counter. The success callback replaces the list on page 1 or
 * appends to it, then tells the adapter whether to keep load-more on. Tapping a course opens the
 * not-subscribed or subscribed detail page depending on its identity. The presenter and account
 * service are injected in setupFragmentComponent, before initializeView reads the token and uid.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.annotation.SuppressLint;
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
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.fragment.LazyLoadFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.AllCouerCRAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.AllCourseCRBean;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/fragment/class_room/all_course")
public class AllCourseCRFragment extends LazyLoadFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    @BindView(R.id.rv_notstarted)
    RecyclerView rvNotstarted;
    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils emptyLayout;

    @Override
    public void showLoading() {
        // The blocking tip appears only for the first page. Load-more requests rely on the
        // adapter's footer instead.
        if (page == 1) {
            //正在刷新首页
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
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the success callback replaces the list rather than
        // appending to it.
        page = 1;
        mPresenter.getClasRomAllArticle(limit, page, token, "");
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private AllCouerCRAdapter mAdapter;
    private String token;
    /**
     * This is a one-based page counter shared by the request code and both callbacks. The
     * callbacks read its current value to decide between replacing, appending and rolling back.
     */
    private int page = 1;
    private int limit = 50;
    /**
     * Accumulates every loaded page and is handed to the adapter on each success.
     */
    List<AllCourseCRBean.ListBean> listData = new ArrayList<>();
    private String price;
    private String uid;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Fills accountService through the router, which initializeView needs before it calls
        // getToken.
        ARouter.getInstance().inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_course, container, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {
        // The token and uid are read once here, and the token is reused for every later request.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        showTopBar();

        mAdapter = new AllCouerCRAdapter(R.layout.fragment_all_courecr_item);
        rvNotstarted.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(rvNotstarted);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCourseCRBean.ListBean item = mAdapter.getData().get(position);
                // Identity 0 opens the not-subscribed detail page. Any other value opens the
                // subscribed one.
                if (item.getIdentity() == 0) {
                    CourseDetailNotSubscribedFragment.start(item.getCourse_id());
                } else {
                    CourseDetailSubscribedFragment.start(item.getCourse_id());
                }
            }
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
                // Pull-to-refresh resets to page 1 so the result replaces the list.
                page = 1;
                mPresenter.getClasRomAllArticle(limit, page, token, "");
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the failure callback can step it
                // back.
                page++;
                mPresenter.getClasRomAllArticle(limit, page, token, "");
            }
        }, rvNotstarted);
    }

    private void showTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> getActivity().finish());
        mTopBar.setTitle("全部课程");
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onGetClasRomAllArticleSuccess(AllCourseCRBean data) {
        // Page 1 clears and refills the list. A null list from the server leaves it empty.
        if (page == 1) {
            listData.clear();
            if (data.getList() != null) {
                listData.addAll(data.getList());
            }
            mAdapter.setNewData(listData);
            pullRefreshLayout.finishRefresh();

        } else {
            if (data.getList() != null) {
                listData.addAll(data.getList());
            }
            mAdapter.setNewData(listData);
        }
        // More pages are assumed whenever a response holds at least 20 items, even though the
        // limit is 50. A page of 30 keeps load-more on and the next scroll asks for page 2. A page
        // of 10, or a null list, ends loading.
        if (data.getList() != null && data.getList().size() >= 20) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetClasRomAllArticleFailed(AllCourseCRBean data) {
        // A failure shows the tip and ends the refresh, or marks load-more failed and rolls page
        // back so the next request retries that page.
        Tip.showFailureTip(mContext, "暂无课程");
        if (page == 1) {
            pullRefreshLayout.finishRefresh();
        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
