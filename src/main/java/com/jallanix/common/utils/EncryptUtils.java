/*
 * Hashes a string with MD5 and returns the digest as a string, delegating to Blankj utilcode
 * EncryptUtils.
 */
package com.jallanix.common.utils;

/**
 * 加密相关（blankj 风格），交给 com.blankj.utilcode.util.EncryptUtils 完成
 */
public final class EncryptUtils {

    private EncryptUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
