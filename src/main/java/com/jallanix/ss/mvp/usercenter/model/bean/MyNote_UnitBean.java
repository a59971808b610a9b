/*
 * Wraps a list of ClassNoteBean note entries, so notes fetched for one unit have the same type as
 * a unit's note_list and can be set into it directly.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * The notes of one unit.
 */
public class MyNote_UnitBean {
    private List<ClassNoteBean.ListBean.NoteListBean> list;

    public List<ClassNoteBean.ListBean.NoteListBean> getList() {
        return list;
    }

    public void setList(List<ClassNoteBean.ListBean.NoteListBean> list) {
        this.list = list;
    }
}
