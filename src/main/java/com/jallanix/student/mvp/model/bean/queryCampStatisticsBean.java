/*
 * Holds one page of camp statistics from the paged request that takes limit and page in its path.
 * total_number counts across all pages, while list holds only the current page's entries. Each
 * entry pairs a title with its count.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 阵营统计：actgp/v1/camps/stat/limit/{limit}/page/{page} 的 data。
 */
public class queryCampStatisticsBean {
    /**
     * The total across all pages, so it can be larger than list.size(); it stays 0 if the response
     * leaves it out.
     */
    private int total_number;
    private List<ListBean> list;

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        /**
         * An int, so it is 0 when absent and needs no parsing, unlike the string counts elsewhere.
         */
        private int number;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

    }
}
