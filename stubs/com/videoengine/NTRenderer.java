// Stand-in for the Daniulive SmartPlayer SDK (native, not served):
// the renderer, a plain SurfaceView.
package com.videoengine;

import android.content.Context;
import android.view.SurfaceView;

public class NTRenderer {

    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
