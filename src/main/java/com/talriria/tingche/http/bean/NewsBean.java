/*
 * Holds five text values for one item, each with a plain getter and setter and no parsing.
 */
package com.talriria.tingche.http.bean;

public class NewsBean {

    private String title;
    private String description;
    /**
     * count is a String, so any arithmetic needs parsing first, and a null or empty value must be
     * handled by the caller.
     */
    private String onclick;
    private String count;
    /**
     * time is raw text. No date parsing or time zone handling happens here.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
