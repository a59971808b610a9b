/*
 * Static pass-through that converts a Uri to a File through utilcode's UriUtils; the class cannot
 * be instantiated.
 */
package com.jallanix.common.utils;

import android.net.Uri;

import java.io.File;

/**
 * Uri 相关（blankj 风格），交给 com.blankj.utilcode.util.UriUtils 完成
 */
public final class UriUtils {

    private UriUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static File uri2File(Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
