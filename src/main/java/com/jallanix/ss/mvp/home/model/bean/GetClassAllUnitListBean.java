/*
 * Holds a page of all lessons in a course: a total, and a list of entries with ids, title, type,
 * status, teaching type, creator, planned and classroom times, a video thumbnail and duration, and
 * classrooms. Two fields, addType and folded, have setters and are not tied to the loaded data
 * anywhere in this class, so callers can mark entries after loading.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 课程下的全部课节
 */
public class GetClassAllUnitListBean {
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
        private String type;
        private String status;
        private String teaching_type;
        private String creator_uid;
        private String start_time;
        private String end_time;
        private String classroom_start_time;
        private String classroom_end_time;
        private String video_thumb_url;
        /**
         * Stays 0 when absent, which cannot be told apart from a video of zero duration.
         */
        private int video_duration;
        private List<ClassroomBean> classroom;
        /**
         * Set only by the caller; it starts at 0 on each new instance, so any marking must be
         * applied again to freshly loaded entries.
         */
        private int addType;
        /**
         * Fold state set by the caller; it defaults to false, so every freshly loaded entry starts
         * unfolded.
         */
        private boolean folded;

        public String getUnit_id() {
            return unit_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getTeaching_type() {
            return teaching_type;
        }

        public String getCreator_uid() {
            return creator_uid;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getClassroom_start_time() {
            return classroom_start_time;
        }

        public String getClassroom_end_time() {
            return classroom_end_time;
        }

        public String getVideo_thumb_url() {
            return video_thumb_url;
        }

        public int getVideo_duration() {
            return video_duration;
        }

        public List<ClassroomBean> getClassroom() {
            return classroom;
        }

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public boolean isFolded() {
            return folded;
        }

        public void setFolded(boolean folded) {
            this.folded = folded;
        }

        public static class ClassroomBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
