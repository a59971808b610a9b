/*
 * Holds the students who liked, as a count and a list of avatar and nickname pairs.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 点赞的学生列表
 */
public class TeaQueryLikeListBean {
    /**
     * Set as received and independent of list, so it can differ from list.size().
     */
    private int total;
    /**
     * Null until setList runs.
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

    /**
     * One liker; both fields stay null until set.
     */
    public static class ListBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
