/*
 * Single-method info callback; its two int constants are shared interface codes.
 */
package com.jallanix.ss.mvp.course.mediastream.listener;

public interface SessionInfoListener {
    int INFO_QOS_BITRATE_INCREASED = 1;
    int INFO_QOS_BITRATE_DECREASED = 2;

    void onInfo(int what, int value);
}
