/*
 * Holds a list of Integral entries, each with content, add_time, money and type stored as strings.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class IntegralDetailBean {

    private List<Integral> list;

    public List<Integral> getList() {
        return list;
    }

    public void setList(List<Integral> list) {
        this.list = list;
    }

    public static class Integral {

        private String content;
        private String add_time;
        /**
         * money and type are text, so summing entries means parsing each money value. A null value
         * makes Double.parseDouble throw NullPointerException, and non-numeric text throws
         * NumberFormatException.
         */
        private String money;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
