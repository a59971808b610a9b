/*
 * Holds one page of brainstorming themes plus three counts that arrive beside the list; all values
 * are copied straight from JSON.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 头脑风暴主题列表：actgp/v1/wechatgraffiti/limit/{limit}/page/{page} 的 data。
 */
public class BrainStormingObtainThemeListBean {
    /**
     * total, camp_number and group_number are ints that default to 0 when absent, so a missing
     * count reads the same as zero.
     */
    private int total;
    private int camp_number;
    private int group_number;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCamp_number() {
        return camp_number;
    }

    public void setCamp_number(int camp_number) {
        this.camp_number = camp_number;
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each theme has only text fields. status is a String, so it is compared as text rather than
     * as a number.
     */
    public static class ListBean {
        private String status;
        private String theme;
        /**
         * theme_image is a plain string; nothing here loads or checks it.
         */
        private String theme_image;
        private String title;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getTheme_image() {
            return theme_image;
        }

        public void setTheme_image(String theme_image) {
            this.theme_image = theme_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
