/*
 * Carries one news entry as string fields, with a getter and a setter for each and no other logic.
 * The sample above spells its keys the same way as the fields. Five fields have no sample entry:
 * author_name, count, item_color, new_id and play. Every field starts null, and times, counts and
 * ids all stay text, so parsing is left to callers.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class News {

    /**
     * browse : 0
     * class_id : 9
     * click : 49
     * create_time : 1527472817
     * item_name_chang : 新闻长
     * item_name_duan : 新闻短
     * material_create_time : 1527472817
     * material_id : 2
     * material_pic_path : /Uploads/news/new_picture.jpg
     * memo_sum : 20
     * news_html : http://www.baidu.com/
     * postion_id : 15
     */

    private String author_name;
    private String browse;
    private String class_id;
    /**
     * click, browse, memo_sum and count are held as text, so reading them as numbers needs a parse
     * that throws on null or on non-digit text.
     */
    private String click;
    private String count;
    private String create_time;
    private String item_color;
    private String item_name_chang;
    private String item_name_duan;
    /**
     * material_create_time is separate from create_time; the sample shows them equal, but nothing
     * here keeps them in step.
     */
    private String material_create_time;
    private String material_id;
    /**
     * The sample gives a path that starts with a slash rather than a full address; it is stored as
     * given, so joining it to a host is left to callers.
     */
    private String material_pic_path;
    private String memo_sum;
    /**
     * new_id and material_id are distinct fields, and neither is derived from the other here.
     */
    private String new_id;
    /**
     * Returned exactly as set, with no check here that it can be opened as an address.
     */
    private String news_html;
    private String play;
    private String postion_id;



    public String getAuthor_name() {
        return author_name;
    }

    public String getBrowse() {
        return browse;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClick() {
        return click;
    }

    public String getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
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

    public String getMaterial_create_time() {
        return material_create_time;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getMaterial_pic_path() {
        return material_pic_path;
    }

    public String getMemo_sum() {
        return memo_sum;
    }

    public String getNew_id() {
        return new_id;
    }

    public String getNews_html() {
        return news_html;
    }

    public String getPlay() {
        return play;
    }

    public String getPostion_id() {
        return postion_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setMaterial_create_time(String material_create_time) {
        this.material_create_time = material_create_time;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public void setMaterial_pic_path(String material_pic_path) {
        this.material_pic_path = material_pic_path;
    }

    public void setMemo_sum(String memo_sum) {
        this.memo_sum = memo_sum;
    }

    public void setNew_id(String new_id) {
        this.new_id = new_id;
    }

    public void setNews_html(String news_html) {
        this.news_html = news_html;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    /**
     * Like every setter here, it stores the argument without checks, so null or empty input
     * replaces the old value.
     */
    public void setPostion_id(String postion_id) {
        this.postion_id = postion_id;
    }
}
