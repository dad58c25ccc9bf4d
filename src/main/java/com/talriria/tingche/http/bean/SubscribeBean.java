/*
 * Holds a subscription response as a list of ListBean entries, each a flat set of String fields
 * plus one boolean selection flag. Getters and setters only read and write fields, so the list
 * reference is shared with whoever set it. A new entry starts with every String null and selected
 * false.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class SubscribeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry has two separate id fields, albumsubscribe_id and id; nothing in the class ties
     * one to the other.
     */
    public static class ListBean {

        private String albumsubscribe_id;
        private String id;
        private String pic_path;
        /**
         * Counters and price (play, browse, click, price, memo_sum) are Strings, so arithmetic
         * needs parsing first; Double.parseDouble("9.9") gives 9.9, while a null field makes
         * Double.parseDouble throw NullPointerException.
         */
        private String play;
        private String create_time;
        /**
         * is_tag and is_status are Strings, not booleans, so tests compare text, and calling
         * equals on an unset one throws NullPointerException.
         */
        private String is_tag;
        private String types;
        private String is_status;
        private String item_name_chang;
        private String author_name;
        private String browse;
        private String click;
        private String price;
        private String memo_sum;
        /**
         * The only non-String field; it starts false for every new entry and changes only through
         * setSelected, independent of all other fields.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getAlbumsubscribe_id() {
            return albumsubscribe_id;
        }

        public void setAlbumsubscribe_id(String albumsubscribe_id) {
            this.albumsubscribe_id = albumsubscribe_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }
    }
}
