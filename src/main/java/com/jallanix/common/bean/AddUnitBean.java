/*
 * Adds a single unit_id string to whatever BaseResponse already carries, through a plain getter
 * and setter.
 */
package com.jallanix.common.bean;

public class AddUnitBean extends BaseResponse {


    /**
     * unit_id : 48
     */

    private String unit_id;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }
}
