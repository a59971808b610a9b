/*
 * Binds course entries from GetCourseListBean into rows, writing each course title and making the
 * selected-file icon visible on every row it binds.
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

public class FileCourseListAdapter extends BaseQuickAdapter<GetCourseListBean.ListBean, BaseViewHolder> {
    public FileCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseListBean.ListBean item) {
        // A null item leaves the recycled row untouched, so it keeps the title and icon state from
        // its previous binding.
        if (item != null) {
            TextView course_name = helper.getView(R.id.tv_course_name);

            ImageView  iv_file_selected= helper.getView(R.id.iv_file_selected);

            iv_file_selected.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getTitle())) {
                course_name.setText(item.getTitle());
            } else {
                // A null or empty title is written as "" rather than skipped, so a reused row does
                // not keep the previous course's title.
                course_name.setText("");
            }
        }
    }

}
