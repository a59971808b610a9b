/*
 * Read-only result of an invite check: a title plus a RoomBean and an OrganizationBean, each
 * holding only its own title; room or organization stays null when not filled, so check them
 * before calling getTitle.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 邀请码校验结果: 课程或班级名, 以及班级所在的教室和学校
 */
public class CheckInviteBean {
    private String title;
    private RoomBean room;
    private OrganizationBean organization;

    public String getTitle() {
        return title;
    }

    public RoomBean getRoom() {
        return room;
    }

    public OrganizationBean getOrganization() {
        return organization;
    }

    public static class RoomBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class OrganizationBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
