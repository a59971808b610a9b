/*
 * Feeds a ViewPager with one fragment per category in the list and remembers which page is on
 * screen so that page can be told to reload. setData swaps in the list and asks the pager to
 * rebuild. The pager calls setPrimaryItem, which records the visible fragment. updateCurrentPage
 * then forwards to that fragment's onForceUpdate. Position 0 gets an AllCourseFragment and every
 * later position an OpenCourseFragment, each built from its category's id.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jallanix.ss.mvp.course.interfaces.IOpenCourseFragment;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseBean;
import com.jallanix.ss.mvp.course.ui.fragment.AllCourseFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OpenCourseFragment;

import java.util.List;

import timber.log.Timber;

public class OpenCourseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<OpenCourseBean.ListBean> data;

    private IOpenCourseFragment currentPage;

    public OpenCourseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<OpenCourseBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateCurrentPage() {
        // Until the pager has made a page primary there is no page to refresh, so the call does
        // nothing.
        if (null != currentPage) {
            currentPage.onForceUpdate();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This cast only works because every fragment returned by getItem implements
        // IOpenCourseFragment, as AllCourseFragment's declaration shows.
        currentPage = (IOpenCourseFragment) object;
    }

    @Override
    public Fragment getItem(int position) {

        Timber.i("getItem : " + position);

        if (position == 0) {
            return AllCourseFragment.getInstance(data.get(position).getId());
        } else {
            return OpenCourseFragment.getInstance(data.get(position).getId());
        }

    }

    @Override
    public int getCount() {
        // Before setData the list is null and the pager is empty, so getItem and getPageTitle are
        // not asked for any position while data is unset.
        return null == data ? 0 : data.size();
    }
}
