/*
 * Wraps a list of case entries, each a ListBean with fifteen fields: state and progress are ints
 * and the other thirteen are Strings. Only ListBean implements Serializable, so single entries can
 * go through Java serialization while the outer CaseBean cannot.
 */
package com.talriria.tingche.http.bean;

import java.io.Serializable;
import java.util.List;

public class CaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field of ListBean is a String or an int, both serializable, so serializing an entry
     * needs no extra handling.
     */
    public static class ListBean implements Serializable {

        /**
         * id and material_id are separate Strings; the class does not tie one to the other.
         */
        private String id;
        /**
         * state and progress are ints read as 0 when never set; neither is bounded, so a progress
         * such as 150 or -1 is stored as given.
         */
        private int state;
        private String types;
        private String item_name_chang;
        private String material_id;
        private String user_collection;
        /**
         * is_status, au_status and user_collection are Strings, not booleans or ints, so tests
         * against them compare text, and an unset value is null.
         */
        private String is_status;
        private String au_status;
        private String memo_sum;
        private String pic_path;
        private int progress;
        private String url;
        /**
         * create_time is a String, so ordering entries by it works only if the text format sorts
         * the same way as time.
         */
        private String create_time;
        /**
         * play and browse are Strings; treating them as numbers needs parsing, e.g.
         * Integer.parseInt("12") gives 12, and non-numeric text throws NumberFormatException.
         */
        private String play;
        private String browse;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public String getUser_collection() {
            return user_collection;
        }

        public void setUser_collection(String user_collection) {
            this.user_collection = user_collection;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getAu_status() {
            return au_status;
        }

        public void setAu_status(String au_status) {
            this.au_status = au_status;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }
    }
}
