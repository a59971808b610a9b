/*
 * Host contract for the meeting window: it supplies the container view and the activity, and it
 * receives maximize, minimize and dismiss events, which do nothing unless overridden.
 */
package com.jalrovik;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 视频会议窗口的宿主：提供放会议画面的容器和所在 activity，接收窗口放大、缩小、关闭
 */
public interface IJalroVikTarget {

    View provideContainerView();

    FragmentActivity provideActivity();

    default void onMeetingWindowMaximize() {
    }

    default void onMeetingWindowMinimize() {
    }

    default void onMeetingWindowDismiss() {
    }
}
