/*
 * Checks whether an app with a given package name is installed by listing installed packages and
 * matching names exactly.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：判断apk是否安装
 */
public class PackageUtil {

    public static boolean isInstall(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        // 获取手机上安装的所有的应用包
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> names = new ArrayList<>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                names.add(installedPackages.get(i).packageName);
            }
        }
        // Returns false if the package list is null or empty; a null packagename also gives false.
        return names.contains(packagename);
    }

}
