/*
 * Wraps a list of ListBean choices, each a title with a String id.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class ChooseAddressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static; entries with equal titles are told apart only by id, which nothing here
     * makes unique.
     */
    public static class ListBean {

        private String title;
        private String id;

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
    }
}
