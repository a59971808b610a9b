/*
 * Five integer cache-strategy codes, with a source-retained @IntDef that lets lint restrict
 * annotated int parameters to exactly these values.
 */
package com.jallanix.common.arch.imgaEngine;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 缓存策略
 */
public interface CacheStrategy {
    int ALL = 0;
    int NONE = 1;
    int RESOURCE = 2;
    int DATA = 3;
    int AUTOMATIC = 4;

    @IntDef({ALL, NONE, RESOURCE, DATA, AUTOMATIC})
    @Retention(RetentionPolicy.SOURCE)
    @interface Strategy {
    }
}
