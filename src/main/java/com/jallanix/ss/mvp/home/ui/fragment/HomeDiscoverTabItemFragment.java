/*
 * Shows one discover tab as a pull-to-refresh list whose items open as web pages when tapped.
 * getInstance stores the tab's title and id in the fragment arguments, and setupFragmentComponent
 * injects the HomePresenter. initializeView wires the adapter and listeners, and fetchData asks
 * the presenter for the list using the stored id. The presenter answers through
 * onGetDiscoverTabItemListSuccess or onGetDiscoverTabItemListFailed, and both stop the refresh
 * spinner.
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

import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.fragment.LazyLoadFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabItemBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.DiscoverTabItemListAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class HomeDiscoverTabItemFragment extends LazyLoadFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rv_discover_tab_item)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;
    private DiscoverTabItemListAdapter mListAdapter;

    /**
     * Arguments go in a Bundle so the framework keeps them when it recreates the fragment;
     * fetchData reads them back under the same "title" and "id" keys.
     */
    public static HomeDiscoverTabItemFragment getInstance(String title, String id) {
        HomeDiscoverTabItemFragment discoverTabItemFragment = new HomeDiscoverTabItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        discoverTabItemFragment.setArguments(bundle);
        return discoverTabItemFragment;
    }

    /**
     * Builds the home component with this fragment as its view; the inject call is what fills the
     * presenter that fetchData relies on.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_discovertabitem, container, false);
    }

    @Override
    public void initializeView(@Nullable Bundle savedInstanceState) {
        // Every row uses the list item layout; the adapter must exist here because the click
        // listener below reads its data.
        mListAdapter = new DiscoverTabItemListAdapter(R.layout.fragment_home_discover_list_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);

        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            // A pull repeats the same request as the first load; the spinner stays until a
            // presenter callback calls finishRefresh.
            @Override
            public void onRefresh() {
                HomeDiscoverTabItemFragment.this.fetchData();
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last given to
                // setNewData.
                DiscoverTabItemBean.Item item = mListAdapter.getData().get(position);
                String url = item.getUrl();
                BrowserActivity.viewWebPage(url);
            }
        });
    }

    @Override
    public void fetchData() {
        // Without arguments no request is sent; a missing id becomes the empty string rather than
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            String id = bundle.getString("id", "");
            mPresenter.getDiscoverTabItemList(id, "20", "1");
        }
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
    public void onGetDiscoverTabItemListSuccess(DiscoverTabItemBean bean) {
        // Finishing the refresh before the null check means a null bean still stops the spinner; a
        // non-null bean's list replaces every row at once.
        pullRefreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        mListAdapter.setNewData(bean.getList());
    }

    @Override
    public void onGetDiscoverTabItemListFailed() {
        pullRefreshLayout.finishRefresh();
    }
}
