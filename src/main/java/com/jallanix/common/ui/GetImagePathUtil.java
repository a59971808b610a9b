/*
 * Turns a Uri returned by an image picker into a filesystem path. A file Uri gives its path
 * directly. A document Uri from the media or downloads provider is mapped to a content Uri and
 * queried for the DATA column. Any other content Uri is queried as it is. Every path that finds
 * nothing returns null.
 */
package com.jallanix.common.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 从相册返回的 uri 取图片文件路径
 */
public class GetImagePathUtil {

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // For media documents, the part of the document id after the colon is the row id in
            // the external images table. For example, image:42 queries _ID=42.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric downloads id is appended to the public_downloads content Uri. A
                // non-numeric id is caught and falls through to the generic content query below.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // id 不是纯数字时，按普通 content uri 查询
                }
            }
        }
        // Document Uris from other providers also reach this check and are queried as plain
        // content Uris.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Asks only for the DATA column and returns its value from the first row. It returns null when
     * there is no cursor, no row or no such column, and also when any exception occurs; the
     * exception is printed, not thrown. try-with-resources closes the cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
