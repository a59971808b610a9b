// Stand-in for com.tencent.imsdk.TIMVideoElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";
    private String snapshotPath = "";
    private TIMVideo video = new TIMVideo();
    private TIMSnapshot snapshot = new TIMSnapshot();

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // Unlike the SDK, where getUrl gives the uploaded video's address, this stub hands back
        // this local path.
        video.setLocalUrl(videoPath);
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
        snapshot.setLocalUrl(snapshotPath);
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
        video.setLocalUrl(videoPath);
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
        snapshot.setLocalUrl(snapshotPath);
    }
}
