/*
 * Mutable record for one course entry, made of a selection flag, two int codes (type and status)
 * and string details. There is no constructor, so fields start as false, 0 or null, and nothing
 * here checks or maps the int codes.
 */
package com.talriria.tingche.http.bean;

public class CourseBean {

    /**
     * Defaults to false and is changed only through setSelected. It is independent of every other
     * field.
     */
    private boolean selected;
    /**
     * type and status default to 0 when never set, so a caller cannot tell an unset value from an
     * explicit 0.
     */
    private int type;
    private String productionId;
    private String cover;
    private String title;
    private String content;
    private String time;
    private int status;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
