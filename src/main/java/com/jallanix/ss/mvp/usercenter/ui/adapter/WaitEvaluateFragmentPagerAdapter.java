/*
 * Serves a fixed list of fragments as ViewPager pages with a matching list of tab titles. getItem
 * and getPageTitle index both lists with the same position, while getCount uses only the pages
 * list.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 待评价页的两个分页（课程、直播）。用旧的 FragmentPagerAdapter(fm) 行为，分页靠
 * setUserVisibleHint 懒加载。
 */
public class WaitEvaluateFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied. titles needs at least as many entries as pages, or
     * getPageTitle throws IndexOutOfBoundsException for the trailing positions.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> pages;

    public WaitEvaluateFragmentPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> pages) {
        super(fm);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
