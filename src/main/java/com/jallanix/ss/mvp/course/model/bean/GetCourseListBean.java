/*
 * Holds one page of courses as a total and a list of ListBean entries, each only a course_id and a
 * title.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 我的课程列表
 */
public class GetCourseListBean {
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
        private String course_id;
        private String title;

        public ListBean() {
        }

        /**
         * Lets callers build an entry in one step instead of through setters; the empty
         * constructor remains for code that creates an entry first and fills it afterwards.
         */
        public ListBean(String course_id, String title) {
            this.course_id = course_id;
            this.title = title;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
