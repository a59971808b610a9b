/*
 * Models a list of course files as a total plus ListBean entries. Each entry carries paths, a size
 * and marks as strings, and two nested objects, GradeBean and FrameBean. Nothing here parses or
 * checks values: every getter returns the stored field or reference, and nested objects stay null
 * until set. Callers walk from list to an entry and then to grade or frame, so each level needs
 * its own null check.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 课程资料（课件）列表
 */
public class CourseDetailFileBean {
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
        private String courseware_id;
        private String title;
        private String filepath;
        private String thumbpath;
        private String encrypt;
        /**
         * Kept as a String like the other scalar fields, so any numeric use needs parsing by the
         * caller, and a non-numeric or null value must be handled there.
         */
        private String filesize;
        private String mygrade;
        /**
         * mygrade is a String while grade holds a nested GradeBean with an int; the two are
         * separate fields and nothing here keeps them in step.
         */
        private GradeBean grade;
        private FrameBean frame;

        public String getCourseware_id() {
            return courseware_id;
        }

        public void setCourseware_id(String courseware_id) {
            this.courseware_id = courseware_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getThumbpath() {
            return thumbpath;
        }

        public void setThumbpath(String thumbpath) {
            this.thumbpath = thumbpath;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public String getMygrade() {
            return mygrade;
        }

        public void setMygrade(String mygrade) {
            this.mygrade = mygrade;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public FrameBean getFrame() {
            return frame;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        public static class GradeBean {
            /**
             * An int, so it reads 0 when never set; 0 alone cannot tell an unset value from a real
             * zero.
             */
            private int up;

            public int getUp() {
                return up;
            }

            public void setUp(int up) {
                this.up = up;
            }
        }

        /**
         * FrameBean has its own filepath, separate from the entry's filepath; updating one leaves
         * the other as it was.
         */
        public static class FrameBean {
            private int filenumber;
            private String filepath;

            public int getFilenumber() {
                return filenumber;
            }

            public void setFilenumber(int filenumber) {
                this.filenumber = filenumber;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
