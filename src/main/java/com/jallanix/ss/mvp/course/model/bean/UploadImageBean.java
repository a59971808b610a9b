/*
 * Carries the single url string returned by an image upload, null until set.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 上传图片的返回
 */
public class UploadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
