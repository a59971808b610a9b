/*
 * Pretty-prints a JSON string through Blankj utilcode JsonUtils; the class holds only static
 * methods.
 */
package com.jallanix.common.utils;

/**
 * JSON 相关（blankj 风格），交给 com.blankj.utilcode.util.JsonUtils 完成
 */
public final class JsonUtils {

    private JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String formatJson(String json) {
        return com.blankj.utilcode.util.JsonUtils.formatJson(json);
    }
}
