/*
 * Holds a total and a list of ListBean rows, each pairing a title with participation_user_number.
 * That value is stored as a String, so adding it up across rows means parsing each one, for
 * example "5" and "7" give 12. Null or non-numeric entries must be handled first, because parseInt
 * throws on them.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherQueryGroupStatBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String participation_user_number;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getParticipation_user_number() {
            return participation_user_number;
        }

        public void setParticipation_user_number(String participation_user_number) {
            this.participation_user_number = participation_user_number;
        }
    }
}
