/*
 * Holds only the courseware_id string as received. An unset field reads as null.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * The id of a new course resource.
 */
public class NewAddResourceBean {
    private String courseware_id;

    public String getCourseware_id() {
        return courseware_id;
    }

    public void setCourseware_id(String courseware_id) {
        this.courseware_id = courseware_id;
    }
}
