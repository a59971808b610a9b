/*
 * Holds the discover page's category tabs as a list of id and title pairs, read through getters
 * only. Nothing here sets a field, so absent values stay null.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 发现页的资讯分类
 */
public class DiscoverTabCategoriesBean {
    private List<TabCategory> list;

    public List<TabCategory> getList() {
        return list;
    }

    public static class TabCategory {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
