package com.talriria.tingche.database.bean;

/**
 * Title and page of the material tab, kept as JSON in AppConfig.footable.
 */
public class FootableConfig {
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
