/*
 * A RecyclerView nested inside another scrolling parent that decides, for each gesture, which of
 * the two scrolls. On touch down it blocks the parent from intercepting. Once a move passes twice
 * the touch slop, it keeps the gesture only if it can still scroll in that direction; otherwise it
 * hands the gesture back. The start coordinate saved on down is shared with
 * shouldHandleTouchBySelf, and getLocation picks the axis from the LinearLayoutManager
 * orientation.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 没有嵌套水平滑动的功能
 * 本类RecyclerView可以设置水平滑动
 */

public class NestRecyclerView extends RecyclerView {
    private float mLastX = 0;
    private boolean isLeftToRight = false;
    private boolean isRightToLeft = false;
    private static final String TAG = "NestRecyclerView";
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    private float start;


    public NestRecyclerView(Context context) {
        this(context, null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Notice the parent in onTouchEvent,not in onInterceptTouchEvent
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()
        ) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent: action down" + getId());
                getParent().requestDisallowInterceptTouchEvent(true);
                start = getLocation(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_MOVE:
                float move = getLocation(ev);

                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a touch slop of 8 px the threshold is 16 px, so a 10 px drift changes
                // nothing and small jitters stay with this view.
                if (Math.abs(move - start) > touchSlop * 2) {

                    if (shouldHandleTouchBySelf(move)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // Returning false skips RecyclerView's own handling of this move; with
                        // interception allowed again, the parent can take the following events.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }


        return super.onTouchEvent(ev);
    }

    private boolean shouldHandleTouchBySelf(float move) {
        // Start minus current is positive when the finger moves up or left. For example, a down at
        // y 100 followed by a move to y 80 gives 20, which asks whether the list can still scroll
        // toward its end.
        int dis = (int) (start - move);
        return canScroll(dis);
    }

    private boolean canScroll(int dis) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) {

                return this.canScrollVertically(dis);
            } else if (orientation == RecyclerView.HORIZONTAL) {
               return this.canScrollHorizontally(dis);
            }
        }
        // Without a LinearLayoutManager the answer is always no, so past the threshold every drag
        // is released to the parent.
        return false;
    }


    /**
     * Returns Y only for a vertical LinearLayoutManager and X in every other case, including other
     * layout managers.
     */
    private float getLocation(MotionEvent ev) {
        float location;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) {
                location = ev.getY();
            } else if (orientation == RecyclerView.HORIZONTAL) {
                location = ev.getX();
            } else {
                location = ev.getX();
            }
        } else {
            location = ev.getX();
        }
        return location;
    }


}
