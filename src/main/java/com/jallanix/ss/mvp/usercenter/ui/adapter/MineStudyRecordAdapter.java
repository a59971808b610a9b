/*
 * Binds study-record rows inside a swipe-to-reveal layout. It picks a title icon by record type,
 * fills the title and content from the record's two optional sub-items, and shows a date bubble
 * only on the first row of each day. Grouping by day compares this row's month/day string with the
 * previous row's, read from the list passed to the constructor, so that list must stay the
 * adapter's backing data in time order. Opening or closing the swipe repaints the row backgrounds,
 * and the delete button and row body are registered as child clicks for the host.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SwipeMenuLayout;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;

import java.util.List;

/**
 * 学习记录Adapter
 */

public class MineStudyRecordAdapter extends BaseQuickAdapter<StudyRecordBean.ListBean, BaseViewHolder> {
    /**
     * Kept so convert can look up the previous item by position. It is the same reference handed
     * to the base adapter, so changes made through either one are seen by both.
     */
    private List<StudyRecordBean.ListBean> beanList;
    private int mPosition;//item的position

    public MineStudyRecordAdapter(int layoutResId,
                                  @Nullable List<StudyRecordBean.ListBean> data) {
        super(layoutResId, data);
        this.beanList = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper,
                                 int position) {
        // Records the bound position before delegating to the base class, which then calls
        // convert.
        mPosition = position;
        super.onBindViewHolder(helper, position);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper,
                           StudyRecordBean.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        LinearLayout line = helper.getView(R.id.line_item);
        LinearLayout line_content = helper.getView(R.id.line_content);
        LinearLayout line_title = helper.getView(R.id.line_title);
        Button btn_delete = helper.getView(R.id.btn_delete);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        SwipeMenuLayout swipe = helper.getView(R.id.swipe);
        Drawable timeBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(17)
                        .solid("#009CFF")
                        .build())
                .build();
        tv_time.setBackground(timeBg);
        // Records of type 2 get a leading icon. Every other type clears the compound drawables so
        // a recycled row does not keep the icon.
        if (2 == item.getType()) {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.icon_mine_study_record_live), null, null, null);
        } else {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (null != item.getItem1()) {
            tv_title.setText(item.getItem1().getTitle());
        } else {
            tv_title.setText("");
        }
        if (null != item.getItem2()) {
            tv_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getItem2().getTitle())) {
                tv_content.setText(item.getItem2().getTitle());
            } else {
                tv_content.setText("");
            }
        } else {
            // INVISIBLE keeps the content line's space, so rows without a second item stay the
            // same height as the others.
            tv_content.setVisibility(View.INVISIBLE);
        }
        String day = getDay(item.getCreated_at());
        // For the first row, layoutPosition - 1 is -1, so the list lookup throws and the catch
        // shows the date. The same path runs if the previous item's created_at cannot be split
        // into a date.
        try {
            if (day.equals(getDay(beanList.get(layoutPosition - 1).getCreated_at()))) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(day);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "抛出异常:" + e);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(day);
        }
        // Each bind replaces the previous listener with one that captures this row's views.
        // Opening the swipe tints the title and content grey, and closing it restores white.
        swipe.setAddSlideListener(new SwipeMenuLayout.addSlideClickListener() {
            @Override
            public void open() {
                line_title.setBackgroundColor(Color.argb(255, 242, 242, 242));
                line_content.setBackgroundColor(Color.argb(255, 242, 242, 242));
            }

            @Override
            public void close() {
                line_title.setBackground(mContext.getResources().getDrawable(R.color.public_white));
                line_content.setBackground(mContext.getResources().getDrawable(R.color.public_white));
            }
        });
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.line_item);
    }

    /**
     * 获取日期字符串
     */
    private String getDay(String string) {
        //字符串格式为 yyyy-MM-dd HH:mm:ss
        String[] split = string.split(" ");
        //split[0]为 yyyy-MM-dd
        String[] s_month_day = split[0].split("-");
        //s_month_day[1]为月
        //s_month_day[2]为日
        return s_month_day[1] + "月" + s_month_day[2] + "日";
    }
}
