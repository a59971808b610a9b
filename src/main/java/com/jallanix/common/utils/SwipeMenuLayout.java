/*
 * A row container: the first child fills the width, and the later children sit off screen to its
 * right as a menu. The menu is revealed by scrolling the whole layout left. onMeasure sums the
 * menu widths into menuWidth, which bounds the drag in onTouchEvent and is the open position in
 * smoothOpen. onInterceptTouchEvent takes a horizontal move once it passes the touch slop.
 * onTouchEvent then follows the finger and, on release, snaps open or closed by the halfway rule.
 * The open flag makes the listener fire only on a real change of state.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 view 为内容，其余子 view 为右侧菜单；左滑打开菜单
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The system touch slop; movement within it leaves taps and small moves to the children.
     */
    private final int touchSlop;
    /**
     * Total measured width of the visible menu children, recomputed in every onMeasure.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean open;
    private boolean swipeEnable = true;
    private addSlideClickListener listener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAddSlideListener(addSlideClickListener listener) {
        this.listener = listener;
    }

    /**
     * 是否允许侧滑
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * 立即关闭菜单
     */
    public void quickClose() {
        smoothClose();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // The content child is forced to the layout's full width, and its height becomes
                // the layout's height. If the first child is GONE, the height stays 0.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            }
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            // A menu child with a positive layout width gets exactly that width. wrap_content and
            // match_parent, both negative, are measured unconstrained at the child's own size.
            // Every menu child is given the content's height.
            int w = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are laid end to end from x 0, so the menu starts at the content's right
            // edge and appears only as scrollX grows.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked. Past the slop, the parent is told not to
                // intercept, so an enclosing scrolling list cannot take the gesture back.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases scrollX. Example: scrollX 50, lastX 200 and x
                // 170 give 80, which is then clamped to between 0 and menuWidth.
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Halfway rule: with menuWidth 200, releasing at scrollX 101 opens the menu and
                // releasing at 100 closes it.
                if (getScrollX() > menuWidth / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothOpen() {
        scrollTo(menuWidth, 0);
        if (!open) {
            open = true;
            if (listener != null) listener.open();
        }
    }

    public void smoothClose() {
        scrollTo(0, 0);
        if (open) {
            open = false;
            if (listener != null) listener.close();
        }
    }

    public interface addSlideClickListener {
        void open();

        void close();
    }
}
