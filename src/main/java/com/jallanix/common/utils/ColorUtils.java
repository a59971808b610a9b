/*
 * Resolves a color resource id to its color value by delegating to the Blankj utilcode ColorUtils;
 * the class cannot be instantiated.
 */
package com.jallanix.common.utils;

/**
 * 颜色相关（blankj 风格），交给 com.blankj.utilcode.util.ColorUtils 完成
 */
public final class ColorUtils {

    private ColorUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getColor(int id) {
        return com.blankj.utilcode.util.ColorUtils.getColor(id);
    }
}
