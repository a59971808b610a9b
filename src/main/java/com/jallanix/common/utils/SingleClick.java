/*
 * Ignores clicks that come too fast, using one static timestamp shared across the whole app. Every
 * call records the current time, so the one-second window restarts on each click, even one that is
 * ignored.
 */
package com.jallanix.common.utils;

/**
 * 防止快速重复点击：距上次点击不足 1 秒时返回 true
 */
public final class SingleClick {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    private SingleClick() {
    }

    /**
     * @return true 表示这次点击距上次太近，应忽略
     */
    public static synchronized boolean isSingle() {
        long curClickTime = System.currentTimeMillis();
        // Example: clicks at 0, 600 and 1700 ms return false, true, false. 600 - 0 is under 1000,
        // but 1700 - 600 is 1100.
        boolean tooFast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return tooFast;
    }

    /**
     * 同 {@link #isSingle()}
     */
    public static boolean isDoubleClick() {
        return isSingle();
    }
}
