/*
 * Carries one list of News elements from the v1 basictypebean package. The list is returned as
 * stored, so null means it was never set.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.News;

import java.util.List;

public class NewsMoreListBean {

    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }
}
