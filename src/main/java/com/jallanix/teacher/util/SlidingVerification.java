/*
 * SeekBar that starts a drag only when the finger lands on the thumb, so touches elsewhere cannot
 * make the thumb jump.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar选择性的拒绝滑动事件
 */
public class SlidingVerification extends AppCompatSeekBar {

    public SlidingVerification(Context context) {
        super(context);
    }

    public SlidingVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingVerification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int seekBarLeft = getThumb().getBounds().left;
        int seekBarRight = getThumb().getBounds().right;
        //在滑块左右区域滑动结束事件都可以获取，点击左右回到滑块处无效
        int x = (int) event.getX();
        //只能在滑块滑动块之内进行设置
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: with thumb bounds 40 to 80, a down at x 20 returns false, so the view
            // receives none of that gesture's later events. The y axis is not checked.
            if (x < seekBarLeft || x > seekBarRight) { //如果在seekbar的范围左侧和右侧外不处理事件
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
