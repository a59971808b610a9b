// Stand-in for com.zhihu:matisse 0.5.x (not served): the image engine the picker is given. The app only passes one
// in (common's GlideLoadEngine); the picker here is the system one, so every method has a do-nothing default.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    default void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    }

    default void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    }

    default void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    }

    default void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    }

    default boolean supportAnimatedGif() {
        return false;
    }
}
