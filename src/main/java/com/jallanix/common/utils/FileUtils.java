/*
 * Thin static facade over Blankj utilcode FileUtils for path lookup, existence checks, directory
 * and file creation, copying, clearing a directory, sizes and listing. Every method forwards its
 * arguments unchanged and returns the library's result.
 */
package com.jallanix.common.utils;

import java.io.File;
import java.util.List;

/**
 * 文件相关（blankj 风格），交给 com.blankj.utilcode.util.FileUtils 完成
 */
public final class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static File getFileByPath(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(filePath);
    }

    public static boolean isFileExists(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean isFileExists(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }

    public static boolean createOrExistsDir(File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }

    /**
     * Any existing file at the path is deleted before an empty one is created, so earlier contents
     * are lost; the File overload below works the same way.
     */
    public static boolean createFileByDeleteOldFile(String filePath) {
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(filePath);
    }

    public static boolean createFileByDeleteOldFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file);
    }

    /**
     * Delegates to the library's generic copy call.
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcFilePath, destFilePath);
    }

    public static boolean deleteAllInDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirPath);
    }

    /**
     * Returns a human-readable size string, not a byte count; getFileSize returns the same form
     * for a single file.
     */
    public static String getDirSize(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.getSize(dirPath);
    }

    public static String getFileSize(File file) {
        return com.blankj.utilcode.util.FileUtils.getSize(file);
    }

    /**
     * With isRecursive true the listing descends into subdirectories; with false it lists only
     * direct children.
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive);
    }
}
