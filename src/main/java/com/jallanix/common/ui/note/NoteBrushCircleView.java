/*
 * Draws a filled dot of a configurable color and radius at the view's center. While selected, it
 * also draws a thin ring around the dot in an outer color. Layout attributes supply the colors and
 * radius, and setSelected redraws only when the state actually changes.
 */
package com.jallanix.common.ui.note;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jallanix.common.R;
import com.jallanix.common.utils.SizeUtils;

public class NoteBrushCircleView extends View {
    private Paint paint;
    private int mcolor;
    private int outsideColor;
    private int radius;
    private boolean selected = false;

    public NoteBrushCircleView(Context context) {
        super(context);
        initPaint();
    }

    public NoteBrushCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoteBrushCircleView);

        // Without the attribute, the dot is translucent red with alpha 0x55. The ring color falls
        // back to the dot color, and the radius falls back to 10 px.
        mcolor = ta.getColor(R.styleable.NoteBrushCircleView_circle_color, 0x55ff0000);
        outsideColor = ta.getColor(R.styleable.NoteBrushCircleView_circle_outside_color, mcolor);
        // 原点半径
        radius = ta.getDimensionPixelSize(R.styleable.NoteBrushCircleView_circle_radius, 10);

        ta.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 中间小圆点
        paint.setColor(mcolor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

        if (selected) {
            // 外圈圆
            paint.setColor(outsideColor);
            paint.setStyle(Paint.Style.STROKE);
            int strokeWidthOutside = SizeUtils.dp2px(2.f);
            paint.setStrokeWidth(strokeWidthOutside);
            // The ring's circle lies 2dp outside the dot, and its 2dp stroke is centered on that
            // circle, so the ring spans from radius+1dp to radius+3dp.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + SizeUtils.dp2px(2f), paint);
        }

    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) return;
        this.selected = selected;
        invalidate();
    }

}
