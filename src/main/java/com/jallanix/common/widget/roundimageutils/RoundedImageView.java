/*
 * Draws the image clipped to a rounded rectangle that covers the whole view, with an 8dp radius by
 * default that setCornerRadius can replace with a pixel value.
 */
package com.jallanix.common.widget.roundimageutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（默认 8dp 圆角）
 */
public class RoundedImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is stored in pixels: on a density 3.0 screen the default is 8 × 3 = 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so size changes
        // need no extra handling.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip must be set before super.onDraw so the image is drawn inside the rounded shape;
        // restore afterwards keeps the clip from affecting later drawing.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
