/*
 * Holds the open courses of one category as a count and a list; each entry has an id, cover,
 * title, price and student count, all kept as strings.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 分类下的公开课列表
 */
public class OpenCourseItemBean {
    /**
     * Set as received; not checked against list.size().
     */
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
        private String cover;
        private String title;
        /**
         * A string, so any sum or comparison needs parsing first; a non-numeric value would fail
         * at that point.
         */
        private String price;
        /**
         * Also a string: sorting these as text puts "10" before "9", so parse before comparing
         * counts.
         */
        private String student_num;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStudent_num() {
            return student_num;
        }

        public void setStudent_num(String student_num) {
            this.student_num = student_num;
        }
    }
}
