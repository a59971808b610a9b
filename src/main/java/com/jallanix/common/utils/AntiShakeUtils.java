/*
 * Filters repeated clicks: isValid records the time of the last accepted event as a tag on the
 * view itself and rejects events that arrive within the given duration of it.
 */
package com.jallanix.common.utils;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : 防止暴力点击
 * </pre>
 */
public final class AntiShakeUtils {
    private AntiShakeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Window in milliseconds used when no duration is given.
     */
    private static final long DEFAULT_DURATION = 200;
    private static final int TAG_KEY = 0x7effffff;

    /**
     * 判断当前事件是否有效
     *
     * @param v View
     * @return true表示有效
     */
    public static boolean isValid(@NonNull View v) {
        return isValid(v, DEFAULT_DURATION);
    }

    /**
     * 判断当前事件是否有效
     *
     * @param v        View
     * @param duration 和上次点击的事件在该间隔内认为无效
     * @return true 表示有效
     */
    public static boolean isValid(@NonNull View v, @IntRange(from = 0) long duration) {
        long curTime = System.currentTimeMillis();
        Object tag = v.getTag(TAG_KEY);
        // A view without a stored time has had no accepted event yet, so the event is accepted and
        // its time recorded.
        if (!(tag instanceof Long)) {
            v.setTag(TAG_KEY, curTime);
            return true;
        }
        // Rejected events keep the old time. With an event accepted at 1000 and a duration of 200,
        // an event at 1150 is rejected (150 ≤ 200), and one at 1201 is accepted.
        if (curTime - ((long) tag) <= duration) {
            return false;
        }
        v.setTag(TAG_KEY, curTime);
        return true;
    }
}
