/*
 * Wraps a single list of WalletCoupBean items; getList returns null until setList stores one.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;

import java.util.List;

public class WalletCoupListBean {

    private List<WalletCoupBean> list;

    public List<WalletCoupBean> getList() {
        return list;
    }

    public void setList(List<WalletCoupBean> list) {
        this.list = list;
    }

}
