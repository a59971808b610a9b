/*
 * Reads the one url field from the upload response, which chat image messages then use as their
 * image address.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 图片上传：v1/file/upload 的 data。
 */
public class StudentChatUpLoadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
