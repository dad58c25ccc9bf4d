/*
 * Banner record of eight text fields plus one boolean flag, each with a plain getter and setter.
 * The Strings read null until set, and the flag reads false.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

/**
 * @Descripition 轮播
 */

public class BannerBean {

    private String data_url;
    private String details_id;
    private String img;
    private String material_id;
    private String question_id;
    private String url;
    private String title;
    private String ad_type;
    /**
     * The only non-String field. Its explicit false matches the Java default, and it changes only
     * through setAgreePrivacy.
     */
    private boolean isAgreePrivacy = false;

    public String getData_url() {
        return data_url;
    }

    public String getDetails_id() {
        return details_id;
    }

    public String getImg() {
        return img;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAd_type() {
        return ad_type;
    }

    /**
     * The getter takes the field's own name, isAgreePrivacy, and its setter is setAgreePrivacy, so
     * the accessor names do not match the field name one to one.
     */
    public boolean isAgreePrivacy() {
        return isAgreePrivacy;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public void setDetails_id(String details_id) {
        this.details_id = details_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAgreePrivacy(boolean agreePrivacy) {
        isAgreePrivacy = agreePrivacy;
    }
}
