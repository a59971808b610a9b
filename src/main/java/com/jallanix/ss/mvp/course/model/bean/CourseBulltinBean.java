/*
 * Holds course announcements: a total and entries with a title, a message and a creation time,
 * each with a getter and a setter. created_at is plain text in whatever format it arrives in, so
 * sorting or showing it as a date needs parsing first.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 课程公告列表
 */
public class CourseBulltinBean {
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

    /**
     * The list is stored by reference, not copied; passing null makes getList return null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String message;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
