/*
 * Holds a list of ListBean pairs, each keeping tpuid_1 and uid side by side as separate strings.
 * The list is null until setList runs, and getList returns that same reference, so edits to it
 * change the bean.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherGroupMemberUidBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String tpuid_1;
        private String uid;

        public String getTpuid_1() {
            return tpuid_1;
        }

        public void setTpuid_1(String tpuid_1) {
            this.tpuid_1 = tpuid_1;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
