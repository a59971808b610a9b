/*
 * Null-tolerant string checks: isEmpty treats null as empty, and equals compares the contents of
 * any CharSequence types, with null equal only to null.
 */
package com.jalrovik.utils;

/**
 * 字符串判空
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两个字符串内容是否相同（都为 null 也算相同）
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        // Two Strings use String.equals.
        if (a instanceof String && b instanceof String) return a.equals(b);
        // Mixed types fall through to this loop; for example, a String and a StringBuilder that
        // both hold "ab" compare equal.
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
    }
}
