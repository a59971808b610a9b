/*
 * Holds a live status, a status and a start time, all as unparsed strings with plain getters and
 * setters.
 */
package com.jallanix.teacher.mvp.model.bean;

public class LiveAddressBean {
    private String live_status;
    private String status;
    /**
     * Stored as text; nothing here parses it or checks its format.
     */
    private String live_start_time;

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }
}
