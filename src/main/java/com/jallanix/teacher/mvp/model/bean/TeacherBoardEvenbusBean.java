/*
 * Wraps one int postion, which reads as 0 until setPostion assigns it.
 */
package com.jallanix.teacher.mvp.model.bean;

public class TeacherBoardEvenbusBean {
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
