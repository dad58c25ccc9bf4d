/*
 * Holds one order: despite its name, the field list is a single ListBean, not a List, carrying
 * order id, title and amount as Strings.
 */
package com.talriria.tingche.http.bean;

public class ChargeTicketOrderBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String order_id;
        private String order_title;
        /**
         * order_amount is a String, so arithmetic needs parsing, e.g. new BigDecimal("12.50")
         * keeps both decimals exactly.
         */
        private String order_amount;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }
    }
}
