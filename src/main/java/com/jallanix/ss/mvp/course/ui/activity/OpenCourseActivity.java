/*
 * initData resets the static price filter, sets up the pager with its tabs and a three-column
 * drawer grid, then asks the presenter for categories. The success callback hands one list to both
 * the pager adapter and the drawer adapter, so a drawer position always equals a page index.
 * Committing the drawer stores the price choice in priceFilter, closes the drawer and either moves
 * to the chosen page or reloads the current one.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.OpenCourseDrawerListAdapter;
import com.jallanix.ss.mvp.course.ui.adapter.OpenCourseFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课：第一页是全部课程，其余每页是一个分类（学院）的公开课；右侧抽屉按分类和价格筛选。
 */
@Route(path = "/app/activity/course/open_course")
public class OpenCourseActivity extends BaseActivity<CoursePresenter> implements CourseContract.View {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.vp_open_course)
    ViewPager mViewPager;
    @BindView(R.id.tab_open_course)
    QMUITabSegment mTabLayout;
    @BindView(R.id.iv_tab_more)
    ImageView mImageView;
    @BindView(R.id.open_course_drawer)
    DrawerLayout openCourseDrawer;
    @BindView(R.id.ll_drawer_content_layout)
    LinearLayout llDrawerContent;
    @BindView(R.id.rv_drawer_filter_categories)
    RecyclerView rv_drawer_filter_categories;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_pay)
    RadioButton rb_pay;
    @BindView(R.id.rb_free)
    RadioButton rb_free;
    @BindView(R.id.rg_drawer_filter_price)
    RadioGroup rg_drawer_filter_price;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * 价格筛选（接口的 premium）：null 全部，"1" 收费，"0" 免费。各页每次加载时读取。
     */
    private static String priceFilter;

    /**
     * Both adapters are created in initData before the presenter call, so the category callback
     * finds them set.
     */
    private OpenCourseFragmentPagerAdapter mPagerAdapter;
    private OpenCourseDrawerListAdapter mDrawerAdapter;

    public static String getPriceFilter() {
        return priceFilter;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter, which
        // initData then uses.
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_open_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The field is static and would otherwise keep the filter from an earlier visit, so every
        // new start begins with all prices.
        priceFilter = null;
        topBarLayout.setTitle(getString(R.string.course_open_course_title));
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> finish());
        mPagerAdapter = new OpenCourseFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
        mDrawerAdapter = new OpenCourseDrawerListAdapter(R.layout.open_course_drawer_list_item);
        rv_drawer_filter_categories.setLayoutManager(new GridLayoutManager(this, 3));
        mDrawerAdapter.bindToRecyclerView(rv_drawer_filter_categories);
        // The reply arrives later in onGetOpenCourseCategoriesSuccess or
        // onGetOpenCourseCategoriesFailed.
        mPresenter.getOpenCourse();
    }

    @Override
    public void onGetOpenCourseCategoriesSuccess(OpenCourseBean bean) {
        // 第一页固定是全部课程
        List<OpenCourseBean.ListBean> list = new ArrayList<>();
        OpenCourseBean.ListBean all = new OpenCourseBean.ListBean();
        // Index 0 in both adapters is this entry, so page 0 and drawer position 0 mean the same
        // all-courses choice.
        all.setId("");
        all.setTitle(getString(R.string.course_open_course_all));
        list.add(all);
        // A null bean or list leaves only the all page; four categories give five pages, positions
        // 0 to 4.
        if (bean != null && bean.getList() != null) {
            list.addAll(bean.getList());
        }
        // The same list goes to both adapters, which keeps drawer positions and page indices in
        // step.
        mPagerAdapter.setData(list);
        mDrawerAdapter.setNewData(list);
    }

    @Override
    public void onGetOpenCourseCategoriesFailed() {
        ArmsUtils.snackbarText(getString(R.string.course_open_course_failed));
    }

    @OnClick({R.id.iv_tab_more, R.id.tv_reset, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_more:
                // Preselects the current page in the drawer so it opens showing where the user is.
                mDrawerAdapter.setCheckPosition(mViewPager.getCurrentItem());
                openCourseDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_reset:
                // Reset only changes the drawer's controls; nothing applies until commit.
                rb_all.setChecked(true);
                mDrawerAdapter.setCheckPosition(0);
                break;
            case R.id.tv_commit:
                // With no button checked this is -1, which falls to the else branch and means all
                // prices.
                int checkedId = rg_drawer_filter_price.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_pay) {
                    priceFilter = "1";
                } else if (checkedId == R.id.rb_free) {
                    priceFilter = "0";
                } else {
                    priceFilter = null;
                }
                openCourseDrawer.closeDrawer(GravityCompat.END);
                int position = mDrawerAdapter.getCheckPosition();
                // Example: on page 1 with five pages, choosing position 3 switches pages; choosing
                // 1 again, or any position at or past getCount(), reloads page 1 instead.
                if (position != mViewPager.getCurrentItem() && position < mPagerAdapter.getCount()) {
                    // 切到的页面显示时会按新的筛选加载
                    mViewPager.setCurrentItem(position);
                } else {
                    // No page change happens here to trigger a load, so the current page is told
                    // to reload with the new filter.
                    mPagerAdapter.updateCurrentPage();
                }
                break;
            default:
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
