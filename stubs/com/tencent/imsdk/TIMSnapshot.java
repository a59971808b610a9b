// Stand-in for com.tencent.imsdk.TIMSnapshot (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMSnapshot {
    private String type = "jpg";
    private long width;
    private long height;
    private String url = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    void setLocalUrl(String url) {
        this.url = url;
    }

    /** No download: the url is the sender's local file. */
    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.post(() -> cb.onSuccess(url));
    }
}
