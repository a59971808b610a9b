/*
 * Formats chat timestamps relative to the current date, using the device's default time zone for
 * the calendars.
 */
package com.solbeza.tim.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 聊天时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     *
     * @param timeStamp 秒
     */
    public static String getChatTimeString(long timeStamp) {
        // The input is in seconds; multiplying the long by 1000 gives the milliseconds that Date
        // expects.
        Date date = new Date(timeStamp * 1000);
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            // Days are compared only within the same calendar year. A message from 31 December,
            // viewed on 1 January, therefore falls through to the full yyyy-MM-dd form, not 昨天. A
            // time later today in the same year gives a negative difference and the MM-dd form.
            int days = now.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            } else if (days == 1) {
                return "昨天 " + hm;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
