/*
 * Turns a byte count into a short size string, stepping by 1024 and using two decimals; zero and
 * negative counts give 0B.
 */
package com.solbeza.tim.tuikit.utils;

import java.text.DecimalFormat;

public class FileUtil {

    /**
     * 字节数转成 B/KB/MB/GB
     */
    public static String FormetFileSize(long fileS) {
        // The pattern always prints two decimals, so 1536 gives 1.50KB. Values under 1024 skip the
        // pattern and print plain bytes, such as 500B.
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS <= 0) {
            return "0B";
        } else if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }
}
