// Stand-in for com.tencent.imsdk.TIMImage (Tencent IM SDK 5.1.62; its native libraries can't run here).
// There is no upload: the url is the local path the sender picked. The setters let fastjson rebuild a
// shared image element.
package com.tencent.imsdk;

public class TIMImage {
    private TIMImageType type = TIMImageType.Original;
    private String url = "";
    private String uuid = "";
    private long width;
    private long height;
    private long size;

    public TIMImage() {
    }

    TIMImage(TIMImageType type, String url, long width, long height, long size) {
        this.type = type;
        this.url = url;
        // The uuid is built locally from the type value and the path, so the Thumb entry for
        // /a.jpg gets 1_/a.jpg. It is not a uuid assigned by an upload.
        this.uuid = type.value() + "_" + url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public TIMImageType getType() {
        return type;
    }

    public void setType(TIMImageType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
