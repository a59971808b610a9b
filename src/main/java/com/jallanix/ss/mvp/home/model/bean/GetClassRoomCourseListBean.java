/*
 * Holds a page of lessons scheduled in a classroom: a total, and a list of entries. Each entry has
 * lesson and course ids and titles, an int ctype, a status, start and end times, and the course's
 * teachers with uid, avatar and nickname.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 教室的课节列表
 */
public class GetClassRoomCourseListBean {
    private int total;
    /**
     * Stays null when the input has no list, so callers that loop over it must check for null
     * first.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String unit_id;
        private String title;
        private String course_id;
        private String course_title;
        /**
         * A plain int; this class has no getItemType, so unlike DynamicRemoteLiveBean it does not
         * map ctype to a list layout.
         */
        private int ctype;
        private String status;
        private String start_time;
        private String end_time;
        private List<CourseTeachersBean> course_teachers;

        public String getUnit_id() {
            return unit_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public int getCtype() {
            return ctype;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<CourseTeachersBean> getCourse_teachers() {
            return course_teachers;
        }

        public static class CourseTeachersBean {
            private String teacher_uid;
            private String teacher_avatar;
            private String teacher_nickname;

            public String getTeacher_uid() {
                return teacher_uid;
            }

            public String getTeacher_avatar() {
                return teacher_avatar;
            }

            public String getTeacher_nickname() {
                return teacher_nickname;
            }
        }
    }
}
