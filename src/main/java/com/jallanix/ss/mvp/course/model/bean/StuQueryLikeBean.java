/*
 * Carries only a like count, 0 until setTotal runs.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 学生点赞信息
 */
public class StuQueryLikeBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
