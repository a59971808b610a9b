/*
 * Holds a list of Stroke objects, each a Path with its own Paint. onDraw and buildBitmap replay
 * the whole list into a saved layer, so eraser strokes, which use CLEAR, remove ink but not what
 * lies below the layer. Strokes come from three sources: finger touches through onTouchEvent, pen
 * input through drawBegin, drawMove and drawEnd, and decoded note records through drawAnalytical.
 * The finger and pen paths share the open stroke and the last point. Colour, size and mode are
 * read when a stroke starts and stay fixed for that stroke.
 */
package com.jallanix.common.ui.note;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指或智能笔书写、橡皮擦、清空，按笔记数据重绘，导出图片。
 * 每一笔按下、移动、抬起时回调 {@link Callback#onDrawAction(int, float, float)}（0 按下，1 移动，2 抬起）。
 */
public class PaletteView extends View {

    /**
     * Chooses whether new finger and pen strokes add ink or erase it; each stroke reads the mode
     * when it starts.
     */
    public enum Mode {
        DRAW,
        ERASER
    }

    /** 笔记数据中的点类型（见 NoteByteUtil） */
    private static final int TYPE_REGISTER = 1;
    private static final int TYPE_UPDATE = 2;
    private static final int TYPE_PANEL = 3;
    private static final int TYPE_CLEAR = 4;
    private static final int TYPE_UNDO = 5;
    /** 笔记数据中的笔状态：0 抬笔，1 书写，2 擦除 */
    private static final int EVENT_UP = 0;
    private static final int EVENT_ERASER = 2;

    /**
     * Strokes in drawing order. Later strokes paint over earlier ones, and undo removes from the
     * end of the list.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke that is receiving points, or null between strokes. Finger and pen input share it,
     * together with lastX and lastY.
     */
    private Stroke current;
    private Mode mode = Mode.DRAW;
    private int penColor = Color.parseColor("#292A2D");
    private float penSize;
    private float eraserSize;
    private float lastX;
    private float lastY;
    /**
     * Counts finger strokes begun. Only ACTION_DOWN increments it, and setDrawNum lets a caller
     * reset or restore the count.
     */
    private int drawNum;
    private Callback callback;
    private final float density;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // The default pen width is 3 dp and the default eraser width is 12 dp. The setters below
        // use the same multipliers, so a level of 6 reproduces these defaults.
        penSize = 6 * density / 2;
        eraserSize = 6 * density * 2;
        // Drawing is done in software so that saveLayer combined with the CLEAR mode of eraser
        // strokes leaves transparent pixels in the layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    /**
     * 笔的粗细（设置面板的档位值）
     */
    public void setPenRawSize(int size) {
        // Level n gives a width of n/2 dp; for example, 8 gives 4 dp. The new width applies only
        // to strokes started afterwards.
        this.penSize = size * density / 2;
    }

    public void setEraserSize(int size) {
        // Level n gives a width of 2n dp, four times a pen stroke of the same level.
        this.eraserSize = size * density * 2;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    /**
     * 清空画布
     */
    public void clear() {
        // drawNum is left as it is, and no draw action is sent; only onUndoRedoStatusChanged is
        // called.
        strokes.clear();
        current = null;
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    // ---------------------------------------------------------------- 智能笔

    public void drawBegin(float x, float y) {
        // The stroke type is taken from the mode at the moment the pen touches down.
        startStroke(mode == Mode.ERASER, x, y);
    }

    public void drawMove(float x, float y) {
        // A move with no open stroke, such as one whose down was missed, starts a new stroke at
        // this point rather than being dropped.
        if (current == null) {
            startStroke(mode == Mode.ERASER, x, y);
            return;
        }
        moveStroke(x, y);
    }

    public void drawEnd(float x, float y) {
        // The final point is added and the stroke is closed. An end with no open stroke does
        // nothing.
        if (current != null) {
            moveStroke(x, y);
            current = null;
        }
    }

    // ---------------------------------------------------------------- 手指

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, which leaves the gesture unhandled by this view.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch down counts as one drawing and starts a stroke. The callback receives
                // 0 for down, 1 for move and 2 for up.
                drawNum++;
                startStroke(mode == Mode.ERASER, x, y);
                if (callback != null) callback.onDrawAction(0, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive after the stroke was closed are consumed but not drawn.
                if (current == null) return true;
                moveStroke(x, y);
                if (callback != null) callback.onDrawAction(1, x, y);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like up: the last point is kept, the stroke is closed, and
            // listeners still receive action 2 and an undo/redo update.
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    moveStroke(x, y);
                    current = null;
                }
                if (callback != null) {
                    callback.onDrawAction(2, x, y);
                    callback.onUndoRedoStatusChanged();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Opens a new stroke and appends it to the list at once. An eraser stroke takes eraserSize and
     * a pen stroke takes penSize. The colour is passed to both kinds, but the Stroke constructor
     * uses it only for ink.
     */
    private void startStroke(boolean eraser, float x, float y) {
        current = new Stroke(eraser, penColor, eraser ? eraserSize : penSize);
        current.path.moveTo(x, y);
        // A tiny second segment gives the path some length, so a single tap still draws a round
        // dot.
        current.path.lineTo(x + 0.1f, y + 0.1f);
        strokes.add(current);
        lastX = x;
        lastY = y;
        invalidate();
    }

    private void moveStroke(float x, float y) {
        // Smooths the line by using the previous point as the control point and the midpoint to
        // the new point as the end, so the curve runs through midpoints. For example, a previous
        // point of (0,0) and a new point of (10,0) end the segment at (5,0).
        current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
        invalidate();
    }

    // ---------------------------------------------------------------- 笔记数据

    /**
     * 按解析出的笔记数据重绘（注册的画布尺寸换算到本 view 的尺寸）
     */
    public void drawAnalytical(List<NotePointBean> list) {
        if (list == null) return;
        // Scale, colour and size are local to one call. They start from the view's pen settings,
        // and records change them only for the records that follow in the same list.
        float scale = 1f;
        int color = penColor;
        float size = penSize;
        Stroke stroke = null;
        float px = 0;
        float py = 0;
        for (NotePointBean bean : list) {
            switch (bean.type) {
                case TYPE_REGISTER:
                    if (bean.width > 0 && getWidth() > 0) {
                        // Coordinates are scaled by the view width divided by the registered
                        // width. A canvas registered as 1000 wide on a 500 px view halves every x
                        // and y. When either width is 0 the scale stays as it was.
                        scale = getWidth() / (float) bean.width;
                    }
                    break;
                case TYPE_UPDATE:
                    color = bean.color;
                    // Record sizes are in tenths. A size of 60 gives 6, which becomes 3 dp, the
                    // same as setPenRawSize(6). A size of 0 keeps the previous size.
                    if (bean.size > 0) size = bean.size / 10f * density / 2;
                    break;
                case TYPE_PANEL: {
                    float x = bean.x * scale;
                    float y = bean.y * scale;
                    // A lift ends the stroke, and the next writing point starts a new one.
                    if (bean.action == EVENT_UP) {
                        stroke = null;
                    } else {
                        boolean eraser = bean.action == EVENT_ERASER;
                        // A switch between writing and erasing also starts a new stroke, because
                        // each stroke has a single Paint. The erasing width is four times the
                        // current pen size.
                        if (stroke == null || stroke.eraser != eraser) {
                            stroke = new Stroke(eraser, color, eraser ? size * 4 : size);
                            stroke.path.moveTo(x, y);
                            stroke.path.lineTo(x + 0.1f, y + 0.1f);
                            strokes.add(stroke);
                        } else {
                            stroke.path.quadTo(px, py, (x + px) / 2, (y + py) / 2);
                        }
                        // Only writing and erasing points update the previous point; lift records
                        // leave it unchanged.
                        px = x;
                        py = y;
                    }
                    break;
                }
                // Clear and undo both close the open stroke, so the points that follow start a
                // fresh path instead of extending one that was removed.
                case TYPE_CLEAR:
                    strokes.clear();
                    stroke = null;
                    break;
                case TYPE_UNDO:
                    // Undo removes the newest stroke in the whole list, and that may be a stroke
                    // drawn by hand before this call.
                    if (!strokes.isEmpty()) strokes.remove(strokes.size() - 1);
                    stroke = null;
                    break;
                // Unknown record types are skipped.
                default:
                    break;
            }
        }
        // The strokes are appended to those already present rather than replacing them, so a fresh
        // replay needs clear first.
        invalidate();
    }

    /**
     * 画布（含背景）导出为图片
     */
    public Bitmap buildBitmap() {
        // A view that has not been laid out still gets a 1x1 bitmap, because createBitmap rejects
        // a size of zero.
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted under the background, so transparent parts of either export as white.
        canvas.drawColor(Color.WHITE);
        Drawable bg = getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);
        }
        // The strokes go into their own layer, so eraser strokes cut through earlier strokes only
        // and leave the white and the background below intact.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        drawStrokes(canvas);
        canvas.restoreToCount(layer);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // As in buildBitmap, the layer keeps eraser strokes from clearing the background that was
        // already drawn for this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawStrokes(canvas);
        canvas.restoreToCount(layer);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke s : strokes) {
            canvas.drawPath(s.path, s.paint);
        }
    }

    /**
     * One continuous line with a fixed Paint. Eraser strokes draw transparent with CLEAR, which
     * removes the pixels they cover inside the layer.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        final boolean eraser;

        Stroke(boolean eraser, int color, float width) {
            this.eraser = eraser;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
            if (eraser) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setColor(Color.TRANSPARENT);
            } else {
                paint.setColor(color);
            }
        }
    }

    /**
     * onDrawAction receives 0, 1 or 2 for the down, move and up of finger input only; pen input
     * does not call it. onUndoRedoStatusChanged follows each finger up and each clear.
     */
    public interface Callback {
        void onDrawAction(int action, float x, float y);

        void onUndoRedoStatusChanged();
    }
}
