/*
 * Binds the title and description of each detail entry that CourseDetailFragment supplies as
 * EventDetailSubscribedItemBean objects.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailFragment;

import java.util.List;

public class CourseDetailItemAdapter extends BaseQuickAdapter<CourseDetailFragment.EventDetailSubscribedItemBean, BaseViewHolder> {

    /**
     * The list is handed to the base adapter as given, and the annotation allows it to be null.
     */
    public CourseDetailItemAdapter(int layoutResId, @Nullable List<CourseDetailFragment.EventDetailSubscribedItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailFragment.EventDetailSubscribedItemBean item) {
        // Each row only copies the two texts. Nothing here handles clicks or loads images.
        TextView title = holder.getView(R.id.tv_title);
        TextView describe = holder.getView(R.id.tv_describe);
        title.setText(item.getTitle());
        describe.setText(item.getDescribe());
    }

}
