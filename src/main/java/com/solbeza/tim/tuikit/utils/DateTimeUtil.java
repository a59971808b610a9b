/*
 * Formats a count of seconds as a clock string, adding an hour field only when needed; 3725 gives
 * 1:02:05 and 65 gives 01:05.
 */
package com.solbeza.tim.tuikit.utils;

public class DateTimeUtil {

    /**
     * 秒数转成 时:分:秒 / 分:秒
     */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format("%d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }
}
