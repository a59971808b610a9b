/*
 * Delegates to blankj utilcode AppUtils, turning its foreground and background callbacks, which
 * carry an Activity, into calls on the project's no-argument listener. Each caller object keys the
 * wrapper it registered, so unregistering by that object finds the same wrapper instance.
 * Registering again with the same key first removes the earlier wrapper, so one key keeps at most
 * one active listener.
 */
package com.jallanix.common.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * App 相关（blankj 风格），交给 com.blankj.utilcode.util.AppUtils 完成
 */
public final class AppUtils {

    /**
     * Looked up by the key's equals and hashCode; it holds each wrapper so the wrapper can later
     * be unregistered.
     */
    private static final Map<Object, com.blankj.utilcode.util.Utils.OnAppStatusChangedListener> LISTENERS = new HashMap<>();

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    /**
     * 注册前后台切换的监听，以 obj 为 key
     */
    public static void registerAppStatusChangedListener(Object obj, final Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.Utils.OnAppStatusChangedListener l = new com.blankj.utilcode.util.Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                listener.onForeground();
            }

            @Override
            public void onBackground(Activity activity) {
                listener.onBackground();
            }
        };
        // Drops any wrapper already registered under obj before storing the new one.
        unregisterAppStatusChangedListener(obj);
        LISTENERS.put(obj, l);
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(l);
    }

    public static void unregisterAppStatusChangedListener(Object obj) {
        // An unknown key returns null, and nothing is unregistered.
        com.blankj.utilcode.util.Utils.OnAppStatusChangedListener l = LISTENERS.remove(obj);
        if (l != null) {
            com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(l);
        }
    }
}
