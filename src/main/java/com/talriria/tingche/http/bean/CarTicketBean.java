/*
 * Holds a ticket's title, time and money, all set together by the constructor and changeable
 * through setters.
 */
package com.talriria.tingche.http.bean;

public class CarTicketBean {

    private String title;
    private String time;
    /**
     * money is a float, so an amount like 0.1 is stored as its nearest binary value; round it when
     * showing it.
     */
    private float money;

    public CarTicketBean(String title, String time, float money) {
        this.title = title;
        this.time = time;
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
