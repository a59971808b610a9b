/*
 * Binds each item's title and description into two text views of a row layout; the layout resource
 * id and the starting item list both come from the caller through the constructor, and the
 * inherited adapter calls convert once for each bound row.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;

import java.util.List;

public class EventDetailItemAdapter extends BaseQuickAdapter<EventDetailSubscribedFragment.EventDetailSubscribedItemBean, BaseViewHolder> {

    public EventDetailItemAdapter(int layoutResId, @Nullable List<EventDetailSubscribedFragment.EventDetailSubscribedItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventDetailSubscribedFragment.EventDetailSubscribedItemBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDescribe = helper.getView(R.id.tv_describe);
        // Both texts are replaced on every bind, so a recycled row never keeps the previous item's
        // title or description.
        tvTitle.setText(item.getTitle());
        tvDescribe.setText(item.getDescribe());
    }
}
