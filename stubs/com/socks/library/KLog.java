// Stand-in for com.socks.library.KLog (KLog 1.6.0, not served): hands on to android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String DEFAULT_TAG = "KLog";

    /**
     * Unlike KLog, adds no caller file and line prefix.
     */
    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
