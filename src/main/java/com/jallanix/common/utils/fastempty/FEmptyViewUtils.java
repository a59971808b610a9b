/*
 * Puts a full-size overlay, such as an empty-data or error layout, over whatever this FrameLayout
 * already holds, and later takes it away again. showOtherView hides every existing child and
 * records each one's visibility. It then adds one lazily created container on top, inflates the
 * requested layout into it and passes that container to the listener. dismissEmptyView removes the
 * container and gives every recorded child its old visibility back. Calling showOtherView again
 * while the overlay is up only swaps the layout inside it.
 */
package com.jallanix.common.utils.fastempty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 包住列表的布局：showOtherView 用给定布局（空数据、出错等）盖住内容，dismissEmptyView 恢复内容
 */
public class FEmptyViewUtils extends FrameLayout {

    private FrameLayout otherContainer;
    /**
     * Filled only when the overlay is first attached and cleared on dismiss, so it always holds
     * the pre-overlay state of each child.
     */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private EmptyViewListener emptyViewListener;

    public FEmptyViewUtils(Context context) {
        super(context);
    }

    public FEmptyViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FEmptyViewUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyViewListener(EmptyViewListener emptyViewListener) {
        this.emptyViewListener = emptyViewListener;
    }

    /**
     * 显示 layoutId 布局，盖住原有内容；布局填好后交给监听者修改
     */
    public void showOtherView(int layoutId) {
        if (otherContainer == null) {
            otherContainer = new FrameLayout(getContext());
        }
        // A null parent means the overlay is not showing. On a repeat call the snapshot is
        // skipped, because the children are GONE by then and recording GONE would keep them hidden
        // after dismiss.
        if (otherContainer.getParent() == null) {
            // Runs before addView, so the overlay container is never hidden or recorded itself.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                contentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
            addView(otherContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clears the previous layout so the container only ever holds the latest one.
        otherContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, otherContainer, true);
        if (emptyViewListener != null) {
            emptyViewListener.getEmptyView(otherContainer, layoutId);
        }
    }

    /**
     * 移除盖住的布局，恢复原有内容
     */
    public void dismissEmptyView() {
        // When the overlay was never shown or is already gone, this returns without doing
        // anything, so extra calls are harmless.
        if (otherContainer == null || otherContainer.getParent() == null) return;
        otherContainer.removeAllViews();
        removeView(otherContainer);
        // Children added while the overlay was up are not in the map, so they keep whatever
        // visibility they have now.
        for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        contentVisibility.clear();
    }

    public interface EmptyViewListener {
        void getEmptyView(ViewGroup emptyView, int layoutId);
    }
}
