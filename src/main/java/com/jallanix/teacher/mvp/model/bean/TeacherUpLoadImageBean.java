/*
 * Wraps one url string, stored exactly as set with no validation.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherUpLoadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
