/*
 * One unit with its id, name, position and items; check is the only field with a setter, so list
 * code can open or close a unit without changing the unit's data.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 课程的单元 (Canvas 模块) 和单元里的条目; check 记录列表里这一组是否展开
 */
public class CourseUnitBean {
    private String id;
    private String name;
    private int position;
    private List<ItemsBean> items;
    /**
     * check starts false, so every unit begins collapsed until setCheck(true) is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * ItemsBean's id is an int while the unit's id is a String, and content_id is kept apart from
     * id; external_url and page_url are both stored, and nothing here chooses between them.
     */
    public static class ItemsBean {
        private int id;
        private String title;
        private String type;
        private int content_id;
        private String external_url;
        private String page_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getContent_id() {
            return content_id;
        }

        public String getExternal_url() {
            return external_url;
        }

        public String getPage_url() {
            return page_url;
        }
    }
}
