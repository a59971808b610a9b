/*
 * Binds each class-note category as a one-line row showing its title. The whole row container is
 * registered as a child click, so the host receives row taps through the adapter's child-click
 * callback.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.MyAllClassNoteBean;

public class MineWriteBoardListAdapter extends BaseQuickAdapter<MyAllClassNoteBean.ListBean, BaseViewHolder> {
    public MineWriteBoardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           MyAllClassNoteBean.ListBean item) {
        TextView tv_navigation = helper.getView(R.id.tv_navigation);
        LinearLayout ll_drawa_adapter = helper.getView(R.id.ll_drawa_adapter);
        tv_navigation.setText(item.getTitle());
        helper.addOnClickListener(R.id.ll_drawa_adapter);
    }
}
