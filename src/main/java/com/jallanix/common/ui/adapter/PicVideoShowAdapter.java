/*
 * Feeds a view pager with one PicVideoShowFragment per string in the list, as a
 * FragmentStatePagerAdapter, which lets pages that leave the screen be destroyed and their state
 * saved. Every page is given the same list, show type and comment flag along with its own
 * position. The page count is the list size, so the list must not be null.
 */
package com.jallanix.common.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallanix.common.ui.fragment.PicVideoShowFragment;

import java.util.ArrayList;

public class PicVideoShowAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> mPhotoList;
    private int showType;
    private int mCommentClick;

    public PicVideoShowAdapter(@NonNull FragmentManager fm, ArrayList<String> photoList, int showType,int commentClick) {
        super(fm);
        mPhotoList = photoList;
        this.showType = showType;
        mCommentClick = commentClick;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The whole list plus the position is passed, so each page picks its own entry out of the
        // shared list.
        return PicVideoShowFragment.newInstance(mPhotoList, showType, position,mCommentClick);
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
