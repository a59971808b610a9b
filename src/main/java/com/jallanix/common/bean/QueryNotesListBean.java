/*
 * Holds a unit's notes as a total count plus ListBean entries with an id, url, cover, and created
 * and updated times. Every value is a plain string or int stored as given, and getList returns the
 * stored list rather than a copy.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 笔记列表（v1/units/{unit_id}/notes）
 */
public class QueryNotesListBean implements Serializable {
    /**
     * Not compared with list.size(); an unset value reads as 0.
     */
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
        private String note_id;

        public String getNote_id() {
            return note_id;
        }

        public void setNote_id(String note_id) {
            this.note_id = note_id;
        }

        private String note_url;

        public String getNote_url() {
            return note_url;
        }

        public void setNote_url(String note_url) {
            this.note_url = note_url;
        }

        private String note_cover;

        public String getNote_cover() {
            return note_cover;
        }

        public void setNote_cover(String note_cover) {
            this.note_cover = note_cover;
        }

        /**
         * Both timestamps stay raw strings; nothing here parses them or checks that updated_at is
         * not before created_at.
         */
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        private String updated_at;

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

    }

}
