/*
 * Holds one value named list that is a single String, not a collection, with a plain getter and
 * setter.
 */
package com.talriria.tingche.http.bean;

public class PublishFaqResultBean {

    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
