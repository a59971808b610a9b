/*
 * Paged-list holder for course entries, each with an id, title and cover string. total is a count
 * kept apart from list, and nothing in the class ties it to list.size(), so it can describe more
 * entries than the current list holds.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 共同课程列表（v1/courses/same/list）
 */
public class CommonCourseListBean implements Serializable {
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

    /**
     * Entry type for list. All three fields are strings, and it is Serializable so the enclosing
     * object can be serialized together with its entries.
     */
    public static class ListBean implements Serializable {
        private String course_id;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }

}
