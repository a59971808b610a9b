/*
 * Implemented by list items so an adapter can ask each item for its view type.
 */
package com.jallanix.common.ui.recyclerView.entity;

/**
 * 多类型列表项：返回本项的类型
 */
public interface MultiItemEntity {
    int getItemType();
}
