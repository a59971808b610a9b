/*
 * Subclasses QMUIPullRefreshLayout without adding any behaviour. Its three constructors forward to
 * the base class, so the layout can be created in code or inflated from XML, with or without a
 * default style.
 */
package com.jallanix.common.ui.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * 通用下拉刷新布局（QMUIPullRefreshLayout）
 */
public class CommonPullRefreshLayout extends QMUIPullRefreshLayout {

    public CommonPullRefreshLayout(Context context) {
        super(context);
    }

    public CommonPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
