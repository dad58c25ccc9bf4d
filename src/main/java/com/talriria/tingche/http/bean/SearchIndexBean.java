/*
 * Groups two lists of nested TagBean entries and one list of BannerBean from the v1 basictypebean
 * package. Each list is exposed by reference and is null until set.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public class SearchIndexBean {

    /**
     * zrList and lsList share the TagBean type, so the same handling code works for both. The
     * class does not distinguish them by content.
     */
    private List<TagBean> zrList;
    private List<TagBean> lsList;
    private List<BannerBean> banner;

    public List<TagBean> getZrList() {
        return zrList;
    }

    public void setZrList(List<TagBean> zrList) {
        this.zrList = zrList;
    }

    public List<TagBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<TagBean> lsList) {
        this.lsList = lsList;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * TagBean carries only a title, which is null until set.
     */
    public static class TagBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
