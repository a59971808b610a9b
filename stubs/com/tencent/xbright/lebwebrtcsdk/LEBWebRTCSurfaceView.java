// Stand-in for the Tencent LEB WebRTC SDK (com.tencent.xbright.lebwebrtcsdk, not served; native WebRTC):
// the video view, a plain SurfaceView that keeps the parameters and play state; nothing is connected
// or decoded here, so no event is sent.
package com.tencent.xbright.lebwebrtcsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LEBWebRTCSurfaceView extends SurfaceView {

    private LEBWebRTCParameters params;
    private LEBWebRTCEvents events;
    private String remoteSdp;
    private int scaleType;
    private boolean playing;

    public LEBWebRTCSurfaceView(Context context) {
        super(context);
    }

    public LEBWebRTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void initilize(LEBWebRTCParameters params, LEBWebRTCEvents events) {
        this.params = params;
        this.events = events;
    }

    public void setRemoteSDP(String sdp) {
        this.remoteSdp = sdp;
    }

    public void startPlay() {
        playing = true;
    }

    public void pausePlay() {
        playing = false;
    }

    public void stopPlay() {
        playing = false;
    }

    public void release() {
        playing = false;
        events = null;
    }
}
