/*
 * Column record of six String fields, each with a plain getter and setter and each null until it
 * is set. Nothing here checks or converts a value.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class Column {

    private String url;
    private String class_short_name;
    private String img_url;
    private String class_name;
    /**
     * Held as a String, like class_id in Album and Case, so ids can be compared as text across
     * these types without conversion.
     */
    private String class_id;
    private String types;

    public String getUrl() {
        return url;
    }

    public String getClass_short_name() {
        return class_short_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getTypes() {
        return types;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setClass_short_name(String class_short_name) {
        this.class_short_name = class_short_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
