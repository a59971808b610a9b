/*
 * Carries a single live_channel string, which stays null when the response omits that key.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 直播间申请：v1/live/stream/apply 的 data。
 */
public class GetBroadcastAddressBean {
    private String live_channel;

    public String getLive_channel() {
        return live_channel;
    }

    public void setLive_channel(String live_channel) {
        this.live_channel = live_channel;
    }

}
