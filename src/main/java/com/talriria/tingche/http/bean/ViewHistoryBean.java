/*
 * Holds one page of viewing history: an outer list of ListBean entries plus one selection flag for
 * the whole page, while each entry carries text fields, a long left-time value and its own
 * selection flag. Every member is a plain field with a getter and a setter that performs no
 * checks, so each read returns whatever the last setter stored. Reference fields read null and
 * primitives read false or 0 until they are set.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class ViewHistoryBean {
    /**
     * Null until setList is called. The getter hands back the same list object that was stored, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<ListBean> list;
    /**
     * Page-level flag, false on a new bean and kept apart from each entry's own flag, so setting
     * one never changes the other.
     */
    private boolean mSelected;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }


    /**
     * One history entry. Values such as play, click and browse are stored as Strings, so any
     * numeric use needs parsing by the caller, and that parsing must cope with null.
     */
    public static class ListBean {

        private String material_id;
        private String item_name_chang;
        private String pic_path;
        private String memo_sum;
        private String author_name;
        private String play;
        private String create_time;
        private String click;
        private String is_tag;
        private String history_id;
        private String title;
        private String types;
        private String keys;
        private String video_id;
        private String browse;
        private String id;
        private String type;
        /**
         * The only numeric field of an entry. It reads 0 until setLeftTime is called, so a stored
         * 0 cannot be told apart from a value that was never set.
         */
        private long mLeftTime;
        /**
         * Per-entry flag, false on a new entry and independent of the outer bean's flag: selecting
         * every entry leaves the page flag unchanged.
         */
        private boolean mSelected;

        public String getMaterial_id() {
            return material_id;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public String getPic_path() {
            return pic_path;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getPlay() {
            return play;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getClick() {
            return click;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public String getHistory_id() {
            return history_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTypes() {
            return types;
        }

        public String getKeys() {
            return keys;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getBrowse() {
            return browse;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored long as is, with no unit conversion or rounding applied here.
         */
        public long getLeftTime() {
            return mLeftTime;
        }

        public String getType() {
            return type;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public void setHistory_id(String history_id) {
            this.history_id = history_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Stores the value as given, negatives included; nothing clamps it.
         */
        public void setLeftTime(long mLeftTime) {
            this.mLeftTime = mLeftTime;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }
    }
}
