/*
 * Adds one field, gradeArr, typed UserInfoIndexBean.UserInfoBean.GradeArrBean, to everything
 * inherited from AlbumDetailBean.AuthorBean; it stays null until setGradeArr runs.
 */
package com.talriria.tingche.http.bean;

/**
 * 搜索作者列表项：AlbumDetailBean.AuthorBean 加上等级
 */
public class AuthorBean extends AlbumDetailBean.AuthorBean {

    private UserInfoIndexBean.UserInfoBean.GradeArrBean gradeArr;

    public UserInfoIndexBean.UserInfoBean.GradeArrBean getGradeArr() {
        return gradeArr;
    }

    public void setGradeArr(UserInfoIndexBean.UserInfoBean.GradeArrBean gradeArr) {
        this.gradeArr = gradeArr;
    }
}
