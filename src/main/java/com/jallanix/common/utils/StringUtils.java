/*
 * Static string helpers, not instantiable: the three checks delegate to blankj's StringUtils, and
 * string2Unicode writes every char as a backslash-u escape.
 */
package com.jallanix.common.utils;

/**
 * 字符串相关（blankj 风格）
 */
public final class StringUtils {

    private StringUtils() {
        // Throwing here also stops construction through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean isTrimEmpty(String s) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(s);
    }

    public static boolean equals(CharSequence s1, CharSequence s2) {
        return com.blankj.utilcode.util.StringUtils.equals(s1, s2);
    }

    /**
     * 字符串转为 \\uXXXX 形式
     */
    public static String string2Unicode(String string) {
        // Null gives null; an empty string gives an empty result.
        if (string == null) return null;
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            unicode.append("\\u").append(String.format("%04x", (int) c));
        }
        return unicode.toString();
    }
}
