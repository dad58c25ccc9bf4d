/*
 * Album record made only of String fields, each with a getter and a setter that store and return
 * values unchanged. Values such as price, is_vip, is_tag and material_id are kept as text, so any
 * numeric or yes/no reading is left to the caller. That reading must also handle null, which every
 * field holds until it is set.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class Album {

    private String item_name_chang;
    private String memo_sum;
    private String pic_path;
    private String author_name;
    private String play;
    private String create_time;
    private String item_name_duan;
    private String class_id;
    private String material_pic_path;
    /**
     * Kept as text. Turning it into a number is the caller's job, and a null or non-numeric value
     * makes such parsing fail.
     */
    private String price;
    private String postion_id;
    /**
     * A String rather than a boolean; this class puts no rule on which values it may hold, and the
     * same goes for is_vip.
     */
    private String is_tag;
    private String item_color;
    /**
     * A String here, while Case stores material_id as an int, so code that moves ids between the
     * two types must convert them.
     */
    private String material_id;
    private String album_types;
    private String is_vip;

    public String getItem_name_chang() {
        return item_name_chang;
    }

    public String getMemo_sum() {
        return memo_sum;
    }

    public String getPic_path() {
        return pic_path;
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

    public String getItem_name_duan() {
        return item_name_duan;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getMaterial_pic_path() {
        return material_pic_path;
    }

    public String getPrice() {
        return price;
    }

    public String getPostion_id() {
        return postion_id;
    }

    public String getIs_tag() {
        return is_tag;
    }

    public String getItem_color() {
        return item_color;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getAlbum_types() {
        return album_types;
    }

    /**
     * Returns the raw text, or null when unset; any check against a particular value has to happen
     * in the caller.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setItem_name_chang(String item_name_chang) {
        this.item_name_chang = item_name_chang;
    }

    public void setMemo_sum(String memo_sum) {
        this.memo_sum = memo_sum;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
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

    public void setItem_name_duan(String item_name_duan) {
        this.item_name_duan = item_name_duan;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setMaterial_pic_path(String material_pic_path) {
        this.material_pic_path = material_pic_path;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPostion_id(String postion_id) {
        this.postion_id = postion_id;
    }

    public void setIs_tag(String is_tag) {
        this.is_tag = is_tag;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public void setAlbum_types(String album_types) {
        this.album_types = album_types;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }
}
