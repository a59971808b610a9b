// Stand-in for the Tencent LEB WebRTC SDK (com.tencent.xbright.lebwebrtcsdk, not served; native WebRTC):
// the player's settings.
package com.tencent.xbright.lebwebrtcsdk;

public class LEBWebRTCParameters {

    private String streamUrl;
    private boolean hwDecode;
    private boolean encryptionDisabled;
    private boolean seiCallback;
    private int connectionTimeOutInMs;
    private int statsReportPeriodInMs;
    private int audioFormat;

    public void enableHwDecode(boolean enable) {
        this.hwDecode = enable;
    }

    public void disableEncryption(boolean disable) {
        this.encryptionDisabled = disable;
    }

    public void enableSEICallback(boolean enable) {
        this.seiCallback = enable;
    }

    public void setConnectionTimeOutInMs(int ms) {
        this.connectionTimeOutInMs = ms;
    }

    public void setStatsReportPeriodInMs(int ms) {
        this.statsReportPeriodInMs = ms;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getConnectionTimeOutInMs() {
        return connectionTimeOutInMs;
    }
}
