/*
 * Shows toasts from any thread by posting to the main thread with ThreadUtils and using the
 * application context, so callers need no Activity. The short and long variants share one helper,
 * and the icon variant centers the toast on screen.
 */
package com.solbeza.tim.tuikit.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 主线程Toast
 */
public class ToastUtil {

    public static void toastShortMessage(final String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(final String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * 带图标的居中Toast；图标用占位，只显示文字
     */
    public static void toastShortIconMessage(final String message, int iconRes, int type) {
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT);
            // Offsets of 0,0 keep the toast exactly centered.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void toast(final String message, final int duration) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), message, duration).show());
    }
}
