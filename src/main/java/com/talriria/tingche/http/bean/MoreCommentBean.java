/*
 * Carries one list of comment entries whose element type is nested in AlbumDetailBean. The list is
 * returned by reference and is null until set.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class MoreCommentBean {

    private List<AlbumDetailBean.CommentBean> list;

    public List<AlbumDetailBean.CommentBean> getList() {
        return list;
    }

    public void setList(List<AlbumDetailBean.CommentBean> list) {
        this.list = list;
    }
}
