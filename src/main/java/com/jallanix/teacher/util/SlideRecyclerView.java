/*
 * Lets a list row slide sideways to reveal a menu at its end, with at most one row open. On
 * touch-down, onInterceptTouchEvent picks the row under the finger, closes any other open row and
 * measures the menu. Once a horizontal move passes the touch slop, it takes over the gesture.
 * onTouchEvent then scrolls that row's content with the finger and, on release, snaps it fully
 * open or closed. Rows must be ViewGroups whose last child is the menu.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可侧滑的列表：横向拖动一行时，该行整体左移，露出行布局最后一个子 View（菜单，如删除按钮）。
 * 超过菜单一半宽松手即打开，否则收回；同一时间只有一行打开。
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * The system's minimum drag distance in pixels; a shorter move stays a tap or a vertical
     * scroll.
     */
    private final int touchSlop;
    private final Rect touchFrame = new Rect();
    /** 当前拖动或打开的行 */
    private ViewGroup flingView;
    /**
     * Set only when a release leaves a row fully open, and cleared whenever that row is closed.
     */
    private ViewGroup openView;
    /**
     * Width of the touched row's last child, measured again on every touch-down; a row with one
     * child gets 0, which disables sliding for that gesture.
     */
    private int menuWidth;
    private float firstX, firstY, lastX;
    private boolean isSliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpenMenu() {
        // Needs both a recorded row and a nonzero scroll offset, so a recorded row sitting at
        // offset 0 counts as closed.
        return openView != null && openView.getScrollX() != 0;
    }

    public void closeMenu() {
        if (openView != null) {
            openView.scrollTo(0, 0);
            openView = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = lastX = x;
                firstY = y;
                isSliding = false;
                // Touching the open row itself keeps it open so it can be dragged shut. Touching
                // any other spot, including empty space, closes it.
                flingView = findRow((int) x, (int) y);
                if (openView != null && openView != flingView) {
                    closeMenu();
                }
                menuWidth = 0;
                if (flingView != null && flingView.getChildCount() > 1) {
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                // dx and dy are measured from the touch-down point, so the slop test uses total
                // distance. With a slop of 8, dx 12 and dy 5 intercepts, while dx 12 and dy 15
                // lets the list scroll vertically.
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    // Returning true takes the gesture from the row's children and sends later
                    // events to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isSliding && flingView != null) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // lastX minus x is positive when the finger moves left, which pushes the
                    // content left. For example, lastX 100 and x 70 from scroll 0 give 30, clamped
                    // to the range 0 to menuWidth.
                    int scrollX = (int) (flingView.getScrollX() + (lastX - x));
                    flingView.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                    lastX = x;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The half width uses integer division, so a 150-pixel menu opens at a scroll
                    // of 75 or more. A width of 0 cannot reach here, because sliding never starts.
                    if (flingView.getScrollX() >= menuWidth / 2) {
                        flingView.scrollTo(menuWidth, 0);
                        openView = flingView;
                    } else {
                        flingView.scrollTo(0, 0);
                        openView = null;
                    }
                    isSliding = false;
                    return true;
                default:
                    // Other actions during a slide are consumed, so the list does not scroll at
                    // the same time.
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    private ViewGroup findRow(int x, int y) {
        // Searches from the last child, which is drawn on top. It compares hit rectangles in this
        // list's coordinates, the same space as the event's x and y, and only visible ViewGroup
        // children can match.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof ViewGroup) {
                child.getHitRect(touchFrame);
                if (touchFrame.contains(x, y)) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }
}
