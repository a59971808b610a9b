/*
 * Resolves app-specific cache, document and local-file directories, preferring external app
 * storage and falling back to internal storage. It also saves bitmaps either as JPEG files or into
 * the system gallery. saveImageToGallery is the save path shared by DownLoadImageToGalleryUtils
 * and ImgUtil. getFPUriToPath maps a content uri back to a file path, first through the DATA
 * column and otherwise by rebuilding it from the uri's path segments.
 */
package com.jallanix.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 应用内目录与文件
 */
public final class NDFileUtils {

    private NDFileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        // getExternalCacheDir can return null even when storage is mounted, so the internal cache
        // dir is always the final fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) dir = context.getCacheDir();
        return dir.getPath();
    }

    /**
     * 文档目录（下载后打开的文档）
     */
    public static String getDocumentDir(Context context) {
        // Unlike the cache dir, this does not check the storage state: a null external dir selects
        // files/documents in internal storage, and the directory is created if missing.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) dir = new File(context.getFilesDir(), "documents");
        FileUtils.createOrExistsDir(dir);
        return dir.getPath();
    }

    /**
     * 本地文件目录（接收到的文件）
     */
    public static String getLocalFileDir(Context context) {
        File dir = context.getExternalFilesDir("localFile");
        if (dir == null) dir = new File(context.getFilesDir(), "localFile");
        FileUtils.createOrExistsDir(dir);
        return dir.getPath();
    }

    /**
     * 先申请存储权限，再建好本地文件目录
     */
    public static void getLocalFileDir(final Context context, final ApplyPermissionCallback callback) {
        // Requests storage permission first. Once it is granted, the path is delivered only if the
        // directory exists after creation; otherwise onFailed is called.
        PermissionUtils.permission(com.jallanix.common.utils.constants.PermissionConstants.STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        String path = getLocalFileDir(context);
                        if (new File(path).isDirectory()) {
                            callback.onGranted(path);
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        callback.onDenied();
                    }
                }).request();
    }

    /**
     * 把 bitmap 以 jpg 存到 path 目录下，返回文件
     */
    public static File getFile(String path, Bitmap bitmap) {
        File dir = new File(path);
        // A path that is a directory, or whose last part has no dot, gets a timestamped .jpg
        // inside it. For example, .../pics becomes .../pics/<millis>.jpg, while .../a.jpg is
        // written as given.
        File file = dir.isDirectory() || !dir.getName().contains(".") ? new File(dir, System.currentTimeMillis() + ".jpg") : dir;
        // Parent directories are created first; a compress or write failure is only logged, and
        // the file is returned regardless.
        FileUtils.createOrExistsDir(file.getParentFile());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;
        // Below Android 10 the save goes through Blankj save2Album, and a non-null result counts
        // as success.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
        }
        // from Android 10 on through MediaStore: Blankj's save2Album inserts MIME "image/*", which MediaStore refuses
        android.content.ContentValues values = new android.content.ContentValues();
        // A MediaStore row with a millisecond-based name and JPEG type is inserted first; a null
        // uri means the insert failed and nothing is written.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // The result is compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * FileProvider 的 uri 转为文件路径
     */
    public static String getFPUriToPath(Context context, Uri uri) {
        // Asks the provider for the DATA column. Any exception, a missing column or a null value
        // falls through to rebuilding the path from segments.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        // Drops the first path segment and prefixes the external storage directory. For example,
        // segments root, Download, a.pdf become <external>/Download/a.pdf; with fewer than two
        // segments the raw uri path is returned.
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return uri.getPath();
        StringBuilder sb = new StringBuilder(Environment.getExternalStorageDirectory().getPath());
        for (int i = 1; i < segments.size(); i++) sb.append('/').append(segments.get(i));
        return sb.toString();
    }

    /**
     * onGranted receives the ready directory path, and onFailed means permission was granted but
     * the directory is missing.
     */
    public interface ApplyPermissionCallback {
        void onDenied();

        void onFailed();

        void onGranted(String path);
    }
}
