package com.jallanix.ss.mvp.course.mediastream.listener;

/**
 * 处理结果回调
 **/
public interface ProcessStateListener {
    /**
     * 处理完毕回调
     * @param isSuccess 是否处理完毕
     * @param code  错误码
     */
    void onFinish(boolean isSuccess, int code);

    /**
     * 处理进度
     * @param progress  处理进度
     */
    void onProgress(int progress);
}
