/*
 * Wraps a list of Case items in one field, list, which is null until setList is called.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Case;

import java.util.List;

public class CaseListBean {

    private List<Case> list;

    public List<Case> getList() {
        return list;
    }

    public void setList(List<Case> list) {
        this.list = list;
    }
}
