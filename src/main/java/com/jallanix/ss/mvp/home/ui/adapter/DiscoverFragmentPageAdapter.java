/*
 * Feeds a view pager one HomeDiscoverTabItemFragment per tab category, built from the category's
 * title and id. setData swaps in the whole category list and notifies the pager, which then reads
 * the count and the titles again.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallanix.ss.mvp.home.model.bean.DiscoverTabCategoriesBean;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDiscoverTabItemFragment;

public class DiscoverFragmentPageAdapter extends FragmentStatePagerAdapter {

    private DiscoverTabCategoriesBean mBean = null;

    public DiscoverFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(DiscoverTabCategoriesBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so this runs only after setData has
        // supplied a non-null list. The category id is passed to the fragment as its alias name.
        DiscoverTabCategoriesBean.TabCategory tabCategory = mBean.getList().get(position);
        String aliasName = tabCategory.getId();
        String title = tabCategory.getTitle();
        return HomeDiscoverTabItemFragment.getInstance(title, aliasName);
    }

    @Override
    public int getCount() {
        if (mBean != null && mBean.getList() != null) {
            return mBean.getList().size();
        } else {
            return 0;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mBean.getList().get(position).getTitle();
    }
}
