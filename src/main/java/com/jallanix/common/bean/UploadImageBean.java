/*
 * Carries only the url string of an upload result, stored and returned unchanged.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
/**
 * 上传文件（v1/file/upload）
 */
public class UploadImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
