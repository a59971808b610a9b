/*
 * Pages through a list of video resources, creating one ClassRoomResFragment per entry. The
 * state-saving pager adapter lets off-screen pages be destroyed with their state kept. The page
 * count follows the size of the list the caller passed in, which this adapter keeps by reference.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.classroom.ui.fragment.ClassRoomResFragment;

import java.util.List;

public class ResListPagerAdapter extends FragmentStatePagerAdapter {

    private List<VideoListBean.ListBean> resources;

    public ResListPagerAdapter(@NonNull FragmentManager fm, List<VideoListBean.ListBean> resources) {
        super(fm);
        this.resources = resources;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ClassRoomResFragment.newInstance(resources.get(position));
    }

    @Override
    public int getCount() {
        return this.resources.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Delegates to the superclass unchanged.
        return super.instantiateItem(container,position);
    }
}
