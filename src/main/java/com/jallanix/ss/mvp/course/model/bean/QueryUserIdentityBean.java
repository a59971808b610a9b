/*
 * Pairs a user id with that user's identity string for a unit or course; setters store values
 * without checks.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 用户在单元/课程中的身份
 */
public class QueryUserIdentityBean {
    private String uid;
    private String identity;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
