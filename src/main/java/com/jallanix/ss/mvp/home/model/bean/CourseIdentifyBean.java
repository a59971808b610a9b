/*
 * Wraps one identity string, read-only, with no parsing or validation here.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 用户在课程中的身份
 */
public class CourseIdentifyBean {
    private String identity;

    public String getIdentity() {
        return identity;
    }
}
