/*
 * Binds one list row per organization, showing its title. The row whose oid equals the chosen
 * default oid gets the selected colour and a visible check icon. setDefaultOid changes the choice
 * and redraws every row. convert compares with TextUtils.equals, so two null oids also count as a
 * match.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;

public class SchoolListAdapter extends BaseQuickAdapter<GetOrganizationBean.ListBean, BaseViewHolder> {


    /**
     * Starts as an empty string, so a row is marked selected only if its oid equals that string
     * until setDefaultOid is called.
     */
    private String defaultOid = "";

    public SchoolListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDefaultOid(String defaultOid) {
        this.defaultOid = defaultOid;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrganizationBean.ListBean item) {

        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        ImageView ivSelected = helper.getView(R.id.course_selected_icon);

        if (null == item) {
            return;
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvCourseName.setText(item.getTitle());
        } else {
            // Clearing the text keeps a recycled row from still showing an earlier item's title.
            tvCourseName.setText("");
        }

        // Both branches set the colour and the icon, so a reused view never keeps the previous
        // row's selected look.
        if (TextUtils.equals(defaultOid, item.getOid())) {
            tvCourseName.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_selected_color));
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            tvCourseName.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_normal_color));
            ivSelected.setVisibility(View.GONE);
        }

    }
}
