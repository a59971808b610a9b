/* Stand-in for the TalkCloud classroom SDK's screen size helper (com.classroomsdk, vendor SDK, not served). */
package com.classroomsdk.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenScale {
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
