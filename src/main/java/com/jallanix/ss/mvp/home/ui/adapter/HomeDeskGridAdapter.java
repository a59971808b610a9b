/*
 * Fills each grid cell with the item's title and with an icon taken from the item's drawable
 * resource id.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DeskListBean;

public class HomeDeskGridAdapter extends BaseQuickAdapter<DeskListBean, BaseViewHolder> {
    public HomeDeskGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskListBean item) {
        ImageView iv_icon= helper.getView(R.id.desk_item_icon);
        TextView tittle = helper.getView(R.id.desk_item_title);
        // A null item sets nothing, so the cell keeps whatever title and icon its recycled views
        // showed last.
        if(item!=null){
            tittle.setText(item.getTitle());
            iv_icon.setImageResource(item.getIcon());

        }
    }
}
