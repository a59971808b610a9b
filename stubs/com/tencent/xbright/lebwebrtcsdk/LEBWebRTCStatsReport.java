// Stand-in for the Tencent LEB WebRTC SDK (com.tencent.xbright.lebwebrtcsdk, not served; native WebRTC):
// a statistics report.
package com.tencent.xbright.lebwebrtcsdk;

public class LEBWebRTCStatsReport {
    public long playTimeMs;
    public int videoFps;
    public long videoBitrate;
    public long audioBitrate;
}
