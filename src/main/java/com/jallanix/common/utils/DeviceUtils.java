/*
 * Reads the device MAC address through Blankj utilcode DeviceUtils; the class holds only static
 * methods and its constructor always throws.
 */
package com.jallanix.common.utils;

/**
 * 设备相关（blankj 风格），交给 com.blankj.utilcode.util.DeviceUtils 完成
 */
public final class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getMacAddress() {
        return com.blankj.utilcode.util.DeviceUtils.getMacAddress();
    }
}
