/*
 * Data holder for one classroom-number record: identifying strings, descriptive text, an int
 * follow flag and a list of owners. Nothing is validated or derived, so unset strings and the
 * owner list stay null and the flag stays 0.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 教室号详情（v1/classroomno/{no}/get）
 */
public class ClassroomNumInfo implements Serializable {
    private String classroom_no_id;

    public String getClassroom_no_id() {
        return classroom_no_id;
    }

    public void setClassroom_no_id(String classroom_no_id) {
        this.classroom_no_id = classroom_no_id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * is_follow is an int, not a boolean, so it reads 0 when it was never set. Callers compare it
     * as a number rather than testing it as true or false.
     */
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Owners are held as a list, so a record may have several, one or none. The list itself is
     * null until it is set, not empty.
     */
    private List<OwnerBean> owner;

    public List<OwnerBean> getOwner() {
        return owner;
    }

    public void setOwner(List<OwnerBean> owner) {
        this.owner = owner;
    }

    /**
     * Owner entry, also Serializable: serializing the outer object walks into this list and would
     * throw on any element whose class is not serializable.
     */
    public static class OwnerBean implements Serializable {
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

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

}
