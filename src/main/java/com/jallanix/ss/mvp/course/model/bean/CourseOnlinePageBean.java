/*
 * Holds one course page: a title, body text and a creation time, all stored as Strings with no
 * checking.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 课程页面详情
 */
public class CourseOnlinePageBean {
    private String title;
    /**
     * body is returned exactly as stored; any markup in it is left for the caller to render.
     */
    private String body;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
