/*
 * Holds a college list as a total count plus ListBean entries, each with an int id, a title and a
 * select flag. getList returns the stored list itself, so edits made through it change this bean,
 * and total is never checked against its size.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 学院（课程分类）列表（v1/colleges）
 */
public class QueryCollegeListBean implements Serializable {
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
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Starts false and changes only through setSelect; nothing else in the class reads or sets
         * it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }

}
