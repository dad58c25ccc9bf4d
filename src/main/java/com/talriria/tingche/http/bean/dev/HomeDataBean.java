/*
 * The outer class has no fields and only holds two nested beans: CarSeriesBean, with a category
 * name and an image, and JsListBean, with an id, a class name and an image.
 */
package com.talriria.tingche.http.bean.dev;

public class HomeDataBean {

    public static class CarSeriesBean {

        private String categoryname;
        private String img;

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class JsListBean {

        private String id;
        private String classname;
        private String img;

        /**
         * This is the only constructor, so each JsListBean is built with all three values. Here id
         * is a String, unlike the int id of HomeRecommend.JsListBean.
         */
        public JsListBean(String id, String classname, String img) {
            this.id = id;
            this.classname = classname;
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
