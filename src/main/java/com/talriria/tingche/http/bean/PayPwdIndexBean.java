/*
 * Wraps one nested DataBean under data. DataBean mixes two int flags with two text values.
 * getData() is null until set, so it must be checked before reading any of them.
 */
package com.talriria.tingche.http.bean;

public class PayPwdIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * is_real and is_pay_password are ints, so an unset value reads 0 and cannot be told apart
         * from an explicit 0. Compare them as numbers, unlike the String is_real in LoginBean.
         */
        private int is_real;
        private int is_pay_password;
        private String name;
        /**
         * name and card_num are stored and returned unchanged, with no masking or format check.
         */
        private String card_num;

        public int getIs_real() {
            return is_real;
        }

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getIs_pay_password() {
            return is_pay_password;
        }

        public void setIs_pay_password(int is_pay_password) {
            this.is_pay_password = is_pay_password;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }
    }
}
