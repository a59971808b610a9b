/*
 * Shows a full-screen pager of pictures or videos at a given start index, with a current/total
 * counter for non-video pages. getInstance returns a new object each time and also stores it in
 * the static picPopWindow field. popType 2 marks video content: the counter is hidden and all
 * players are released whenever the popup closes or a page swipe settles. The adapter's close
 * callback dismisses the popup.
 */
package com.jallanix.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.example.zhouwei.library.CustomPopWindow;
import com.jallanix.common.R;
import com.jallanix.common.ui.adapter.PicPagerAdapter;

import java.util.List;

public class PicPopWindows {
    private PicPagerAdapter pagerAdapter;
    public static PicPopWindows picPopWindow;
    public ClosePopLisenter lisenter;
    public static PicPopWindows getInstance(){
        picPopWindow = new PicPopWindows();
        return picPopWindow;
    }
    public void showViewPagerPopup(Context context, View view, List<String> url, int position, int popType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_viewpager_window, null);
        ViewPager vp = contentView.findViewById(R.id.viewpager);
        TextView tvPic = contentView.findViewById(R.id.tv_pic_num);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.pop_animation)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setClippingEnable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // The adapter is built once per instance, so a second call on the same object keeps the
        // first call's url list, popType and close callback.
        if (pagerAdapter == null){
            pagerAdapter = new PicPagerAdapter(context, url, popType, new ClosePopLisenter() {
                @Override
                public void closePopWindow() {
                    customPopWindow.dissmiss();
                }
            });
        }
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(position);
        customPopWindow.getPopupWindow().setOnDismissListener(() -> {
            if (2 == popType) {
                JzvdStd.releaseAllVideos();
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based, e.g. page index 2 of 5 items
                // shows "3/5".
                tvPic.setText((position + 1) + "/" + url.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle scroll state, so videos are released once a swipe comes to
                // rest rather than mid-drag.
                if (state == 0&&2==popType) {
                    JzvdStd.releaseAllVideos();
                }
            }
        });
        if (2==popType){
            tvPic.setVisibility(View.GONE);
        }else {
            // The page listener was added after setCurrentItem, so the counter for the starting
            // page is set here.
            tvPic.setText((position + 1) + "/" + url.size());
            tvPic.setVisibility(View.VISIBLE);
        }
    }
    public interface ClosePopLisenter{
        void closePopWindow();
    }
}
