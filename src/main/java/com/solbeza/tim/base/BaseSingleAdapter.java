/*
 * Thin base for list adapters whose rows all share one layout. It passes the layout id, and
 * optionally initial data, straight to the quick-adapter library.
 */
package com.solbeza.tim.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 单一布局列表适配器
 */
public abstract class BaseSingleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseSingleAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseSingleAdapter(int layoutResId) {
        super(layoutResId);
    }
}
