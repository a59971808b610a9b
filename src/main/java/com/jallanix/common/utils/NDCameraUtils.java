/*
 * Handles photo capture, gallery picking and cropping through system intents, then compresses the
 * chosen image into a JPEG file. It works with either a fragment or an activity, depending on the
 * constructor, and results come back to that host's onActivityResult as CAMERA_CODE, PICTURE_CODE
 * or CROP_PICTURE. Capture and crop write into new files under the disk-cache camera folder and
 * keep their uris in imageUri and cropImageUri, which the host reads once the result arrives. For
 * example, openAlbum leads to handlerImage on PICTURE_CODE, and then to getCompressImageFile on
 * cropImageUri after CROP_PICTURE.
 */
package com.jallanix.common.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、相册选图、裁剪与压缩；结果回到 fragment 的 onActivityResult（CAMERA_CODE、PICTURE_CODE、CROP_PICTURE）
 */
public class NDCameraUtils {

    public static final int CAMERA_CODE = 160;
    public static final int PICTURE_CODE = 161;
    public static final int CROP_PICTURE = 162;

    /** 压缩后的大小上限 */
    private static final int MAX_SIZE = 500 * 1024;

    /**
     * Exactly one of fragment and activity is non-null, and that one decides where the context
     * comes from and where results are delivered.
     */
    private final Fragment fragment;
    private final android.app.Activity activity;
    /** 拍照保存的图片 */
    public Uri imageUri;
    /** 裁剪后的图片 */
    public Uri cropImageUri;

    public NDCameraUtils(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public NDCameraUtils(android.app.Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    private Context context() {
        // requireContext throws if the fragment is not attached, so every call that needs a
        // context must happen while it is attached.
        return fragment != null ? fragment.requireContext() : activity;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Uri fileUri(File file) {
        // From Android N on, the camera or crop app can read and write the file only through a
        // content uri from this app's FileProvider; older versions use a plain file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    private File newCacheFile(String prefix) {
        // The camera directory is created if missing. Names are the prefix plus the current time
        // in milliseconds, so two calls within the same millisecond produce the same name.
        File dir = new File(NDFileUtils.getDiskCacheDir(context()), "camera");
        FileUtils.createOrExistsDir(dir);
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 拍照
     */
    public void openCamera() {
        // imageUri is set before the launch so the host can read the captured photo from it when
        // CAMERA_CODE returns; the camera app writes to it, which needs the write grant below.
        imageUri = fileUri(newCacheFile("camera_"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(intent, CAMERA_CODE);
    }

    /**
     * 从相册选图
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(intent, PICTURE_CODE);
    }

    /**
     * 相册返回：裁剪为正方形（头像）
     */
    public void handlerImage(Intent data) {
        // Returns silently when the pick was cancelled or has no data uri; the same check guards
        // the overload below.
        if (data == null || data.getData() == null) return;
        startPhotoZoom(data.getData());
    }

    /**
     * 相册返回：isCourse 为 true 时按课程封面比例裁剪
     */
    public void handlerImage(Intent data, boolean isCourse) {
        if (data == null || data.getData() == null) return;
        if (isCourse) {
            startCoursePhotoZoom(data.getData(), true);
        } else {
            startPhotoZoom(data.getData());
        }
    }

    /**
     * 裁剪为 1:1
     */
    public void startPhotoZoom(Uri uri) {
        // Square crop scaled to 300x300.
        startCrop(uri, 1, 1, 300, 300);
    }

    /**
     * 课程封面裁剪为 16:9
     */
    public void startCoursePhotoZoom(Uri uri, boolean isCourse) {
        if (isCourse) {
            // A 16:9 crop at 640x360; with isCourse false it falls back to the square crop.
            startCrop(uri, 16, 9, 640, 360);
        } else {
            startPhotoZoom(uri);
        }
    }

    private void startCrop(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        // Each crop gets a fresh output file, replacing any cropImageUri from an earlier crop.
        File cropFile = newCacheFile("crop_");
        cropImageUri = fileUri(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false the cropped bitmap stays out of the result intent and is written
        // to cropImageUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        // The ClipData carries the output uri so that the grant flags also cover it, not only the
        // input uri.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropImageUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startForResult(intent, CROP_PICTURE);
    }

    /**
     * 把 uri 指向的图片压缩到缓存文件，回调随机标记与文件
     */
    public void getCompressImageFile(Uri uri, NDCameraUtilsCallBack callBack) {
        // Decodes the whole image into memory. A failed open, a missing permission or undecodable
        // data leaves bitmap null, and the callback is then never called.
        Bitmap bitmap = null;
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        if (bitmap == null) return;
        // The same etag is used as the file-name prefix and is passed to the callback.
        String etag = RandomUtils.getEtag();
        File file = compressImage(bitmap, newCacheFile(etag + "_"));
        if (callBack != null) {
            callBack.onGetImageFile(etag, file);
        }
    }

    /**
     * 压缩为 jpg（不超过 500KB）写入 file
     */
    public static File compressImage(Bitmap bitmap, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 90 and drops by 10 while the output is over 500 KB, stopping at 10.
        // For example, 800 KB at 90 and 450 KB at 80 writes the 80 version. At quality 10 the
        // result can still exceed the limit.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > MAX_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileUtils.createOrExistsDir(file.getParentFile());
        // A write failure is only logged; the file is returned anyway and may be empty or missing.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Receives the etag and the compressed file on the thread that called getCompressImageFile.
     */
    public interface NDCameraUtilsCallBack {
        void onGetImageFile(String etag, File image);
    }
}
