/*
 * Wraps a list of BankBean entries, each a bank with a title, id and image, all Strings.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class BankListBean {

    private List<BankBean> list;

    public List<BankBean> getList() {
        return list;
    }

    public void setList(List<BankBean> list) {
        this.list = list;
    }

    /**
     * BankBean is static, so it can be built without an outer BankListBean; its id is a String, so
     * compare ids with equals, not ==.
     */
    public static class BankBean {

        private String title;
        private String id;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
