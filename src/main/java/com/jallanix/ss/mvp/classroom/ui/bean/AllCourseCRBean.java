/*
 * Holds one reply of a course list: a total and the rows returned, each with id, title, cover,
 * identity, price and student count. The class has only getters, so its fields can be set only by
 * reflection, for example a JSON mapper matching the snake_case names.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.util.List;

/**
 * 全部课程
 */
public class AllCourseCRBean {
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
        private String cover;
        private int identity;
        /**
         * price and student_num are strings, so a caller that needs numbers must parse them.
         */
        private String price;
        private String student_num;

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getIdentity() {
            return identity;
        }

        public String getPrice() {
            return price;
        }

        public String getStudent_num() {
            return student_num;
        }
    }
}
