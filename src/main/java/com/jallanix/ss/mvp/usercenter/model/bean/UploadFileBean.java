/*
 * Holds the single url string returned for an upload. It is null until set.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * Where an uploaded file was stored.
 */
public class UploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
