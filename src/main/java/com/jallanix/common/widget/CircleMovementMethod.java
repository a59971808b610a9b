/*
 * Makes ClickableSpans in a TextView respond to touches with a pressed highlight. On ACTION_DOWN
 * it turns the touch point into a text offset, looks for a ClickableSpan there, selects its range
 * and adds a background span. On ACTION_UP it calls that span's onClick and removes the highlight,
 * and ACTION_CANCEL only clears. A touch outside any span tints the whole TextView instead and
 * resets it on release. mClickLinks and mBgSpan carry the state from DOWN to the following UP or
 * CANCEL.
 */
package com.jallanix.common.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字中可点击部分的点击处理：按下时给被点的部分加背景色，抬起时触发点击
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgClor;
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan[] mClickLinks;

    public CircleMovementMethod(int clickableSpanBgClor, int textViewBgColor) {
        this.clickableSpanBgClor = clickableSpanBgClor;
        this.textViewBgColor = textViewBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The padding is subtracted and the scroll offset added to get layout coordinates. For
            // example, a touch at x 50 with left padding 10 and no scroll gives 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // getSpans with equal start and end returns every clickable span covering that offset;
            // only the first one is used below.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]));
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // MOVE events are not handled, so a finger that drags off the span still triggers
            // onClick on release.
            if (mClickLinks != null && mClickLinks.length > 0) {
                mClickLinks[0].onClick(widget);
                if (mBgSpan != null) buffer.removeSpan(mBgSpan);
            } else {
                // The background is reset to transparent, not to whatever color the TextView had
                // before the touch.
                widget.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
            Selection.removeSelection(buffer);
            // Cleared here so the return below falls through to the superclass, and the next touch
            // starts with no span.
            mClickLinks = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (mBgSpan != null) buffer.removeSpan(mBgSpan);
            widget.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            Selection.removeSelection(buffer);
            mClickLinks = null;
        }
        // The && is evaluated before the ||, so the event is consumed while a span is held.
        // Otherwise the base movement method decides.
        return mClickLinks != null && mClickLinks.length > 0 || super.onTouchEvent(widget, buffer, event);
    }
}
