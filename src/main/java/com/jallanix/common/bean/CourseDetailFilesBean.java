/*
 * Holds a count and a list of course files, each with id, title, path, size, thumbnail path, a
 * grade string, a new-resource flag and two nested objects. One nested object is a frame with its
 * own file path, and the other is a grade with an int up count. Everything is set and read through
 * accessors without checks or derivation.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 课程资料（v1/courses/courseware/giveout/{unitId} 等）
 */
public class CourseDetailFilesBean implements Serializable {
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
         * filesize is a string, so any arithmetic or formatting on sizes needs parsing first, and
         * a malformed value fails at that point rather than here.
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

        /**
         * mygrade, a string, and grade, a GradeBean holding an int, are independent fields, and
         * setting one never touches the other.
         */
        private String mygrade;

        public String getMygrade() {
            return mygrade;
        }

        public void setMygrade(String mygrade) {
            this.mygrade = mygrade;
        }

        /**
         * newResource defaults to false, so an entry counts as not new unless something sets it.
         */
        private boolean newResource;

        public boolean isNewResource() {
            return newResource;
        }

        public void setNewResource(boolean newResource) {
            this.newResource = newResource;
        }

        /**
         * frame carries a second filepath, separate from the entry's own filepath. It is null
         * unless set, so check it before calling frame.getFilepath().
         */
        private FrameBean frame;

        public FrameBean getFrame() {
            return frame;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        private GradeBean grade;

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public static class FrameBean implements Serializable {
            private String filepath;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

        }

        /**
         * up is an int and reads 0 when it was never set, so 0 cannot be told apart from a missing
         * value.
         */
        public static class GradeBean implements Serializable {
            private int up;

            public int getUp() {
                return up;
            }

            public void setUp(int up) {
                this.up = up;
            }

        }

    }

}
