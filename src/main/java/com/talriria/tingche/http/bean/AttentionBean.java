/*
 * Wraps a list of followed users, each a ListBean holding ids, names, images, introduction, grade
 * values and flags; all eight fields are Strings, and nothing here converts or checks them.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class AttentionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String user_id;
        /**
         * is_mutual and is_vip are Strings rather than booleans, so a caller tests them by
         * comparing text; an unset value is null, and calling equals on null throws, so compare
         * from the constant side.
         */
        private String is_mutual;
        private String img;
        private String nickname;
        private String introduction;
        /**
         * gradeName and gradeImg are two separate Strings; nothing here keeps them consistent with
         * each other.
         */
        private String gradeName;
        private String is_vip;
        private String gradeImg;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getIs_mutual() {
            return is_mutual;
        }

        public void setIs_mutual(String is_mutual) {
            this.is_mutual = is_mutual;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getGradeImg() {
            return gradeImg;
        }

        public void setGradeImg(String gradeImg) {
            this.gradeImg = gradeImg;
        }
    }
}
