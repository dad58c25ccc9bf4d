/*
 * Holds one ad's five strings (image, link, title, type and originalid), each with a getter and
 * setter, with nothing checked or converted.
 */
package com.talriria.tingche.database.bean;

/**
 * Ad of the home page (HomePageBean.adList).
 */
public class AdList {
    private String img;
    private String url;
    private String title;
    /**
     * A String, not a number, and nothing here limits its values.
     */
    private String type;
    private String originalid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginalid() {
        return originalid;
    }

    public void setOriginalid(String originalid) {
        this.originalid = originalid;
    }
}
