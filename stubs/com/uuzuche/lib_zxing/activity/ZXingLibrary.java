// Stand-in for com.uuzuche.lib_zxing (cn.yipianfengye.android:zxing-library 2.x, not served): the members the app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen size that the scan box is laid out by.
 */
public class ZXingLibrary {
    static int screenWidth;
    static int screenHeight;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
