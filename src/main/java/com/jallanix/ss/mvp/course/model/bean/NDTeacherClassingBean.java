/*
 * Returns the unit id with its status after a class is started or ended, both as strings that stay
 * null until set.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 修改单元状态（上课/下课）的返回
 */
public class NDTeacherClassingBean {
    private String unit_id;
    private String status;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
