/*
 * A Glide bitmap transformation that rounds the corners by a whole-pixel radius. The radius also
 * feeds equals, hashCode and the disk cache key. Glide uses these to tell transformations apart,
 * so images with different radii are cached separately.
 */
package com.solbeza.tim.tuikit.component.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角变换
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.solbeza.tim.tuikit.component.gatherimage.CornerTransform";
    private final int radius;

    public CornerTransform(Context context, float radius) {
        // The radius is truncated and kept at least 1: 7.9 becomes 7, and 0.5 becomes 1.
        this.radius = Math.max(1, (int) radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, which matches equals.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID string followed by the radius, for example ID plus "8" for radius 8.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
