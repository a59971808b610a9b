// Stand-in for com.tencent.imsdk.TIMVideo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMVideo {
    private String type = "mp4";
    private long duaration;
    private String url = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDuaration() {
        return duaration;
    }

    public void setDuaration(long duaration) {
        this.duaration = duaration;
    }

    void setLocalUrl(String url) {
        this.url = url;
    }

    /** No download: the url is the sender's local file. */
    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.post(() -> cb.onSuccess(url));
    }
}
