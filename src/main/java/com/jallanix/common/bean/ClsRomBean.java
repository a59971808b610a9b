/*
 * Data holder that pairs a classroom-number id and title with two int flags, isAdmin and
 * subscribe, all read and written through unchecked accessors.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
/**
 * 单元关联的教室号（v1/classroomno/relate/list）
 */
public class ClsRomBean implements Serializable {
    private String classroom_no_id;

    public String getClassroom_no_id() {
        return classroom_no_id;
    }

    public void setClassroom_no_id(String classroom_no_id) {
        this.classroom_no_id = classroom_no_id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * isAdmin is camelCase, unlike the snake_case id beside it. Like subscribe, it is an int that
     * reads 0 until it is set.
     */
    private int isAdmin;

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    private int subscribe;

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

}
