/*
 * Blurs a bitmap for Glide by averaging each row and then each column over a window of radius
 * blurValue. Equality, hashCode and the disk cache key all depend on blurValue, so images blurred
 * at different strengths are cached separately.
 */
package com.jallanix.common.arch.imgaEngine;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 模糊变换：按 blurValue 半径做盒式模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.jallanix.common.arch.imgaEngine.BlurTransformation";
    private final int blurValue;

    public BlurTransformation(int blurValue) {
        this.blurValue = blurValue;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's own size.
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is at least 1, so a blurValue of 0 or below still averages three neighbours
        // per pass.
        int r = Math.max(1, blurValue);
        int[] tmp = new int[w * h];
        // The horizontal pass writes into tmp and the vertical pass reads it back. Averaging in
        // place would mix already blurred pixels into later windows.
        boxBlur(pixels, tmp, w, h, r, true);
        boxBlur(tmp, pixels, w, h, r, false);
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lenA = horizontal ? h : w;
        int lenB = horizontal ? w : h;
        for (int a = 0; a < lenA; a++) {
            for (int b = 0; b < lenB; b++) {
                int sa = 0, sr = 0, sg = 0, sb = 0, n = 0;
                // The window is clipped at the edges and n counts only real samples. At b = 0 with
                // r = 2, k runs from 0 to 2, so n is 3.
                for (int k = Math.max(0, b - r); k <= Math.min(lenB - 1, b + r); k++) {
                    int c = horizontal ? in[a * w + k] : in[k * w + a];
                    sa += (c >>> 24) & 0xff;
                    sr += (c >> 16) & 0xff;
                    sg += (c >> 8) & 0xff;
                    sb += c & 0xff;
                    n++;
                }
                int idx = horizontal ? a * w + b : b * w + a;
                // Each channel is summed separately and divided with truncation. The >>> in the
                // alpha read keeps alpha in the range 0 to 255.
                out[idx] = ((sa / n) << 24) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).blurValue == blurValue;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + blurValue * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + blurValue).getBytes(Charset.forName("UTF-8")));
    }
}
