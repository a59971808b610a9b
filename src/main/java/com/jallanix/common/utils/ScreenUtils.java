/*
 * Static pass-throughs to utilcode's ScreenUtils that return the screen width and height.
 */
package com.jallanix.common.utils;

/**
 * 屏幕相关（blankj 风格），交给 com.blankj.utilcode.util.ScreenUtils 完成
 */
public final class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
