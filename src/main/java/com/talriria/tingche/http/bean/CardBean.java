/*
 * Holds a card's number, time and int type, all set together by the constructor.
 */
package com.talriria.tingche.http.bean;

public class CardBean {

    private String number;
    private String time;
    /**
     * type is an int whose values this class does not check; since the constructor requires it, it
     * is 0 only when 0 is passed or set.
     */
    private int type;

    public CardBean(String number, String time, int type) {
        this.number = number;
        this.time = time;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
