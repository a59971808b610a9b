/*
 * Starts the camera or the gallery picker from a Fragment, and turns a returned Uri into a path
 * string or a Bitmap. The request code goes to startActivityForResult, so the fragment matches the
 * result by that code. getPath and getBitmapFromUri take a content Uri such as the one a pick
 * returns.
 */
package com.jallanix.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.jallanix.common.ui.GetImagePathUtil;

import java.io.InputStream;

/**
 * 拍照、相册与图片读取
 */
public class PhotoUtils {

    /**
     * 拍照，照片以缩略图（data）返回
     */
    public static void takePicturess(Fragment fragment, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册
     */
    public static void openPic(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * uri 对应的文件路径（file:// 形式）
     */
    public static String getPath(Activity activity, Uri uri) {
        String path = GetImagePathUtil.getPathFromUri(activity, uri);
        return path == null ? uri.toString() : "file://" + path;
    }

    public static Bitmap getBitmapFromUri(Uri uri, Activity activity) {
        // try-with-resources closes the stream even when decoding fails. Any exception, including
        // a Uri that cannot be opened, is printed and null is returned.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
