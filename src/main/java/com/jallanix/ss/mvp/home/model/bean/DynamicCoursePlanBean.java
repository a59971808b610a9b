/*
 * Holds one upcoming schedule entry with a title, a context code and start and end time strings.
 * course_title is the only field with a setter, so it is the only value a caller can fill in after
 * loading.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 近期日程 (列表的一项), course_title 由课程列表补上
 */
public class DynamicCoursePlanBean {
    private String title;
    private String context_code;
    private String start_at;
    private String end_at;
    private String course_title;

    public String getTitle() {
        return title;
    }

    public String getContext_code() {
        return context_code;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }
}
