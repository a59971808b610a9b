/*
 * Holds the open-course categories as a count and a list of id and title pairs. OpenCourseActivity
 * puts its own all-courses entry first and passes the combined list to both its pager and its
 * drawer.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 公开课分类（学院）列表
 */
public class OpenCourseBean {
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
        /**
         * Kept as a string and never parsed here.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
