/*
 * Holds one set of search results as a DataBean list plus a count.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;

import java.util.List;

public class DataBankSearchResult {

    private List<DataBean> list;
    /**
     * The count is text. A caller must parse it before comparing it with list sizes or doing
     * arithmetic.
     */
    private String count;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
