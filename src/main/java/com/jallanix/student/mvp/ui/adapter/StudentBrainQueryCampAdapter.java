/*
 * Lists brainstorm camps; each row shows the camp title above a five-column grid of its groups,
 * drawn by a nested StudentBrainGroupItemAdapter. A click on a group first clears the selection
 * flag on every group of every camp in the list, then selects the clicked group. So after any
 * click, exactly that one group is marked selected.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;

import java.util.List;

/** 脑暴分组适配器
 */

public class StudentBrainQueryCampAdapter extends BaseQuickAdapter<BrainStormQueryCampListBean.ListBean, BaseViewHolder> {
    private TextView tvHaveStartBrain;

    /**
     * Kept so a click can walk the groups of every camp, not just the row that was clicked.
     */
    private List<BrainStormQueryCampListBean.ListBean> campList;

    public StudentBrainQueryCampAdapter(int layoutResId, @Nullable List<BrainStormQueryCampListBean.ListBean> data, TextView tvHaveStartBrain) {
        super(layoutResId, data);

        this.campList = data;
        this.tvHaveStartBrain = tvHaveStartBrain;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, BrainStormQueryCampListBean.ListBean item) {
        RecyclerView rvGroupItem = helper.getView(R.id.rv_brain_group);
        String title = item.getTitle();
        helper.setText(R.id.tv_camp_name, TextUtils.isEmpty(title) ? "" : title);
        // A new nested adapter and layout manager are built on every bind, so selection state
        // lives only in the beans and not in any adapter.
        StudentBrainGroupItemAdapter groupItemAdapter = new StudentBrainGroupItemAdapter(R.layout.student_dialog_camp_group_item, tvHaveStartBrain);
        rvGroupItem.setLayoutManager(new GridLayoutManager(mContext, 5));
        groupItemAdapter.bindToRecyclerView(rvGroupItem);
        if (item.getGroups() != null){
            groupItemAdapter.setNewData(item.getGroups());
        }
        groupItemAdapter.setOnItemClickListener(((baseQuickAdapter, view, position) -> {
            //循环第一步: 循环遍历所有分组,取消选择,再选择当前item
            campList.forEach(eg->{
                List<BrainStormQueryCampListBean.ListBean.GroupsBean> groups = eg.getGroups();
                if (groups != null) {
                    groups.forEach(groupsBean -> {
                        groupsBean.setSelect(false);
                    });
                }
            });
            // Redraws every camp row after the clearing; since all groups are now unselected, the
            // toggle below always ends in selected.
            notifyDataSetChanged();
            item.getGroups().get(position).setSelect(!item.getGroups().get(position).isSelect());

            baseQuickAdapter.notifyItemChanged(position);
        }));
    }
}
