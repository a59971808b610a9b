/*
 * Two-level holder for course notes. The outer object carries a total and a list of units. Each
 * unit carries its course and unit identity and its own list of notes, and each note repeats the
 * unit and course ids it belongs to. MyNote_UnitBean reuses the same note type, so a note list
 * fetched for one unit can be stored straight into that unit's note_list. Besides the data fields,
 * units keep addType and folded and notes keep select, which are plain view state.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * Units of a course with their notes; note_list is filled lazily per unit.
 */
public class ClassNoteBean {
    /**
     * total is an int set on its own. Nothing here keeps it in step with list.size(), so a page
     * may hold fewer units than total.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One unit of a course. addType and folded are kept by the list screens only.
     */
    public static class ListBean {
        private String course_id;
        private String course_title;
        private String unit_id;
        private String unit_title;
        /**
         * A String rather than a boolean, so checks on it have to compare the text as sent.
         */
        private String unit_deleted;
        /**
         * Stays null until a caller sets it, so an unloaded unit can be told apart from a unit
         * whose note list is empty.
         */
        private List<NoteListBean> note_list;
        /**
         * Defaults to 0 when never set. This class gives its values no meaning.
         */
        private int addType;
        /**
         * Defaults to false, so every unit starts out not folded until a screen changes it.
         */
        private boolean folded;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_title() {
            return unit_title;
        }

        public void setUnit_title(String unit_title) {
            this.unit_title = unit_title;
        }

        public String getUnit_deleted() {
            return unit_deleted;
        }

        public void setUnit_deleted(String unit_deleted) {
            this.unit_deleted = unit_deleted;
        }

        public List<NoteListBean> getNote_list() {
            return note_list;
        }

        public void setNote_list(List<NoteListBean> note_list) {
            this.note_list = note_list;
        }

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public boolean isFolded() {
            return folded;
        }

        public void setFolded(boolean folded) {
            this.folded = folded;
        }

        /**
         * One note of a unit; select marks it in the choose mode.
         */
        public static class NoteListBean {
            private String note_id;
            private String note_url;
            private String note_cover;
            private String title;
            /**
             * Each note carries its own unit_id and course_id, so it can be matched back to its
             * unit without the enclosing ListBean.
             */
            private String unit_id;
            private String course_id;
            /**
             * Spelled in camelCase, unlike course_title in the unit, so any name-based mapping
             * sees a key spelled differently from the unit's title.
             */
            private String courseTitle;
            /**
             * Both times are kept as unparsed strings.
             */
            private String created_at;
            private String updated_at;
            /**
             * Defaults to false, so every freshly loaded note starts unselected.
             */
            private boolean select;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
