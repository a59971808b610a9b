/*
 * Checks whether the Gaode, Baidu or Tencent map app is installed and opens a driving route in one
 * of them through its URI scheme. Each open method builds a query that always includes the
 * destination and includes the origin only when slat is nonzero. It then starts an ACTION_VIEW
 * intent pinned to that app's package. Call the matching isInstalled check first, because
 * startActivity throws ActivityNotFoundException when no activity handles the pinned intent.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 第三方地图：是否安装，打开导航
 */
public final class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    private MapUtil() {
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Uses the application context from Utils.getApp(); a NameNotFoundException means the
            // package is not installed.
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String enc(String s) {
        // Null names become empty strings. Other names are percent-encoded so that spaces, Chinese
        // text, &, | or , cannot break the query.
        return s == null ? "" : Uri.encode(s);
    }

    /**
     * 高德地图路线规划（起点为空时用当前位置）
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=").append(enc(context.getPackageName()));
        // A zero start latitude means no origin, so the map app plans the route from the current
        // location. For example, slat 0 leaves out sname, slat and slon entirely.
        if (slat != 0) {
            uri.append("&sname=").append(enc(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(enc(dname)).append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    /**
     * 百度地图路线规划
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Coordinates are declared as gcj02, and each point is packed as
        // latlng:lat,lng|name:encodedName.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        if (slat != 0) {
            // For example, slat 39.9, slon 116.4 and sname A give
            // &origin=latlng:39.9,116.4|name:A.
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(enc(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(enc(dname));
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * 腾讯地图路线规划
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // referer carries this app's encoded package name; the origin is added the same way as in
        // the other two methods.
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=").append(enc(context.getPackageName()));
        if (slat != 0) {
            uri.append("&from=").append(enc(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        uri.append("&to=").append(enc(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        open(context, PN_TENCENT_MAP, uri.toString());
    }
}
