/*
 * Holds a theme string, a theme_image string and an int status with plain accessors. It has no
 * toString, so logging it prints the default Object form.
 */
package com.jallanix.teacher.mvp.model.bean;

public class UpdateBrainBean {


    private String theme;

    private String theme_image;

    private int status;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme_image() {
        return theme_image;
    }

    public void setTheme_image(String theme_image) {
        this.theme_image = theme_image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
