/*
 * Shows or hides the soft keyboard for an activity or for a specific view by forwarding to Blankj
 * utilcode KeyboardUtils. The class holds only static methods, and its private constructor always
 * throws.
 */
package com.jallanix.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * 软键盘相关（blankj 风格），交给 com.blankj.utilcode.util.KeyboardUtils 完成
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity);
    }

    public static void showSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}
