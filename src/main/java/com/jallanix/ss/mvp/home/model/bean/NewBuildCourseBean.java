/*
 * Holds the id and title returned for a newly built course, read through getters only.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 新建课程的结果
 */
public class NewBuildCourseBean {
    private String course_id;
    private String title;

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }
}
