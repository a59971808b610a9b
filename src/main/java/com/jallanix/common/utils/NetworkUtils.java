/*
 * Static pass-throughs to utilcode's NetworkUtils that report whether any network, or Wi-Fi in
 * particular, is connected. The class cannot be instantiated.
 */
package com.jallanix.common.utils;

/**
 * 网络相关（blankj 风格），交给 com.blankj.utilcode.util.NetworkUtils 完成
 */
public final class NetworkUtils {

    private NetworkUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    public static boolean isWifiConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isWifiConnected();
    }
}
