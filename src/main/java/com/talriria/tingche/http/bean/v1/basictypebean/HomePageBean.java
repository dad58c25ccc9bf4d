/*
 * Gathers many independent sections into one object: six BannerListBean slots, an AdList, and
 * lists of News, Album, Column, ClassListBean and Case entries. It only stores references: getters
 * return the same objects the setters received, and any section never set stays null. No section
 * is derived from another, so filling one never fills or clears the rest. BannerListBean, nested
 * at the end, pairs an advert1_id with a list of BannerBean entries and is the type of every
 * banner slot.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

import com.talriria.tingche.database.bean.AdList;
import com.talriria.tingche.http.bean.ClassListBean;

import java.util.List;

public class HomePageBean {
    /*
    * banner 1
     */
    private BannerListBean banner;
    /*
     *广告栏 1
     */
    private AdList adList;
    /*
     * 热点
     */
    private List<News> hot;
    /*
     * 精选课程
     */
    private List<Album> selectedCourses;
    /*
    * banner 2
    */
    private BannerListBean banner1;
    /*
    * banner 3
    */
    private BannerListBean banner2;
    /*
    * banner 4
    */
    private BannerListBean banner3;
    /*
    * banner 5
    */
    private BannerListBean bannerFour;
    /**
     * bannerTwo is a slot of its own, apart from banner2 above; each has its own getter and
     * setter, and setting one never affects the other.
     */
    private BannerListBean bannerTwo;
    /*
     * 精选视频集
     */
    private List<Album> vipSelectedCourses;
    /*
     * 学车干货
     */
    private List<Album> highModel;
    /*
     * H5
     */
    private List<Column> columnh5;
    /*
     * h5模块
     */
    private List<Column> column;
    /**
     * This is the one list typed with ClassListBean from the parent http.bean package rather than
     * a type from this package.
     */
    private List<ClassListBean> classList;
    /*
     * 新闻资讯
     */
    private List<News> news;
//********************************************切换视频数据
    /*
     * 重点推荐
     */
    private List<Case> getVip;
    /*
     * 热门专题
     */
    private List<Case> hotCase;
    /*
     * 驾考必备
     */
    private List<Case> newCase;
    /*
     * 猜你喜欢
     */
    private List<Case> yourLike;
    /**
     * Another Case list, independent of getVip, hotCase, newCase and yourLike; each is stored and
     * returned on its own.
     */
    private List<Case> vipVideo;

    public AdList getAdList() {
        return adList;
    }

    public BannerListBean getBanner1() {
        return this.banner1;
    }

    public BannerListBean getBanner2() {
        return this.banner2;
    }

    public BannerListBean getBanner3() {
        return this.banner3;
    }

    /**
     * getBannerBean and setBannerBean read and write the field named banner; there is no getBanner
     * or setBanner.
     */
    public BannerListBean getBannerBean() {
        return this.banner;
    }

    public BannerListBean getBannerFour() {
        return this.bannerFour;
    }

    public BannerListBean getBannerTwo() {
        return this.bannerTwo;
    }

    public List<ClassListBean> getClassList() {
        return this.classList;
    }

    public List<Column> getColumn() {
        return this.column;
    }

    public List<Column> getColumnh5() {
        return this.columnh5;
    }

    /**
     * The field itself is named getVip, so its accessors become getGetVip and setGetVip.
     */
    public List<Case> getGetVip() {
        return getVip;
    }

    public List<Album> getHighModel() {
        return this.highModel;
    }

    /**
     * hot and news both hold News lists but are separate fields, so setting one leaves the other
     * unchanged.
     */
    public List<News> getHot() {
        return this.hot;
    }

    public List<Case> getHotCase() {
        return hotCase;
    }

    public List<Case> getNewCase() {
        return newCase;
    }

    public List<News> getNews() {
        return this.news;
    }

    public List<Album> getSelectedCourses() {
        return this.selectedCourses;
    }

    public List<Album> getVipSelectedCourses() {
        return this.vipSelectedCourses;
    }

    public List<Case> getVipVideo() {
        return vipVideo;
    }

    public List<Case> getYourLike() {
        return yourLike;
    }

    public void setAdList(AdList adList) {
        this.adList = adList;
    }

    public void setBanner1(BannerListBean banner1) {
        this.banner1 = banner1;
    }

    public void setBanner2(BannerListBean banner2) {
        this.banner2 = banner2;
    }

    public void setBanner3(BannerListBean banner3) {
        this.banner3 = banner3;
    }

    public void setBannerBean(BannerListBean bannerBean) {
        this.banner = bannerBean;
    }

    public void setBannerFour(BannerListBean bannerFour) {
        this.bannerFour = bannerFour;
    }

    public void setBannerTwo(BannerListBean bannerTwo) {
        this.bannerTwo = bannerTwo;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public void setColumn(List<Column> column) {
        this.column = column;
    }

    public void setColumnh5(List<Column> columnh5) {
        this.columnh5 = columnh5;
    }

    public void setGetVip(List<Case> getVip) {
        this.getVip = getVip;
    }

    public void setHighModel(List<Album> highModel) {
        this.highModel = highModel;
    }

    public void setHot(List<News> hot) {
        this.hot = hot;
    }

    public void setHotCase(List<Case> hotCase) {
        this.hotCase = hotCase;
    }

    public void setNewCase(List<Case> newCase) {
        this.newCase = newCase;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    /**
     * selectedCourses, vipSelectedCourses and highModel are all Album lists kept apart; no setter
     * copies, merges or clears another.
     */
    public void setSelectedCourses(List<Album> selectedCourses) {
        this.selectedCourses = selectedCourses;
    }

    public void setVipSelectedCourses(List<Album> vipSelectedCourses) {
        this.vipSelectedCourses = vipSelectedCourses;
    }

    public void setVipVideo(List<Case> vipVideo) {
        this.vipVideo = vipVideo;
    }

    public void setYourLike(List<Case> yourLike) {
        this.yourLike = yourLike;
    }


    /**
     * Static nested class, so it exists without a HomePageBean. It is the type of all six banner
     * fields above: banner, banner1, banner2, banner3, bannerFour and bannerTwo.
     */
    public static class BannerListBean {
        private String advert1_id;
        /**
         * Held by reference and null until setList runs, so an empty slot can be either null or an
         * empty list, and a reader has to check for both.
         */
        private List<BannerBean> list;
        public String getAdvert1_id() {
            return advert1_id;
        }
        public List<BannerBean> getList() {
            return list;
        }
        public void setAdvert1_id(String advert1_id) {
            this.advert1_id = advert1_id;
        }
        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }

}
