/*
 * Mutable holder for one uuid string, null until setUuid is called.
 */
package com.jallanix.teacher.mvp.model.bean;

public class UUIDBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
