/*
 * Holds a page of course lessons or temporary lessons: a total, and a list of entries that
 * implement MultiItemEntity. A multi-type adapter picks each entry's layout from getItemType,
 * which reads the status string. Each entry has ids, title, description, type, status, teaching
 * type, creator, time strings, a video thumbnail and duration, classrooms, and an addType set by
 * the caller.
 */
package com.jallanix.ss.mvp.home.model.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;

import java.util.List;

/**
 * 课节列表 (课程的课节 / 临时课节)
 */
public class GetCourseuUnitBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private String unit_id;
        private String course_id;
        private String title;
        private String desc;
        private String type;
        /**
         * Compared as exact text in getItemType, so only "2" and "3" select other layouts; any
         * other spelling, such as "03", falls to type 0.
         */
        private String status;
        private String teaching_type;
        private String creator_uid;
        private String start_time;
        private String end_time;
        private String classroom_start_time;
        private String classroom_end_time;
        private String video_thumb_url;
        private int video_duration;
        private List<ClassroomBean> classroom;
        /**
         * Set through setAddType and never read by getItemType, so changing it does not change the
         * layout chosen for the entry.
         */
        private int addType;

        public String getUnit_id() {
            return unit_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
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

        /**
         * 列表条目类型: status "3" 为"往期"分隔行 (1), "2" 为已结束 (2), 其余 (未开始/进行中) 为 0.
         */
        @Override
        public int getItemType() {
            // The constant is the receiver of equals, so a null status returns 0 instead of
            // throwing. Example: "3" gives 1, "2" gives 2, and null gives 0.
            if ("3".equals(status)) {
                return 1;
            } else if ("2".equals(status)) {
                return 2;
            }
            // Reached for null, "0", "1" and any other text.
            return 0;
        }

        public static class ClassroomBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
