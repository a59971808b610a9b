/*
 * Holder for a list of items still waiting for an evaluation, each with a title, a cover and two
 * id strings. Which id is filled tells whether the item is a course or a live unit. Both default
 * to null, so code checks which one is non-null before using it.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * Courses or live units still waiting for an evaluation.
 */
public class WaitEvaluationListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One course (course_id) or live unit (unit_id).
     */
    public static class ListBean {
        private String course_id;
        /**
         * Nothing here stops both ids from being set, or both from being null.
         */
        private String unit_id;
        private String title;
        private String cover;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
