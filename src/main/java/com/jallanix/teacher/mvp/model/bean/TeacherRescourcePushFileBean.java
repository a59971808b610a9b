/*
 * Wraps a single String name, null until setName assigns it.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherRescourcePushFileBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
