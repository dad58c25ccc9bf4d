/*
 * Carries one list of MessageBean elements from the v1 basictypebean package. The getter returns
 * the stored list itself, which is null until set.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.MessageBean;

import java.util.List;

public class MessageListBean {

    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }
}
