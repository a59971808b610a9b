/*
 * Binds one group statistics row, with its title and its participating user number followed by "人"
 * (12 becomes "12人"); it registers no click targets.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryGroupStatBean;

public class TeacherBrainLookFinishGroupAdapter extends BaseQuickAdapter<TeacherQueryGroupStatBean.ListBean, BaseViewHolder> {

    public TeacherBrainLookFinishGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherQueryGroupStatBean.ListBean item) {
        ((TextView) helper.getView(R.id.tv_group_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_group_join_num)).setText(item.getParticipation_user_number() + "人");
    }
}
