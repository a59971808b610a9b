/*
 * Sizes its image width from the available width and derives the height from the drawable's aspect
 * ratio. Without a drawable, the standard ImageView measuring applies.
 */
package com.solbeza.tim.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jallanix.common.utils.SizeUtils;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // ceil not round - avoid thin vertical gaps along the left/right edges
            int width;
            // An available width of at least 160dp gets 160dp, and anything narrower gets 80dp, so
            // a 120dp slot yields 80dp.
            if (View.MeasureSpec.getSize(widthMeasureSpec) >= SizeUtils.dp2px(160)) {
                // 控制最大宽度
                width = SizeUtils.dp2px(160);
            } else if(View.MeasureSpec.getSize(widthMeasureSpec) < SizeUtils.dp2px(160)) {
                //控制最小宽度
                width = SizeUtils.dp2px(80);
            }else {
                width = View.MeasureSpec.getSize(widthMeasureSpec);
            }
            // Height follows the drawable's ratio: a 320px width with a 200x100 drawable gives
            // 160px.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
