/*
 * Holds a unit id and an activity id as plain strings, with a getter and setter for each; both
 * stay null until set.
 */
package com.jallanix.teacher.mvp.model.bean;

public class AddUnitBean {
    private String unit_id;
    private String activity_id;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
