/*
 * Adapts the generic VideoPlayController to live streams shown in a TenCentFastVideoView.
 * inflateVideoView creates that view and wires its back and share buttons to the controller
 * listener; most other methods use the view without a null check, so it must run before them.
 * setSource picks the stream URL, restarts the view only when the URL changes, and shows the empty
 * state for a null source. The control and status methods forward directly to matching view calls.
 * On activity destroy, the view's handler is cleaned before all videos are released.
 */
package com.jallanix.student.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jallanix.student.mvp.model.bean.LiveVideoSource;

/**
 * 直播视频播放控制器
 */
public class LiveVideoPlayController extends VideoPlayController<LiveVideoSource> {

    // 播放视图
    private TenCentFastVideoView videoView;

    // 播放地址
    private String pullurl;

    public LiveVideoPlayController(Activity activity, FrameLayout container, VideoPlayController.Listener listener) {
        super(activity, container, listener);
    }



    @Override
    public void setSource(LiveVideoSource videoSource) {
        // A null source shows the empty state and forgets the previous URL.
        if (videoSource == null) {
            showLiveEmpty();
            pullurl = null;
            return;
        }

        String vstyle = videoSource.getVstyle();
        String url = videoSource.getWebRtc_url();

        // Style "3" uses the pull URL; any other style, including null, keeps the WebRTC URL.
        if (TextUtils.equals(vstyle, "3")) {
            url = videoSource.getPull_url_style3();
        }

        // TextUtils.equals treats two nulls as equal. So repeating the same URL, or a null URL
        // after a null source, returns without restarting or hiding the status view.
        if (TextUtils.equals(url, pullurl)) {
            return;
        }

        pullurl = url;
        hideStatusView();

        String title = mTitle;
        videoView.setUp(url, title);
    }

    @Override
    public View inflateVideoView() {
        videoView = new TenCentFastVideoView(mActivity);
        videoView.setOnBackClickListener(v -> {
            if (mListener != null) {
                mListener.onVideoBtnBackClick();
            }
        });

        videoView.setOnShareClickListener(v -> {
            if (mListener != null) {
                mListener.onVideoBtnShareClick();
            }
        });
        return videoView;
    }

    @Override
    public boolean handleBackPressed() {
        return videoView.backPress();
    }

    @Override
    public void handlePausePressed() {
        if (videoView != null) {
            videoView.pauseAction();
        }
    }

    @Override
    public void handlePlayPressed() {
        if (videoView != null) {
            videoView.playAction();
        }
    }

    @Override
    public void closeCamera() {
        videoView.changeStatusToCloseCamera();
    }

    @Override
    public void liveNormal() {
        videoView.changeStatusToClear();
    }

    @Override
    public void leaveRoom() {
        videoView.changeStatusToLeaveRoom();
    }

    @Override
    public void closeMac() {
        videoView.changeStatusToCloseMac();
    }

    @Override
    public void openMac() {
        videoView.changeStatusToOpenMac();
    }

    @Override
    public void destroy() {
        videoView.releaseAllVideos();

        super.destroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        videoView.cleanHandler();
        destroy();
    }
}
