/*
 * Holds a single int click count, which reads 0 until setUserClickCount is called.
 */
package com.talriria.tingche.http.bean;

public class DataClickCountBean {

    private int userClickCount;

    public int getUserClickCount() {
        return userClickCount;
    }

    public void setUserClickCount(int userClickCount) {
        this.userClickCount = userClickCount;
    }
}
