/*
 * Holds a single push_url String, returned exactly as stored and null until set.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 直播推流地址
 */
public class GetLiveAddressBean {
    private String push_url;

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}
