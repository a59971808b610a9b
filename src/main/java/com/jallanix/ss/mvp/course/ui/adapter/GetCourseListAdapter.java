/*
 * Binds course rows and highlights the one whose course id matches the selected id.
 * setSelectedCourse stores that id and redraws every row, which clears the old highlight and sets
 * the new one.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;

public class GetCourseListAdapter extends BaseQuickAdapter<GetCourseListBean.ListBean, BaseViewHolder> {
    /**
     * Compared with each item's course id in convert. It starts empty until setSelectedCourse is
     * called.
     */
    private String course_id = "";

    public GetCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedCourse(String course_id){
        this.course_id = course_id;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseListBean.ListBean item) {
        if (item != null) {
            TextView course_name = helper.getView(R.id.tv_course_name);

            ImageView course_selected_icon = helper.getView(R.id.course_selected_icon);

            if (!TextUtils.isEmpty(item.getTitle())) {
                course_name.setText(item.getTitle());
            } else {
                course_name.setText("");
            }
            // Both branches set the icon visibility and the text colour, so a recycled row never
            // keeps another row's highlight.
            if (TextUtils.equals(item.getCourse_id(),course_id)){
                course_selected_icon.setVisibility(View.VISIBLE);
                course_name.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_selected_color));
            }else {
                course_selected_icon.setVisibility(View.GONE);
                course_name.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.course_normal_color));
            }


        }
    }
}
