package com.solbeza.tim.tuikit.component.gatherimage;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 圆角变换
 */
public class CornerTransform extends RoundedCorners {

    public CornerTransform(Context context, float radius) {
        super(Math.max(1, (int) radius));
    }
}
