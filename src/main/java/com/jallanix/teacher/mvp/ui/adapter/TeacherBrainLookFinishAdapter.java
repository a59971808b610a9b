/*
 * Binds one finished-camp summary row with the camp title, a message count followed by "条", and a
 * line listing the serial numbers of the camp's groups. The serial numbers are collected in order
 * and formatted by stripping the brackets from the list's string form.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCampStatBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherBrainLookFinishAdapter extends BaseQuickAdapter<TeacherQueryCampStatBean.ListBean, BaseViewHolder> {

    public TeacherBrainLookFinishAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherQueryCampStatBean.ListBean item) {
        TextView tv_camp_name = helper.getView(R.id.tv_camp_name);
        TextView tv_chat_num = helper.getView(R.id.tv_chat_num);
        TextView tv_group = helper.getView(R.id.tv_group);
        tv_camp_name.setText(item.getTitle());
        tv_chat_num.setText(item.getNumber() + "条");

        // getGroups() is read without a null check, so it must return a list, possibly empty.
        List<TeacherQueryCampStatBean.ListBean.GroupsBean> groups = item.getGroups();
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            list.add(groups.get(i).getGroup_serial_number());
        }

        // ArrayList.toString gives "[1, 3, 5]", and cutting the first and last characters yields
        // "小组：1, 3, 5"; an empty group list gives "[]" and so "小组：".
        if (list.toString().contains("[") && list.toString().contains("]")) {
            tv_group.setText(String.format("小组：%s", list.toString().substring(1, list.toString().length() - 1)));
        }
    }

}
