/*
 * Receives events from the two-way RTMP signalling link: connection, errors, and one method per
 * signal kind, each naming the sending user and stream.
 */
package com.baidu.cloud.rtmpsocket;

/**
 * 双向 RTMP 信令的回调
 */
public interface BidirectRtmpEventListener {

    void onSessionConnected();

    void onCallSignal(String fromUserId, String fromStreamUrl);

    void onCancelSignal(String fromUserId, String fromStreamUrl);

    /**
     * responseCode is the raw int, and BidirectRtmpMessage.ResponseCode.fromCode turns it into the
     * enum.
     */
    void onResponseSignal(String fromUserId, String fromStreamUrl, int responseCode);

    void onAckSignal(String fromUserId, String fromStreamUrl);

    void onKickSignal(String fromUserId, String fromStreamUrl);

    void onByeSignal(String fromUserId, String fromStreamUrl);

    void onPingSignal(String fromUserId, String fromStreamUrl, String messageExtJson);

    void onInfoSignal(String fromUserId, String fromStreamUrl, String messageExtJson);

    void onSessionError(int errorCode);
}
