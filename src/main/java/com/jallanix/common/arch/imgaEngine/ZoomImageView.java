/*
 * A ScaleGestureDetector sees every touch and scales the whole view, not its drawable, between 1x
 * and 4x around the pinch focus point.
 */
package com.jallanix.common.arch.imgaEngine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The gesture factor multiplies the running scale and the result is clamped: 3
                // times 1.5 gives 4.5, which is stored as 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // super runs first in this expression, so normal click handling always happens; putting
        // handled first would skip it while a pinch is in progress.
        return super.onTouchEvent(event) || handled;
    }
}
