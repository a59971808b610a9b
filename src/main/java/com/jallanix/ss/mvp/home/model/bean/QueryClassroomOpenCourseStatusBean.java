/*
 * Holds the course and lesson ids open in a classroom; both are read-only here and set from
 * outside.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 教室当前开课状态; 没有进行中的课时 course_id 为空
 */
public class QueryClassroomOpenCourseStatusBean {
    private String course_id;
    private String unit_id;

    public String getCourse_id() {
        return course_id;
    }

    public String getUnit_id() {
        return unit_id;
    }
}
