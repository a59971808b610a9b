/*
 * Holds one page of course practices as a total and a list of ListBean entries. Each entry wraps
 * its data one level down, in a PracticeInfoBean under practice_info. Reading a field therefore
 * goes from list to getPractice_info to the getter, and practice_info may be null when an entry
 * lacks it. Times and the id are kept as Strings, while status is an int.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 课程作业（练习）列表
 */
public class CourseHomeworkBean {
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
        /**
         * The only field of an entry, so an entry without it carries no data at all.
         */
        private PracticeInfoBean practice_info;

        public PracticeInfoBean getPractice_info() {
            return practice_info;
        }

        public void setPractice_info(PracticeInfoBean practice_info) {
            this.practice_info = practice_info;
        }

        public static class PracticeInfoBean {
            private String id;
            /**
             * An int that defaults to 0 when unset; its meaning comes from whoever fills and reads
             * it, not from this class.
             */
            private int status;
            private String title;
            private String description;
            private String started_at;
            private String end_at;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStarted_at() {
                return started_at;
            }

            public void setStarted_at(String started_at) {
                this.started_at = started_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }
    }
}
