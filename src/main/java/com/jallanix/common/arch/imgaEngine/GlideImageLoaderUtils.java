/*
 * Static helpers that each start one Glide request loading a URL into an ImageView. The variants
 * combine three choices: plain, circle-cropped or rounded-corner display; with or without one
 * drawable used as both placeholder and error image; and disk caching left at Glide's default or
 * set to AUTOMATIC. Every variant explicitly keeps memory caching enabled through
 * skipMemoryCacheOf(false). Glide.with(context) binds each request to that context's lifecycle.
 */
package com.jallanix.common.arch.imgaEngine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义 Glide图片加载工具
 */
public class GlideImageLoaderUtils {


    /**
      * 根据url,加载普通图片
      */
     public static void loadUrlImage(Context context, ImageView view, String imgUrl) {
         // No disk-cache option is applied here, so Glide's default disk strategy is used.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .into(view);
     }

     /**
      * 根据url,加载圆形图片
      */
     public static void loadCircleUrlImage(Context context, ImageView view, String imgUrl) {
         // CircleCrop is applied as the bitmap transformation, cutting the image to a circle that
         // fits the smaller dimension.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                 .into(view);
     }

     /**
      * 根据url,加载圆角图片
      */
     public static void loadRoundImageSrc(Context context, ImageView view, String imgUrl, int radius) {
         // The radius goes straight to RoundedCorners, which works in pixels, so radius 8 gives 8
         // px corners; unlike ImageLoaderUtils, there is no dp conversion here.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                 .into(view);
     }

     /**
      * 根据url,加载普通图片，带有失败默认图片
      */
     public static void loadUrlImage(Context context, ImageView view, String imgUrl, int errorId) {
         // errorId serves twice: it is shown while the request is pending and it stays if loading
         // fails.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }

     /**
      * 根据url,加载圆形图片，带有失败默认图片
      */
     public static void loadCircleUrlImage(Context context, ImageView view, String imgUrl, int errorId) {
         // The circle transformation applies to the loaded image only; the errorId placeholder and
         // error drawable are shown as they are.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }

     /**
      * 根据url,加载圆角图片，带有失败默认图片
      */
     public static void loadRoundImageSrc(Context context, ImageView view, String imgUrl, int radius, int errorId) {
         // The rounded-corner variant of the same errorId fallback, with the radius again in raw
         // pixels.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }

     /**
      * 根据url,加载普通（硬盘缓存）图片
      */
     public static void loadDiskCacheUrlImage(Context context, ImageView view, String imgUrl) {
         // AUTOMATIC lets Glide decide, per source, whether to cache the original data or the
         // decoded resource on disk.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .into(view);
     }


     /**
      * 根据url,加载圆形（硬盘缓存）图片
      */
     public static void loadCircleDiskCacheUrlImage(Context context, ImageView view, String imgUrl) {
         // The same AUTOMATIC disk caching, combined with circle cropping.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                 .into(view);
     }

     /**
      * 根据url,加载圆角（硬盘缓存）图片
      */
     public static void loadRoundDiskCacheImageSrc(Context context, ImageView view, String imgUrl, int radius) {
         // The same AUTOMATIC disk caching, combined with pixel-radius rounded corners.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                 .into(view);
     }

     /**
      * 根据url,加载普通（硬盘缓存）图片，带有失败默认图片
      */
     public static void loadDiskCacheUrlImage(Context context, ImageView view, String imgUrl, int errorId) {
         // Disk caching plus the errorId fallback; each apply merges its option into the request,
         // and no two apply calls set the same option.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }


     /**
      * 根据url,加载圆形（硬盘缓存）图片，带有失败默认图片
      */
     public static void loadCircleDiskCacheUrlImage(Context context, ImageView view, String imgUrl, int errorId) {
         // The circle-crop version, with both the disk strategy and the errorId fallback set.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }

     /**
      * 根据url,加载圆角（硬盘缓存）图片，带有失败默认图片
      */
     public static void loadRoundDiskCacheImageSrc(Context context, ImageView view, String imgUrl, int radius, int errorId) {
         // The most fully configured variant: memory cache, AUTOMATIC disk cache, rounded corners
         // and the errorId fallback together.
         Glide.with(context)
                 .load(imgUrl)
                 .apply(RequestOptions.skipMemoryCacheOf(false))
                 .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                 .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                 .apply(RequestOptions.placeholderOf(errorId))
                 .apply(RequestOptions.errorOf(errorId))
                 .into(view);
     }
}
