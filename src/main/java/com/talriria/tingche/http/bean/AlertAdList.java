/*
 * Wraps a list of BannerBean items in one field, list; the setter stores the list it is given, and
 * getList returns null before that.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public class AlertAdList {

    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }
}
