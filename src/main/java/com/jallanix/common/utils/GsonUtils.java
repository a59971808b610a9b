/*
 * Serializes objects to JSON and parses JSON with Gson through Blankj utilcode GsonUtils. The
 * Class overload suits plain types, and the Type overload suits generic ones such as list types.
 */
package com.jallanix.common.utils;

import java.lang.reflect.Type;

/**
 * Gson 相关（blankj 风格），交给 com.blankj.utilcode.util.GsonUtils 完成
 */
public final class GsonUtils {

    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }
}
