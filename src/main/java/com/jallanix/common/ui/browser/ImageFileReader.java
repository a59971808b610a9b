/*
 * Shows an image in a zoomable view held in a full-size FrameLayout. The constructor does all the
 * work: it builds the views, loads the image and binds gestures, so showIn only adds the prepared
 * parent to a container, and destroy has nothing to release.
 */
package com.jallanix.common.ui.browser;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.gestureTools.GestureViewBinder;
import com.jallanix.common.ui.gestureTools.ZoomImageView;

public class ImageFileReader implements FileReaderView {
    private Context mContext;
    private FrameLayout imageViewParent;
    private ZoomImageView mImageView;

    public ImageFileReader(Context context, String url, String path) {
        this.mContext = context;
        imageViewParent = new FrameLayout(mContext);
        imageViewParent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView = new ZoomImageView(mContext);
        mImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageViewParent.addView(mImageView);
        // A url takes precedence over a path. When both are empty, nothing is loaded and the view
        // stays blank.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(mContext, url, mImageView);
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoaderUtils.loadImage(mContext, path, mImageView);
        }
        // Gestures are bound to both the parent and the image, so touches on the surrounding frame
        // also reach the zoom view.
        GestureViewBinder.bind(mContext, imageViewParent, mImageView);
    }

    @Override
    public void showIn(ViewGroup container) {
        container.addView(imageViewParent);
    }

    @Override
    public void destroy() {

    }
    }
