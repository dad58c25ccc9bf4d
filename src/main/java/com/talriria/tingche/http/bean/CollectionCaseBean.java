/*
 * Wraps a list of collected case entries, each a ListBean of nineteen fields: selected is a
 * boolean and the other eighteen are Strings. Unlike CaseBean.ListBean it does not implement
 * Serializable, so entries cannot go where Java serialization is required. Several names repeat
 * fields of CaseBean.ListBean, such as types, item_name_chang, memo_sum and pic_path, but the two
 * classes share no type, so copying between them goes field by field.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class CollectionCaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * collection_id and id are separate Strings; nothing here ties them together, so a caller
         * must choose which one a request uses.
         */
        private String collection_id;
        private String collection_add_time;
        private String item_name_chang;
        /**
         * selected is a local flag that starts false; it changes only through setSelected and is
         * not linked to user_collection.
         */
        private boolean selected;
        private String types;
        /**
         * is_tag, is_status and is_vip are Strings, so a test compares text; an unset one is null,
         * and calling equals on it throws.
         */
        private String is_tag;
        private String id;
        private String is_status;
        private String memo_sum;
        private String play;
        private String user_collection;
        private String pic_path;
        /**
         * brandName is camelCase while most fields use underscores; each accessor follows its
         * field's name as written.
         */
        private String brandName;
        /**
         * vid and url are separate Strings; both, one or neither can be set, and nothing here
         * picks between them.
         */
        private String vid;
        private String author_name;
        private String browse;
        /**
         * play, browse and click are Strings; as numbers they need parsing, e.g.
         * Integer.parseInt("305") gives 305, while text such as "1.2k" throws
         * NumberFormatException.
         */
        private String click;
        private String url;
        private String is_vip;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getCollection_add_time() {
            return collection_add_time;
        }

        public void setCollection_add_time(String collection_add_time) {
            this.collection_add_time = collection_add_time;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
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

        public String getIs_tag() {
            return is_tag;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getUser_collection() {
            return user_collection;
        }

        public void setUser_collection(String user_collection) {
            this.user_collection = user_collection;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
