// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// the meeting events.
package com.valvirex.sdk.otf;

import android.graphics.Bitmap;

import com.valvirex.sdk.model.AIParam;

import java.util.List;

public interface NemoSDKListener {

    enum CallState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    enum ContentState {
        CONTENT_START,
        CONTENT_STOP
    }

    enum NemoDualState {
        NEMO_DUAL_STAT_IDLE,
        NEMO_DUAL_STATE_RECEIVING,
        NEMO_DUAL_STATE_NOBANDWIDTH,
        NEMO_DUAL_STATE_WRONGSTATE
    }

    void onContentStateChanged(ContentState state);

    void onNewContentReceive(Bitmap bitmap);

    void onCallFailed(int errorCode);

    void onCallStateChange(CallState state, String reason);

    void onVideoDataSourceChange(List<VideoInfo> videoInfos);

    void onConfMgmtStateChanged(int callIndex, String operation, boolean isMuteDisable);

    void onRecordStatusNotification(int callIndex, boolean isStart, String displayName);

    void onKickOut(int code, int reason);

    void onRosterChange(RosterWrapper rosterWrapper);

    void onNetworkIndicatorLevel(int level);

    void onVideoStatusChange(int videoStatus);

    void onIMNotification(int index, String type, String values);

    void onCallReceive(String callInfo, String number, int callIndex);

    void onDualStreamStateChange(int callIndex, NemoDualState state, int reason, String info);

    void onAiFace(AIParam param, boolean isTraced);
}
