/*
 * Holder for a page of orders. It has a total kept as a string and a list of orders whose ids,
 * type, product data, amount and status are all strings. Because status and type are text, code
 * checking the states in the ListBean comment compares strings such as "0", not ints. A missing
 * field reads as null rather than 0.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * A page of the signed-in user's orders; total is sent as text.
 */
public class OrderListBean {
    /**
     * Text, so using it as a count needs parsing, and that parse fails on null or on non-numeric
     * text.
     */
    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order; status 0 waiting for payment, 1 finished, 2 closed; type 2 a course.
     */
    public static class ListBean {
        private String orderid;
        private String type;
        private String product_id;
        private String product_title;
        private String product_cover;
        /**
         * A string, so no rounding or currency arithmetic happens here and the amount can be shown
         * exactly as given.
         */
        private String amount;
        private String status;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public void setProduct_cover(String product_cover) {
            this.product_cover = product_cover;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
