/*
 * Holds a list of brief course records, each a course id with its title. The list stays null when
 * the input has none.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 课程简要信息列表
 */
public class QueryCourseInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String course_id;
        private String title;

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
