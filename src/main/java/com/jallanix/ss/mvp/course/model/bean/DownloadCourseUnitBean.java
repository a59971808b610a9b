/*
 * Holds a file path and a title as Strings; both stay null until set, and nothing here checks that
 * the path is usable.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 课件下载信息
 */
public class DownloadCourseUnitBean {
    private String filepath;
    private String title;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
