/*
 * Binds one group row, with its title and its user number followed by "人" (8 becomes "8人"); it
 * registers no click targets.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.QueryGroupsListBean;

public class TeacherBrainLookDataGroupAdapter extends BaseQuickAdapter<QueryGroupsListBean.ListBean, BaseViewHolder> {

    public TeacherBrainLookDataGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryGroupsListBean.ListBean item) {
        ((TextView) helper.getView(R.id.tv_group_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_group_join_num)).setText(item.getGroup_user_number() + "人");
    }
}
