/*
 * Carries a list of nested ListBean records. Each record holds six text values with plain
 * accessors and no parsing or checks.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class TradingRecordTicketBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * type is text, not an int code, so matching on it compares strings. Calling equals on a
         * null type throws NullPointerException, so compare with the literal on the left.
         */
        private String type;
        /**
         * money is stored as given, including any sign or decimal places, and must be parsed
         * before arithmetic.
         */
        private String money;
        /**
         * add_time is raw text. Sorting records by it compares strings unless it is parsed first.
         */
        private String add_time;
        private String content;
        /**
         * deposit_id and deposit_status are independent. Nothing here requires a status when an id
         * is set, or the reverse.
         */
        private String deposit_id;
        private String deposit_status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDeposit_id() {
            return deposit_id;
        }

        public void setDeposit_id(String deposit_id) {
            this.deposit_id = deposit_id;
        }

        public String getDeposit_status() {
            return deposit_status;
        }

        public void setDeposit_status(String deposit_status) {
            this.deposit_status = deposit_status;
        }
    }
}
