/*
 * Carries an ID string and an int Page as a plain mutable holder, with accessors and a toString
 * for logs.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherRescourcePushReturnBean {

    private String ID;
    private int Page;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    @Override
    public String toString() {
        // Output is labelled NDPushReturnBean, not with the class name.
        return "NDPushReturnBean{" +
                "ID='" + ID + '\'' +
                ", Page=" + Page +
                '}';
    }
}
