/*
 * Binds one group discussion row with the group name and a tag view given a rounded amber
 * background. The whole row layout is registered as a child click target, so the host opens the
 * tapped group by position.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherGetGroupListBean;

public class TeacherGroupDiscussAdpter extends BaseQuickAdapter<TeacherGetGroupListBean, BaseViewHolder> {


    public TeacherGroupDiscussAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 背景色
     *
     * @param view
     * @param startColor
     * @param endColor
     * @param radius
     */
    private void setWidgetBackground(View view, int radius, String startColor, String endColor) {
        // startColor becomes the border (width 1) and endColor the solid fill, with the given
        // corner radius.
        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radius)
                        .borderColor(startColor)
                        .borderWidth(1)
                        .solid(endColor)
                        .build()).build();
        view.setBackground(commonBackground);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherGetGroupListBean item) {
        LinearLayout ll_group = (LinearLayout) helper.getView(R.id.ll_group);
        TextView tv_group_title = (TextView) helper.getView(R.id.tv_group_title);
        TextView tv_group_discuss = (TextView) helper.getView(R.id.tv_group_discuss);
        tv_group_title.setText(item.getName());

        helper.addOnClickListener(R.id.ll_group);
        // Passing the same colour for border and fill gives the tag a solid amber look with radius
        // 2.
        setWidgetBackground(tv_group_discuss, 2, "#FFF9BA00", "#FFF9BA00");

    }
}
