/*
 * Binds each PopTextBean to a recycler row by writing its title into the tv_content text view. The
 * row layout is the resource id passed to the constructor, which BaseQuickAdapter inflates.
 */
package com.jallanix.common.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.R;
import com.jallanix.common.bean.PopTextBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

public class ComrecyclePopAdapter extends BaseQuickAdapter<PopTextBean, BaseViewHolder> {

    public ComrecyclePopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopTextBean item) {

        TextView tvContent = helper.getView(R.id.tv_content);

        tvContent.setText(item.getTitle());

    }
}
