/*
 * Holder for a list of courses, each reduced to an id and a title. It carries no notes, so a
 * course's notes come from other objects such as ClassNoteBean.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * The courses that hold notes of the signed-in user.
 */
public class MyAllClassNoteBean {
    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One course.
     */
    public static class ListBean {
        private String course_id;
        private String title;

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
