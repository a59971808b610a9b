/*
 * Supplies one ClassRoomAllFragment per tab title, all built with the same classroom id. Each
 * tab's position is mapped to a type code. The number of pages and their titles both come from the
 * titles list the caller passes in.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jallanix.ss.mvp.classroom.ui.fragment.ClassRoomAllFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomVideoViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    /**
     * Holds only the code from the most recent getItem call and is overwritten on each call.
     */
    private int type = 0;
    private String classroomId;

    public ClassRoomVideoViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles,String classroomId) {
        super(fm);
        this.titles = titles;
        this.classroomId = classroomId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives type 0, position 1 gives type 2, and any later position gives 3. For
        // example, three titles produce pages with types 0, 2 and 3.
        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 2;
        } else {
            type = 3;
        }
        return ClassRoomAllFragment.newInstance(classroomId,type);
    }

    @Override
    public int getCount() {
        // The tab count follows the caller's list, so every title past the second gets type 3.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
