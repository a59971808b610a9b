/*
 * Holds a brainstorming theme list: four integer counters and a list of entries, each entry
 * carrying an id, title, image and theme as strings. Values are only stored and returned. Nothing
 * here derives one field from another or checks that they agree.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class BrainStormingObtainThemeListBean {
    /**
     * Integer fields start at 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int theme_start_flag;
    private int camp_number;
    private int group_number;
    /**
     * Kept apart from list, and nothing ties total to list.size(). For example, total may read 10
     * while list holds 3 entries.
     */
    private int total;
    /**
     * Null until setList is called. getList hands back the same list object, so changes a caller
     * makes to it show up in this bean.
     */
    private List<ListBean> list;

    public int getTheme_start_flag() {
        return theme_start_flag;
    }

    public void setTheme_start_flag(int theme_start_flag) {
        this.theme_start_flag = theme_start_flag;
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
     * A static nested class, so entries can be created without an outer bean. All four fields are
     * strings and start as null.
     */
    public static class ListBean {
        private String wechat_graffiti_id;
        private String title;
        private String theme_image;
        private String theme;

        public String getWechat_graffiti_id() {
            return wechat_graffiti_id;
        }

        public void setWechat_graffiti_id(String wechat_graffiti_id) {
            this.wechat_graffiti_id = wechat_graffiti_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTheme_image() {
            return theme_image;
        }

        public void setTheme_image(String theme_image) {
            this.theme_image = theme_image;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }
    }
}
