/*
 * Carries one unit's details from the unit-info request. Because it is Serializable, a whole
 * instance can be put into a Bundle and read back on the sync screen without copying fields one by
 * one. Every field is a String, including price, student count and the four time values. Numeric
 * or time logic must parse them first and handle null when the response leaves a field out. Adding
 * a field that is not Serializable would break the Bundle transfer.
 */
package com.jallanix.student.mvp.model.bean;

import java.io.Serializable;

/**
 * 单元信息：v1/units/{unitId}/get 的 data；放进 Bundle 里传给同步页，所以可序列化。
 */
public class UnitInfoBean implements Serializable {
    /**
     * Along with course_id, identifies the unit for the requests made after this screen.
     */
    private String unit_id;
    private String course_id;
    private String title;
    private String course_title;
    /**
     * Sits alongside type and teaching_type as three separate category strings. None of them is
     * derived from another here.
     */
    private String ctype;
    private String nickname;
    private String type;
    private String status;
    private String teaching_type;
    private String cover;
    private String desc;
    /**
     * Kept as text from the response. Parse it before any comparison, since "10" sorts below "9"
     * as a string.
     */
    private String price;
    /**
     * The only camel-case field, so its JSON key differs in style from the others, and a rename
     * must match the response key exactly.
     */
    private String unitStudentNum;
    /**
     * start_time/end_time and classroom_start_time/classroom_end_time are two separate pairs. No
     * value in one pair is derived from the other.
     */
    private String start_time;
    private String end_time;
    private String classroom_start_time;
    private String classroom_end_time;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitStudentNum() {
        return unitStudentNum;
    }

    public void setUnitStudentNum(String unitStudentNum) {
        this.unitStudentNum = unitStudentNum;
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

    public String getClassroom_end_time() {
        return classroom_end_time;
    }

    public void setClassroom_end_time(String classroom_end_time) {
        this.classroom_end_time = classroom_end_time;
    }

}
