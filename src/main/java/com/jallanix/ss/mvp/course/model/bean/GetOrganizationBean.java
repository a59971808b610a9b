/*
 * Holds one page of organisations as a total and a list of ListBean entries, each with an oid, a
 * title and an identity.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 机构（学校）列表
 */
public class GetOrganizationBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String oid;
        private String title;
        /**
         * identity is an int here, defaulting to 0, while CourseUserListBean keeps identity as a
         * String, so the two can't be compared without conversion.
         */
        private int identity;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }
    }
}
