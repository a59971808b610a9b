/*
 * Models a two-level list of camps, each holding its groups, read from JSON into plain getters and
 * setters with no logic.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 阵营列表：actgp/v1/camps/limit/{limit}/page/{page} 的 data，每个阵营带它的小组。
 */
public class BrainStormQueryCampListBean {
    /**
     * Stays null when the response has no list key, so callers see null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        /**
         * Null when a camp arrives without a groups key.
         */
        private List<GroupsBean> groups;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * select 只在界面上用，标记选中的小组。
         */
        public static class GroupsBean {
            /**
             * Starts false in every freshly parsed bean, so a reload clears any selection unless
             * the response itself carries a select key.
             */
            private boolean select;
            /**
             * The id is an int while the serial number is kept as a String, so serial numbers keep
             * any leading zeros or letters.
             */
            private int group_id;
            private String group_title;
            private String group_serial_number;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getGroup_title() {
                return group_title;
            }

            public void setGroup_title(String group_title) {
                this.group_title = group_title;
            }

            public String getGroup_serial_number() {
                return group_serial_number;
            }

            public void setGroup_serial_number(String group_serial_number) {
                this.group_serial_number = group_serial_number;
            }

        }
    }
}
