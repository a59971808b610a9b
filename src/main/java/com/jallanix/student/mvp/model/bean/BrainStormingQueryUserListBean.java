/*
 * Uses a single ListBean shape for every item, whether the response lists groups or their members,
 * so an item may have only some of its fields set.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 小组或小组成员列表：actgp/v1/groups/... 与 actgp/v1/groups/users/... 的 data。
 */
public class BrainStormingQueryUserListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * uid is null for items without a user, and group_id falls back to 0 when its key is
         * absent, which is indistinguishable from a real id of 0.
         */
        private String uid;
        private int group_id;
        private String group_title;
        private String group_serial_number;
        /**
         * camp_title is text only; no camp id is carried.
         */
        private String camp_title;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getCamp_title() {
            return camp_title;
        }

        public void setCamp_title(String camp_title) {
            this.camp_title = camp_title;
        }

    }
}
