package com.jallanix.common.utils.constants;

/**
 * desc   : 自定义时间类型
 */
public interface CacheConstants {
    /**
     * All values are in seconds, so DAY is 86400 and HOUR is 3600; multiply by 1000 where
     * milliseconds are needed.
     */
    int SEC = 1;                   // 1 秒

    int MIN = 60 * SEC;          // 1 分钟

    int HOUR = 60 * MIN;        // 1 小时

    int DAY = 24 * HOUR;        // 1 天
}
