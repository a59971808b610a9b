/*
 * Holder for a list of notebook tiles. Each tile has a title, cover and remark from data, and four
 * booleans that steer how it is drawn or what it stands for. Because the flags live in the same
 * type as real notebooks, one list can mix fetched notebooks with locally made tiles, such as one
 * for creating a notebook or one for any-time notes. Those tiles are told apart only by the flags.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * The notebooks of the signed-in user.
 */
public class MineBookListBean {
    private List<BookBean> list;

    public List<BookBean> getList() {
        return list;
    }

    public void setList(List<BookBean> list) {
        this.list = list;
    }

    /**
     * One notebook tile; the flags mark the tiles the list adds itself.
     */
    public static class BookBean {
        private String notebook_title;
        private String notebook_cover;
        private String remark;
        /**
         * All four flags default to false, so a notebook read from data is a plain tile until a
         * caller sets one. Nothing here stops more than one flag from being true at once.
         */
        private boolean showBookInfo;
        private boolean showBookName;
        private boolean createNewItem;
        private boolean anyTimeNote;

        public String getNotebook_title() {
            return notebook_title;
        }

        public void setNotebook_title(String notebook_title) {
            this.notebook_title = notebook_title;
        }

        public String getNotebook_cover() {
            return notebook_cover;
        }

        public void setNotebook_cover(String notebook_cover) {
            this.notebook_cover = notebook_cover;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isShowBookInfo() {
            return showBookInfo;
        }

        public void setShowBookInfo(boolean showBookInfo) {
            this.showBookInfo = showBookInfo;
        }

        public boolean isShowBookName() {
            return showBookName;
        }

        public void setShowBookName(boolean showBookName) {
            this.showBookName = showBookName;
        }

        public boolean isCreateNewItem() {
            return createNewItem;
        }

        public void setCreateNewItem(boolean createNewItem) {
            this.createNewItem = createNewItem;
        }

        public boolean isAnyTimeNote() {
            return anyTimeNote;
        }

        public void setAnyTimeNote(boolean anyTimeNote) {
            this.anyTimeNote = anyTimeNote;
        }
    }
}
