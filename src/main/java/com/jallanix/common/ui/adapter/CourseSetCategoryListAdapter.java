/*
 * Fills each category row with the item's title and colors the text by the item's selection flag.
 * It also registers tv_category as a child click target, so taps on the title reach
 * BaseQuickAdapter's child-click callback.
 */
package com.jallanix.common.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.jallanix.common.R;
import com.jallanix.common.bean.QueryCollegeListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

public class CourseSetCategoryListAdapter extends BaseQuickAdapter<QueryCollegeListBean.ListBean, BaseViewHolder> {

    public CourseSetCategoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCollegeListBean.ListBean item) {

        String categoryTitle = item.getTitle();
        TextView tvCategory = helper.getView(R.id.tv_category);
        tvCategory.setText(categoryTitle);
        // Both branches set a color on every bind, so a recycled row never keeps the highlight of
        // the item it showed before.
        if (item.isSelect()) {
            tvCategory.setTextColor(Color.parseColor("#FFB327"));
        } else if (!item.isSelect()) {
            tvCategory.setTextColor(Color.parseColor("#292A2D"));
        }
        helper.addOnClickListener(R.id.tv_category);

    }
}
