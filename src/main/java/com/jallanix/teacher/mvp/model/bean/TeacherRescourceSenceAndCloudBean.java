/*
 * Describes one resource with its unit id, file path, encrypt string, courseware id, title and a
 * list of per-page details. The ResourceSource enum marks where it came from: local storage,
 * lesson preparation or audio-visual teaching resources. The outer class, its nested
 * RescourceDetailsBean and the enum all implement Serializable, so a whole instance, list
 * included, can go through Java serialization as one object. Callers fill it through setters, and
 * nothing is computed or checked here.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherRescourceSenceAndCloudBean implements Serializable {

    private String unit_id;
    private String filepath;
    private String encrypt;
    private String courseware_id;
    private String title;
    /**
     * Per-page entries; stays null until setRescourceDetailsBeans is called, and toString then
     * prints null.
     */
    private List<RescourceDetailsBean> rescourceDetailsBeans;
    /**
     * Origin of the resource; null until set, since no default is assigned.
     */
    private ResourceSource source;

    public ResourceSource getSource() {
        return source;
    }

    public void setSource(ResourceSource source) {
        this.source = source;
    }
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

    /**
     * Appends the details list, which calls each RescourceDetailsBean's toString in turn, so a
     * long list gives a long line.
     */
    @Override
    public String toString() {
        return "TeacherRescourceSenceAndCloudBean{" +
                "unit_id='" + unit_id + '\'' +
                ", filepath='" + filepath + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", courseware_id='" + courseware_id + '\'' +
                ", title='" + title + '\'' +
                ", source=" + source +
                ", rescourceDetailsBeans=" + rescourceDetailsBeans +
                '}';
    }

    /**
     * One page of a resource: its comment, image path, position and a click flag. It must stay
     * Serializable because the outer bean holds a list of it.
     */
    public static class RescourceDetailsBean implements Serializable {
        private String comment;
        private String pagePath;
        /**
         * Position index as set by the caller; an unset instance reports 0, the int default.
         */
        private int image_postion;
        private boolean isclick;

        public int getImage_postion() {
            return image_postion;
        }

        public void setImage_postion(int image_postion) {
            this.image_postion = image_postion;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean clicked) {
            this.isclick = clicked;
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

    public static enum ResourceSource {
        LOCAL,//本地资源
        SCENE,//备课资源
        CLOUD //电教资源

    };
}
