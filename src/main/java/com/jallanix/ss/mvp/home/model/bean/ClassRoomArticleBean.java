/*
 * One page of classroom articles: total and a list of ListBean entries, each with article and
 * classroom ids, title, content and cover. Only getters exist; total is never derived from list,
 * and list stays null when not filled.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 教室号的文章
 */
public class ClassRoomArticleBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String article_id;
        private String classroom_no_id;
        private String title;
        private String content;
        private String cover;

        public String getArticle_id() {
            return article_id;
        }

        public String getClassroom_no_id() {
            return classroom_no_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }
    }
}
