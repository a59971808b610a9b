/*
 * Holds a small subset of lesson details: the lesson and course ids, the course title and the
 * status, all as strings with getters only.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 课节详情 (v1/units/{id}/get)
 */
public class SelectUnitLiveBean {
    private String unit_id;
    private String course_id;
    private String course_title;
    private String status;

    public String getUnit_id() {
        return unit_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getStatus() {
        return status;
    }
}
