/*
 * Holds one page of discover items under a category: a total count, and a list of items that each
 * carry a title, a creation time, picture links and a target url.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 分类下的资讯
 */
public class DiscoverTabItemBean {
    /**
     * Nothing in the class assigns it, so it stays 0 when absent; it is kept apart from the list's
     * size.
     */
    private int total;
    private List<Item> list;

    public int getTotal() {
        return total;
    }

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String title;
        private String created_at;
        private List<String> pictures;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getUrl() {
            return url;
        }
    }
}
