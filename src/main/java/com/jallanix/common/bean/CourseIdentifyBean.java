/*
 * Holds a user's id, nickname and identity string within a course, plus an int follow flag, all
 * through unchecked accessors.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 用户在课程中的身份（v1/courses/{cid}/users/{uid}/detail）
 */
public class CourseIdentifyBean implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * is_follow is an int that reads 0 when unset, the same representation ClassroomNumInfo uses
     * for its follow flag.
     */
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

}
