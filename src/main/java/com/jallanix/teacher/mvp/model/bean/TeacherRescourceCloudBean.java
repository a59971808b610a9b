/*
 * Holds a total and a list of ListBean entries, each describing a courseware item by
 * courseware_id, filepath, encrypt and title, with a nested FrameBean. ListBean also carries a
 * select flag and a ResourceDistribution value that sit alongside the item data, so they can be
 * changed per entry without touching it.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherRescourceCloudBean {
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
        private String filepath;
        /**
         * encrypt is a String, so any check on it must compare text; nothing here interprets it.
         */
        private String encrypt;
        private String title;
        private boolean select;
        /**
         * Starts null rather than UNDISTRIBUTION, so a null check is needed before switching on
         * it.
         */
        private ResourceDistribution resourceDistribution;
        private FrameBean frame;
        /**
         * There are only two states, and code naming them must use the constants exactly as
         * spelled here, including DISTRIBUTIO.
         */
        public enum ResourceDistribution {UNDISTRIBUTION, DISTRIBUTIO}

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

        public String getEncrypt() {
            return encrypt;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ResourceDistribution getResourceDistribution() {
            return resourceDistribution;
        }

        public void setResourceDistribution(ResourceDistribution resourceDistribution) {
            this.resourceDistribution = resourceDistribution;
        }

        public FrameBean getFrame() {
            return frame;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        public static class FrameBean {
            /**
             * filenumber is an int and reads 0 if never set. This FrameBean is a separate class
             * from the one in TeacherQueryCoursewareBean, so instances of one cannot be assigned
             * to the other.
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
}
