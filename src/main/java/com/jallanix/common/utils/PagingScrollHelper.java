/*
 * Makes a RecyclerView snap one item per swipe and reports the settled item index as the page
 * number. setUpRecycleView attaches a PagerSnapHelper and a scroll listener. The listener shares
 * currentPage with the instance, so the same page is never reported twice in a row. It reads the
 * page listener at each idle event, so setOnPageChangeListener may be called before or after
 * setup.
 */
package com.jallanix.common.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 按页滑动，翻页时回调页码
 */
public class PagingScrollHelper {

    private onPageChangeListener mOnPageChangeListener;
    /**
     * -1 means no page has been reported yet, so the first settled position, even 0, fires the
     * callback.
     */
    private int currentPage = -1;

    public void setUpRecycleView(RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager)) return;
                int page = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
                if (page != RecyclerView.NO_POSITION && page != currentPage) {
                    currentPage = page;
                    if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChange(page);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
