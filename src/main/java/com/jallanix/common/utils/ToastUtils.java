/*
 * Shows toasts through utilcode's ToastUtils. setGravity stores a position in static fields that
 * only showCustomShort applies, so it must be called before that method to take effect. The text
 * and resource overloads forward straight to utilcode.
 */
package com.jallanix.common.utils;

/**
 * 吐司相关（blankj 风格），交给 com.blankj.utilcode.util.ToastUtils 完成
 */
public final class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * -1 means no position has been set, which leaves the toast at utilcode's default placement.
     */
    private static int sGravity = -1, sXOffset, sYOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    public static void showShort(String format, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(format, args);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    public static void showLong(int resId) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId);
    }

    /**
     * 显示自定义布局的短吐司
     */
    public static void showCustomShort(int layoutId) {
        com.blankj.utilcode.util.ToastUtils toast = com.blankj.utilcode.util.ToastUtils.make().setDurationIsLong(false);
        if (sGravity != -1) toast.setGravity(sGravity, sXOffset, sYOffset);
        // The layout is inflated from the application context with no parent, so its root layout
        // params are not applied.
        toast.show(android.view.LayoutInflater.from(Utils.getApp()).inflate(layoutId, null));
    }
}
