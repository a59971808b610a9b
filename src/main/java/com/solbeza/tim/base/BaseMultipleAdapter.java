/*
 * Base for list adapters with several row types. It starts with no data, and each subclass
 * registers a layout for each item type.
 */
package com.solbeza.tim.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 多布局列表适配器：子类用addItemType登记每种类型的布局
 */
public abstract class BaseMultipleAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseMultipleAdapter() {
        super(null);
    }
}
