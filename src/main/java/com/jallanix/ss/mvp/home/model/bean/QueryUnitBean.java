/*
 * Holds one lesson's details: ids, titles, cover, description, ctype, status, teaching type,
 * identity, creator and starter, times, a student count and classrooms. Everything except the
 * nested objects is text, so numeric values such as ctype and unitStudentNum must be parsed before
 * use. ConfigBean is not a field here; it is the shape that the config string is read into.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 课节详情 (v1/units/{id}/get); config 为 JSON 文本, 可读成 ConfigBean
 */
public class QueryUnitBean {
    private String unit_id;
    private String course_id;
    private String title;
    /**
     * The only field with a setter, so it is the only value a caller can replace after the object
     * has been filled.
     */
    private String course_title;
    private String cover;
    private String desc;
    private String ctype;
    private String status;
    private String teaching_type;
    private String identity;
    private String creator_uid;
    private String creator_nickname;
    private StarterBean starter;
    private String start_time;
    private String end_time;
    private String classroom_start_time;
    private String unitStudentNum;
    /**
     * Raw text, not a parsed object. Reading the allow_talkcloud_onlook flag requires parsing this
     * string into ConfigBean first, and a null config leaves nothing to parse.
     */
    private String config;
    private List<ClassroomBean> classroom;

    public String getUnit_id() {
        return unit_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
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

    public String getDesc() {
        return desc;
    }

    public String getCtype() {
        return ctype;
    }

    public String getStatus() {
        return status;
    }

    public String getTeaching_type() {
        return teaching_type;
    }

    public String getIdentity() {
        return identity;
    }

    public String getCreator_uid() {
        return creator_uid;
    }

    public String getCreator_nickname() {
        return creator_nickname;
    }

    public StarterBean getStarter() {
        return starter;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getClassroom_start_time() {
        return classroom_start_time;
    }

    public String getUnitStudentNum() {
        return unitStudentNum;
    }

    public String getConfig() {
        return config;
    }

    public List<ClassroomBean> getClassroom() {
        return classroom;
    }

    public static class StarterBean {
        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class ClassroomBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ConfigBean {
        /**
         * Kept as a string, so a check of the flag has to compare text rather than test a boolean.
         */
        private String allow_talkcloud_onlook;

        public String getAllow_talkcloud_onlook() {
            return allow_talkcloud_onlook;
        }
    }
}
