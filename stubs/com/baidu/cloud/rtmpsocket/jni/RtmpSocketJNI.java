// Stand-in for the Baidu RTMP socket SDK (com.baidu.cloud.rtmpsocket.jni, native, not served; no RTMP
// server here). setUp marks the socket connected and reports event 5 (connected); commands and packets
// are counted but go nowhere; release reports event 6 (disconnected).
package com.baidu.cloud.rtmpsocket.jni;

public class RtmpSocketJNI {

    private RtmpSocketEventListener listener;
    private volatile boolean connected;
    private int logLevel;
    private long sentCommands;
    private long sentPackets;

    public void setEventListener(RtmpSocketEventListener listener) {
        this.listener = listener;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setUp(String url, boolean isPublish, boolean enableCmd) {
        connected = url != null && url.startsWith("rtmp://");
        if (listener != null) {
            if (connected) {
                listener.onRtmpSocketEvent(5, 0, null);
            } else {
                listener.onRtmpSocketEvent(0, -1, null);
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void release() {
        boolean was = connected;
        connected = false;
        if (was && listener != null) {
            listener.onRtmpSocketEvent(6, 0, null);
        }
    }

    public void sendRtmpCommand(String name, String[] params, int length) {
        sentCommands++;
    }

    public void sendRtmpPacket(byte[] data, int length, long timestampMs, int channelNumber) {
        sentPackets++;
    }

    public void sendMetadata(int width, int height, double fps, double videoBps, double audioBps, int samplerate) {
    }

    public double getCurrentBandwidthKBps() {
        return 0;
    }

    public double getSendFPS() {
        return 0;
    }
}
