/*
 * Turns touches on a five-button directional pad into ControlAction values for a single
 * OnControlListener. The layout intercepts every touch and feeds it to a gesture detector. A fling
 * is classified by its dominant axis. A confirmed tap is hit-tested against recorded screen
 * rectangles and replayed as performClick, which reaches onClick and maps the button id to an
 * action. Buttons are only wired and measured once setOnControlListener has queued postInit and
 * that runnable has run.
 */
package com.jallanix.teacher.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import butterknife.OnClick;

import com.jallanix.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TeacherControlView extends RelativeLayout implements View.OnClickListener {

    /**
     * NONE is only produced by a fling whose horizontal and vertical travel are equal.
     */
    public enum ControlAction {
        UP, DOWN, LEFT, RIGHT, OK, NONE
    }

    private static final String TAG = "TeacherControlView";

    /**
     * Screen-space bounds keyed by button, filled in postInit and read by getViewByXY; being
     * absolute coordinates, they are compared with raw event positions.
     */
    private HashMap<View, Rect> views = new HashMap<View, Rect>();

    private ArrayList<View> buttons = new ArrayList<View>();

    private View control_ok;
    private View control_up;
    private View control_down;
    private View control_left;
    private View control_right;

    private GestureDetectorCompat gestureDetector;

    public TeacherControlView(Context context) {
        this(context, null);
    }

    public TeacherControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    public interface OnControlListener {
        void onPostAction(ControlAction action);
    }

    private OnControlListener listener;

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming ACTION_DOWN lets the detector, and so this view, keep receiving the rest of
            // the gesture; returning false would lose the fling and tap callbacks.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();
            ControlAction action = ControlAction.NONE;
            float x = x2 - x1;
            float y = y2 - y1;
            // The larger displacement wins: from (50,50) to (70,200) gives x=20, y=150, so DOWN; a
            // tie such as 30 by -30 leaves NONE, which is still passed to the listener.
            if (Math.abs(x) < Math.abs(y)) {
                action = y > 0 ? ControlAction.DOWN : ControlAction.UP;
            } else if (Math.abs(x) > Math.abs(y)) {
                action = x > 0 ? ControlAction.RIGHT : ControlAction.LEFT;
            }
            if (listener != null) {
                listener.onPostAction(action);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            Log.d(TAG, "rawX : " + rawX + " , rawY : " + rawY);
            // Raw coordinates are used because the stored rectangles come from
            // getLocationOnScreen.
            View clickView = getViewByXY(rawX, rawY);
            if (clickView != null) {
                // Since this view intercepts every touch, the buttons never get taps directly;
                // performClick is what fires their click listeners and so onClick.
                clickView.performClick();
            }
            return true;
        }

    };

    public void setOnControlListener(OnControlListener l) {
        this.listener = l;
        postInit();
    }

    private void postInit() {
        // Posting defers the lookups and measuring to a later turn of the UI thread, so sizes and
        // screen positions are read then rather than inside the setter call.
        post(new Runnable() {

            @Override
            public void run() {
                control_ok = findViewById(R.id.control_ok);
                // The up button uses the control_top id, matching the id onClick checks for UP.
                control_up = findViewById(R.id.control_top);
                control_down = findViewById(R.id.control_down);
                control_left = findViewById(R.id.control_left);
                control_right = findViewById(R.id.control_right);
                control_ok.setOnClickListener(TeacherControlView.this);
                control_up.setOnClickListener(TeacherControlView.this);
                control_down.setOnClickListener(TeacherControlView.this);
                control_left.setOnClickListener(TeacherControlView.this);
                control_right.setOnClickListener(TeacherControlView.this);
                buttons.add(control_ok);
                buttons.add(control_up);
                buttons.add(control_down);
                buttons.add(control_left);
                buttons.add(control_right);
                // Remember each button's on-screen bounds for hit-testing taps
                for (View view : buttons) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // Example: a button at screen (100, 200) that is 80 by 60 is stored as
                    // Rect(100, 200, 180, 260).
                    Rect rect = new Rect(location[0], location[1], location[0] + width, location[1]
                            + height);
                    views.put(view, rect);
                }
            }
        });

    }

    @OnClick({R.id.control_ok, R.id.control_top, R.id.control_down, R.id.control_left,
            R.id.control_right})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each of the five ids maps to one action, forwarded only when a listener is set; any
        // other id is ignored.
        if (id == R.id.control_ok) {
            if (listener != null) {
                listener.onPostAction(ControlAction.OK);
            }
        } else if (id == R.id.control_top) {
            if (listener != null) {
                listener.onPostAction(ControlAction.UP);
            }
        } else if (id == R.id.control_down) {
            if (listener != null) {
                listener.onPostAction(ControlAction.DOWN);
            }
        } else if (id == R.id.control_left) {
            if (listener != null) {
                listener.onPostAction(ControlAction.LEFT);
            }
        } else if (id == R.id.control_right) {
            if (listener != null) {
                listener.onPostAction(ControlAction.RIGHT);
            }
        }
    }

    // Take over all touches so the gesture detector handles taps and flings
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private View getViewByXY(float rawX, float rawY) {
        View view = null;
        for (View v : views.keySet()) {
            Rect rect = views.get(v);
            // Comparisons are strict, so a tap exactly on an edge, such as rawX 100 for the
            // rectangle above, matches nothing; the first hit in the map's iteration order is
            // returned, or null when no rectangle contains the point.
            if (rect.top < rawY && rect.bottom > rawY && rect.left < rawX && rect.right > rawX) {
                view = v;
                return view;
            }
        }
        return view;
    }
}
