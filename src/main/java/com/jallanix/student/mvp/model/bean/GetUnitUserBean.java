/*
 * Holds one page of unit members, each with only a uid and a nickname, plus a separate total.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 单元成员：v1/units/{unit_id}/users/limit/{limit}/page/{page} 的 data。
 */
public class GetUnitUserBean {
    /**
     * total is its own field, and nothing here ties it to the list size; it reads 0 when absent.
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
        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
