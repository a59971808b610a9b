/*
 * Holder for a page of study history. Each record has an id, an int type, a creation time and two
 * nested objects, item1 and item2. Readers choose between item1 and item2 by type. Both nested
 * types have the same two string fields but are separate classes, so one cannot stand in for the
 * other.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * A page of the study history.
 */
public class StudyRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record; type 1 a course, other types a unit of it.
     */
    public static class ListBean {
        private String id;
        /**
         * Defaults to 0 when missing. Since 0 is not 1, a record without a type falls on the unit
         * side, not the course side.
         */
        private int type;
        /**
         * Kept as text. Sorting by it compares strings, which matches time order only when all
         * values share one fixed-width format.
         */
        private String created_at;
        /**
         * Both items are null unless set, so reading a title through either one needs a null check
         * first.
         */
        private Item1Bean item1;
        private Item2Bean item2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public Item1Bean getItem1() {
            return item1;
        }

        public void setItem1(Item1Bean item1) {
            this.item1 = item1;
        }

        public Item2Bean getItem2() {
            return item2;
        }

        public void setItem2(Item2Bean item2) {
            this.item2 = item2;
        }

        /**
         * A course (item1) or a unit (item2) of the record.
         */
        public static class Item1Bean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A course (item1) or a unit (item2) of the record.
         */
        public static class Item2Bean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
