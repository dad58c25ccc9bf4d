/*
 * Wraps a single list of FaqBean entries, null until setList is called.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;

import java.util.List;

public class FaqsIndexBean {

    private List<FaqBean> list;

    public List<FaqBean> getList() {
        return list;
    }

    public void setList(List<FaqBean> list) {
        this.list = list;
    }
}
