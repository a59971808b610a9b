/*
 * Holds one course's details: identifying and descriptive strings, timing and pricing values,
 * membership data, and nested config, categories, teachers and unit. Both Gson and fastjson
 * annotations are imported so that either library maps the JSON key public onto publicX. Every
 * other field relies on its own name matching its key. The nested classes are static and
 * Serializable so an instance serializes whole, and values are stored as received with nothing
 * parsed or checked.
 */
package com.jallanix.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
/**
 * 课程详情（v1/courses/{cid}/detail）
 */
public class CourseDetailInfoBean implements Serializable {
    private String course_id;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    private String oid_title;

    public String getOid_title() {
        return oid_title;
    }

    public void setOid_title(String oid_title) {
        this.oid_title = oid_title;
    }

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * start_time and end_time are strings, so ordering or comparing them needs parsing by the
     * caller, since this class does no conversion.
     */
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

    /**
     * premium and price are both strings, so convert them before any arithmetic. Until then the
     * received text stays exactly as it arrived.
     */
    private String premium;

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * "public" is a Java keyword, so the field is named publicX and both annotations map it back:
     * Gson reads SerializedName and fastjson reads JSONField. Removing either annotation breaks
     * that library's mapping of the key, and publicX then stays null.
     */
    @SerializedName("public")
    @JSONField(name = "public")
    private String publicX;

    public String getPublicX() {
        return publicX;
    }

    public void setPublicX(String publicX) {
        this.publicX = publicX;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String requirement;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    private String group_open;

    public String getGroup_open() {
        return group_open;
    }

    public void setGroup_open(String group_open) {
        this.group_open = group_open;
    }

    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * student_num is an int and reads 0 both when it was absent and when it was sent as 0.
     */
    private int student_num;

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    /**
     * config, category, teachers and unit are null until set. A missing list is null rather than
     * empty, so iterate only after a null check.
     */
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    private List<TeacherBean> teachers;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    /**
     * unit holds one UnitBean, not a list, so this object carries a single unit id per course.
     */
    private UnitBean unit;

    public UnitBean getUnit() {
        return unit;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    /**
     * 课程对应的单元
     */
    public static class UnitBean implements Serializable {
        private String unit_id;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }
    }

    /**
     * period is kept as a string with no parsing.
     */
    public static class ConfigBean implements Serializable {
        private String period;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

    }

    public static class CategoryBean implements Serializable {
        private String category_id;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        private String category_title;

        public String getCategory_title() {
            return category_title;
        }

        public void setCategory_title(String category_title) {
            this.category_title = category_title;
        }

    }

    /**
     * One teacher per entry, with uid, nickname and title as strings. The teachers list keeps the
     * order it was given.
     */
    public static class TeacherBean implements Serializable {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String teacher_nickname;

        public String getTeacher_nickname() {
            return teacher_nickname;
        }

        public void setTeacher_nickname(String teacher_nickname) {
            this.teacher_nickname = teacher_nickname;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
