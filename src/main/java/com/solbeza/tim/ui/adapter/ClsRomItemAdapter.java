/*
 * Binds each ClsRomBean to one row by writing its title into tv_clsrom_name.
 */
package com.solbeza.tim.ui.adapter;

import com.jallanix.common.bean.ClsRomBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.solbeza.tim.R;

/**
 * 课程关联的教室号(更多菜单里横向列表)
 */
public class ClsRomItemAdapter extends BaseQuickAdapter<ClsRomBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_clsrom_name, the only view convert writes.
     */
    public ClsRomItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClsRomBean item) {
        helper.setText(R.id.tv_clsrom_name, item.getTitle());
    }
}
