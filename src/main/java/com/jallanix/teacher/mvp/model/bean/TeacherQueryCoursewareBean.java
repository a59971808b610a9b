/*
 * Describes one courseware item by courseware_id, filepath and title, with a nested FrameBean that
 * carries its own filepath plus an int filenumber. The two filepath fields are separate, so
 * setting one never updates the other.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherQueryCoursewareBean {
    private String courseware_id;
    private String filepath;
    private String title;
    /**
     * Null until set, so check getFrame() before calling getFrame().getFilenumber() to avoid a
     * NullPointerException.
     */
    private FrameBean frame;

    public String getCourseware_id() {
        return courseware_id;
    }

    public void setCourseware_id(String courseware_id) {
        this.courseware_id = courseware_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FrameBean getFrame() {
        return frame;
    }

    public void setFrame(FrameBean frame) {
        this.frame = frame;
    }

    public static class FrameBean {
        /**
         * An int, so it reads 0 when never set.
         */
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
