/*
 * Keeps its own zoom factor and applies it through the view's scale and translation properties,
 * leaving the image matrix alone. zoom changes the factor around a pivot point. move pans only
 * while the view is zoomed, within limits derived from the current factor.
 */
package com.jallanix.common.ui.gestureTools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放、平移的图片，由 {@link GestureViewBinder} 把父布局上的手势交给它
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    /**
     * Total zoom factor. zoom always keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以 (focusX, focusY) 为中心缩放 factor 倍，限制在 1 到 4 倍之间
     */
    public void zoom(float factor, float focusX, float focusY) {
        // The product is clamped to the range 1 to 4. At 3x a factor of 2 gives 4, not 6, and at
        // 1x a factor of 0.5 stays at 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        // Back at 1x, any pan offset is dropped so the image returns to its resting place.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    /**
     * 放大时平移
     */
    public void move(float dx, float dy) {
        if (scale <= 1f) return;
        // The pan limit on each axis is half the size the scale adds to the view. For a view 200
        // px wide at 3x, that is 200 × 2 / 2 = ±200 px.
        float maxX = getWidth() * (scale - 1) / 2;
        float maxY = getHeight() * (scale - 1) / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    public float getScale() {
        return scale;
    }
}
