/*
 * Holds a page of the user's courses: a total, and a list of entries each holding a course id, a
 * title and an identity kept as a string.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 我的课程列表
 */
public class GetUserCourseListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String course_id;
        private String title;
        /**
         * A String here, while HomeCourseBean keeps identity as an int, so the two cannot be
         * compared directly.
         */
        private String identity;

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIdentity() {
            return identity;
        }
    }
}
