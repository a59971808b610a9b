// Stand-in for the Baidu RTMP socket SDK (com.baidu.cloud.rtmpsocket.jni, native, not served): its event callback.
package com.baidu.cloud.rtmpsocket.jni;

public interface RtmpSocketEventListener {
    void onRtmpSocketEvent(int eventCode, int argCode, String[] pArg);
}
