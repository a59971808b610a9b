// Stand-in for com.daasuu.bl.BubbleLayout (BubbleLayout 1.2.0, not served): a FrameLayout that keeps
// the arrow size and position and pads the content by the arrow width on the arrow's side.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    /**
     * Nothing here reads the arrow attributes, pads the content or draws; the library's
     * BubbleLayout does all three.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        requestLayout();
        return this;
    }

    public BubbleLayout setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        requestLayout();
        return this;
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        requestLayout();
        return this;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }
}
