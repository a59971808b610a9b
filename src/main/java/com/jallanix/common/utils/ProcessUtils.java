/*
 * Static pass-throughs to utilcode's ProcessUtils that tell whether the current process is the
 * app's main process and what the current process is called.
 */
package com.jallanix.common.utils;

/**
 * 进程相关（blankj 风格），交给 com.blankj.utilcode.util.ProcessUtils 完成
 */
public final class ProcessUtils {

    private ProcessUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isMainProcess() {
        return com.blankj.utilcode.util.ProcessUtils.isMainProcess();
    }

    public static String getCurrentProcessName() {
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }
}
