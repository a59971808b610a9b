/*
 * Image view that, once it holds a drawable, takes the width it is offered and derives its height
 * from the drawable's own proportions. With no drawable it measures like a plain ImageView.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

//拓展imageView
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
            // keep the drawable's aspect ratio at the given width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is the width times intrinsic height over intrinsic width, rounded up. For
            // example, width 300 with a 400x300 drawable gives ceil(225.0) = 225. The width is
            // taken from the spec size whatever the spec mode is.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
