/*
 * Holds one page of course reviews as a total and a list of ListBean entries. Each entry has the
 * reviewer's avatar and nickname, the comment text, a creation time as a String and a float star
 * score. Getters hand back the stored references, so changing the returned list changes this bean.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 课程评价列表
 */
public class CourseEvaluateListBean {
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
        private String avatar;
        private String nickname;
        private String comment;
        private String created_at;
        /**
         * A float, unlike the double star shares in CourseEvaluateBean; it reads 0.0 when unset
         * and no range is enforced here.
         */
        private float stars;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public float getStars() {
            return stars;
        }

        public void setStars(float stars) {
            this.stars = stars;
        }
    }
}
