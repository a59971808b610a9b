/*
 * Opens this app's details page in system settings so the user can grant permissions; NEW_TASK
 * lets a non-activity context start it.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 权限设置
 */
public class NDPermissionUtils {

    /**
     * 打开本应用的系统设置页，去开启权限
     */
    public static void gotoPermission(Context context) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
