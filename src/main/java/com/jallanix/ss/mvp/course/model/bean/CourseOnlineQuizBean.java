/*
 * Holds one quiz's id, title and assignment_id. Unlike most beans here, both ids are ints, so they
 * read 0 when unset.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 测验详情
 */
public class CourseOnlineQuizBean {
    private int id;
    private String title;
    /**
     * assignment_id is stored separately from id, and nothing relates the two.
     */
    private int assignment_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAssignment_id() {
        return assignment_id;
    }

    public void setAssignment_id(int assignment_id) {
        this.assignment_id = assignment_id;
    }
}
