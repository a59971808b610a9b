package com.jallanix.ss.mvp.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedDetailFragment;

import java.util.List;

/**
 * Shows a title and a description for each item on the not-subscribed detail page.
 */
public class CourseDetailNotSubscribedDetailItemAdapter extends BaseQuickAdapter<CourseDetailNotSubscribedDetailFragment.NotSubscribedDetailItemBean, BaseViewHolder> {

    /**
     * The list may be null, in which case the base adapter starts empty.
     */
    public CourseDetailNotSubscribedDetailItemAdapter(int layoutResId, @Nullable List<CourseDetailNotSubscribedDetailFragment.NotSubscribedDetailItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailNotSubscribedDetailFragment.NotSubscribedDetailItemBean item) {

        TextView title = holder.getView(R.id.tv_title);
        TextView describe = holder.getView(R.id.tv_describe);
        title.setText(item.getTitle());
        describe.setText(item.getDescribe());
    }

}
