/*
 * Holds the withdraw page data. Despite its name, the list field is one ListBean, not a
 * collection. That ListBean carries a bank number, an amount, a title, a service rate, tips,
 * explanation text and a list of ad images. Each value is stored and returned as given, with no
 * checks.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class WithdrawCarTicketBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String bank_number;
        /**
         * money and service_rate are strings, so any fee arithmetic must parse them first.
         */
        private String money;
        private String title;
        private String service_rate;
        /**
         * getAdList returns this same list object, so a caller's changes show in the bean; it is
         * null until set.
         */
        private List<ListBean.AdListBean> adList;
        private String tips;
        private String explain;

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getService_rate() {
            return service_rate;
        }

        public void setService_rate(String service_rate) {
            this.service_rate = service_rate;
        }

        public List<ListBean.AdListBean> getAdList() {
            return adList;
        }

        public void setAdList(List<ListBean.AdListBean> adList) {
            this.adList = adList;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * One ad entry, holding only an image string.
         */
        public static class AdListBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
