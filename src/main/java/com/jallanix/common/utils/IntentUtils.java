/*
 * Builds an intent that opens the system app-details settings page for a package, via Blankj
 * utilcode IntentUtils; the class cannot be instantiated.
 */
package com.jallanix.common.utils;

import android.content.Intent;

/**
 * 意图相关（blankj 风格），交给 com.blankj.utilcode.util.IntentUtils 完成
 */
public final class IntentUtils {

    private IntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Intent getLaunchAppDetailsSettingsIntent(String packageName) {
        return com.blankj.utilcode.util.IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
    }
}
