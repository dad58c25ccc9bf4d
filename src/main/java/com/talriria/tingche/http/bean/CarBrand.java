/*
 * Models brands in two levels: the outer list holds CarBrandObj groups, each with an item_name and
 * its own list of BrandBean entries. Reading a brand goes through getList(), then a group's
 * getList(); either level may be null if never set.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class CarBrand {

    private List<CarBrandObj> list;

    public List<CarBrandObj> getList() {
        return list;
    }

    public void setList(List<CarBrandObj> list) {
        this.list = list;
    }

    public static class CarBrandObj {

        /**
         * CarBrandObj.BrandBean names the same class as the nested BrandBean below; the qualifier
         * only spells it out.
         */
        private List<CarBrandObj.BrandBean> list;
        private String item_name;

        public List<CarBrandObj.BrandBean> getList() {
            return list;
        }

        public void setList(List<CarBrandObj.BrandBean> list) {
            this.list = list;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        /**
         * item_name exists both on the group and on each BrandBean as separate fields; setting one
         * never changes the other.
         */
        public static class BrandBean {

            private String item_name;
            private String letter;
            private String id;
            /**
             * select is a plain flag starting false, held per BrandBean; nothing here clears the
             * others when one is set, so single choice is left to the caller.
             */
            private boolean select;
            private String brand;
            private String img_url;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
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
