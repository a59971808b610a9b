// Stand-in for PhotoView (uk.co.senab2.photoview2, a repackaged chrisbanes PhotoView, not served):
// an ImageView that zooms with a pinch or a double tap and reports single taps on or outside the photo.
package uk.co.senab2.photoview2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float scale = 1f;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) return false;
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                } else {
                    photoTapListener.onOutsidePhotoTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between scale 1 and 2, while the library's default steps
                // through 1, 1.75 and 3 and then back to 1.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // No bounds check follows, so a drag can pull the zoomed photo past its edges and
                // off the view, while the library keeps the edges held to the view.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    private void zoom(float factor, float fx, float fy) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        suppMatrix.postScale(factor, factor, fx, fy);
        if (scale == 1f) suppMatrix.reset();
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d == null || getWidth() == 0 || getHeight() == 0) return;
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    private void resetZoom() {
        // ImageView's constructor sets the src drawable before this class's fields exist
        if (suppMatrix == null) return;
        suppMatrix.reset();
        scale = 1f;
        updateBaseMatrix();
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (suppMatrix == null) return;
        updateBaseMatrix();
        apply();
    }

    /**
     * Any scale type passed in is dropped and the photo is always fitted centred, while the
     * library keeps the type given and fits the photo by it.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // PhotoView always draws through its own matrix
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
