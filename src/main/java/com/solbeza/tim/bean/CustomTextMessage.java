/*
 * Plain data holder for a custom text message: a title, a body and a customType number, none of
 * them checked, with null or 0 when unset.
 */
package com.solbeza.tim.bean;

/**
 * 自定义文本消息
 */
public class CustomTextMessage {

    private String title;
    private String text;
    private int customType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

}
