/*
 * Shows a list of classroom resources in a ViewPager, one page per item, starting at a chosen
 * position. Both the list and the index come from the launching intent, and ResListPagerAdapter
 * builds the pages.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.adapter.ResListPagerAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教室号资源的翻页浏览: extras "resources_list" (VideoListBean.ListBean 列表) 和 "selected_index" (先显示的一项).
 */
public class ClassRoomShowResListActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_show_res_list);
        // This is an unchecked cast, so the extra must be a serialized List of ListBean; a missing
        // extra gives an empty pager instead of a crash.
        List<VideoListBean.ListBean> resources = (List<VideoListBean.ListBean>) getIntent().getSerializableExtra("resources_list");
        if (resources == null) {
            resources = new ArrayList<>();
        }
        // Defaults to the first page. ViewPager clamps an index outside the list to the nearest
        // valid page.
        int selectedIndex = getIntent().getIntExtra("selected_index", 0);
        ViewPager viewPager = findViewById(R.id.vp_res_list);
        viewPager.setAdapter(new ResListPagerAdapter(getSupportFragmentManager(), resources));
        viewPager.setCurrentItem(selectedIndex);
    }
}
