/*
 * Shows a course's resources in two tabs above a container: tab 0 shows
 * TeacherResourceSceneFragment and tab 1 shows TeacherResourceCloudFragment, and both are built
 * with the same course id. getInstance stores the id in the arguments, and initData reads it back
 * and then builds the tabs. After that, each tab selection calls showBottomPage. showBottomPage
 * adds the chosen page to the child fragment manager the first time it is shown, then passes it to
 * FragmentUtils.showHide together with the manager's fragments. initTabs uses the bound tabs and
 * fragmentContainer views, so they must already be bound when initData runs.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class TeacherResourceFragment extends BaseFragment {
    @BindView(R.id.student_main_tabs)
    QMUITabSegment tabs;
    @BindView(R.id.student_main_container)
    FrameLayout fragmentContainer;
    /**
     * Positions in this list match the tab indexes: 0 is the scene page and 1 is the cloud page.
     */
    private List<Fragment> pages;
    private String courseId;

    /**
     * The id is stored under "course_id", the key initData reads. initData calls getArguments()
     * without a null check, so the fragment needs to be created through this method.
     */
    public static TeacherResourceFragment getInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        TeacherResourceFragment fragment = new TeacherResourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public enum ContentPage {
        Item1(0), Item2(1);
        private final int position;

        ContentPage(int id) {
            position = id;
        }

        /**
         * Any index other than 0 or 1 falls back to Item1; for example, getPage(5) returns Item1.
         */
        public static ContentPage getPage(int page) {
            switch (page) {
                case 0:
                    return Item1;
                case 1:
                    return Item2;
                default:
                    return Item1;
            }
        }

        public int getPosition() {
            return position;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.teacher_fragment_resource, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // courseId has to be set before initTabs, because both page fragments are created from it.
        courseId = getArguments().getString("course_id");
        initTabs();
    }

    private void initTabs() {
        pages = new ArrayList<>();
        pages.add(TeacherResourceSceneFragment.getInstance(courseId));
        pages.add(TeacherResourceCloudFragment.getInstance(courseId));
        tabs.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.VISIBLE);
        tabs.setDefaultNormalColor(ContextCompat.getColor(mContext,
                R.color.teacher_main_tab_text_normal));
        tabs.setDefaultSelectedColor(ContextCompat.getColor(mContext,
                R.color.teacher_main_tab_text_selected));
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.teacher_tab_resource_sence)));
        //云上资源
        tabs.addTab(new QMUITabSegment.Tab(getString(R.string.teacher_tab_resource_cloud)));
        tabs.setMode(QMUITabSegment.MODE_FIXED);
        tabs.setHasIndicator(true);
        tabs.setIndicatorPosition(false);
        tabs.setIndicatorWidthAdjustContent(false);
        // The listener is registered before selectTab(0) below, so that the first selection also
        // goes through showBottomPage.
        tabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // 选中回调
                showBottomPage(index);
                // Selecting a tab clears any sign count badge on that tab.
                tabs.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {
                // 未选中回调
            }

            @Override
            public void onTabReselected(int index) {
                // 重复选中回调
                tabs.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {
                // 双击回调
            }
        });
        // Selecting tab 0 through the listener adds and shows the scene page at start-up; without
        // this call the container stays empty until the user taps a tab.
        tabs.selectTab(0);
    }

    private void showBottomPage(int currentTab) {
        Fragment bottomPage;
        // If the index is past the end of pages (for example, 2 with two pages), the method
        // returns without changing any fragments.
        if (currentTab >= pages.size()) {
            return;
        }
        bottomPage = pages.get(currentTab);
        if (bottomPage == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // The fragment list is read before the add below, and the result is handed to showHide
        // together with the chosen page.
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);

        // Thanks to the isAdded check, each page is added to the child manager only on its first
        // selection; later selections go straight to showHide.
        if (!bottomPage.isAdded()) {
            FragmentUtils.add(fragmentManager, bottomPage, fragmentContainer.getId(), true);
        }
        FragmentUtils.showHide(bottomPage, fragments);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
