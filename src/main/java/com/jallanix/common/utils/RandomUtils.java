/*
 * Makes a random tag from a random UUID with its hyphens removed, giving a 32-character hex
 * string.
 */
package com.jallanix.common.utils;

import java.util.UUID;

/**
 * 随机数相关
 */
public final class RandomUtils {

    private RandomUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 随机的消息标记
     */
    public static String getEtag() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
