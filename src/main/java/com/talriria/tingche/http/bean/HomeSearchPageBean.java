/*
 * Holds the data for a search page: a BannerBean list and a keyList of KeyListBean entries.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public class HomeSearchPageBean {

    private List<BannerBean> banner;
    private List<KeyListBean> keyList;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<KeyListBean> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<KeyListBean> keyList) {
        this.keyList = keyList;
    }

    /**
     * A single keyword entry with a title string and nothing else.
     */
    public static class KeyListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
