/*
 * Holds one courseware item's id, file path and title, all as Strings returned exactly as stored.
 * It shares these three field names with CourseDetailFileBean.ListBean but is a separate type, so
 * values must be copied across by hand.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 课件详情
 */
public class CourseWareDetailBean {
    private String courseware_id;
    private String filepath;
    private String title;

    public String getCourseware_id() {
        return courseware_id;
    }

    public void setCourseware_id(String courseware_id) {
        this.courseware_id = courseware_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
