/*
 * Saves a bitmap to the device album by forwarding to NDFileUtils.saveImageToGallery and returning
 * its success flag.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片保存
 */
public class ImgUtil {

    /**
     * 保存到相册
     *
     * @return 是否保存成功
     */
    public static boolean saveImgToAlbum(Context context, Bitmap bitmap) {
        return NDFileUtils.saveImageToGallery(context, bitmap);
    }
}
