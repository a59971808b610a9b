/*
 * Static facade for image loading. Each method fills a CommonImageConfigImpl through its builder
 * and hands it to the app-wide ImageLoader taken from the context's Arms application component.
 * The source can be a URL string, Uri, File or drawable resource, and the options include circle
 * crop, corner radius, placeholder, cache strategy, GIF and cross-fade. Every radius is given in
 * dp and converted to pixels with SizeUtils.dp2px before it reaches the config. How each option is
 * rendered is decided by the loader, not here.
 */
package com.jallanix.common.arch.imgaEngine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.utils.SizeUtils;

import java.io.File;

/**
 * IMG工具类
 */
public class ImageLoaderUtils {

    /**
     * The only loadImage overload that sets a placeholder; the other two leave it unset in the
     * builder.
     */
    public static void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).placeholder(placeholder).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    public static void loadImage(@NonNull Context context, @NonNull String imageUrl, @NonNull ImageView imageView) {
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(imageUrl).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * Uses imageUri instead of url, so a content or file Uri can be loaded through the same
     * loader.
     */
    public static void loadImage(@NonNull Context context, Uri imageUrl, @NonNull ImageView imageView) {
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).imageUri(imageUrl).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * Sets isClearMemory(true) along with the circle crop; the three-argument loadImage overloads
     * set neither flag.
     */
    public static void loadCircleImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).isCropCircle(true).isClearMemory(true).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }
    /**
     * The same as the three-argument loadCircleImage, plus a placeholder.
     */
    public static void loadCircleImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeholderId) {
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).isCropCircle(true).isClearMemory(true).placeholder(placeholderId).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的圆形图像
     */
    public static void loadCircleNoCacheImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // CacheStrategy.NONE is passed through to the config, and isClearMemory is left unset,
        // unlike loadCircleImage.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).isCropCircle(true).cacheStrategy(CacheStrategy.NONE).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的Drawable里面图像
     */
    public static void loadNoCacheDrawableImage(@NonNull Context context, @DrawableRes int drawableId, @NonNull ImageView imageView) {
        // Although the name says only "no cache", this also sets isCropCircle(true), so the
        // drawable is requested as a circle.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().drawableId(drawableId).imageView(imageView).isCropCircle(true).cacheStrategy(CacheStrategy.NONE).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的圆形图像,带占位图像
     */
    public static void loadCircleNoCacheImages(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeholderId) {
        // Combines circle crop, CacheStrategy.NONE and a placeholder; no radius is set.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).isCropCircle(true).cacheStrategy(CacheStrategy.NONE).placeholder(placeholderId).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的圆形图像,带占位图像
     */
    public static void loadRadioNoCachePlaceHolderImages(@NonNull Context context, @NonNull String url, int radius, @NonNull ImageView imageView, int placeholderId) {
        // Sets both a corner radius and circle crop, along with cross-fade, no caching and a
        // placeholder; which shape wins is up to the loader. On a density-3 screen, radius 8
        // becomes about 24 px.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder()
                .imageView(imageView)
                .url(url)
                .imageRadius(SizeUtils.dp2px(radius))
                .isCropCircle(true)
                .isClearMemory(false)
                .isCrossFade(true)
                .cacheStrategy(CacheStrategy.NONE)
                .placeholder(placeholderId)
                .build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的圆角图像
     */
    public static void loadRadiusNoCacheImage(@NonNull Context context, @NonNull String url, int radius, @NonNull ImageView imageView) {
        // Rounded corners with CacheStrategy.NONE; for example, radius 4 dp becomes about 12 px at
        // density 3.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder()
                .imageView(imageView)
                .url(url)
                .imageRadius(SizeUtils.dp2px(radius))
                .cacheStrategy(CacheStrategy.NONE)
                .build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存的圆角图像
     */
    public static void loadRadiusNoCacheImage(@NonNull Context context, File file, int radius, @NonNull ImageView imageView) {
        // The File version of the uncached rounded load; the file is passed through as imageFile,
        // not as a url.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder()
                .imageView(imageView)
                .imageFile(file)
                .imageRadius(SizeUtils.dp2px(radius))
                .cacheStrategy(CacheStrategy.NONE)
                .build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载无缓存图像
     */
    public static void loadNoCacheImage(@NonNull Context context, @NonNull String url,int radius ,@NonNull ImageView imageView) {
        // Despite the name, this also applies the dp-converted radius, so it is the same request
        // as loadRadiusNoCacheImage built in a different order.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).cacheStrategy(CacheStrategy.NONE).imageRadius(SizeUtils.dp2px(radius)).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载GIF
     */
    public static void loadGifImage(@NonNull Context context, @DrawableRes int drawableId, @NonNull ImageView imageView) {
        // isGif(true) asks the loader to treat the drawable as an animated GIF.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().drawableId(drawableId).imageView(imageView).isGif(true).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载Drawable(带缓存的)
     */
    public static void loadDrawableImage(@NonNull Context context, @DrawableRes int drawableId, @NonNull ImageView imageView) {
        // isGif(false) is set explicitly, and no cache strategy is given, so the loader's default
        // caching applies.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().drawableId(drawableId).imageView(imageView).isGif(false).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRadiusImage(@NonNull Context context, @NonNull String url, int radius, @NonNull ImageView imageView) {
        // The cached rounded-corner load from a URL: the same as loadRadiusNoCacheImage without
        // CacheStrategy.NONE.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).url(url).imageRadius(SizeUtils.dp2px(radius)).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRadiusImage(@NonNull Context context, File file, int radius, @NonNull ImageView imageView) {
        // The File source version of the cached rounded-corner load.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).imageFile(file).imageRadius(SizeUtils.dp2px(radius)).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRadiusImage(@NonNull Context context, Uri uri, int radius, @NonNull ImageView imageView) {
        // The Uri source version of the cached rounded-corner load.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).imageUri(uri).imageRadius(SizeUtils.dp2px(radius)).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRadiusDrawableImage(@NonNull Context context, @NonNull int drawableId, int radius, @NonNull ImageView imageView) {
        // The drawable-resource version of the cached rounded-corner load.
        CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().imageView(imageView).drawableId(drawableId).imageRadius(SizeUtils.dp2px(radius)).build();
        getImageLoader(context).loadImage(context, imageConfig);
    }

    /**
     * Looks up the loader on every call, which requires the context to reach an application that
     * provides the Arms app component.
     */
    private static ImageLoader getImageLoader(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

}
