/*
 * Holds one page of unit notes with a total. Each note has an id, a note address, a cover and an
 * update time, all as strings.
 */
package com.jallanix.student.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单元笔记：/v1/units/{unitId}/notes 的 data（与 common 的 QueryNotesListBean 同一接口）。
 */
public class NoteListBean {
    /**
     * total defaults to 0 and list to null when their keys are absent.
     */
    private int total;
    private List<NoteBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NoteBean> getList() {
        return list;
    }

    public void setList(List<NoteBean> list) {
        this.list = list;
    }

    public static class NoteBean {
        /** 笔记 id，服务端键名 note_id */
        @SerializedName("note_id")
        private String id;
        private String note_url;
        private String note_cover;
        /**
         * updated_at stays an unparsed string.
         */
        private String updated_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNote_url() {
            return note_url;
        }

        public void setNote_url(String note_url) {
            this.note_url = note_url;
        }

        public String getNote_cover() {
            return note_cover;
        }

        public void setNote_cover(String note_cover) {
            this.note_cover = note_cover;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

    }
}
