/*
 * Binds camps, each row holding an editable name, a group count and a nested five-column grid of
 * groups. It forwards delete-camp, delete-group and add clicks to the single BrainGroupItemClick
 * set through setItemClick. Each bind builds a new inner adapter over the camp's group list, and
 * the last entry of that list serves as the add slot.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherCampBean;

import java.util.List;

public class TeacherBrainCampAdapter extends BaseQuickAdapter<TeacherCampBean, BaseViewHolder> {
    /**
     * May stay unset; while it is null, every click below is dropped.
     */
    private BrainGroupItemClick itemClick;

    public TeacherBrainCampAdapter(int layoutResId) {
        super(layoutResId);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder holder, TeacherCampBean item) {
        EditText edit_camp = holder.getView(R.id.edit_camp);
        edit_camp.setText(item.getCampName());
        List groupBeans = item.getGroupList();
        //小组个数
        TextView tv_group_num = holder.getView(R.id.tv_group_num);
        if (groupBeans != null) {
            // The last entry is the add slot, so a list of 4 shows 3 groups; a null list leaves
            // whatever text the recycled row had.
            tv_group_num.setText((groupBeans.size() - 1) + "个小组");
        }

        RecyclerView recy_group = holder.getView(R.id.recy_group);
        //删除营地
        holder.<TextView>getView(R.id.tv_delete).setOnClickListener(view -> {
            if (itemClick != null) {
                // The position is read when the click happens, not at bind time, so it reflects
                // later insertions or removals.
                itemClick.onDeleteCampClick(holder.getPosition());
            }
        });
        TeacherBrainGroupAdapter groupAdapter = new TeacherBrainGroupAdapter(R.layout.teacher_fragment_brain_set_data_group_item, groupBeans);
        // A new inner adapter and grid layout manager are created on every bind of the outer row.
        recy_group.setLayoutManager(new GridLayoutManager(mContext, 5));
        groupAdapter.bindToRecyclerView(recy_group);
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_group_num) {
                // Only the count view of the last cell triggers an add; taps on that view in other
                // cells do nothing.
                if (itemClick != null && position == (groupBeans.size() -1)) {
                    itemClick.onAddClick(holder.getPosition());
                }
            } else if (id == R.id.iv_group_remove) {
                if (itemClick != null) {
                    // Passes both the camp position and the group index within that camp so the
                    // listener can locate the group.
                    itemClick.onDeleteGroupClick(holder.getPosition(), position);
                }
            }
        });
    }

    public interface BrainGroupItemClick {
        void onDeleteCampClick(int pos);

        void onDeleteGroupClick(int pos, int itemPos);

        void onAddClick(int pos);

    }

    public void setItemClick(TeacherBrainCampAdapter.BrainGroupItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
