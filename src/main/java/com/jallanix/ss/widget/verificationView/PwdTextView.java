/*
 * TextView that can draw a filled black dot on top of its normal text. drawPwd turns the dot on
 * and sets its radius, clearPwd turns it off, and both call invalidate so onDraw redraws with the
 * new state.
 */
package com.jallanix.ss.widget.verificationView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends AppCompatTextView {
    private float radius;
    private boolean hasPwd;

    public PwdTextView(Context context) {
        this(context,null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasPwd) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // The centre uses integer division before widening to float; for example, a width of
            // 91 puts the dot's x at 45.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
    }

    public void clearPwd() {
        hasPwd = false;
        invalidate();
    }

    public void drawPwd(float radius) {
        hasPwd = true;
        if (radius == 0) {
            // A radius of 0 means a quarter of the current width, by integer division: width 90
            // gives 22. The width is read at call time, so before layout it is 0.
            this.radius = getWidth() / 4;
        } else {
            this.radius = radius;
        }
        invalidate();
    }
}
