/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text null
 * before logging.
 */
package com.solbeza.tim.tuikit.utils;

import android.util.Log;

public class TUIKitLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
