/*
 * Static byte-array helpers for joining, slicing, big-endian decoding to int and decoding to a
 * string, plus a readable memory-size formatter delegated to Blankj utilcode.
 */
package com.jallanix.common.utils;

/**
 * 转换相关（blankj 风格）
 */
public final class ConvertUtils {

    private ConvertUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 拼接两个 byte 数组
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * 从 begin 起截取 count 个字节
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        // A negative count throws, and begin plus count past the end of src makes arraycopy throw.
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * 大端无符号字节转 int
     */
    public static int byte2Int(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Each byte is masked to 0..255 and shifted in from the right, so {0x01, 0xFF} gives
            // 256 + 255 = 511; with more than four bytes the earliest ones shift out.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public static String byte2Str(byte[] bytes) {
        // Decodes with the platform default charset.
        return new String(bytes);
    }

    public static String byte2FitMemorySize(long byteSize) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(byteSize);
    }
}
