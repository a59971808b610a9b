/*
 * Fragment for the discover screen. Dagger injects a HomePresenter. initData sets up the top bar,
 * attaches an empty page adapter to the ViewPager and tab segment, then asks the presenter for the
 * tab categories. The presenter answers through the HomeContract.View callbacks: on success the
 * categories go to the adapter, which supplies the pages and tabs, and on failure a failure tip is
 * shown. The loading state is shown and hidden as a global tip.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabCategoriesBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.DiscoverFragmentPageAdapter;
import com.jallanix.ss.router.AppRouter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 发现 (精选): 资讯分类做成页签, 每个分类一页 HomeDiscoverTabItemFragment.
 * 参数 "isHandpick" 为 true 时 (精选课程) 显示带返回键的标题栏.
 */
@Route(path = AppRouter.Action.ACTION_FIND_LIST)
public class HomeDiscoverFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.vp_discover)
    ViewPager mViewPager;
    @BindView(R.id.tab_discover)
    QMUITabSegment mTabLayout;
    @BindView(R.id.iv_tab_more)
    ImageView mImageView;

    private DiscoverFragmentPageAdapter mPageAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the home component with this fragment as its view and the app component as a
        // dependency, then injects this fragment's fields.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_home_discover, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing arguments bundle and a missing key both give false, so by default no back
        // button is added.
        boolean isHandpick = getArguments() != null && getArguments().getBoolean("isHandpick", false);
        topBarLayout.setTitle(getString(R.string.home_discover_title));
        if (isHandpick) {
            // The back button finishes the whole host activity rather than popping this fragment.
            topBarLayout.addLeftBackImageButton().setOnClickListener(view -> getActivity().finish());
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        mPageAdapter = new DiscoverFragmentPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        // true makes the tab segment take its tab titles from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager, true);
        // The adapter starts empty. Pages and tabs appear only after
        // onGetDiscoverTabCategoriesSuccess passes the categories to it.
        mPresenter.getDiscoverTabCategories();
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
    public void onGetDiscoverTabCategoriesSuccess(DiscoverTabCategoriesBean bean) {
        mPageAdapter.setData(bean);
    }

    @Override
    public void onGetDiscoverTabCategoriesFailed() {
        Tip.showFailureTip(mContext, getString(R.string.home_discover_failed));
    }
}
