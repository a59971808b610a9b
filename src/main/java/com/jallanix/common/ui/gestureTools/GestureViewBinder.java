/*
 * Routes touches on a parent ViewGroup to a ZoomImageView. bind installs a touch listener that
 * feeds every event to a ScaleGestureDetector and a GestureDetector. Pinches call zoom at the
 * pinch focus, drags call move, and a double tap toggles between 2x and 1x. The two detectors are
 * the only state, and they live as long as the listener does.
 */
package com.jallanix.common.ui.gestureTools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

/**
 * 把父布局上的缩放、拖动、双击手势交给 ZoomImageView
 */
public class GestureViewBinder {

    private final ScaleGestureDetector scaleGestureDetector;
    private final GestureDetector gestureDetector;

    private GestureViewBinder(Context context, final ZoomImageView targetView) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous event, for example 1.05.
                // Repeated calls therefore compound into the total scale the view keeps.
                targetView.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are reported as the old position minus the new one. They are
                // negated so the image moves with the finger.
                targetView.move(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1x, the factor 1/scale brings the view back to exactly 1x; for example, 3x
                // times 1/3 gives 1x. At 1x the factor is 2, which zooms in around the tapped
                // point.
                targetView.zoom(targetView.getScale() > 1f ? 1f / targetView.getScale() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and double taps
                // for this gesture.
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public static GestureViewBinder bind(Context context, ViewGroup viewGroup, ZoomImageView targetView) {
        final GestureViewBinder binder = new GestureViewBinder(context, targetView);
        viewGroup.setOnTouchListener((v, event) -> {
            // Both detectors see every event. The non-short-circuit |= still calls the second
            // detector when the first has already handled the event.
            boolean handled = binder.scaleGestureDetector.onTouchEvent(event);
            handled |= binder.gestureDetector.onTouchEvent(event);
            return handled;
        });
        return binder;
    }
}
