/*
 * Bundles a user summary, two lists of purchase options and one privilege text value. Each nested
 * type is a static class with plain accessors: AutoPayBean entries carry six text values and
 * ListBean entries carry three. UserBean is also the base of OpenVipCaseBean.UserBean, so adding
 * or renaming a field there changes that subclass too.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class PayVipBean {

    private UserBean user;
    /**
     * list2 and list hold different element types. Both getters return the stored lists by
     * reference, so callers that modify them change this bean.
     */
    private List<AutoPayBean> list2;
    private List<ListBean> list;
    /**
     * privilege is a single String, not a list, and is returned unchanged.
     */
    private String privilege;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AutoPayBean> getList2() {
        return list2;
    }

    public void setList2(List<AutoPayBean> list2) {
        this.list2 = list2;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    /**
     * Public, static and non-final, so OpenVipCaseBean.UserBean extends it. Any change here
     * applies to both types.
     */
    public static class UserBean {

        private String nickname;
        private String img;
        /**
         * is_vip is text, so a test must match the exact string. A missing value is null, not
         * false.
         */
        private String is_vip;
        /**
         * Raw text with no date parsing, so any comparison against the current time needs parsing
         * first.
         */
        private String vip_end_tma;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_end_tma() {
            return vip_end_tma;
        }

        public void setVip_end_tma(String vip_end_tma) {
            this.vip_end_tma = vip_end_tma;
        }
    }

    /**
     * Each entry's six values are independent. Nothing here checks that money, title or url is
     * present.
     */
    public static class AutoPayBean {

        /**
         * money and yuanjia are both text. Comparing them requires parsing first; for example,
         * "30" and "45" parse to 30 and 45, a difference of 15.
         */
        private String money;
        private String title;
        private String title2;
        private String yuanjia;
        private String content;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(String yuanjia) {
            this.yuanjia = yuanjia;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Has the same three text fields as RechargeCarTicketBean.ListBeanX without its select flag.
     * The two are unrelated types, so one cannot be passed as the other.
     */
    public static class ListBean {

        private String money;
        private String id;
        private String title;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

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
