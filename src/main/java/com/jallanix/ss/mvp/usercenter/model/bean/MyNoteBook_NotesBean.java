/*
 * Holder for a list of any-time notes. Each note has an id, a separate note_id, link and cover
 * strings, an update time and a flag for choice mode. The flag is local state that defaults to
 * false, so every note arrives unselected.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * A page of any-time notes.
 */
public class MyNoteBook_NotesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One note; selected marks it in the choose mode.
     */
    public static class ListBean {
        /**
         * id and note_id are separate strings and nothing here ties them together, so code acting
         * on a note must pick the one it needs.
         */
        private String id;
        private String note_id;
        private String note_url;
        private String note_cover;
        private String updated_at;
        /**
         * Named selected, unlike select in ClassNoteBean's note, so code handling both kinds of
         * notes uses two different accessors.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNote_id() {
            return note_id;
        }

        public void setNote_id(String note_id) {
            this.note_id = note_id;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
