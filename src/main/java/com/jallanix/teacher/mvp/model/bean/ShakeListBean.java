/*
 * Describes a list of ListBean entries, each with a lottery_id, a name, an int status and
 * duration, and its own nested list of PrizesBean items. ListBean also carries circleSelect, a
 * plain boolean that defaults to false and can be flipped per entry through setCircleSelect
 * without touching the other fields. Prizes hang off one entry, so two entries share a PrizesBean
 * list only if a caller sets the same list reference on both.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class ShakeListBean {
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

    public static class ListBean {
        private String lottery_id;
        private String name;
        /**
         * status and duration are ints, so a missing value reads as 0, not null, and callers
         * cannot tell an absent value from a real zero.
         */
        private int status;
        private int duration;
        /**
         * May be null or empty, and code walking prizes must handle both cases.
         */
        private List<PrizesBean> prizes;
        private boolean circleSelect;

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        public void setPrizes(List<PrizesBean> prizes) {
            this.prizes = prizes;
        }

        public boolean isCircleSelect() {
            return circleSelect;
        }

        public void setCircleSelect(boolean circleSelect) {
            this.circleSelect = circleSelect;
        }

        public static class PrizesBean {
            private String name;
            private String grade_name;
            /**
             * types is an int while quantity is a String, so quantity needs parsing before any
             * arithmetic, for example Integer.parseInt("3") gives 3, and a null quantity must be
             * handled first.
             */
            private int types;
            private String quantity;
            private String img_url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public int getTypes() {
                return types;
            }

            public void setTypes(int types) {
                this.types = types;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
