/*
 * Holds one assignment record: an int id, a name, the owning course id, several timestamp strings,
 * the allowed submission types, a push type, a second start/end pair and a CourseWorkStatusBean
 * attached through its setter. Values are kept as given, and nothing is parsed, compared or
 * derived.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * Canvas 作业（v1/ngx/canvas/courses/{cid}/assignments 的数组项）
 */
public class CourseWorkBean implements Serializable {
    /**
     * id is an int while course_id is a string, so code that joins the two into a key or path must
     * convert one of them.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String course_id;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * created_at through unlock_at are strings. Any ordering, such as checking whether the current
     * time lies between unlock_at and lock_at, needs parsing first, and a field that was never set
     * stays null.
     */
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    private String updated_at;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    private String due_at;

    public String getDue_at() {
        return due_at;
    }

    public void setDue_at(String due_at) {
        this.due_at = due_at;
    }

    private String lock_at;

    public String getLock_at() {
        return lock_at;
    }

    public void setLock_at(String lock_at) {
        this.lock_at = lock_at;
    }

    private String unlock_at;

    public String getUnlock_at() {
        return unlock_at;
    }

    public void setUnlock_at(String unlock_at) {
        this.unlock_at = unlock_at;
    }

    /**
     * submission_types is a list, so an assignment may allow several kinds at once. It is null
     * rather than empty when unset.
     */
    private List<String> submission_types;

    public List<String> getSubmission_types() {
        return submission_types;
    }

    public void setSubmission_types(List<String> submission_types) {
        this.submission_types = submission_types;
    }

    private String push_type;

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    /**
     * starttime and endtime form a pair separate from due_at, lock_at and unlock_at, and nothing
     * here keeps them consistent.
     */
    private String starttime;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    private String endtime;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * courseWorkStatusBean is the only field whose type is another class. It stays null until
     * setCourseWorkStatusBean is called.
     */
    private CourseWorkStatusBean courseWorkStatusBean;

    public CourseWorkStatusBean getCourseWorkStatusBean() {
        return courseWorkStatusBean;
    }

    public void setCourseWorkStatusBean(CourseWorkStatusBean courseWorkStatusBean) {
        this.courseWorkStatusBean = courseWorkStatusBean;
    }

}
