/*
 * Wraps a list of categories, each a ListBean with a name, id and image URL as Strings.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class ClassifyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String class_name;
        /**
         * class_id is a String, so ids compare by equals and keep any leading zeros; "07" and "7"
         * are different ids here.
         */
        private String class_id;
        private String img_url;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
