/*
 * Describes one unit in full: its ids, titles, cover, desc, oid, status, teaching type and time
 * range, plus a list of classroom entries and a list of unit teachers. Every scalar, including
 * status and the times, is a String, so callers parse and compare them as text. The nested
 * ClassroomBean and UnitTeachersBean are plain holders reached through the two list getters, which
 * return the stored references or null.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 单元（活动）详情
 */
public class EventDetailBean {
    private String unit_id;
    private String title;
    /**
     * course_id and course_title are stored on the unit itself; nothing here ties them to a
     * CourseDetailInfoBean holding the same ids.
     */
    private String course_id;
    private String course_title;
    private String cover;
    private String desc;
    private String oid;
    /**
     * status is a String here, while CourseUnitListBean.UnitBean keeps status as an int, so
     * convert one side before comparing them.
     */
    private String status;
    private String teaching_type;
    /**
     * start_time and end_time are kept as unparsed Strings; any ordering check is left to the
     * caller.
     */
    private String start_time;
    private String end_time;
    /**
     * Each entry is a ClassroomBean with id and title. It is a different type from
     * CourseClassRoomListBean.ListBean, which names its id classroom_id.
     */
    private List<ClassroomBean> classroom;
    /**
     * Each UnitTeachersBean pairs a uid with teacher_nickname; CourseDetailInfoBean.TeacherBean
     * has the nickname but no uid.
     */
    private List<UnitTeachersBean> unit_teachers;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeaching_type() {
        return teaching_type;
    }

    public void setTeaching_type(String teaching_type) {
        this.teaching_type = teaching_type;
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

    public List<ClassroomBean> getClassroom() {
        return classroom;
    }

    public void setClassroom(List<ClassroomBean> classroom) {
        this.classroom = classroom;
    }

    public List<UnitTeachersBean> getUnit_teachers() {
        return unit_teachers;
    }

    public void setUnit_teachers(List<UnitTeachersBean> unit_teachers) {
        this.unit_teachers = unit_teachers;
    }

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

    public static class UnitTeachersBean {
        private String uid;
        private String teacher_nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTeacher_nickname() {
            return teacher_nickname;
        }

        public void setTeacher_nickname(String teacher_nickname) {
            this.teacher_nickname = teacher_nickname;
        }
    }
}
