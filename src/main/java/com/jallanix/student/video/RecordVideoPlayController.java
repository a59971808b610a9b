/*
 * Plays a recorded video inside the frame given to the base controller, using a Jzvd-based player
 * view. inflateVideoView creates that view and forwards its progress, back and share events to the
 * listener. setSource then loads a URL into the same view, so it must run after inflation. Back
 * and pause presses go to Jzvd's static calls, and the activity's destroy event releases every
 * Jzvd video before the base controller is torn down.
 */
package com.jallanix.student.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.jzvd.Jzvd;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.student.mvp.model.bean.RecordVideoSource;

public class RecordVideoPlayController
        extends VideoPlayController<RecordVideoSource.Source> {

    /**
     * Assigned only in inflateVideoView and null until then, so setSource called earlier would
     * throw a NullPointerException.
     */
    private CustomRecordVideoView jzvdStd;

    public RecordVideoPlayController(
            Activity activity,
            FrameLayout videoView,
            VideoPlayController.Listener listener) {
        super(activity, videoView, listener);
    }

    @Override
    public void setSource(RecordVideoSource.Source source) {
        // A null source shows the empty-record status and plays nothing.
        if (source == null) {
            showRecordEmpty();
            return;
        }

        hideStatusView();

        String video_url = source.getVideo_url();
        // When vstyle is "3", the style-3 URL replaces the default one; any other value, including
        // null, keeps video_url, since TextUtils.equals accepts nulls.
        if (TextUtils.equals(source.getVstyle(), "3")) {
            video_url = source.getVideo_url_style3();
        }

        String video_thumb_url = source.getVideo_thumb_url();

        // Binds the chosen URL and mTitle first, then starts playback through both the start
        // button and startVideo; the thumbnail is loaded afterwards into the player's own thumb
        // view.
        jzvdStd.setUp(video_url, mTitle);
        jzvdStd.startButton.performClick();
        jzvdStd.startVideo();
        ImageLoaderUtils.loadImage(mActivity, video_thumb_url, jzvdStd.thumbImageView);
    }

    @Override
    public View inflateVideoView() {
        jzvdStd = new CustomRecordVideoView(mActivity);
        jzvdStd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The mode argument is dropped, so only position and duration reach the listener, and
        // nothing happens when no listener is set.
        jzvdStd.setOnProgressListener(new CustomRecordVideoView.OnProgressListener() {
            @Override
            public void onProgress(int mode, long position, long duration) {
                if (mListener != null) {
                    mListener.onVideoProgress(position, duration);
                }
            }
        });
        jzvdStd.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onVideoBtnBackClick();
                }
            }
        });
        jzvdStd.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onVideoBtnShareClick();
                }
            }
        });
        return jzvdStd;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns Jzvd's answer so the caller can tell whether the player took the back press.
        return Jzvd.backPress();
    }

    @Override
    public void handlePausePressed() {
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void leaveRoom() {

    }

    @Override
    public void closeMac() {

    }

    @Override
    public void openMac() {

    }

    @Override
    public void closeCamera() {

    }

    @Override
    public void liveNormal() {

    }

    @Override
    public void handlePlayPressed() {

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate(LifecycleOwner source) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause(LifecycleOwner source) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner source) {
        // Releases the players before the base teardown, so no video keeps playing once the
        // controller is destroyed.
        Jzvd.releaseAllVideos();
        destroy();
    }
}
