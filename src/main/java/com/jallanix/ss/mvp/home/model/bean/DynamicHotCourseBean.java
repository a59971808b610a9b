/*
 * Holds a page of popular courses or recommended lives: a total, and a list of entries that each
 * carry an id, title, creation time, an int premium flag, pictures and a nested ext object with a
 * price.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 热门课程 / 推荐直播
 */
public class DynamicHotCourseBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String created_at;
        private int premium;
        private List<String> pictures;
        private ExtBean ext;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPremium() {
            return premium;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public ExtBean getExt() {
            return ext;
        }

        public static class ExtBean {
            /**
             * The price is kept as text rather than a number, so any arithmetic or comparison on
             * it requires the caller to parse it first.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
