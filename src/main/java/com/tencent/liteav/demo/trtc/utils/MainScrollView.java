/*
 * Detects double taps from raw touch events. OnDoubleClickListener remembers the time of the last
 * ACTION_DOWN and calls its callback when the next one arrives less than 300 ms later.
 */
package com.tencent.liteav.demo.trtc.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 视频画面的触摸工具
 */
public class MainScrollView {

    /**
     * 双击监听：两次按下间隔不超过 300ms 算双击
     */
    public static class OnDoubleClickListener implements View.OnTouchListener {

        private static final long DOUBLE_TIME = 300;
        private final DoubleClickCallback mCallback;
        private long lastDownTime;

        public OnDoubleClickListener(DoubleClickCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long now = System.currentTimeMillis();
                if (now - lastDownTime < DOUBLE_TIME) {
                    // Resetting to 0 makes a third quick tap start a new pair instead of firing
                    // again: downs at 0, 200 and 400 ms fire once.
                    lastDownTime = 0;
                    if (mCallback != null) mCallback.onDoubleClick();
                } else {
                    lastDownTime = now;
                }
            }
            // Always consumes the event, so the view's own touch and click handling never sees
            // these touches.
            return true;
        }

        public interface DoubleClickCallback {
            void onDoubleClick();
        }
    }
}
