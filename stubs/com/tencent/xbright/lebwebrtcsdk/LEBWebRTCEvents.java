// Stand-in for the Tencent LEB WebRTC SDK (com.tencent.xbright.lebwebrtcsdk, not served; native WebRTC):
// the player's events.
package com.tencent.xbright.lebwebrtcsdk;

import java.nio.ByteBuffer;

public interface LEBWebRTCEvents {

    enum ConnectionState {
        STATE_BEGIN,
        STATE_OFFER_CREATED,
        STATE_ICE_COMPLETED,
        STATE_WEBRTC_CONNECTED,
        STATE_FIRST_FRAME_RENDERED,
        STATE_WEBRTC_TIMEOUT
    }

    void onEventOfferCreated(String offerSdp);

    void onEventResolutionChanged(int width, int height);

    void onEventConnected();

    void onEventConnectFailed(ConnectionState state);

    void onEventDisconnect();

    void onEventFirstPacketReceived(int width);

    void onEventFirstFrameRendered();

    void onEventSEIReceived(ByteBuffer byteBuffer);

    void onEventStatsReport(LEBWebRTCStatsReport report);
}
