/*
 * Converts dp to pixels and reads the screen width, both from the display metrics of the
 * application obtained through Utils.getApp().
 */
package com.solbeza.tim.util;

import com.blankj.utilcode.util.Utils;

public class DensityUtil {

    /**
     * dp转px
     */
    public static int dip2px(float dpValue) {
        final float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
