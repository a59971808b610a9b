/*
 * Lists camps, each with its own nested vertical list of groups. convert sets the camp title, then
 * builds a fresh inner adapter and layout manager for the row's RecyclerView and feeds it the
 * camp's groups. The nested class formats each group row.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.QueryCampListBean;

public class TeacherBrainLookDataCampAdapter extends BaseQuickAdapter<QueryCampListBean.ListBean, BaseViewHolder> {

    public TeacherBrainLookDataCampAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCampListBean.ListBean item) {
        TextView tv_camp_name = helper.getView(R.id.tv_camp_name);
        RecyclerView rv_group = helper.getView(R.id.rv_group);
        tv_camp_name.setText(item.getTitle());

        // Inside this class the simple name resolves to the nested class below, not to the
        // top-level class of the same name in this package. A new adapter per bind replaces
        // whatever a recycled row held, so one camp's groups never show under another.
        TeacherBrainLookDataGroupAdapter teacherBrainLookDataGroupAdapter = new TeacherBrainLookDataGroupAdapter(R.layout.teacher_fragment_brain_look_data_group_item);
        rv_group.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is bound to the list first, so setNewData refreshes a list that is already
        // attached.
        teacherBrainLookDataGroupAdapter.bindToRecyclerView(rv_group);
        teacherBrainLookDataGroupAdapter.setNewData(item.getGroups());

    }


    /**
     * Prefixes "小组" to the group title and appends "条" to the user number; title 2 with number 15
     * shows "小组2" and "15条".
     */
    class TeacherBrainLookDataGroupAdapter extends BaseQuickAdapter<QueryCampListBean.ListBean.GroupsBean, BaseViewHolder> {
        public TeacherBrainLookDataGroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryCampListBean.ListBean.GroupsBean item) {
            ((TextView) helper.getView(R.id.tv_group_name)).setText("小组" + item.getGroup_title());
            ((TextView) helper.getView(R.id.tv_group_join_num)).setText(item.getGroup_user_number() + "条");
        }
    }

}
