// Stand-in for PhotoView (uk.co.senab2.photoview2, a repackaged chrisbanes PhotoView, not served):
// the tap listener the app sets on a PhotoView.
package uk.co.senab2.photoview2;

import android.view.View;

/**
 * Holds only the listener; the library's attacher also does the zooming.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
