/*
 * Carries only a total count for the student list, 0 until set; it has no list field.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 旁听学生列表
 */
public class SelectStudentListBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
