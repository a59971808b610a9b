package com.jallanix.ss.mvp.course.mediastream.listener;

/**
 * Callback contract for a media preview: start and stop, size and rotation changes, duration,
 * progress, completion with an error code, pause and resume, and release. onResumed is only
 * meaningful after onPaused.
 */
public interface PreviewStateListener {
    /**
     * 预览开始
     */
    void onStarted();

    /**
     * 预览停止
     */
    void onStopped();

    /**
     * 视频尺寸变化
     * @param width  视频宽度
     * @param height  视频高度
     * @param nShouldRotation  视频需要旋转的角度
     */
    void onSizeChanged(int width, int height, int nShouldRotation);

    /**
     * 获取视频总时长
     * @param duration 视频总时长
     */
    void onDuration(int duration);

    /**
     * 播放进度
     * @param progress 播放进度
     * @param motionTime 视频播放进度
     */
    void onProgress(int progress,long motionTime);

    /**
     * 视频播放完成，回调播放完成状态和错误码
     * @param isSuccess 是否播放完成
     * @param errorCode 错误码
     */
    void onFinish(boolean isSuccess , int errorCode);

    /**
     * 已暂停
     */
    void onPaused();

    /**
     * 已开始 （onPaused() 之后）
     */
    void onResumed();

    /**
     * 直播已释放清理完毕
     */
    void onReleased();

}
