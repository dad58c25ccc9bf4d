/*
 * Groups two lists: one of the nested BannerBean title and url pairs, and one of Album objects.
 * Each list is returned by reference through its getter and replaced whole by its setter.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Album;

import java.util.List;

public class ModuleOneBean {

    private List<BannerBean> bannerBeanList;
    /**
     * Typed as Album although the field is named for courses, so getCourseBeanList yields Album
     * elements.
     */
    private List<Album> courseBeanList;

    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public void setBannerBeanList(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    public List<Album> getCourseBeanList() {
        return courseBeanList;
    }

    public void setCourseBeanList(List<Album> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    /**
     * This nested BannerBean is a separate type from the v1 basictypebean BannerBean that
     * SearchIndexBean uses. It carries only a title and a url, both null until set.
     */
    public static class BannerBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
