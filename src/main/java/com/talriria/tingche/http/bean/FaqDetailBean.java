/*
 * Holds a detail page as one header record plus a list of rows. Each ListBeanX row implements the
 * adapter library's MultiItemEntity, so a multi-type list adapter asks getItemType which layout to
 * use. A row whose is_banner equals "1" is type 2, and any other row is type 1. The header and the
 * list are null until set.
 */
package com.talriria.tingche.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;

import java.util.List;

public class FaqDetailBean {

    /**
     * A single header record whose fields, count included, are all strings.
     */
    private HeaderBean header;
    private List<ListBeanX> list;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class HeaderBean {

        private String title;
        private String content;
        private String count;
        private String nickname;
        private String user_img;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Both row kinds share this class, so every row carries all seven fields whatever its type.
     * Only is_banner decides the type.
     */
    public static class ListBeanX implements MultiItemEntity {

        /**
         * A string flag; only the exact text "1" marks a banner row.
         */
        private String is_banner;
        private List<BannerBean> list;
        private String user_id;
        private String img;
        private String nickname;
        private String content;
        private String add_time;

        /**
         * 1 回答，2 广告(is_banner 为 "1")，与 FaqDetailListAdapter 的 addItemType 对应
         */
        @Override
        public int getItemType() {
            // Calling equals on the literal keeps a null is_banner from throwing and makes such a
            // row type 1. Any other text, such as "0" or "true", also gives type 1.
            return "1".equals(is_banner) ? 2 : 1;
        }

        public String getIs_banner() {
            return is_banner;
        }

        public void setIs_banner(String is_banner) {
            this.is_banner = is_banner;
        }

        public List<BannerBean> getList() {
            return list;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
