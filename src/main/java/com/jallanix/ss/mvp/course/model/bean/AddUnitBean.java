/*
 * Extends BaseResponse with one extra value, unit_id, kept as a string behind a plain getter and
 * setter.
 */
package com.jallanix.ss.mvp.course.model.bean;

import com.jallanix.common.bean.BaseResponse;

public class AddUnitBean extends BaseResponse {

    private String unit_id;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }
}
