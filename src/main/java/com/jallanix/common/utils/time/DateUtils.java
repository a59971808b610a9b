/*
 * Converts between date strings and timestamps, mostly in the "yyyy-MM-dd HH:mm:ss" pattern, and
 * builds a relative "time ago" label. Every call builds its own SimpleDateFormat with the default
 * locale and default time zone, so no formatter is shared between threads. Some methods return the
 * input unchanged when parsing fails; dateToStamp and StringToDate throw ParseException to the
 * caller instead.
 */
package com.jallanix.common.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getTodayDateTime() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 今天，如 3月15日
     */
    public static String getTodayDateTimes() {
        return new SimpleDateFormat("M月d日", Locale.getDefault()).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的日期，如 3月15日；解析失败原样返回
     */
    public static String getTodayDateTimes(String time) {
        // If the input is unparseable or null, the catch returns it as-is, so callers may get back
        // null or the raw text.
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
            return new SimpleDateFormat("M月d日", Locale.getDefault()).format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * 毫秒转为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒时间戳字符串
     */
    public static String dateToStamp(String time) throws ParseException {
        // The result is epoch milliseconds for the time read in the default time zone. For
        // example, the epoch start written out in a UTC zone gives "0".
        Date date = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
        return String.valueOf(date.getTime());
    }

    /**
     * yyyy-MM-dd HH:mm 转为 yyyy-MM-dd HH:mm:ss
     */
    public static String StringToDate(String time) throws ParseException {
        // Seconds are always filled in as zero, so "HH:mm" input comes back as "HH:mm:00".
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time);
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间的相对描述：刚刚、n分钟前、n小时前、n天前，超过 30 天为日期
     */
    public static String differenceText(String time, String now) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // The difference is in milliseconds. If time is later than now, it is negative, so
            // minute is below 1 and the result is "刚刚".
            long diff = format.parse(now).getTime() - format.parse(time).getTime();
            // Integer division truncates at each step. A 90-minute difference gives minute 90,
            // then hour 1, so the result is "1小时前". A 30-day difference passes every check and
            // falls through to the date.
            long minute = diff / 60000;
            if (minute < 1) return "刚刚";
            if (minute < 60) return minute + "分钟前";
            long hour = minute / 60;
            if (hour < 24) return hour + "小时前";
            long day = hour / 24;
            if (day < 30) return day + "天前";
            // Returns the first ten characters of time, i.e. its yyyy-MM-dd part.
            return time.substring(0, 10);
        } catch (ParseException | NullPointerException | StringIndexOutOfBoundsException e) {
            return time;
        }
    }
}
