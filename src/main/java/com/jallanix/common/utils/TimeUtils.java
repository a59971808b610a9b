/*
 * Formats and parses times. Most methods forward to utilcode's TimeUtils. converTime, dataOne,
 * dataThree, StringForTime and the addDate helpers are done here with SimpleDateFormat. converTime
 * relies on parseServerTime, which normalises ISO offsets and fractional seconds and then tries a
 * fixed list of patterns in order. timeZone applies to any time that has no offset. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.jallanix.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间相关（blankj 风格），通用部分交给 com.blankj.utilcode.util.TimeUtils 完成
 */
public final class TimeUtils {

    /**
     * Shared by the parse of times without a 'T', by dataThree and by addDateSecond.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String millis2String(long millis) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis);
    }

    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }

    public static String millis2String(long millis, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, format);
    }

    public static long string2Millis(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time);
    }

    public static long string2Millis(String time, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time, pattern);
    }

    public static long string2Millis(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time, format);
    }

    public static Date string2Date(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time);
    }

    public static Date string2Date(String time, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, pattern);
    }

    public static Date string2Date(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, format);
    }

    public static String date2String(Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }

    public static String date2String(Date date, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, pattern);
    }

    public static String date2String(Date date, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }

    public static String getFitTimeSpan(Date date1, Date date2, int precision) {
        return com.blankj.utilcode.util.TimeUtils.getFitTimeSpan(date1, date2, precision);
    }

    public static String getFriendlyTimeSpanByNow(String time) {
        return com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(time);
    }

    public static String getFriendlyTimeSpanByNow(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(time, format);
    }

    public static String getFriendlyTimeSpanByNow(long millis) {
        return com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    /**
     * 把服务器时间转为 timeZone 下 pattern 格式的字符串。
     * 带时区的 ISO 时间（如 2020-01-02T00:30:00Z）按其时区换算；不带时区的按 timeZone 的当地时间处理。
     */
    public static String converTime(String time, String pattern, TimeZone timeZone) {
        Date date = parseServerTime(time, timeZone);
        // An empty or unparseable time is returned unchanged, so callers still get something to
        // show. A null time gives null back.
        if (date == null) return time;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    /**
     * 同 {@link #converTime(String, String, TimeZone)}
     */
    public static String converTimes(String time, String pattern, TimeZone timeZone) {
        return converTime(time, pattern, timeZone);
    }

    private static Date parseServerTime(String time, TimeZone timeZone) {
        if (time == null || time.length() == 0) return null;
        String t = time.trim();
        String[] patterns;
        // A 'T' marks the ISO form; anything else is tried as a date with an optional time.
        if (t.contains("T")) {
            // A trailing Z is rewritten as +0000, so every offset reaches the patterns in one
            // numeric form: 2020-01-02T00:30:00Z becomes 2020-01-02T00:30:00+0000.
            if (t.endsWith("Z")) t = t.substring(0, t.length() - 1) + "+0000";
            // Removes the colon from a trailing offset: +08:00 becomes +0800.
            t = t.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            // Cuts fractions to three digits to match the SSS field: .123456 becomes .123.
            t = t.replaceAll("(\\.\\d{3})\\d+", "$1");
            // Longer patterns come first because parse(String) accepts a matching prefix. If the
            // plain seconds pattern were tried first, it would read 2020-01-02T00:30:00.123+0000
            // and silently drop the fraction and the offset. Without an offset, the time is taken
            // in timeZone.
            patterns = new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};
        } else {
            // DEFAULT_PATTERN comes first for the same prefix reason: yyyy-MM-dd alone would
            // accept 2020-01-02 08:30 and drop the time.
            patterns = new String[]{DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        }
        for (String p : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.getDefault());
            format.setTimeZone(timeZone);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * "yyyy-MM-dd-HH-mm-ss" 形式的当地时间转为秒级时间戳字符串；"24-00-00" 表示次日零点
     */
    public static String dataOne(String time) {
        // Parsing is lenient by default, so 2020-01-02-24-00-00 rolls over to midnight of
        // 2020-01-03. The zone is the device default, and the division truncates to whole seconds.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        try {
            Date date = sdr.parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty string, not null, is returned when the time does not parse.
        return "";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒时间戳字符串
     */
    public static String dataThree(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA);
        try {
            Date date = sdr.parse(time);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时长（秒）格式化为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String StringForTime(int time) {
        // Example: 3725 seconds gives 1:02:05, while 125 gives 02:05. Hours are not padded and not
        // capped at 24.
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * "yyyy-MM-dd HH:mm" 加上若干分钟
     */
    public static String addDateMinut(String day, int minute) {
        return addDate(day, "yyyy-MM-dd HH:mm", Calendar.MINUTE, minute);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 加上若干秒
     */
    public static String addDateSecond(String day, int second) {
        return addDate(day, DEFAULT_PATTERN, Calendar.SECOND, second);
    }

    /**
     * Shared by addDateMinut and addDateSecond. It parses with the pattern, shifts the given
     * Calendar field, and formats with the same pattern, so the output has the input's shape.
     * Calendar carries overflow across units: 2020-01-01 23:50 plus 15 minutes gives 2020-01-02
     * 00:05. Null is returned when day does not parse.
     */
    private static String addDate(String day, String pattern, int field, int amount) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = format.parse(day);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(field, amount);
            return format.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
