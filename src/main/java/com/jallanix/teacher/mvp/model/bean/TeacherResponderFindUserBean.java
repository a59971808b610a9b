/*
 * Holds a count plus a list of user entries, each giving ids, display fields, a class title,
 * several int flags and a creation time string. The outer bean stores total and list side by side
 * without checking that total matches the list size. Both toString methods use other labels,
 * DataBean and TimeLineBean, so their log lines don't name these classes.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherResponderFindUserBean {

    /**
     * Defaults to 0 when never set, so a caller reading 0 cannot tell an empty result from an
     * unset one.
     */
    private int total;
    /**
     * Null until setList is called, so code that iterates getList must guard for that.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        return "DataBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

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

        /**
         * uid is an int, while unionid is a separate string id; both are kept exactly as given.
         */
        private int uid;
        private String unionid;
        private String nickname;
        private String avatar;
        private String classroom_title;
        /**
         * is_interactive, is_teacher and race_answer_status are ints rather than booleans, so any
         * value, not just 0 or 1, is accepted and stored.
         */
        private int is_interactive;
        private int is_teacher;
        private String area;
        /**
         * client is kept as an int with no range enforced.
         */
        private int client;
        private int race_answer_status;
        /**
         * created_at stays a string; no date parsing or format check happens in this class.
         */
        private String created_at;

        /**
         * Prints all eleven fields with string values in single quotes, so a null string shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "TimeLineBean{" +
                    "uid=" + uid +
                    ", unionid='" + unionid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", classroom_title='" + classroom_title + '\'' +
                    ", is_interactive=" + is_interactive +
                    ", is_teacher=" + is_teacher +
                    ", area='" + area + '\'' +
                    ", client=" + client +
                    ", race_answer_status=" + race_answer_status +
                    ", created_at='" + created_at + '\'' +
                    '}';
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getClassroom_title() {
            return classroom_title;
        }

        public void setClassroom_title(String classroom_title) {
            this.classroom_title = classroom_title;
        }

        public int getIs_interactive() {
            return is_interactive;
        }

        public void setIs_interactive(int is_interactive) {
            this.is_interactive = is_interactive;
        }

        public int getIs_teacher() {
            return is_teacher;
        }

        public void setIs_teacher(int is_teacher) {
            this.is_teacher = is_teacher;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getClient() {
            return client;
        }

        public void setClient(int client) {
            this.client = client;
        }

        public int getRace_answer_status() {
            return race_answer_status;
        }

        public void setRace_answer_status(int race_answer_status) {
            this.race_answer_status = race_answer_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
