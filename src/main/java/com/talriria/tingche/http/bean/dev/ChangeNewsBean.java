/*
 * Pairs an int request value with a list of News items; request reads 0 and the list reads null
 * until set.
 */
package com.talriria.tingche.http.bean.dev;

import com.talriria.tingche.http.bean.v1.basictypebean.News;

import java.util.List;

public class ChangeNewsBean {

    private int request;
    private List<News> list;

    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public List<News> getList() {
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }

}
