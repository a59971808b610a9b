/*
 * Builds the meeting screen in code as two stacked full-size layers over a black root. One layer
 * shows the meeting number while calling; the other holds the participant grid, a shared-content
 * image and a status line. The host switches layers with showOutgoingContainer and
 * showVideContainer and forwards SDK events to the on... methods. The recording flag and network
 * level live in fields and are merged into the status text by updateStatus. The methods that touch
 * views check for null first, so calls made before onCreateView change no view.
 */
package com.jalrovik;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrovik.view.CustomVideoView;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.List;

/**
 * 视频会议画面：呼叫中显示会议号，接通后显示会议画面（本地与远端画面格、共享内容、网络与录制状态）。
 * 参数：meetingNumber 会议号，myDisplayName 本人名称
 */
public class VideoFragment extends Fragment {

    /**
     * Both are read from the arguments Bundle in onCreateView. They stay null when no arguments
     * were set, and the calling text then shows an empty number.
     */
    private String meetingNumber;
    private String myDisplayName;
    private FrameLayout outgoingContainer;
    private FrameLayout videoContainer;
    private CustomVideoView videoView;
    private ImageView contentView;
    private TextView statusView;
    private boolean recording;
    /**
     * Starts at 4 and is shown as is by updateStatus. MicPhoneResource puts it back to 4, and
     * onNetworkIndicatorLevel overwrites it with whatever level arrives.
     */
    private int networkLevel = 4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before any view is built because the calling text and the local
        // tile's name depend on them.
        Bundle args = getArguments();
        if (args != null) {
            meetingNumber = args.getString("meetingNumber");
            myDisplayName = args.getString("myDisplayName");
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        outgoingContainer = new FrameLayout(inflater.getContext());
        TextView calling = new TextView(inflater.getContext());
        calling.setTextColor(Color.WHITE);
        calling.setGravity(Gravity.CENTER);
        calling.setText("正在呼叫 " + (meetingNumber == null ? "" : meetingNumber));
        outgoingContainer.addView(calling, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(outgoingContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoContainer = new FrameLayout(inflater.getContext());
        videoView = new CustomVideoView(inflater.getContext());
        // The local tile gets a fresh VideoInfo that carries only the display name, replacing the
        // empty default the grid creates for itself.
        VideoInfo local = new VideoInfo();
        local.setRemoteName(myDisplayName);
        videoView.setLocalVideoInfo(local);
        videoContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Add order sets drawing order: a visible content image covers the grid, and the status
        // text, added last, draws on top of both.
        contentView = new ImageView(inflater.getContext());
        contentView.setVisibility(View.GONE);
        videoContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusView = new TextView(inflater.getContext());
        statusView.setTextColor(Color.WHITE);
        videoContainer.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Hidden at first, so the calling layer shows until showVideContainer is called.
        videoContainer.setVisibility(View.GONE);
        root.addView(videoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * 呼叫中
     */
    public void showOutgoingContainer() {
        // Null only before onCreateView. Both containers are assigned together there, so checking
        // one covers the next two lines.
        if (outgoingContainer == null) return;
        outgoingContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
    }

    /**
     * 已接通
     */
    public void showVideContainer() {
        if (videoContainer == null) return;
        outgoingContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
    }

    public void onVideoDataSourceChange(List<VideoInfo> videoInfos) {
        if (videoView != null) videoView.setRemoteVideoInfos(videoInfos);
    }

    /**
     * Only CONTENT_STOP is acted on; other states leave the content image as it is.
     */
    public void onContentStateChanged(NemoSDKListener.ContentState state) {
        if (contentView == null) return;
        if (state == NemoSDKListener.ContentState.CONTENT_STOP) {
            contentView.setImageDrawable(null);
            contentView.setVisibility(View.GONE);
        }
    }

    public void onNewContentReceive(Bitmap bitmap) {
        if (contentView == null) return;
        contentView.setImageBitmap(bitmap);
        // A null bitmap clears the image and hides the layer; any other bitmap shows it over the
        // grid.
        contentView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The arguments are not used; the event only refreshes the status text from the current
     * recording flag and network level.
     */
    public void onConfMgmtStateChanged(int callIndex, String operation, boolean isMuteDisable) {
        updateStatus();
    }

    public void onRecordStatusNotification(int callIndex, boolean isStart, String displayName) {
        recording = isStart;
        updateStatus();
    }

    public void onNetworkIndicatorLevel(int level) {
        networkLevel = level;
        updateStatus();
    }

    public void handleAiFaceChanged(AIParam param, boolean isTraced) {
    }

    private void updateStatus() {
        if (statusView == null) return;
        // Example: with recording true and level 2 the text is "录制中 网络 2"; with recording false it
        // is "网络 2".
        statusView.setText((recording ? "录制中 " : "") + "网络 " + networkLevel);
    }

    public void releaseResource() {
        // Hands the grid a null list of remote infos; the content and status views are left alone.
        if (videoView != null) videoView.setRemoteVideoInfos(null);
    }

    public void releaseSwitchResource() {
        if (contentView != null) contentView.setImageDrawable(null);
    }

    public void RecordVideoResource() {
        // Clears the flag without calling updateStatus, so the shown text keeps its old value
        // until the next status event.
        recording = false;
    }

    public void MicPhoneResource() {
        // Puts the level back to its initial 4, again without refreshing the shown text.
        networkLevel = 4;
    }
}
