// Stand-in for com.gongwen:marqueelibrary (not served): the members the app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each data item into the view that SimpleMarqueeView flips through.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private List<E> mData;
    private SimpleMarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mData = data;
        mViews.clear();
        if (data != null) {
            for (E item : data) {
                mViews.add(generateMarqueeItemView(item));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.refresh();
        }
    }

    public List<E> getData() {
        return mData;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attach(SimpleMarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
