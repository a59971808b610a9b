/*
 * Holds the classroom numbers a user follows: a total and rows with id, logo and title. Unlike the
 * search rows there is no location, and every field has a getter only.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.util.List;

/**
 * 关注的教室号
 */
public class ClassNoSubBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String classroom_no_id;
        private String logo;
        private String title;

        public String getClassroom_no_id() {
            return classroom_no_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
