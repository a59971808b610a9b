/*
 * Bundles a selected school, held as an OriginBean with oid and title, with its classroom list so
 * both move as one object. The no-argument constructors leave all fields null until setters run,
 * and the argument constructors store the given references, nulls included.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 选中的学校与其教室列表
 */
public class SchoolBean {
    private OriginBean originBean;
    private CourseClassRoomListBean classRoomListBean;

    public SchoolBean() {
    }

    /**
     * Keeps the given references as they are; later changes to those objects show through this
     * one.
     */
    public SchoolBean(OriginBean originBean, CourseClassRoomListBean classRoomListBean) {
        this.originBean = originBean;
        this.classRoomListBean = classRoomListBean;
    }

    public OriginBean getOriginBean() {
        return originBean;
    }

    public void setOriginBean(OriginBean originBean) {
        this.originBean = originBean;
    }

    public CourseClassRoomListBean getClassRoomListBean() {
        return classRoomListBean;
    }

    public void setClassRoomListBean(CourseClassRoomListBean classRoomListBean) {
        this.classRoomListBean = classRoomListBean;
    }

    public static class OriginBean {
        private String oid;
        private String title;

        public OriginBean() {
        }

        /**
         * Same rule as the outer constructor: both strings are stored unchecked.
         */
        public OriginBean(String oid, String title) {
            this.oid = oid;
            this.title = title;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
