/*
 * Loads a file path into an ImageView with Glide. The image is center-cropped and then rounded by
 * CornerTransform, and the caller's listener is attached.
 */
package com.solbeza.tim.tuikit.component.gatherimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片
 */
public class GlideEngine {

    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener<Drawable> listener, float radius) {
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new CornerTransform(imageView.getContext(), radius)));
        Glide.with(imageView.getContext()).load(filePath).apply(options).listener(listener).into(imageView);
    }
}
