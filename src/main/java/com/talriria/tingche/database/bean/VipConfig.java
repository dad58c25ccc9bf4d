package com.talriria.tingche.database.bean;

/**
 * Free-visit limit of the data bank, kept as JSON in AppConfig.vipConfig: the tip, the points
 * and the price that lift it.
 */
public class VipConfig {
    private String msg;
    private int integral;
    private String android_money;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getAndroid_money() {
        return android_money;
    }

    public void setAndroid_money(String android_money) {
        this.android_money = android_money;
    }
}
