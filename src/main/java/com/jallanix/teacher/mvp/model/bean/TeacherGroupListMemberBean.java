/*
 * Holds three separate strings, id, name and uid. Neither id nor uid is derived from the other, so
 * both must be set explicitly.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherGroupListMemberBean {
    private String id;
    private String name;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
