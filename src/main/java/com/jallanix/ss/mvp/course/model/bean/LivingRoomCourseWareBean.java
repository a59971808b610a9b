/*
 * Carries one courseware entry as strings plus a list of nested RescourceDetailsBean items. Both
 * classes implement Serializable, so the whole graph can go through Java serialization when the
 * list instance is serializable too. Setters store what they receive, and toString joins every
 * field.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间课件列表的单一bean
 */
public class LivingRoomCourseWareBean implements Serializable {

    /**
     * Neither class declares a serialVersionUID, so one is derived from the class shape; adding,
     * removing or retyping a field changes it, and copies written earlier then fail to read back.
     */
    private String unit_id;
    private String filepath;
    private String encrypt;
    private String courseware_id;
    private String title;
    /**
     * The setter keeps the caller's list rather than a copy, so later edits to that list show
     * here; null is allowed and prints as null.
     */
    private List<RescourceDetailsBean> rescourceDetailsBeans;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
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

    public List<RescourceDetailsBean> getRescourceDetailsBeans() {
        return rescourceDetailsBeans;
    }

    public void setRescourceDetailsBeans(List<RescourceDetailsBean> rescourceDetailsBeans) {
        this.rescourceDetailsBeans = rescourceDetailsBeans;
    }

    @Override
    public String toString() {
        return "TeacherRescourceSenceAndCloudBean{" +
                "unit_id='" + unit_id + '\'' +
                ", filepath='" + filepath + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", courseware_id='" + courseware_id + '\'' +
                ", title='" + title + '\'' +
                ", rescourceDetailsBeans=" + rescourceDetailsBeans +
                '}';
    }

    /**
     * Being static, it needs no outer instance and serializes on its own; it holds a comment, a
     * pagePath, an int and a boolean flag.
     */
    public static class RescourceDetailsBean implements Serializable{

        private String comment;
        private String pagePath;
        /**
         * image_postion starts at 0 and isclick at false; nothing ties the index to a list length.
         */
        private int image_postion;
        private boolean isclick;

        public int getImage_postion() {
            return image_postion;
        }

        public void setImage_postion(int image_postion) {
            this.image_postion = image_postion;
        }

        /**
         * An is-prefixed getter over a field already named isclick gives isIsclick, which bean
         * tools read as the property isclick.
         */
        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        @Override
        public String toString() {
            return "RescourceDetailsBean{" +
                    "comment='" + comment + '\'' +
                    ", pagePath='" + pagePath + '\'' +
                    ", image_postion=" + image_postion +
                    ", isclick=" + isclick +
                    '}';
        }
    }
}
