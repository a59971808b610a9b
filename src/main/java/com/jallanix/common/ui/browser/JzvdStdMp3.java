/*
 * Plays audio with JzvdStd. When playback starts it makes the thumbnail image visible again, after
 * the base class has applied its playing state.
 */
package com.jallanix.common.ui.browser;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 音频播放器：JzvdStd 播放 mp3，画面区域只显示封面
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        // super runs first so its view changes are in place before the thumbnail is shown again.
        super.onStatePlaying();
        thumbImageView.setVisibility(VISIBLE);
    }
}
