/*
 * Mutable data holder for one teaching unit: its ids, title, status, time strings, course details,
 * cover and description, plus a starter record and a list of classrooms held in nested holder
 * classes. Every scalar is a String, so times and status are neither parsed nor checked here.
 * Every field stays null until its setter runs, and the class has no logic beyond plain get and
 * set.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class UnitInfoBean {
    /**
     * Field names use underscore spelling and the accessor names follow them exactly, so renaming
     * a field also changes its getter and setter names for every caller.
     */
    private String unit_id;
    private String status;
    private String title;
    /**
     * Start, end and classroom start times are kept as raw strings; any formatting or comparison
     * is left to the caller.
     */
    private String start_time;
    private String end_time;
    private String classroom_start_time;
    private String course_id;
    private String course_title;
    private String ctype;
    private String nickname;
    private String cover;
    private String desc;
    private StarterBean starter;
    /**
     * This list may be null if it was never set, and the getter returns this same list reference,
     * so changes made through it alter this bean.
     */
    private List<ClassroomBean> classroom;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getClassroom_start_time() {
        return classroom_start_time;
    }

    public void setClassroom_start_time(String classroom_start_time) {
        this.classroom_start_time = classroom_start_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public StarterBean getStarter() {
        return starter;
    }

    public void setStarter(StarterBean starter) {
        this.starter = starter;
    }

    public List<ClassroomBean> getClassroom() {
        return classroom;
    }

    public void setClassroom(List<ClassroomBean> classroom) {
        this.classroom = classroom;
    }

    /**
     * Starter record with its own uid and nickname, separate from the unit-level nickname field
     * above.
     */
    public static class StarterBean {
        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * One classroom entry that pairs an id with a title.
     */
    public static class ClassroomBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
