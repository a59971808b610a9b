/*
 * Holds the caller's organization list as a total count plus ListBean entries. Each entry carries
 * ids, a title and name, an avatar, an identity code, and unit and course fields. Values pass
 * through unchanged, and getList hands out the stored list rather than a copy. Both classes are
 * Serializable, so the whole list serializes together.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 我的机构（v1/organizations/mine/list）
 */
public class GetOrganizationBean implements Serializable {
    /**
     * Not checked against list.size(); stays 0 when never set.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * oid is a String here, while UserInfo.PermissionOrganization holds oid as an int, so
         * comparing the two needs a conversion.
         */
        private String oid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Primitive int, so a missing value reads as 0; QueryUnitBean and QueryUserIdentityBean
         * keep identity as a String instead.
         */
        private int identity;

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        private String unit_id;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        private String course_title;

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        private String course_status;

        public String getCourse_status() {
            return course_status;
        }

        public void setCourse_status(String course_status) {
            this.course_status = course_status;
        }

        /**
         * Separate from course_status; each is stored as given, with no link between them.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

}
