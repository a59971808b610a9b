/*
 * Each public method forwards to the matching onState method of JzvdStd, so the view's visual
 * state follows whatever the external player reports. The methods keep no state of their own and
 * need no particular call order.
 */
package com.jallanix.student.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Live-video view for LiveMediaInterface players: the player reports its state back through
 * onPreparing, onPlaying and onPause, and reads the url from jzDataSource.
 */
public class CustomLiveVideoView extends JzvdStd {

    public CustomLiveVideoView(Context context) {
        super(context);
    }

    public CustomLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPreparing() {
        onStatePreparing();
    }

    public void onPlaying() {
        onStatePlaying();
    }

    public void onPause() {
        onStatePause();
    }
}
