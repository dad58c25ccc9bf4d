/*
 * Wraps a list of Album items in one field, list; getList returns null until setList is called.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Album;

import java.util.List;

public class AblumnListBean {

    private List<Album> list;

    public List<Album> getList() {
        return list;
    }

    public void setList(List<Album> list) {
        this.list = list;
    }
}
