// Stand-in for com.tencent.imsdk.TIMFileElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

import java.io.File;

public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName = "";
    private long fileSize;

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            fileSize = new File(path).length();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** No download: the file is where the sender had it. */
    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.post(() -> cb.onSuccess(path));
    }
}
