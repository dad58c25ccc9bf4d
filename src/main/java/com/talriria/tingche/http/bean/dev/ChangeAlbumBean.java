/*
 * Pairs an int request value with a list of Album items; request reads 0 and the list reads null
 * until their setters run.
 */
package com.talriria.tingche.http.bean.dev;

import com.talriria.tingche.http.bean.v1.basictypebean.Album;

import java.util.List;

public class ChangeAlbumBean {

    private int request;
    private List<Album> list;

    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public List<Album> getList() {
        return list;
    }

    public void setList(List<Album> list) {
        this.list = list;
    }

}
