/*
 * Holds the live stream's status and several address strings, all kept as plain Strings with no
 * parsing or validation.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 直播地址：v1/live/stream/query 的 data。
 */
public class LiveVideoSource {
    /**
     * status and vstyle are text, so any check on them must compare strings.
     */
    private String status;
    private String vstyle;
    /**
     * Each address field is independent and may be null if its key is missing; nothing here picks
     * one over another.
     */
    private String webRtc_url;
    private String pull_url;
    private String pull_url_style3;
    private String thumb_url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVstyle() {
        return vstyle;
    }

    public void setVstyle(String vstyle) {
        this.vstyle = vstyle;
    }

    public String getWebRtc_url() {
        return webRtc_url;
    }

    public void setWebRtc_url(String webRtc_url) {
        this.webRtc_url = webRtc_url;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getPull_url_style3() {
        return pull_url_style3;
    }

    public void setPull_url_style3(String pull_url_style3) {
        this.pull_url_style3 = pull_url_style3;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

}
