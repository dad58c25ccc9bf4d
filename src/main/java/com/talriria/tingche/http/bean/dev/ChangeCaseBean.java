/*
 * Pairs an int request value with a list of Case items; request reads 0 and the list reads null
 * until set.
 */
package com.talriria.tingche.http.bean.dev;

import com.talriria.tingche.http.bean.v1.basictypebean.Case;

import java.util.List;

public class ChangeCaseBean {

    private int request;
    private List<Case> list;

    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public List<Case> getList() {
        return list;
    }

    public void setList(List<Case> list) {
        this.list = list;
    }

}
