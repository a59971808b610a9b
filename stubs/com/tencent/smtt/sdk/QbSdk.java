// Stand-in for Tencent X5 (com.tencent.smtt, not served): QbSdk's file reader. There is no QQ browser
// here: no type is supported by it, and openFileReader hands the file to the system viewer.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;

public class QbSdk {

    public static boolean isSuportOpenFile(String fileType, int mode) {
        return false;
    }

    /**
     * extraParams is ignored in this stub, unlike X5's openFileReader, which takes display options
     * from it.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams, ValueCallback<String> callback) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (callback != null) callback.onReceiveValue("fileReaderClosed");
            return -1;
        }
        if (callback != null) callback.onReceiveValue("openFileReader open in QB");
        return 0;
    }
}
