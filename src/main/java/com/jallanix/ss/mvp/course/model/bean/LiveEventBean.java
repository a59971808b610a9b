/*
 * Holds one page of live units as a total and a list of ListBean entries, each with a unit_id,
 * title, cover, a String status and three time Strings. It shares unit_id, title, cover, status,
 * start_time and end_time with EventDetailBean but is a separate, smaller type without classrooms
 * or teachers.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 直播列表
 */
public class LiveEventBean {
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
        private String unit_id;
        private String title;
        private String cover;
        /**
         * status is a String, as in EventDetailBean, so equality checks must compare text.
         */
        private String status;
        private String start_time;
        private String end_time;
        /**
         * classroom_start_time is kept apart from start_time; the two may differ, and nothing here
         * chooses between them or parses either.
         */
        private String classroom_start_time;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getClassroom_start_time() {
            return classroom_start_time;
        }

        public void setClassroom_start_time(String classroom_start_time) {
            this.classroom_start_time = classroom_start_time;
        }
    }
}
