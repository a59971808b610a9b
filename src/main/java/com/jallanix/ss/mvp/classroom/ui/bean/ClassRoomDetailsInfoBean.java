/*
 * Details of one classroom number as received: id, type, title, number, logo, introduction,
 * location, coordinate, follow flag and owners. The class is read-only, so deserialization must
 * set every field.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.util.List;

/**
 * 教室号详情; coordinate 为 "纬度,经度"
 */
public class ClassRoomDetailsInfoBean {
    private String classroom_no_id;
    private int type;
    private String title;
    private String number;
    private String logo;
    private String introduction;
    private String location;
    /**
     * One string in the form "latitude,longitude", for example "31.2,121.5", which gives latitude
     * 31.2 and longitude 121.5 once split on the comma.
     */
    private String coordinate;
    /**
     * An int flag rather than a boolean; nothing here defines its values.
     */
    private int is_follow;
    /**
     * Null when the reply has no owner list, so check it before indexing; each owner has uid,
     * nickname and avatar.
     */
    private List<OwnerBean> owner;

    public String getClassroom_no_id() {
        return classroom_no_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocation() {
        return location;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<OwnerBean> getOwner() {
        return owner;
    }

    public static class OwnerBean {
        private int uid;
        private String nickname;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
