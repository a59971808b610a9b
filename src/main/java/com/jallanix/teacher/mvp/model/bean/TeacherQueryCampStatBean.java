/*
 * Holds a total and a list of ListBean entries, each with a title, a number string and a list of
 * GroupsBean. GroupsBean keeps only group_serial_number, and it is an int here, while
 * QueryGroupsListBean stores a field of the same name as a String.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherQueryCampStatBean {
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
        /**
         * number is a String, so numeric use requires parsing, for example Integer.parseInt("12")
         * gives 12.
         */
        private String number;
        private List<GroupsBean> groups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public static class GroupsBean {
            /**
             * Being an int, a missing value reads as 0.
             */
            private int group_serial_number;

            public int getGroup_serial_number() {
                return group_serial_number;
            }

            public void setGroup_serial_number(int group_serial_number) {
                this.group_serial_number = group_serial_number;
            }
        }
    }
}
