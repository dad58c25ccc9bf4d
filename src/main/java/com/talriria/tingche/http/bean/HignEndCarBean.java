/*
 * Value holder built by its only constructor from an image string, a title and an int type. Each
 * value can be replaced later through its setter.
 */
package com.talriria.tingche.http.bean;

public class HignEndCarBean {

    private String img;
    private String title;
    private int type;

    public HignEndCarBean(String img, String title, int type) {
        this.img = img;
        this.title = title;
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
