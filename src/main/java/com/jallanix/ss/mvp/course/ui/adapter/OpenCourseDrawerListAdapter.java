/*
 * Binds a drawer list of open-course categories with single selection tracked by adapter position.
 * Tapping a row stores its position and redraws all rows. convert marks the row at that position
 * as selected, so its state background shows the selected colour.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseBean;

//公开课接口
public class OpenCourseDrawerListAdapter extends BaseQuickAdapter<OpenCourseBean.ListBean, BaseViewHolder> {

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Defaults to 0, so the first row starts selected; the value is not checked against the item
     * count.
     */
    private int checkPosition = 0;//选定的position

    public OpenCourseDrawerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean.ListBean item) {
        TextView mTvClassify = helper.getView(R.id.open_gv);
        mTvClassify.setText(item.getTitle());
        // Builds a new state background on each bind: one colour when selected, another otherwise.
        mTvClassify.setBackground(new CommonBackground.Builder().stateSelected(new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(3).solid("#F6F1E0").build(), new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(3).solid("#EDEDF0").build()).build());
        // Read at bind time; the click handler uses this captured value, not a fresh lookup.
        final int itemPosition = helper.getAdapterPosition();
        if (checkPosition == itemPosition){
            mTvClassify.setSelected(true);
        }else {
            mTvClassify.setSelected(false);
        }
        mTvClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the whole list, which also clears the selected state of the previously
                // chosen row.
                setCheckPosition(itemPosition);
            }
        });
    }
}
