/*
 * Holds one page of classrooms as a total and a list of ListBean entries. Each entry has an id and
 * a title, plus two client-side flags, selected and clickable. The outer bean only stores what it
 * is given, so total and the list size are kept apart and may differ.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 教室列表
 */
public class CourseClassRoomListBean {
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
        private String classroom_id;
        private String title;
        private boolean selected;
        /**
         * Both flags start false in either constructor and change only through their setters.
         */
        private boolean clickable;

        public ListBean() {
        }

        /**
         * Leaves selected and clickable false, so a caller that needs them set must call their
         * setters afterwards.
         */
        public ListBean(String classroom_id, String title) {
            this.classroom_id = classroom_id;
            this.title = title;
        }

        public String getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(String classroom_id) {
            this.classroom_id = classroom_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }
}
