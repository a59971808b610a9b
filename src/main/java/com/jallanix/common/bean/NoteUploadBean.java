/*
 * Holds two strings for an uploaded note, note_cover and note_url, each with a plain getter and
 * setter; both are null until set.
 */
package com.jallanix.common.bean;

public class NoteUploadBean{
    private String note_cover;
    private String note_url;

    public String getNote_cover() {
        return note_cover;
    }

    public void setNote_cover(String note_cover) {
        this.note_cover = note_cover;
    }

    public String getNote_url() {
        return note_url;
    }

    public void setNote_url(String note_url) {
        this.note_url = note_url;
    }
}
