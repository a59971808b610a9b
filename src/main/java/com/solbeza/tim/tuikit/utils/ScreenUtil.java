/*
 * Reads display metrics and the system status bar dimension from the application's resources via
 * Utils.getApp, so callers pass no Context.
 */
package com.solbeza.tim.tuikit.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public class ScreenUtil {

    public static int getPxByDp(float dp) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dp * scale + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no dimension with that name.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
