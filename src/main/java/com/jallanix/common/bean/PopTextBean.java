/*
 * Holds one title string, stored and returned unchanged; not Serializable.
 */
package com.jallanix.common.bean;

/**
 * 弹窗文字项
 */
public class PopTextBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
