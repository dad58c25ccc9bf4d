/*
 * Pairs a tag name with a select flag that starts false. Nothing here clears the flags of other
 * tags when one tag is selected.
 */
package com.talriria.tingche.http.bean;

public class HotSearchTagBean {

    private String tagName;
    private boolean select;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
