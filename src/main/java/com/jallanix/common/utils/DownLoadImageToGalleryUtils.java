/*
 * Downloads a list of image urls one after another with Glide on an IO thread and saves each
 * bitmap to the gallery through NDFileUtils. It then reports on the main thread how many were
 * saved. A loading tip is shown before the work starts and is hidden in both the result path and
 * the error path.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.jallanix.common.ui.tips.Tip;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 批量下载图片并保存到相册
 */
public class DownLoadImageToGalleryUtils {

    /**
     * Lazily created singleton; volatile so that the double-checked lock in getInstance publishes
     * a fully built instance.
     */
    private static volatile DownLoadImageToGalleryUtils instance;

    private DownLoadImageToGalleryUtils() {
    }

    public static DownLoadImageToGalleryUtils getInstance() {
        if (instance == null) {
            synchronized (DownLoadImageToGalleryUtils.class) {
                if (instance == null) {
                    instance = new DownLoadImageToGalleryUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 下载 urls 中的图片保存到相册，完成后提示保存了几张
     */
    public void intiData(Context context, List<String> urls) {
        // For a null or empty list no tip is shown and nothing runs.
        if (urls == null || urls.isEmpty()) return;
        Tip.showLoadingTip(context);
        Observable.fromIterable(urls)
                .concatMap(url -> Observable.fromCallable(() -> {
                    // submit().get() blocks the thread it runs on, which the chain sets to
                    // Schedulers.io(). The per-item onErrorReturnItem turns one failed download or
                    // save into false, so the remaining urls still run.
                    Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
                    return NDFileUtils.saveImageToGallery(context, bitmap);
                }).onErrorReturnItem(false))
                .onErrorReturnItem(false)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // Counts the true results. For example, three urls with one failed download
                    // give 2 and a success tip; all failures give the failure tip.
                    int saved = 0;
                    for (Boolean ok : results) {
                        if (ok) saved++;
                    }
                    Tip.hideTip();
                    if (saved > 0) {
                        Tip.showSuccessTip(context, "已保存" + saved + "张图片到相册");
                    } else {
                        Tip.showFailureTip(context, "保存失败");
                    }
                }, throwable -> {
                    Tip.hideTip();
                    Tip.showFailureTip(context, "保存失败");
                });
    }
}
