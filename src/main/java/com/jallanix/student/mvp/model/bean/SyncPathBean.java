/*
 * Describes one courseware item for the sync screen. It has a top-level file path and title, and a
 * FrameBean that gives each page's image as a path template and a page count. This class never
 * formats the template, so the reader must substitute each page number itself and stay within
 * filenumber.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 课件详情：v1/courses/courseware/{rid}/detail 的 data；frame 的 filepath 是带 %d 的逐页模板。
 */
public class SyncPathBean {
    /**
     * Separate from frame.filepath; the two paths are held independently and never derived from
     * each other.
     */
    private String filepath;
    private String title;
    private FrameBean frame;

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
         * Contains %d for the page number. For example, "p/%d.png" with page 2 gives "p/2.png";
         * whether numbering starts at 0 or 1 is not set here.
         */
        private String filepath;
        /**
         * Number of pages the template covers. It is 0 if the field is missing, which leaves no
         * pages to load.
         */
        private int filenumber;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public int getFilenumber() {
            return filenumber;
        }

        public void setFilenumber(int filenumber) {
            this.filenumber = filenumber;
        }

    }
}
