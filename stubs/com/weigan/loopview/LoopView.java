// Stand-in for com.weigan.loopview.LoopView (wheel picker, not served): only the members the teacher
// screens call. Draws the items as a wheel around the selected one; a vertical drag moves the
// selection one row per item height and reports it to the listener (not on setInitPosition).
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float downY;
    private int downSelected;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public final void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        invalidate();
    }

    public final void setNotLoop() {
        loop = false;
    }

    public final void setInitPosition(int initPosition) {
        selected = clamp(initPosition);
        invalidate();
    }

    public final void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final int getSelectedItem() {
        return selected;
    }

    private int clamp(int index) {
        int n = items.size();
        if (n == 0) return 0;
        if (loop) return ((index % n) + n) % n;
        return Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        for (int i = -3; i <= 3; i++) {
            int idx = selected + i;
            if (!loop && (idx < 0 || idx >= items.size())) continue;
            if (items.isEmpty()) break;
            idx = clamp(idx);
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(idx), getWidth() / 2f, cy + i * h + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                selected = clamp(downSelected - Math.round((event.getY() - downY) / itemHeight()));
                invalidate();
                return true;
            // On release the selection stays where the drag left it, because this stub has no
            // fling; the library keeps the wheel rolling with inertia and reports the item once it
            // settles.
            case MotionEvent.ACTION_UP:
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
