/*
 * Holds one answer entry: a title, content, time, an id string, two int counts and a selection
 * flag. Every method reads or writes one field, the counts start at 0, and isSelected stays false
 * until setSelected changes it.
 */
package com.talriria.tingche.http.bean;

public class AnswerBean {
    private String productionId;
    private String title;
    private String content;
    private String time;
    private int commentNum;
    private int zanNum;

    /**
     * Selection lives on each object, so keeping only one answer selected means the caller must
     * clear the others.
     */
    private boolean isSelected;

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getProductionId() {
        return productionId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getZanNum() {
        return zanNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }
}
