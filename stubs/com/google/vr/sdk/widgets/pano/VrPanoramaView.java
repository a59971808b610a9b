// Stand-in for Google VR SDK (com.google.vr.sdk.widgets.pano, not served). There is no GL/VR renderer
// here: the panorama bitmap is shown flat in an ImageView (for a stereo over-under image, its top half),
// and load and click events reach the listener as the SDK would send them.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    private final ImageView imageView;
    private VrPanoramaEventListener eventListener;
    private boolean infoButtonEnabled = true;
    private boolean stereoModeButtonEnabled = true;
    private boolean rendering = true;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (eventListener != null) eventListener.onClick();
        });
    }

    public void setEventListener(VrPanoramaEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Only stores the flag, and setStereoModeButtonEnabled does the same, because no buttons are
     * drawn here; in the Google VR SDK these show or hide the widget's info and stereo-mode
     * buttons.
     */
    public void setInfoButtonEnabled(boolean enabled) {
        this.infoButtonEnabled = enabled;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        this.stereoModeButtonEnabled = enabled;
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        if (bitmap == null) {
            if (eventListener != null) eventListener.onLoadError("bitmap is null");
            return;
        }
        Bitmap shown = bitmap;
        if (options != null && options.inputType == Options.TYPE_STEREO_OVER_UNDER && bitmap.getHeight() >= 2) {
            shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        }
        imageView.setImageBitmap(shown);
        if (eventListener != null) eventListener.onLoadSuccess();
    }

    /**
     * Only clears the flag, so the ImageView keeps showing the image; in the Google VR SDK this
     * pauses the panorama renderer.
     */
    public void pauseRendering() {
        rendering = false;
    }

    public void resumeRendering() {
        rendering = true;
    }

    public void shutdown() {
        rendering = false;
        imageView.setImageDrawable(null);
    }

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputType = TYPE_MONO;
    }
}
