/*
 * Case record made of String fields plus a single int material_id, each with a getter and a setter
 * that store and return values unchanged. The Strings read null until set, while material_id reads
 * 0, so an unset id looks like 0 and not null. Numeric-looking text such as price, click and
 * browse stays a String and must be parsed by callers.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class Case {

    private String item_name_chang;
    private String browse;
    private String memo_sum;
    private String class_id;
    private String author_name;
    private String url;
    private String play;
    private String create_time;
    private String item_name_duan;
    /**
     * Kept as text; a caller that needs a number must parse it and handle null or non-numeric
     * input.
     */
    private String price;
    private String postion_id;
    private String click;
    private String user_collection;
    private String is_tag;
    /**
     * An int, unlike the String material_id in Album and ViewHistoryBean.ListBean. It reads 0 when
     * unset, and setMaterial_id accepts any int, negatives included.
     */
    private int material_id;
    private String img_urls;
    private String material_pic_path;
    private String is_vip;
    private String video_id;
    private String item_color;
    private String types;
    private String video_type;

    public String getItem_name_chang() {
        return item_name_chang;
    }

    public String getBrowse() {
        return browse;
    }

    public String getMemo_sum() {
        return memo_sum;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getUrl() {
        return url;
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

    public String getPrice() {
        return price;
    }

    public String getPostion_id() {
        return postion_id;
    }

    public String getClick() {
        return click;
    }

    public String getUser_collection() {
        return user_collection;
    }

    public String getIs_tag() {
        return is_tag;
    }

    /**
     * Returns a primitive, so callers never receive null here, unlike from the String getters in
     * this class.
     */
    public int getMaterial_id() {
        return material_id;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public String getMaterial_pic_path() {
        return material_pic_path;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getItem_color() {
        return item_color;
    }

    public String getTypes() {
        return types;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setItem_name_chang(String item_name_chang) {
        this.item_name_chang = item_name_chang;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public void setMemo_sum(String memo_sum) {
        this.memo_sum = memo_sum;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPostion_id(String postion_id) {
        this.postion_id = postion_id;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setUser_collection(String user_collection) {
        this.user_collection = user_collection;
    }

    public void setIs_tag(String is_tag) {
        this.is_tag = is_tag;
    }

    /**
     * Stores the int as given; nothing checks range or sign.
     */
    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public void setMaterial_pic_path(String material_pic_path) {
        this.material_pic_path = material_pic_path;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }
}
