/*
 * Converts a UTC timestamp string into text in a caller-chosen pattern and time zone, falling back
 * to the current time when the input is null or cannot be parsed.
 */
package com.jallanix.common.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeSelectUtils {

    public static String converTime(String ms,String timePattern ,TimeZone timeZone){
        long time =0;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
        // A null input formats the current time in the requested zone.
        if(ms == null){
            time = System.currentTimeMillis();
        }else {
            try {
                // 这个是服务器给返回的时间格式，是UTC时间的字符串
                sdf2.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
                Date date = sdf2.parse(ms);//将String类型变量时间，按照原格式，转换为date对象
                time = date.getTime();//将最终目标时间也变成时间戳
            } catch (Exception e) {
                // 这个是如果服务器给返回的不是UTC时间的字符串，就不用转换了,直接拿系统时间返回即可
                time = System.currentTimeMillis();
                // 获取系统时区，
                TimeZone timeZone1 = TimeZone.getDefault();
                // 设置时区
                sdf.setTimeZone(timeZone1);
                // On a parse failure the current time is formatted in the default zone, and the
                // timeZone argument is ignored.
                String timeStr = sdf.format(time);
                return timeStr;
            }
        }
        sdf.setTimeZone(timeZone);
        return sdf.format(time);
    }
}
