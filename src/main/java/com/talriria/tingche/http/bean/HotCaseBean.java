/*
 * Value holder filled by one seven-argument constructor, after which each field can be changed
 * through its setter. Here play and click are ints, unlike the string counts in
 * CollectionCourseBean.
 */
package com.talriria.tingche.http.bean;

public class HotCaseBean {

    private String img;
    private String title;
    private int type;
    private String describe;
    private int play;
    private int click;
    private String time;

    /**
     * Arguments bind by position: img, title, type, describe, play, click, time. img, title,
     * describe and time are all Strings, so swapping two of them compiles but stores the values in
     * the wrong fields.
     */
    public HotCaseBean(String img, String title, int type, String describe, int play, int click, String time) {
        this.img = img;
        this.title = title;
        this.type = type;
        this.describe = describe;
        this.play = play;
        this.click = click;
        this.time = time;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
