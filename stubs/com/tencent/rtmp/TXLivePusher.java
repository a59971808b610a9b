// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served; native player/pusher that cannot run here):
// the live pusher. No camera or stream here: it keeps its config, preview view and push state only.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private TXLivePushConfig config;
    private TXCloudVideoView preview;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean mute;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.preview = view;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        this.preview = null;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.pushUrl = url;
        this.pushing = true;
        return 0;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void stopPusher() {
        pushing = false;
        pushUrl = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isPushing() {
        return pushing;
    }
}
