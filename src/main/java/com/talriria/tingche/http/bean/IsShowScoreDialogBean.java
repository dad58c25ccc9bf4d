/*
 * Holds a single text value, is_give, with a plain getter and setter. It reads null until set.
 */
package com.talriria.tingche.http.bean;

public class IsShowScoreDialogBean {

    private String is_give;

    public String getIs_give() {
        return is_give;
    }

    public void setIs_give(String is_give) {
        this.is_give = is_give;
    }
}
