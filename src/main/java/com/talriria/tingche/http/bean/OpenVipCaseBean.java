/*
 * Pairs a user record with a list of Case elements. Its UserBean adds nothing to
 * PayVipBean.UserBean, so it has the same four text fields and accessors, and an instance can be
 * passed wherever a PayVipBean.UserBean is expected.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Case;

import java.util.List;

public class OpenVipCaseBean {

    /**
     * Declared as the local subclass, so setUser accepts only OpenVipCaseBean.UserBean, not a
     * plain PayVipBean.UserBean.
     */
    private UserBean user;
    private List<Case> list;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<Case> getList() {
        return list;
    }

    public void setList(List<Case> list) {
        this.list = list;
    }

    /** The same user fields as the VIP page answer carries. */
    public static class UserBean extends PayVipBean.UserBean {
    }
}
