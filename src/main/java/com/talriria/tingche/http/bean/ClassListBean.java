/*
 * Holds one class list item: title, URL, image and originalid as Strings, plus an int type.
 */
package com.talriria.tingche.http.bean;

public class ClassListBean {

    private String title;
    private String url;
    private String img;
    /**
     * type is an int that reads 0 when unset; this class maps no values to meanings and checks no
     * range.
     */
    private int type;
    private String originalid;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOriginalid() {
        return originalid;
    }

    public void setOriginalid(String originalid) {
        this.originalid = originalid;
    }
}
