/*
 * Holds one set of FAQ search results as a FaqBean list plus a count kept as text, which callers
 * must parse before using it as a number.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;

import java.util.List;

public class FaqSearchResultBean {

    private List<FaqBean> list;
    private String count;

    public List<FaqBean> getList() {
        return list;
    }

    public void setList(List<FaqBean> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
