/*
 * Converts a drawable to a bitmap and decodes bitmaps from a File or a path string, delegating
 * each call to Blankj utilcode ImageUtils; the private constructor always throws.
 */
package com.jallanix.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 图片相关（blankj 风格），交给 com.blankj.utilcode.util.ImageUtils 完成
 */
public final class ImageUtils {

    private ImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        return com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(drawable);
    }

    public static Bitmap getBitmap(java.io.File file) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(file);
    }

    public static Bitmap getBitmap(String filePath) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(filePath);
    }
}
