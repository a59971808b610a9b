/*
 * Holds a total and a list of entries, each describing a live session of a unit within a course.
 * An entry carries ids, course and entry titles, a cover, a classroom with its start time, a
 * start/end window, a status, ctype and teaching_type. Every entry field is a string and nothing
 * is parsed or checked, so callers do any conversion themselves.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 远程直播（v1/units/mine）
 */
public class DynamicRemoteLiveBean implements Serializable {
    /**
     * total does not have to equal list.size(), because nothing here ties them together.
     */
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

    public static class ListBean implements Serializable {
        /**
         * Each entry carries three independent id strings: id, unit_id and course_id. Look entries
         * up by whichever one the caller's context uses.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String unit_id;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        private String course_id;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        /**
         * course_title names the course, while title belongs to this entry, so the two can differ
         * for every unit of the same course.
         */
        private String course_title;

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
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

        private String classroom;

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        /**
         * classroom_start_time is held separately from start_time and end_time, and no field is
         * derived from another.
         */
        private String classroom_start_time;

        public String getClassroom_start_time() {
            return classroom_start_time;
        }

        public void setClassroom_start_time(String classroom_start_time) {
            this.classroom_start_time = classroom_start_time;
        }

        private String start_time;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        private String end_time;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * status, ctype and teaching_type are strings, so comparisons must use equals() against
         * string values rather than == or int constants.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String ctype;

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        private String teaching_type;

        public String getTeaching_type() {
            return teaching_type;
        }

        public void setTeaching_type(String teaching_type) {
            this.teaching_type = teaching_type;
        }

    }

}
