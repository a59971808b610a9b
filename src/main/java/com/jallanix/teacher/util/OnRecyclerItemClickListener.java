/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. Every event reaching
 * this item touch listener is fed to a gesture detector. The detector's tap-up and long-press
 * handlers look up the child view under the touch point and pass its ViewHolder to the abstract
 * methods a subclass implements.
 */
package com.jallanix.teacher.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;

    private RecyclerView recyclerView;


    /**
     * 必须传入一个构造
     */
    public OnRecyclerItemClickListener(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;

        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        //将触摸事件委托状态识别器
        mGestureDetector.onTouchEvent(motionEvent);

        // Returning false never claims the gesture, so the RecyclerView still scrolls and its
        // children still get touches while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        //将触摸事件委托状态识别器
        mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do nothing
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);


    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    /**
     * 自定义监听短时间（100ms左右，ViewConfiguration.getTapTimeout()）（100~300ms Android中300ms已经是长按事件），
     * 拖动时间小于ViewConfiguration.getScaledTouchsLop()
     */
    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //根据触摸坐标
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A tap on empty space between or after items finds no child and is ignored.
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            // Returns true for every tap-up, whether or not an item was hit.
            return true;
        }

        @Override
            public void onLongPress(MotionEvent e) {
                //根据触摸坐标
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    onItemLongClick(vh);
                }
            }
    }



}
