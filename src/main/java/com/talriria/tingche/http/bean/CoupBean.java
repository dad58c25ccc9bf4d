/*
 * Value holder filled by its only constructor with a money amount, a title and a time. Each value
 * can be replaced later through its setter.
 */
package com.talriria.tingche.http.bean;

public class CoupBean {

    /**
     * money is an int, so it holds whole numbers only; a constructor argument of 5 comes back from
     * getMoney as 5, with no fractional part possible.
     */
    private int money;
    private String title;
    private String time;

    public CoupBean(int money, String title, String time) {
        this.money = money;
        this.title = title;
        this.time = time;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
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
}
