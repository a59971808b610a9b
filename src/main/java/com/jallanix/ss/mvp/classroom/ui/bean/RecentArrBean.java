/*
 * Lists the recent scheduled lessons of a classroom: a total and one row per lesson unit. Each row
 * gives the course, titles, start and end times, teaching type, status, thumbnail, identity and
 * the classrooms the unit uses. Every scalar value is a String, so callers must parse times and
 * status codes themselves. The nested classes have getters only.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.util.List;

/**
 * 教室最近的排课
 */
public class RecentArrBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String unit_id;
        private String course_id;
        private String title;
        private String course_title;
        /**
         * Start and end times are kept exactly as received; this class fixes no format, so
         * comparing or ordering them requires parsing first.
         */
        private String classroom_start_time;
        private String classroom_end_time;
        private String teaching_type;
        private String status;
        private String video_thumb_url;
        private String identity;
        /**
         * A unit can list several classrooms, or none if the key is absent, in which case this
         * stays null; each entry maps only a title.
         */
        private List<ClassroomBean> classroom;

        public String getUnit_id() {
            return unit_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getClassroom_start_time() {
            return classroom_start_time;
        }

        public String getClassroom_end_time() {
            return classroom_end_time;
        }

        public String getTeaching_type() {
            return teaching_type;
        }

        public String getStatus() {
            return status;
        }

        public String getVideo_thumb_url() {
            return video_thumb_url;
        }

        public String getIdentity() {
            return identity;
        }

        public List<ClassroomBean> getClassroom() {
            return classroom;
        }

        public static class ClassroomBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
