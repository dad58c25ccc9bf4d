/*
 * Bundles three parts of a home page: a list of SubPageBean.BrandBean, plus banner and album lists
 * that are each wrapped in one more object. Album data is therefore reached as
 * getList().getList(), and either step may return null.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public class HomeAlbumBean {

    private List<SubPageBean.BrandBean> brand;
    /**
     * A wrapper object around the BannerBean list rather than the list itself, unlike brand.
     */
    private BannerListBean banner;
    private AlbumListBean list;

    public List<SubPageBean.BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<SubPageBean.BrandBean> brand) {
        this.brand = brand;
    }

    public BannerListBean getBanner() {
        return banner;
    }

    public void setBanner(BannerListBean banner) {
        this.banner = banner;
    }

    public AlbumListBean getList() {
        return list;
    }

    public void setList(AlbumListBean list) {
        this.list = list;
    }

    /**
     * A wrapper whose only content is the Album list.
     */
    public static class AlbumListBean {

        private List<Album> list;

        public List<Album> getList() {
            return list;
        }

        public void setList(List<Album> list) {
            this.list = list;
        }
    }

    public static class BannerListBean {

        private List<BannerBean> list;

        public List<BannerBean> getList() {
            return list;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }
}
