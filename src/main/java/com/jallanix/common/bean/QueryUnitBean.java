/*
 * Holds one unit's details: the ids and titles of the unit and its course, cover, description, and
 * classroom and time fields. It also carries status, type, creator, the caller's identity and
 * follow state, and a config value. Every field is stored and returned as set, with no parsing or
 * checks. Because config is typed Object, its getter gives back whatever object was stored, not a
 * ConfigBean at compile time.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 单元详情（v1/units/{id}/get）
 */
public class QueryUnitBean implements Serializable {
    private String unit_id;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String course_id;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    private String course_title;

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String classroom;

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    /**
     * classroom_start_time, start_time and end_time are three separate raw strings; nothing here
     * relates or parses them.
     */
    private String classroom_start_time;

    public String getClassroom_start_time() {
        return classroom_start_time;
    }

    public void setClassroom_start_time(String classroom_start_time) {
        this.classroom_start_time = classroom_start_time;
    }

    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    private String end_time;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String ctype;

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    private String creator_uid;

    public String getCreator_uid() {
        return creator_uid;
    }

    public void setCreator_uid(String creator_uid) {
        this.creator_uid = creator_uid;
    }

    private String creator_nickname;

    public String getCreator_nickname() {
        return creator_nickname;
    }

    public void setCreator_nickname(String creator_nickname) {
        this.creator_nickname = creator_nickname;
    }

    /**
     * Kept as a String here, while GetOrganizationBean.ListBean holds identity as an int, so
     * values from the two need a conversion before comparing.
     */
    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Primitive int, so a missing value reads as 0.
     */
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Declared as Object, so any value can be held; callers must check its runtime type, for
     * example with instanceof ConfigBean, before casting.
     */
    private Object config;

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    /**
     * Holds one string setting stored as given; no conversion to a boolean happens here.
     */
    public static class ConfigBean implements Serializable {
        private String allow_talkcloud_onlook;

        public String getAllow_talkcloud_onlook() {
            return allow_talkcloud_onlook;
        }

        public void setAllow_talkcloud_onlook(String allow_talkcloud_onlook) {
            this.allow_talkcloud_onlook = allow_talkcloud_onlook;
        }

    }

}
