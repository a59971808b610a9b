// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served; native player/pusher that cannot run here):
// the live player. Nothing is decoded here: it keeps the view, listener and play state only.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores playType and never calls the listener, unlike LiteAV, which picks the protocol by
     * playType and reports play events.
     */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        this.url = playUrl;
        this.playing = true;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
