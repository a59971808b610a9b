/*
 * Holds the result of redeeming an invite code: type and ctype as ints, a title, the target object
 * id and a course id.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 邀请码使用结果: type 区分课程(1)和活动, object_id 为课程或课节的 id
 */
public class VerificationCodeBean {
    private int type;
    private int ctype;
    private String title;
    private String object_id;
    private String course_id;

    public int getType() {
        return type;
    }

    public int getCtype() {
        return ctype;
    }

    public String getTitle() {
        return title;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getCourse_id() {
        return course_id;
    }
}
