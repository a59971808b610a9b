/*
 * Validates strings against patterns, mostly by handing them to utilcode's RegexUtils. Only the
 * password pattern is defined here, and it is checked through the same isMatch.
 */
package com.jallanix.common.utils;

/**
 * 正则相关（blankj 风格），交给 com.blankj.utilcode.util.RegexUtils 完成
 */
public final class RegexUtils {

    /** 密码：6-16 位字母、数字或符号 */
    private static final String REGEX_PASSWORD = "^[\\x21-\\x7e]{6,16}$";

    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isMobileExact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    public static boolean isEmail(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }

    public static boolean isURL(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isURL(input);
    }

    /**
     * The whole input must be 6 to 16 characters from printable ASCII without space. Spaces,
     * Chinese text, and inputs of 5 or 17 characters all fail.
     */
    public static boolean isPasswordExact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(REGEX_PASSWORD, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(regex, input);
    }
}
