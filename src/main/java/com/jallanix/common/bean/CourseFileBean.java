/*
 * Holds a total and a list of file entries, each with id, title, path, size and thumbnail path as
 * strings. The entry fields match the first five of CourseDetailFilesBean.ListBean, but the two
 * are separate types. Neither can be passed where the other is expected, and a change to one does
 * not carry over.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 课程文件列表（v1/courses/courseware/list）
 */
public class CourseFileBean implements Serializable {
    /**
     * total is independent of list.size(), and nothing here keeps them in step.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String courseware_id;

        public String getCourseware_id() {
            return courseware_id;
        }

        public void setCourseware_id(String courseware_id) {
            this.courseware_id = courseware_id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String filepath;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        /**
         * filesize is a string, so parse it before comparing or summing sizes.
         */
        private String filesize;

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        private String thumbpath;

        public String getThumbpath() {
            return thumbpath;
        }

        public void setThumbpath(String thumbpath) {
            this.thumbpath = thumbpath;
        }

    }

}
