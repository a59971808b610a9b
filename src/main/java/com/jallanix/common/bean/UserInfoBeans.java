/*
 * Holds public info for users as a total count plus ListBean entries of uid, nickname and avatar.
 * getList returns the stored list itself, not a copy, and all values pass through unchanged.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 用户公开信息列表（v1/users/publicinfo?uid）
 */
public class UserInfoBeans implements Serializable {
    /**
     * Not checked against list.size(), so it may differ from the entries actually held; reads 0
     * when unset.
     */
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
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

}
