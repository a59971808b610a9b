/*
 * Carries four string values, each with a plain getter and setter. Nothing is checked or
 * converted, so an unset value reads back as null.
 */
package com.jallanix.ss.mvp.course.model.bean;

public class CourseWareStatusBean {

    private String pg;
    private String coursewareId;
    private String filepath;
    /**
     * encrypt is a String rather than a boolean, so callers must compare its text; no accepted
     * values are fixed here.
     */
    private String encrypt;

    public String getPg() {
        return pg;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
