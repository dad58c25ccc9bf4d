package com.talriria.tingche.database.bean;

/**
 * Title and text of the app's share, kept as JSON in AppConfig.share.
 */
public class ShareConfig {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
