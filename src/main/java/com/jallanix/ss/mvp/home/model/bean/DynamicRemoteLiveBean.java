/*
 * Holds a page of the user's remote live lessons as a total and a list of entries. The entries
 * implement MultiItemEntity, so a multi-type list adapter picks a layout for each one from
 * getItemType. Each entry carries ids, titles, a cover, a status, a teaching type, time strings
 * and the classrooms it runs in.
 */
package com.jallanix.ss.mvp.home.model.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;

import java.util.List;

/**
 * 我的远程直播课节
 */
public class DynamicRemoteLiveBean {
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
        private String title;
        private String cover;
        private String course_id;
        private String course_title;
        private String status;
        private String teaching_type;
        /**
         * An int here, unlike the String ctype in QueryUnitBean; it is the only input to
         * getItemType.
         */
        private int ctype;
        private String start_time;
        private String end_time;
        private String classroom_start_time;
        private List<ClassroomBean> classroom;

        public String getUnit_id() {
            return unit_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getStatus() {
            return status;
        }

        public String getTeaching_type() {
            return teaching_type;
        }

        public int getCtype() {
            return ctype;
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

        public List<ClassroomBean> getClassroom() {
            return classroom;
        }

        /**
         * 列表条目类型: ctype "2" 为直播活动 (1), 其余为远程课 (0).
         */
        @Override
        public int getItemType() {
            // Example: ctype 2 gives type 1. A ctype of 0, 1 or 3, and the default 0 when the
            // value is absent, all give type 0, so any unknown value falls into the remote lesson
            // layout.
            return ctype == 2 ? 1 : 0;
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
