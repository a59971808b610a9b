/*
 * Holds a two-level list: a total plus camps, each camp with a title, id, group count and its own
 * list of groups. Each group has a serial number, title and user count. Every value below the
 * top-level total is a string. Nothing here computes or checks one field against another.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class QueryCampListBean {
    /**
     * An int that starts at 0 and is set independently of list. For example, it may read 5 while
     * list holds only 2 camps.
     */
    private int total;
    /**
     * Null until setList is called, and the getter returns that same list object.
     */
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
        private String camp_id;
        /**
         * A count held as a String, so using it as a number needs parsing. The caller must handle
         * a null or non-numeric value.
         */
        private String group_number;
        /**
         * Null until setGroups is called. A camp whose groups were never set returns null, while
         * one given an empty list returns that empty list.
         */
        private List<GroupsBean> groups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCamp_id() {
            return camp_id;
        }

        public void setCamp_id(String camp_id) {
            this.camp_id = camp_id;
        }

        public String getGroup_number() {
            return group_number;
        }

        public void setGroup_number(String group_number) {
            this.group_number = group_number;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * Static and nested inside ListBean, so groups can be built on their own and then attached
         * through setGroups.
         */
        public static class GroupsBean {
            private String group_serial_number;
            private String group_title;
            /**
             * Also a count stored as text, like group_number, and with the same need for parsing
             * before any arithmetic.
             */
            private String group_user_number;

            public String getGroup_serial_number() {
                return group_serial_number;
            }

            public void setGroup_serial_number(String group_serial_number) {
                this.group_serial_number = group_serial_number;
            }

            public String getGroup_title() {
                return group_title;
            }

            public void setGroup_title(String group_title) {
                this.group_title = group_title;
            }

            public String getGroup_user_number() {
                return group_user_number;
            }

            public void setGroup_user_number(String group_user_number) {
                this.group_user_number = group_user_number;
            }
        }
    }
}
