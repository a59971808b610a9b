/*
 * Holds the user's course schedule as a total count and a list of course units. Each ListBean
 * carries a unit's ids, text, cover and times as strings, plus a video duration, its classrooms
 * and an addType. It implements MultiItemEntity so a multi-type list adapter can ask each row for
 * its layout type, and getItemType maps the status string to view type 0, 1 or 2.
 */
package com.jallanix.ss.mvp.course.model.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;
import java.util.List;

/**
 * 我的课程安排
 */
public class MyDefaultCourseBean {
    /**
     * Stored as received and never compared with list, so it can differ from list.size().
     */
    private int total;
    /**
     * Null until setList runs; readers must check before iterating.
     */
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

    public static class ListBean implements MultiItemEntity {
        private String unit_id;
        private String course_id;
        private String title;
        private String desc;
        private String cover;
        private String type;
        private String teaching_type;
        /**
         * Compared as an exact string in getItemType, so a value such as "03" or " 3" does not
         * match "3" and falls to type 0.
         */
        private String status;
        /**
         * Start and end times are kept as raw strings; nothing here parses or orders them.
         */
        private String start_time;
        private String end_time;
        private int video_duration;
        /**
         * Null until setClassroom runs, like list above.
         */
        private List<ClassroomBean> classroom;
        /**
         * Not read by getItemType; it only holds whatever a caller sets, defaulting to 0.
         */
        private int addType;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTeaching_type() {
            return teaching_type;
        }

        public void setTeaching_type(String teaching_type) {
            this.teaching_type = teaching_type;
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

        public int getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(int video_duration) {
            this.video_duration = video_duration;
        }

        public List<ClassroomBean> getClassroom() {
            return classroom;
        }

        public void setClassroom(List<ClassroomBean> classroom) {
            this.classroom = classroom;
        }

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }
        /**
         * 状态 0、1 为进行中/未开始，3 为“往期”分隔行，2 为已结束
         */
        @Override
        public int getItemType() {
            // Calling equals on the constant keeps a null status from throwing; null simply fails
            // both tests.
            if ("3".equals(status)) {
                // Example: status "3" gives view type 1, the separator row, while "2" below gives
                // 2.
                return 1;
            } else if ("2".equals(status)) {
                return 2;
            }
            // Everything else lands here, including "0", "1", null and any unknown code.
            return 0;
        }

        /**
         * Id and title of one classroom linked to the unit.
         */
        public static class ClassroomBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
