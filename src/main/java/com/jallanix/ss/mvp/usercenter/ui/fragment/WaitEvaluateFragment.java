/*
 * Hosts a two-tab pager that switches between the course list and the live event list of items
 * waiting for evaluation, plus a back button. setupFragmentComponent injects the presenter and the
 * account service before initData builds the tabs and pages. A tab listener stores the chosen
 * index in currentIndex. When the fragment is shown again, onHiddenChanged rebuilds the tabs and
 * pager and reselects that index. Both the back button and onBackClick leave through
 * CommonFragmentPageController.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.WaitEvaluateFragmentPagerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;

/**
 * start opens this page by the same path string, so the two must change together.
 */
@Route(path = "/app/fragment/user_center/action_wait_evaluate")
public class WaitEvaluateFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private WaitEvaluateFragmentPagerAdapter pageAdapter;
    private ArrayList<String> titles;
    private ArrayList<Fragment> pages;
    /**
     * -1 means no tab has been chosen yet; in that case onHiddenChanged leaves the selection to
     * the pager.
     */
    private int currentIndex = -1;

    @BindView(R.id.write_eva_tab)
    QMUITabSegment mTabLayout;
    @BindView(R.id.write_eva_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.write_ev_back)
    ImageView write_ev_back;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger runs first so the presenter is set; ARouter then fills accountService through the
        // matching autowired injector.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_evaluate, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTabAndViewpager();
        write_ev_back.setOnClickListener(v -> onBackClick());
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

    private void initTabAndViewpager() {
        // The lists are recreated on every call, so a call from onHiddenChanged replaces the
        // titles and pages instead of appending to them.
        titles = new ArrayList<>();
        pages = new ArrayList<>();
        titles.add("课程");
        titles.add("直播活动");

        // Page order must match title order: index 0 is the course list and index 1 is the live
        // event list.
        pages.add(WaitEvaluateCourseListFragment.getInstance());
        pages.add(WaitEvaluateLiveListFragment.getInstance());

        // 40 dp in pixels, used both as the gap between tabs in scrollable mode and as the left
        // and right padding. At density 2.0 this is 80 px.
        int px = QMUIDisplayHelper.dp2px(mContext, 40);
        mTabLayout.setDefaultNormalColor(ContextCompat.getColor(mContext, R.color.home_tab_text_normal));
        mTabLayout.setDefaultSelectedColor(ContextCompat.getColor(mContext, R.color.home_tab_text_selected));
        mTabLayout.setHasIndicator(true);
        mTabLayout.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabLayout.setItemSpaceInScrollMode(px);
        mTabLayout.setPadding(px, 0, px, 0);

        // The child fragment manager nests the two pages inside this fragment's lifecycle.
        pageAdapter = new WaitEvaluateFragmentPagerAdapter(getChildFragmentManager(), titles, pages);
        mViewPager.setAdapter(pageAdapter);
        // Passing true makes the tab segment take its tab titles from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager, true);


        // Only onTabSelected acts. The index it records outlives hiding and is reapplied in
        // onHiddenChanged.
        mTabLayout.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                currentIndex = index;
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            initTabAndViewpager();

            //只有当选择过一次Tab后才进行选择操作
            if (currentIndex != -1) {
                mTabLayout.selectTab(currentIndex);
            }
        }
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true reports the back click as handled.
        return true;
    }

    /**
     * 打开待评价页面
     */
    public static void start() {
        // An empty Bundle is passed because this page reads no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_wait_evaluate", new Bundle());
    }
}
