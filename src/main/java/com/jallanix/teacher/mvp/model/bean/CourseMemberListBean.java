/*
 * Holds a member count and a list of members, each with a uid and nickname kept as strings.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class CourseMemberListBean {
    /**
     * Set independently of list, so the two need not agree.
     */
    private int total;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<MemberBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MemberBean> getList() {
        return list;
    }

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    public static class MemberBean {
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
