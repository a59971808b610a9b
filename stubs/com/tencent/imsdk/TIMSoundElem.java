// Stand-in for com.tencent.imsdk.TIMSoundElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** No download: the url is the sender's local recording. */
    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.post(() -> cb.onSuccess(path));
    }
}
