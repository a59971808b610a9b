/*
 * Gives static access to the Application object and runs work on the UI thread, now or after a
 * delay, by forwarding to utilcode's Utils and ThreadUtils. It also declares a
 * foreground/background listener interface that nothing in this class registers.
 */
package com.jallanix.common.utils;

import android.app.Application;

/**
 * 工具入口（blankj 风格），交给 com.blankj.utilcode.util.Utils 完成
 */
public final class Utils {

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    /**
     * 应用前后台切换的监听
     */
    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }
}
