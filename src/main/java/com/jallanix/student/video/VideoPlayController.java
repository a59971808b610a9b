/*
 * Base for video controllers that put a subclass-provided video view into a host layout and cover
 * it with a shared status panel. The constructor looks up the videoView and videoStatus frames in
 * root, adds the view from inflateVideoView when it is not null, inflates the status layout with
 * back and share buttons that report to the Listener, and starts in the loading state. The show
 * methods switch that one panel between loading, error and text-only messages, while subclasses
 * supply the source, back, pause, play and live-state handling.
 */
package com.jallanix.student.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.student.R;

public abstract class VideoPlayController<T> implements LifecycleObserver {
    protected Activity mActivity;
    private FrameLayout mRoot;
    private FrameLayout videoView;
    private FrameLayout statusView;
    /**
     * Never null, because setVideoTitle turns null or empty into an empty string.
     */
    protected String mTitle = "";
    protected Listener mListener;

    public VideoPlayController(Activity activity, FrameLayout root, Listener listener) {
        mActivity = activity;
        mRoot = root;
        mListener = listener;

        videoView = mRoot.findViewById(R.id.videoView);
        statusView = mRoot.findViewById(R.id.videoStatus);

        // Called from this constructor before the subclass's own fields are initialised, so it may
        // only rely on the activity, root and listener stored above.
        View child = inflateVideoView();
        if (child != null) {
            videoView.addView(child, new FrameLayout.LayoutParams(-1, -1));
        }

        // Attaches the status layout to statusView, so the iv_back, tv_share, iv_status and
        // tv_status lookups search within it.
        LayoutInflater.from(activity).inflate(R.layout.student_video_status, statusView, true);

        statusView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onVideoBtnBackClick();
            }
        });
        statusView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onVideoBtnShareClick();
            }
        });

        // Each controller begins in the loading state until a subclass hides the panel or shows
        // another state.
        showLoading();
    }

    public abstract View inflateVideoView();

    public abstract void setSource(T source);

    /**
     * Text-only states hide the status image so only the message shows; each one also makes the
     * panel visible.
     */
    public void showLiveEmpty() {
        statusView.setVisibility(View.VISIBLE);
        statusView.findViewById(R.id.iv_status).setVisibility(View.GONE);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(mActivity.getString(R.string.student_video_status_not_start));
    }

    public void showLivingEnd() {
        statusView.setVisibility(View.VISIBLE);
        statusView.findViewById(R.id.iv_status).setVisibility(View.GONE);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(mActivity.getString(R.string.student_video_status_living_end));
    }

    public void showRecordEmpty() {
        statusView.setVisibility(View.VISIBLE);
        statusView.findViewById(R.id.iv_status).setVisibility(View.GONE);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(mActivity.getString(R.string.student_video_status_no_record));
    }

    public void showStatus(String text) {
        statusView.setVisibility(View.VISIBLE);
        statusView.findViewById(R.id.iv_status).setVisibility(View.GONE);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(text);
    }

    /**
     * Loading and error share one image view: loading shows an animated image and error a static
     * one.
     */
    public void showLoading() {
        statusView.setVisibility(View.VISIBLE);
        ImageView iv = statusView.findViewById(R.id.iv_status);
        iv.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadGifImage(mActivity, R.drawable.icon_unit_live_loding, iv);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(mActivity.getString(R.string.student_video_status_loading));
    }

    public void showError() {
        statusView.setVisibility(View.VISIBLE);
        ImageView iv = statusView.findViewById(R.id.iv_status);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.icon_unit_live_failed);
        ((TextView) statusView.findViewById(R.id.tv_status)).setText(mActivity.getString(R.string.student_video_status_error));
    }

    public void hideStatusView() {
        statusView.setVisibility(View.GONE);
    }

    public void setVideoTitle(String title) {
        mTitle = TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * 返回上一级
     *
     * @return 返回值代表是否拦截返回键，true拦截，false不拦截
     */
    public abstract boolean handleBackPressed();

    /**
     * 暂停
     */
    public abstract void handlePausePressed();

    /**
     * 继续
     */
    public abstract void handlePlayPressed();

    /**
     * 离开直播课程
     */
    public abstract void leaveRoom();

    /**
     * 关闭摄像头
     */
    public abstract void closeCamera();

    /**
     * 关闭MAC
     */
    public abstract void closeMac();

    /**
     * 开启MAC
     */
    public abstract void openMac();

    public abstract void liveNormal();

    public interface Listener {
        void onVideoProgress(long progress, long duration);

        void onVideoBtnBackClick();

        void onVideoBtnShareClick();

    }

    /**
     * Clears only the activity and root references; the show methods read strings through
     * mActivity, so they belong before this call.
     */
    public void destroy() {
        mActivity = null;
        mRoot = null;
    }
}
