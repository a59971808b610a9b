/*
 * Reads a whole file into bytes through a stream and writes bytes through a file channel, with
 * flags to append and to force data to disk. Both calls are delegated to Blankj utilcode
 * FileIOUtils, and the class cannot be instantiated.
 */
package com.jallanix.common.utils;

import java.io.File;

/**
 * 文件读写相关（blankj 风格），交给 com.blankj.utilcode.util.FileIOUtils 完成
 */
public final class FileIOUtils {

    private FileIOUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static byte[] readFile2BytesByStream(File file) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(file);
    }

    public static boolean writeFileFromBytesByChannel(File file, byte[] bytes, boolean append, boolean isForce) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByChannel(file, bytes, append, isForce);
    }
}
