/*
 * Holds one banner object, a list of ListBeanX options and a privilege text value. Each ListBeanX
 * adds a select flag to its money, id and title. The flag is a primitive boolean, so it starts
 * false and stays false until setSelect changes it.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class RechargeCarTicketBean {

    /**
     * A single BannerListBean object despite the name, so callers read it directly rather than
     * iterating.
     */
    private HomeAlbumBean.BannerListBean adList;
    private List<ListBeanX> list;
    private String privilege;

    public HomeAlbumBean.BannerListBean getAdList() {
        return adList;
    }

    public void setAdList(HomeAlbumBean.BannerListBean adList) {
        this.adList = adList;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public static class ListBeanX {

        /**
         * select lives on each entry, so nothing here keeps just one entry selected. Setting one
         * entry to true leaves the others as they were.
         */
        private boolean select;
        /**
         * money is text, so totals or comparisons need parsing, and an empty value fails to parse.
         */
        private String money;
        private String id;
        private String title;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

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
