/*
 * Runs a bound service that places a draggable floating icon over other apps and reports taps to
 * one listener. showView, called from onCreate, adds the inflated layout to the WindowManager with
 * bottom-right gravity and hides it, so clients must call showWindowBtn after binding to see it.
 * onTouch moves the window by updating the shared params during a drag, separates a tap from a
 * drag on release, and snaps the icon horizontally. Clients reach the instance through MyBinder
 * and drive visibility, icon and placement through the public methods, all of which rely on
 * onCreate having created the view.
 */
package com.jallanix.common.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jallanix.common.R;

import timber.log.Timber;

/**
 * 悬浮窗口
 */
public class WindowManagerService extends Service implements View.OnTouchListener {
    private int startX;
    private int startY;
    private WindowManager wm;
    private View view;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private MyBinder binder = new MyBinder();
    private ImageView imageView;
    private int screenWidth;
    private int leftDistance;
    private long currentMS;
    private int judgeMoveX = 0;
    private int judgeMoveY = 0;
    private int screenHeight;

    @Override
    public void onCreate() {
        showView();
        Timber.i("WindowManagerService onCreate");
        super.onCreate();
    }
    /**
     * 将View加到WindowManager上
     */
    private void showView() {
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen size is captured once at creation and reused by the horizontal snap in ACTION_UP
        // and by showBtnInTop.
        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();


        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度wrap_content
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//悬浮窗不能获取焦点
        params.format = PixelFormat.TRANSLUCENT;
        // From Android O overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use the
        // system alert type, and both need the overlay permission that WindowManagerUtils checks
        // before binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // With BOTTOM|RIGHT gravity, x is the distance from the right edge and y from the bottom,
        // so the start position (0, 150) sits flush right, 150 px above the bottom.
        params.gravity = Gravity.BOTTOM| Gravity.RIGHT;
        params.x = 0;
        params.y = 150;
        view = View.inflate(this, R.layout.public_window_manager_view, null);
        imageView = view.findViewById(R.id.iv_manager);
        imageView.setOnTouchListener(this);
        wm.addView(view, params);
        // The window is added hidden and appears only when showWindowBtn runs.
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Timber.i("windowmanagerx:" + params.x + "y:" + params.y);
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                // Drag accumulators start at zero and grow with each move;
                // ACTION_UP compares them with 20.
                judgeMoveX = 0;
                judgeMoveY = 0;
                currentMS = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Because startX and startY are reset after every move, each addition is only the
                // step since the previous event, so the totals are the path length travelled on
                // each axis.
                judgeMoveX += Math.abs(event.getRawX() - startX);
                judgeMoveY += Math.abs(event.getRawY() - startY);
                //处理拖动逻辑
                int distanceX = (int) (event.getRawX() - startX);
                int distanceY = (int) (event.getRawY() - startY);
                Timber.i("windowmanager distance x:" + distanceX + "y:" + distanceY);
                // leftDistance keeps the last raw x plus half the view width, the threshold that
                // the release step compares params.x against.
                leftDistance = (int) event.getRawX() + view.getMeasuredWidth() / 2;
                // Subtracting makes the window follow the finger because offsets count from the
                // right and bottom edges: a move of 10 px to the right gives distanceX 10 and
                // lowers x by 10, pulling the window 10 px toward the right edge.
                params.x -= distanceX;
                params.y -= distanceY;//此处控制悬浮窗在屏幕上的位置
                wm.updateViewLayout(view, params);//更新移动后的位置
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A release counts as a drag only when the press lasted over 200 ms and either
                // axis travelled more than 20 px; a quick or short press is treated as a tap and
                // forwarded to the listener.
                if (System.currentTimeMillis() - currentMS > 200 && (judgeMoveX > 20 || judgeMoveY > 20)) {//判断点下去后抬起来的时间和位移距离，如果超过200毫秒且距离过大，则认为是拖动，否则为点击
                } else {
                    Timber.i("响应了点击事件");
                    if (mWindowManagerServiceLisenter != null) {
                        mWindowManagerServiceLisenter.onClickBtn();
                    }
                }
                // Example: screen width 1080, view width 100 and last raw x 900 give leftDistance
                // 950; with params.x at 100 the else branch sets x to 0, snapping the icon against
                // the right edge.
                if (params.x > leftDistance) {
                    params.x = screenWidth - view.getMeasuredWidth() / 2;
                } else {
                    params.x = 0;
                }
                wm.updateViewLayout(view, params);//更新移动后的位置

                break;
            }
        }
        // Returning true consumes the press so the image keeps receiving the MOVE and UP events of
        // the same gesture.
        return true;

    }

    private WindowManagerServiceLisenter mWindowManagerServiceLisenter;

    public void setmWindowManagerServiceLisenter(WindowManagerServiceLisenter mWindowManagerServiceLisenter) {
        this.mWindowManagerServiceLisenter = mWindowManagerServiceLisenter;
    }

    public interface WindowManagerServiceLisenter {
        public void onClickBtn();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returned from onBind to local clients; getService hands back this instance so callers invoke
     * its methods directly in the same process.
     */
    public class MyBinder extends Binder {
        public WindowManagerService getService() {
            return WindowManagerService.this;
        }
    }

    @Override
    public void onDestroy() {
        // The view is removed only if showView got as far as creating it, and the listener is
        // dropped so the service no longer holds a reference to the client.
        if (wm != null && view != null) {
            wm.removeView(view);
        }
        mWindowManagerServiceLisenter = null;
        super.onDestroy();
    }

    /**
     * 隐藏悬浮窗
     */
    public void hiddenWindowBtn() {
        view.setVisibility(View.GONE);
    }

    /**
     * 显示悬浮窗
     */
    public void showWindowBtn() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 设置显示图标
     */
    public void setImageSrc(int id) {
        imageView.setImageResource(id);
    }

    /**
     * 位置显示在上
     */
    public void showBtnInTop() {
        params.x = 0;
        // Since y counts from the bottom, screenHeight - 300 puts the icon near the top: on a 1920
        // px screen y becomes 1620, while x returns to 0 at the right edge.
        params.y = screenHeight - 300;
        wm.updateViewLayout(view, params);
    }
}
