/*
 * Holds the classrooms a user manages as a total count plus ListBean entries of classroom_no_id,
 * title and number. Values pass through unchanged, getList returns the stored list itself, and
 * total is not checked against its size.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 我管理的教室号（v1/classroomno/user/{uid}/manage）
 */
public class UserManageClassRoomBean implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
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
         * A String rather than a number, so leading zeros or non-digit characters are kept as
         * given and no numeric ordering applies.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

    }

}
