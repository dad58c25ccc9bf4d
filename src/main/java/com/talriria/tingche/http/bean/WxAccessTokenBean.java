/*
 * Holds three WeChat sign-in strings: the access token, the openid and the unionid. They pass
 * through plain accessors, nothing here checks or fetches them, and each is null until set.
 */
package com.talriria.tingche.http.bean;

public class WxAccessTokenBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
