/*
 * Byte helpers for device data: hex text from a byte array, and two bytes joined into an int in
 * either byte order.
 */
package com.ralredex.sdk.util;

/**
 * 字节格式转换
 */
public class FmtTools {

    /**
     * 字节数组转为十六进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            String hv = Integer.toHexString(b & 0xFF);
            // Pads one-digit values: byte 0x0A gives "a", which is written as "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 两个字节按低位在前转为 int
     */
    public static int byteToInt(byte low, byte high) {
        // Masking with 0xff stops sign extension; for example, low 0x34 and high 0x12 give 0x1234,
        // which is 4660.
        return (low & 0xff) | ((high & 0xff) << 8);
    }

    /**
     * 两个字节按高位在前转为 int
     */
    public static int byteToInt1(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }
}
