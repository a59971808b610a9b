/*
 * Binds one row of a randomly formed group list, showing a 1-based number and the group name with
 * its member count. The whole row layout is a child click target.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherGetRandomGroupsListBean;

public class TeacherGroupListAdpter extends BaseQuickAdapter<TeacherGetRandomGroupsListBean, BaseViewHolder> {

    public TeacherGroupListAdpter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherGetRandomGroupsListBean item) {
        RelativeLayout frag_group_relative = (RelativeLayout) helper.getView(R.id.frag_group_relative);
        TextView frag_group_number = (TextView) helper.getView(R.id.frag_group_number);
        TextView frag_group_title = (TextView) helper.getView(R.id.frag_group_title);

        // The number comes from the holder's adapter position, not from the item, so the first row
        // shows "1".
        frag_group_number.setText((helper.getAdapterPosition() + 1) + "");
        // Name "A" with member count 4 gives "A   (4)", with three spaces before the parenthesis.
        frag_group_title.setText(String.format("%s   (%s)", item.getName(), item.getMembers_count()));
        helper.addOnClickListener(R.id.frag_group_relative);
    }
}
