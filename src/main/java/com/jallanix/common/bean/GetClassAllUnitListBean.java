/*
 * Holds a course's unit list as a total count plus ListBean entries, one per unit. Each entry
 * carries the creator, ids, title, type and status, classroom and time fields, video and note
 * fields, and a select flag. Values are stored and returned exactly as set, with no parsing or
 * checking. The outer class and ListBean both implement Serializable, so an instance serializes
 * together with its entries as one object graph.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 课程下的单元列表（v1/courses/{cid}/units）
 */
public class GetClassAllUnitListBean implements Serializable {
    /**
     * Stored as given and never checked against list.size(), so it can differ from the number of
     * entries held; reads 0 when never set.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<ListBean> list;

    /**
     * Returns the held list itself rather than a copy, so changes made through it alter this bean;
     * null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One unit entry. Reference fields stay null and primitive ones read 0 or false when never
     * set.
     */
    public static class ListBean implements Serializable {
        private String creator_uid;

        public String getCreator_uid() {
            return creator_uid;
        }

        public void setCreator_uid(String creator_uid) {
            this.creator_uid = creator_uid;
        }

        private String unit_id;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String teaching_type;

        public String getTeaching_type() {
            return teaching_type;
        }

        public void setTeaching_type(String teaching_type) {
            this.teaching_type = teaching_type;
        }

        private String classroom;

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that the
         * end is after the start.
         */
        private String classroom_start_time;

        public String getClassroom_start_time() {
            return classroom_start_time;
        }

        public void setClassroom_start_time(String classroom_start_time) {
            this.classroom_start_time = classroom_start_time;
        }

        private String classroom_end_time;

        public String getClassroom_end_time() {
            return classroom_end_time;
        }

        public void setClassroom_end_time(String classroom_end_time) {
            this.classroom_end_time = classroom_end_time;
        }

        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        private String video_thumb_url;

        public String getVideo_thumb_url() {
            return video_thumb_url;
        }

        public void setVideo_thumb_url(String video_thumb_url) {
            this.video_thumb_url = video_thumb_url;
        }

        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int video_duration;

        public int getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(int video_duration) {
            this.video_duration = video_duration;
        }

        private String note_id;

        public String getNote_id() {
            return note_id;
        }

        public void setNote_id(String note_id) {
            this.note_id = note_id;
        }

        private String note_url;

        public String getNote_url() {
            return note_url;
        }

        public void setNote_url(String note_url) {
            this.note_url = note_url;
        }

        private String note_cover;

        public String getNote_cover() {
            return note_cover;
        }

        public void setNote_cover(String note_cover) {
            this.note_cover = note_cover;
        }

        /**
         * Starts false and changes only through setSelect; no other field in the entry affects it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }

}
