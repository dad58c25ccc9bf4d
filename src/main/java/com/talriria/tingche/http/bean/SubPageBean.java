/*
 * Holds one sub-page response as plain data: a banner block made of an int id plus a banner list,
 * a count-plus-list block of Case items, and a list of brand entries. Setters store references as
 * given, and unset fields stay null.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;

import java.util.List;

public class SubPageBean {

    private BannerListBean banner;
    private ListBean list;
    private List<BrandBean> brand;

    public BannerListBean getBanner() {
        return banner;
    }

    public void setBanner(BannerListBean banner) {
        this.banner = banner;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public static class BannerListBean {

        /**
         * The only int here, so an unset value reads as 0 rather than null, while ids elsewhere in
         * the file are Strings.
         */
        private int advert1_id;
        private List<BannerBean> list;

        public int getAdvert1_id() {
            return advert1_id;
        }

        public void setAdvert1_id(int advert1_id) {
            this.advert1_id = advert1_id;
        }

        public List<BannerBean> getList() {
            return list;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }

    }

    public static class ListBean {

        /**
         * The count is a String kept apart from the list; nothing keeps it equal to the list size.
         */
        private String count;
        private List<Case> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Case> getList() {
            return list;
        }

        public void setList(List<Case> list) {
            this.list = list;
        }
    }

    public static class BrandBean {

        private String item_name;
        private String id;

        /**
         * The only constructor needs both name and id, so code building a BrandBean must supply
         * both; there is no no-argument form.
         */
        public BrandBean(String item_name, String id) {
            this.item_name = item_name;
            this.id = id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
