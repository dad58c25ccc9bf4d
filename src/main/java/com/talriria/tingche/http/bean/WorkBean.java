/*
 * Work item with four string fields (title, describe, play and click), each set and read through
 * plain accessors. play and click stay text, so counting or sorting by them needs parsing first.
 */
package com.talriria.tingche.http.bean;

public class WorkBean {

    private String title;
    private String describe;
    private String play;
    private String click;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
