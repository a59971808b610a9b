// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served; native player/pusher that cannot run here):
// the pusher's settings.
package com.tencent.rtmp;

public class TXLivePushConfig {

    private int homeOrientation = 1;
    private int videoEncodeGop = 3;

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setVideoEncodeGop(int videoEncodeGop) {
        this.videoEncodeGop = videoEncodeGop;
    }

    public int getHomeOrientation() {
        return homeOrientation;
    }

    public int getVideoEncodeGop() {
        return videoEncodeGop;
    }
}
