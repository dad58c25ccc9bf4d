/*
 * Holds one row of a sectioned list as plain string fields, built on the adapter library's
 * SectionEntity so each instance is either a section header or an ordinary item. The constructor
 * fixes which of the two it is and sets the header text. Every other field starts null, is filled
 * only through its setter and is read back unchanged through its getter. No field is parsed,
 * checked or derived from another, so number, time and flag values all reach callers as raw
 * strings.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * desc: 搜索界面item画廊列表类
 */

public class DataBean extends SectionEntity {
    /**
     * Like every field below, this is a String with no initializer, so it reads as null until its
     * setter runs; callers must handle null before comparing or showing it.
     */
    private String au_remark;
    private String au_status;
    private String au_time;
    private String au_user;
    private String author_name;
    private String brandName;
    /**
     * browse, click and play are text, not numbers, so any arithmetic needs a parse by the caller,
     * and Integer.parseInt throws on null or on non-digit text.
     */
    private String browse;
    private String class_id;
    private String class_line;
    private String click;
    /**
     * create_time, like au_time, keeps the raw text it was given; no conversion to a date happens
     * in this class.
     */
    private String create_time;
    private String folder_id;
    private String id;
    private String integrate;
    /**
     * The is_ fields are strings rather than booleans, so a check must compare text;
     * "1".equals(getIs_vip()) gives false for null instead of throwing.
     */
    private String is_status;
    private String is_tag;
    private String is_vip;
    private String item_color;
    private String item_name_chang;
    private String item_name_duan;
    private String keys;
    private String manage_id;
    private String memo_sum;
    private String pic_path;
    private String play;
    /**
     * price and price_number are independent strings; nothing here keeps them in step or turns
     * either into a decimal, so formatting and rounding stay with the caller.
     */
    private String price;
    private String price_number;
    private String ranks;
    private String types;
    private String url;
    private String user_id;
    /**
     * This is the only constructor, so there is no no-argument form and every instance must say up
     * front whether it is a header (isHeader true, with header as its text) or an item. Both
     * values go straight to SectionEntity and are not kept in this class's own fields.
     */
    public DataBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getAu_remark() {
        return au_remark;
    }

    public String getAu_status() {
        return au_status;
    }

    public String getAu_time() {
        return au_time;
    }

    public String getAu_user() {
        return au_user;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrowse() {
        return browse;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_line() {
        return class_line;
    }

    public String getClick() {
        return click;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFolder_id() {
        return folder_id;
    }

    /**
     * id is compared as text, so beans with ids "7" and "07" differ under String.equals even
     * though both read as the same number.
     */
    public String getId() {
        return id;
    }

    public String getIntegrate() {
        return integrate;
    }

    public String getIs_status() {
        return is_status;
    }

    public String getIs_tag() {
        return is_tag;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getItem_color() {
        return item_color;
    }

    public String getItem_name_chang() {
        return item_name_chang;
    }

    public String getItem_name_duan() {
        return item_name_duan;
    }

    public String getKeys() {
        return keys;
    }

    public String getManage_id() {
        return manage_id;
    }

    public String getMemo_sum() {
        return memo_sum;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getPlay() {
        return play;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_number() {
        return price_number;
    }

    public String getRanks() {
        return ranks;
    }

    public String getTypes() {
        return types;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters assign without checks, so null or an empty string simply replaces the old value;
     * none of them change the header state set by the constructor.
     */
    public void setAu_remark(String au_remark) {
        this.au_remark = au_remark;
    }

    public void setAu_status(String au_status) {
        this.au_status = au_status;
    }

    public void setAu_time(String au_time) {
        this.au_time = au_time;
    }

    public void setAu_user(String au_user) {
        this.au_user = au_user;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_line(String class_line) {
        this.class_line = class_line;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrate(String integrate) {
        this.integrate = integrate;
    }

    public void setIs_status(String is_status) {
        this.is_status = is_status;
    }

    public void setIs_tag(String is_tag) {
        this.is_tag = is_tag;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }

    public void setItem_name_chang(String item_name_chang) {
        this.item_name_chang = item_name_chang;
    }

    public void setItem_name_duan(String item_name_duan) {
        this.item_name_duan = item_name_duan;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setManage_id(String manage_id) {
        this.manage_id = manage_id;
    }

    public void setMemo_sum(String memo_sum) {
        this.memo_sum = memo_sum;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_number(String price_number) {
        this.price_number = price_number;
    }

    public void setRanks(String ranks) {
        this.ranks = ranks;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
