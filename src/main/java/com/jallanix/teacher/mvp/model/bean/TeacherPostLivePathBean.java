/*
 * Holds one live_channel string with a getter, a setter and a toString that prints it in single
 * quotes.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherPostLivePathBean {

    private String live_channel;

    public String getLive_channel() {
        return live_channel;
    }

    public void setLive_channel(String live_channel) {
        this.live_channel = live_channel;
    }

    @Override
    public String toString() {
        return "TeacherPostLivePathBean{" +
                "live_channel='" + live_channel + '\'' +
                '}';
    }
}
