/*
 * Holds one static helper that hashes a byte buffer.
 */
package com.jallanix.thirdpart;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 微信相关工具
 */
public class Util {

    /**
     * 字节数组的 MD5（32 位小写十六进制）
     */
    public static String getMd5String(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md5 = digest.digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
                // ff and byte 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers get null, not an exception, when the platform lacks MD5.
            return null;
        }
    }
}
