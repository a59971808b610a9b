/*
 * Shows the shared Tip loading indicator for a context and hides it again through Tip.hideTip.
 */
package com.jallanix.common.utils;

import android.content.Context;

import com.jallanix.common.ui.tips.Tip;

/**
 * 加载中提示
 */
public class LoadUtils {

    public static void showloading(Context context) {
        Tip.showLoadingTip(context);
    }

    public static void dismissloading() {
        Tip.hideTip();
    }
}
