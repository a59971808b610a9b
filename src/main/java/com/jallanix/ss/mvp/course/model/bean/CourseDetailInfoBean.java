/*
 * Describes one course: text fields, a string-typed price and count, start and end times, a
 * teachers list, and a config holding another teacher list. The class and both nested classes
 * implement Serializable so the whole tree can be written through Java serialization. Any new
 * nested type must implement it too, or writing the object fails. Two distinct TeacherBean classes
 * exist, one directly nested here and one inside ConfigBean, and they are not interchangeable.
 */
package com.jallanix.ss.mvp.course.model.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailInfoBean implements Serializable {
    private String course_id;
    private String cover;
    private String title;
    private String description;
    private String requirement;
    private String price;
    /**
     * student_num and price are Strings, so callers must parse them and cope with null or
     * non-numeric text.
     */
    private String student_num;
    private String premium;
    /**
     * The JSON key is public, a Java keyword, so the field is named publicX and Gson's
     * SerializedName maps the key onto it. The field can be renamed, but the annotation value must
     * stay.
     */
    @SerializedName("public")
    private String publicX;
    /**
     * start_time and end_time are raw Strings; no format is checked or parsed here.
     */
    private String start_time;
    private String end_time;
    /**
     * Holds CourseDetailInfoBean.TeacherBean, which has only teacher_nickname.
     */
    private List<TeacherBean> teachers;
    private ConfigBean config;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPublicX() {
        return publicX;
    }

    public void setPublicX(String publicX) {
        this.publicX = publicX;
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

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class TeacherBean implements Serializable {
        private String teacher_nickname;

        public String getTeacher_nickname() {
            return teacher_nickname;
        }

        public void setTeacher_nickname(String teacher_nickname) {
            this.teacher_nickname = teacher_nickname;
        }
    }

    public static class ConfigBean implements Serializable {
        /**
         * This list uses ConfigBean.TeacherBean, which has only title; inside ConfigBean that
         * inner name shadows the outer TeacherBean.
         */
        private List<TeacherBean> teacher;

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public void setTeacher(List<TeacherBean> teacher) {
            this.teacher = teacher;
        }

        public static class TeacherBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
