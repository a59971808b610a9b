/*
 * Holds a single int total, which reads 0 both when unset and when the count is zero.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 单元的观看人数
 */
public class GetUnitStudentNumberBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
