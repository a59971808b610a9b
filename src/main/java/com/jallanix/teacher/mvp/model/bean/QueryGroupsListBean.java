/*
 * Holds a total and a list of ListBean rows, each giving a group's camp_id, group_id,
 * group_serial_number, title and group_user_number as strings. Nothing here fills or checks these
 * values, so list stays null and total stays 0 until a setter or a reflective mapper assigns them.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class QueryGroupsListBean {
    /**
     * Stays 0 when unset, and nothing ties it to list, so it need not equal list.size().
     */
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
        /**
         * Every field here is a String, including group_serial_number and group_user_number, so
         * callers must parse them and handle a null or non-numeric value themselves.
         */
        private String camp_id;
        private String group_id;
        private String group_serial_number;
        private String title;
        private String group_user_number;

        public String getCamp_id() {
            return camp_id;
        }

        public void setCamp_id(String camp_id) {
            this.camp_id = camp_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_serial_number() {
            return group_serial_number;
        }

        public void setGroup_serial_number(String group_serial_number) {
            this.group_serial_number = group_serial_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup_user_number() {
            return group_user_number;
        }

        public void setGroup_user_number(String group_user_number) {
            this.group_user_number = group_user_number;
        }
    }
}
