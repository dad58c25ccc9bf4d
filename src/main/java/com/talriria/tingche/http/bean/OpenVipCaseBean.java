package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Case;

import java.util.List;

public class OpenVipCaseBean {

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

    public static class UserBean {

        private String nickname;
        private String img;
        private String is_vip;
        private String vip_end_tma;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_end_tma() {
            return vip_end_tma;
        }

        public void setVip_end_tma(String vip_end_tma) {
            this.vip_end_tma = vip_end_tma;
        }
    }
}
