/*
 * Plain data holder for a custom course message: a link, a title, a time, body text, course and
 * course-group ids, and a customType number. time is kept as a string. No field is checked or
 * defaulted, so a missing value reads as null, or as 0 for customType.
 */
package com.solbeza.tim.bean;

/**
 * 课程公众号/系统小助手推送的自定义消息
 */
public class CustomCourseMessage {

    private String url;
    private String title;
    private String time;
    private String content;
    /**
     * An int that sets this kind of custom message apart from the others; this class never checks
     * its value.
     */
    private int customType;
    /**
     * Both ids are strings kept under their underscore names, with accessors named to match.
     */
    private String course_id;
    private String course_group_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_group_id() {
        return course_group_id;
    }

    public void setCourse_group_id(String course_group_id) {
        this.course_group_id = course_group_id;
    }

}
