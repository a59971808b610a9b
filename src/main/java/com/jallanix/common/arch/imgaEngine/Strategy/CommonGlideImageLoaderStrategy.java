/*
 * Loads images into an ImageView with Glide as described by a CommonImageConfigImpl, and clears
 * views and caches on request. loadImage checks the context, config, image source and target view.
 * A GIF config goes to a separate path; any other config gets a Drawable request, which picks one
 * source by priority, maps the integer cache setting to a disk cache strategy, adds the optional
 * transition, transformations, placeholders, size and decode format, and then calls into. clear
 * cancels requests for the listed views, then schedules disk cache clearing on an IO thread and
 * memory clearing on the UI thread. applyGlideOptions only logs.
 */
package com.jallanix.common.arch.imgaEngine.Strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.GlideRequests;
import com.jess.arms.utils.Preconditions;
import com.jallanix.common.arch.imgaEngine.BlurTransformation;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.utils.rx.RxScheduler;

import timber.log.Timber;

/**
 * Has no fields, so one instance can serve any number of load and clear calls.
 */
public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl>, GlideAppliesOptions {

    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // A source is present if the URL is non-empty, the drawable id is non-zero, or the uri or
        // the file is non-null. A config with all four unset throws before any Glide request is
        // built.
        if (TextUtils.isEmpty(config.getUrl()) && config.getDrawableId() == 0 && config.getImageUri() == null && config.getImageFile() == null) {
            throw new NullPointerException("image source is required");
        }
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        // GIF configs return here, so the cache, transformation, placeholder and size settings
        // below never reach them.
        if (config.isGif()) {
            loadGifImage(ctx, config);
            return;
        }
        GlideRequests requests = GlideArms.with(ctx);
        GlideRequest<Drawable> glideRequest;
        // Only one source is loaded, chosen in this order: URL, uri, file, drawable id. For
        // example, a config with both a URL and a drawable id loads the URL; the drawable id is
        // used only when the other three are unset.
        if (!TextUtils.isEmpty(config.getUrl())) {
            glideRequest = requests.load(config.getUrl());
        } else if (config.getImageUri() != null) {
            glideRequest = requests.load(config.getImageUri());
        } else if (config.getImageFile() != null) {
            glideRequest = requests.load(config.getImageFile());
        } else {
            glideRequest = requests.load(config.getDrawableId());
        }

        // Only value 1 also bypasses the memory cache. Values outside 0 to 4, such as -1 or 5,
        // fall back to ALL, the same as 0.
        switch (config.getCacheStrategy()) {
            case 0:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;

            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                glideRequest.skipMemoryCache(true);
                break;

            case 2:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;

            case 3:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;

            case 4:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;

            default:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (config.isCrossFade()) {
            glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        }
        // RoundedCorners takes its radius in pixels, so the configured radius is a pixel value,
        // not dp.
        if (config.isImageRadius()) {
            glideRequest.transform(new RoundedCorners(config.getImageRadius()));
        }
        if (config.isBlurImage()) {
            glideRequest.transform(new BlurTransformation(config.getBlurValue()));
        }
        if (config.getTransformation() != null) {
            glideRequest.transform(config.getTransformation());
        }
        if (config.getPlaceHolderDrawble() != null) {
            glideRequest.placeholder(config.getPlaceHolderDrawble());
        }
        // Resource ids of 0 mean "not set" for placeholder, error and fallback, so each of them is
        // applied only when non-zero.
        if (config.getPlaceholder() != 0) {
            glideRequest.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            glideRequest.error(config.getErrorPic());
        }
        if (config.getFallback() != 0) {
            glideRequest.fallback(config.getFallback());
        }
        // Override is applied only when both sizes are non-zero. For example, 200 by 0 leaves
        // Glide sizing the image from the target view.
        if (config.getResizeX() != 0 && config.getResizeY() != 0) {
            glideRequest.override(config.getResizeX(), config.getResizeY());
        }
        if (config.isCropCenter()) {
            glideRequest.centerCrop();
        }
        if (config.isCropCircle()) {
            glideRequest.circleCrop();
        }
        if (config.decodeFormate() != null) {
            glideRequest.format(config.decodeFormate());
        }
        if (config.isFitCenter()) {
            glideRequest.fitCenter();
        }
        if (config.isImageRadius()) {
            glideRequest.transform(new RoundedCorners(config.getImageRadius()));
        }

        // into starts the load and binds it to the view; Glide cancels any earlier request on that
        // same view first.
        glideRequest.into(config.getImageView());
    }

    /**
     * Reads only the URL and the drawable id, preferring the URL when it is non-empty. No cache or
     * display options are applied.
     */
    private void loadGifImage(Context ctx, CommonImageConfigImpl config) {
        GlideRequests requests = GlideArms.with(ctx);
        GlideRequest<GifDrawable> glideRequest = requests.asGif();
        if (!TextUtils.isEmpty(config.getUrl())) {
            glideRequest = glideRequest.load(config.getUrl());
        } else {
            glideRequest = glideRequest.load(config.getDrawableId());
        }
        glideRequest.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, CommonImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // Cancels the pending request on each listed view through the request manager for this
        // context. A null or empty array skips this step.
        if (config.getImageViews() != null && config.getImageViews().length > 0) {
            for (ImageView imageView : config.getImageViews()) {
                GlideArms.get(ctx).getRequestManagerRetriever().get(ctx).clear(imageView);
            }
        }
        if (config.isClearDiskCache()) {
            // Glide requires clearDiskCache to run off the main thread, so it is posted to an IO
            // thread; clear returns before the disk is cleared.
            RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
                @Override
                public void doOnIOThread() {
                    Glide.get(ctx).clearDiskCache();
                }
            });
        }
        if (config.isClearMemory()) {
            // Glide requires clearMemory to run on the main thread, so it is posted to the UI
            // thread.
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    Glide.get(ctx).clearMemory();
                }
            });
        }
    }

    /**
     * Receives Glide's builder during setup but changes none of its options; it only writes a
     * warning-level log entry.
     */
    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        Timber.w("applyGlideOptions");
    }

}
