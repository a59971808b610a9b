/*
 * Holds one page of "my courses" for HomeCourseFragment: a total, and a list of courses. Each
 * course has an id, title, cover, lesson count, an int identity and a nested live lesson with its
 * start time.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 我的课程
 */
public class HomeCourseBean {
    private int total;
    /**
     * HomeCourseFragment treats a list of 20 or more entries as a full page and requests the next
     * one; a null or shorter list ends loading.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String course_id;
        private String title;
        private String cover;
        private int unit_num;
        private int identity;
        private LiveUnitBean live_unit;

        public String getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getUnit_num() {
            return unit_num;
        }

        public int getIdentity() {
            return identity;
        }

        public LiveUnitBean getLive_unit() {
            return live_unit;
        }

        public static class LiveUnitBean {
            private String unit_start_time;

            public String getUnit_start_time() {
                return unit_start_time;
            }
        }
    }
}
