/*
 * Carries a list of entries through plain getters and setters. Each entry is a flat record of
 * String fields plus one local boolean selection flag. No method parses, checks or converts any
 * value, so fields that look numeric stay text until a caller converts them. The outer list and
 * every field are null until set.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class CollectionCourseBean {

    /**
     * Null until setList is called. getList returns this same list reference, so a change made
     * through it is seen by every holder of this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Every field except selected is a String, kept exactly as set with no
     * trimming or defaulting.
     */
    public static class ListBean {

        private String order_id;
        private String add_time;
        /**
         * Flag-like values such as is_tag, is_vip and is_status are strings, so a check must
         * compare text with equals rather than read a boolean.
         */
        private String is_tag;
        /**
         * The only boolean field. It defaults to false, and nothing in this class ties it to the
         * string fields, so toggling it changes no other value.
         */
        private boolean selected;
        private String types;
        private String is_vip;
        private String pic_path;
        private String item_name_chang;
        private String memo_sum;
        private String author_name;
        private String material_id;
        private String is_status;
        /**
         * browse, click and play are kept as text. A null or non-numeric value fails only where a
         * caller parses it; for example, Integer.parseInt(null) throws NumberFormatException.
         */
        private String browse;
        private String click;
        private String id;
        private String play;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }
    }
}
