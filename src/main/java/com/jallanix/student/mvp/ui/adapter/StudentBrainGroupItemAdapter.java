/*
 * Draws one group chip in the camp group grid, showing the group's serial number. A selected chip
 * gets white text on a filled yellow rounded tile, and an unselected chip gets grey text inside a
 * grey outline. Drawing a selected chip also gives the shared start button a yellow fill and
 * enables it.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;

/** 脑暴分组适配器
 */

public class StudentBrainGroupItemAdapter extends BaseQuickAdapter<BrainStormQueryCampListBean.ListBean.GroupsBean, BaseViewHolder> {
    /**
     * The start button passed in by the caller; convert only sets its background and enables it,
     * and never disables it.
     */
    TextView tvHaveStartBrain;

    public StudentBrainGroupItemAdapter(int layoutResId, TextView tvHaveStartBrain) {
        super(layoutResId);
        this.tvHaveStartBrain = tvHaveStartBrain;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, BrainStormQueryCampListBean.ListBean.GroupsBean item) {
        TextView tvGroup = helper.getView(R.id.tv_group_name);
        tvGroup.setText(item.getGroup_serial_number());
        CommonBackground mCourseNameBackground = null;
        if (item.isSelect()){
            tvGroup.setTextColor(Color.WHITE);
            mCourseNameBackground = new CommonBackground.Builder()
                    .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                            .borderRadius(6)
                            .solid("#FFC727")
                            .build())
                    .build();
            // The start button gets the same fill colour as a selected chip but has no corner
            // radius.
            CommonBackground haveStartBrain = new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext).solid("#FFC727").build()).build();
            tvHaveStartBrain.setBackground(haveStartBrain);
            tvHaveStartBrain.setEnabled(true);
        }else{
            // Unselected chips get grey text and a 0.7-wide grey outline with the same radius of
            // 6, instead of a fill.
            tvGroup.setTextColor(Color.parseColor("#9A9A9A"));
            mCourseNameBackground = new CommonBackground.Builder()
                    .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                            .borderRadius(6)
                            .borderColor("#BCBCBC")
                            .borderWidth(0.7f)
                            .build())
                    .build();
        }
        tvGroup.setBackground(mCourseNameBackground);
    }
}
