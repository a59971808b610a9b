/*
 * Holds the scrolling headline feed: a total, an organization object with its app logo, and a list
 * of headline titles with target urls.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 资讯滚动标题
 */
public class SimpleMarqueeBean {
    private int total;
    /**
     * Null when the input lacks it, so getOrganization().getLogo_app() requires a null check.
     */
    private OrganizationBean organization;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public OrganizationBean getOrganization() {
        return organization;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class OrganizationBean {
        private String logo_app;

        public String getLogo_app() {
            return logo_app;
        }
    }

    public static class ListBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
