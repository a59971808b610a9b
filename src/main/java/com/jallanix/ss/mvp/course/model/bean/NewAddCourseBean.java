/*
 * Carries the new course's id and title, both strings left null until a setter runs.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 新建课程的返回
 */
public class NewAddCourseBean {
    private String course_id;
    private String title;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
