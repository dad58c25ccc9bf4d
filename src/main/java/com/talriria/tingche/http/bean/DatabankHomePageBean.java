/*
 * Bundles the lists for one home page: four DataBean lists, a BannerBean list and a Column list.
 * Each list is independent, null until set, and returned by reference without copying.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;

import java.util.List;

public class DatabankHomePageBean {

    /**
     * jxList, list, rmList and zxList share the DataBean element type, so only the field used
     * tells them apart. Passing a list to the wrong setter would compile without error.
     */
    private List<DataBean> jxList;
    private List<DataBean> list;
    private List<BannerBean> adList;
    private List<Column> classList;
    private List<DataBean> rmList;
    private List<DataBean> zxList;

    public List<DataBean> getJxList() {
        return jxList;
    }

    public void setJxList(List<DataBean> jxList) {
        this.jxList = jxList;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public List<BannerBean> getAdList() {
        return adList;
    }

    public void setAdList(List<BannerBean> adList) {
        this.adList = adList;
    }

    public List<Column> getClassList() {
        return classList;
    }

    public void setClassList(List<Column> classList) {
        this.classList = classList;
    }

    public List<DataBean> getRmList() {
        return rmList;
    }

    public void setRmList(List<DataBean> rmList) {
        this.rmList = rmList;
    }

    public List<DataBean> getZxList() {
        return zxList;
    }

    public void setZxList(List<DataBean> zxList) {
        this.zxList = zxList;
    }
}
