package com.jallanix.student.video;

import android.view.SurfaceView;

/**
 * Defines the contract a live-playback backend fulfils for a CustomLiveVideoView: build the
 * rendering surface, start, pause, set screen orientation and release resources. The view is kept
 * in a public field for subclasses.
 */
public abstract class LiveMediaInterface {
    public static SurfaceView SAVED_SURFACE;

    // 显示视图
    public CustomLiveVideoView videoView;

    public LiveMediaInterface(CustomLiveVideoView videoView) {
        this.videoView = videoView;
    }

    // 创建视图
    public abstract SurfaceView createSurfaceView();

    // 开始播放
    public abstract void start();

    // 暂停
    public abstract void pause();

    // 设置屏幕方向
    public abstract void screenOrientation(int orientation);

    // 释放资源
    public abstract void release();
}
