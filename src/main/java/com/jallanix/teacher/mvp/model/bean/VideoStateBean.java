/*
 * Holds two int states, video and screen, that start at 0; no range is checked and there is no
 * toString override.
 */
package com.jallanix.teacher.mvp.model.bean;

public class VideoStateBean {

    private int videoState;
    private int screenState;

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }
}
