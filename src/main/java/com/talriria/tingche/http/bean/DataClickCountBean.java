package com.talriria.tingche.http.bean;

public class DataClickCountBean {

    private String userClickCount;

    public String getUserClickCount() {
        return userClickCount;
    }

    public void setUserClickCount(String userClickCount) {
        this.userClickCount = userClickCount;
    }
}
