/*
 * Holds a user's display profile as four Strings and an int VIP state, filled through the one
 * constructor and changed through setters.
 */
package com.talriria.tingche.http.bean;

public class UserBean {

    //头像
    private String avatarUrl;
    //昵称
    private String name;
    //签名
    private String signature;
    //等级
    private String degree;
    //vip状态
    private int vipState;

    /**
     * Parameters run name, avatarUrl, signature, degree, vipState, which is not the field order
     * above. Because name and avatarUrl are both Strings, swapping them at a call site still
     * compiles. There is no no-argument constructor.
     */
    public UserBean(String name, String avatarUrl, String signature, String degree, int vipState) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.signature = signature;
        this.degree = degree;
        this.vipState = vipState;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDegree() {
        return degree;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    public int getVipState() {
        return vipState;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }
}
