/*
 * Holds the click limit and two labelled buttons with their links; getters and setters only, with
 * nothing checked.
 */
package com.talriria.tingche.database.bean;

/**
 * Click limit of the data bank and its VIP offer, kept as JSON in AppConfig.vipConfigXf.
 */
public class VipConfigXf {
    /**
     * An int, so it reads 0 when never set; no range is enforced here.
     */
    private int countNumber;
    private String buttonMsg;
    /**
     * Each button is a label whose link is in the field of the same name plus Url; the two pairs
     * are set independently.
     */
    private String button1;
    private String button1Url;
    private String button2;
    private String button2Url;

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    public void setButtonMsg(String buttonMsg) {
        this.buttonMsg = buttonMsg;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton1Url() {
        return button1Url;
    }

    public void setButton1Url(String button1Url) {
        this.button1Url = button1Url;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton2Url() {
        return button2Url;
    }

    public void setButton2Url(String button2Url) {
        this.button2Url = button2Url;
    }
}
