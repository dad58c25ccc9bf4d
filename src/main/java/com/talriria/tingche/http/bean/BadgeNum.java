/*
 * Holds twelve int counters in three groups by prefix: three nav counts, five user counts and four
 * home counts. Each field has a plain getter and setter, so values are stored exactly as set, with
 * no sum, limit or sign check.
 */
package com.talriria.tingche.http.bean;

public class BadgeNum {

    /**
     * Ints default to 0, so a counter never set reads as 0, the same as a real zero; a caller
     * cannot tell the two apart from this class.
     */
    private int navDataCount;
    private int navQuestionsCount;
    private int navUserCount;
    /**
     * The five user counters are independent fields; any total across them is left to the caller,
     * e.g. 2 + 1 + 0 + 3 + 0 = 6.
     */
    private int userFollow;
    private int userSubscribe;
    private int userCreate;
    private int userText;
    private int userVideo;
    /**
     * Each setter stores whatever int it gets, negative values included, up to the int limit of
     * 2147483647.
     */
    private int homeRecommend;
    private int homeCase;
    private int homeVip;
    private int homeConsultation;

    public int getNavDataCount() {
        return navDataCount;
    }

    public void setNavDataCount(int navDataCount) {
        this.navDataCount = navDataCount;
    }

    public int getNavQuestionsCount() {
        return navQuestionsCount;
    }

    public void setNavQuestionsCount(int navQuestionsCount) {
        this.navQuestionsCount = navQuestionsCount;
    }

    public int getNavUserCount() {
        return navUserCount;
    }

    public void setNavUserCount(int navUserCount) {
        this.navUserCount = navUserCount;
    }

    public int getUserFollow() {
        return userFollow;
    }

    public void setUserFollow(int userFollow) {
        this.userFollow = userFollow;
    }

    public int getUserSubscribe() {
        return userSubscribe;
    }

    public void setUserSubscribe(int userSubscribe) {
        this.userSubscribe = userSubscribe;
    }

    public int getUserCreate() {
        return userCreate;
    }

    public void setUserCreate(int userCreate) {
        this.userCreate = userCreate;
    }

    public int getUserText() {
        return userText;
    }

    public void setUserText(int userText) {
        this.userText = userText;
    }

    public int getUserVideo() {
        return userVideo;
    }

    public void setUserVideo(int userVideo) {
        this.userVideo = userVideo;
    }

    public int getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(int homeRecommend) {
        this.homeRecommend = homeRecommend;
    }

    public int getHomeCase() {
        return homeCase;
    }

    public void setHomeCase(int homeCase) {
        this.homeCase = homeCase;
    }

    public int getHomeVip() {
        return homeVip;
    }

    public void setHomeVip(int homeVip) {
        this.homeVip = homeVip;
    }

    public int getHomeConsultation() {
        return homeConsultation;
    }

    public void setHomeConsultation(int homeConsultation) {
        this.homeConsultation = homeConsultation;
    }
}
