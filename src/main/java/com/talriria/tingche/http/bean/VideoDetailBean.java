/*
 * Holds a video detail response: a HeadBean for the video itself, an ad string, an author and a
 * comment list typed with classes nested in AlbumDetailBean, a list of ListBean items and a list
 * of SelectedCoursesBean items. The three nested classes are independent plain holders with no
 * shared base. HeadBean and SelectedCoursesBean repeat many of the same field names, so a field
 * needed in both must be added to each. Nearly every value, including ids, prices, counters and
 * yes/no flags, is a String, and each getter and setter just reads or writes one field without
 * checks or copies.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class VideoDetailBean {

    /**
     * head is one object, not a list; it stays null until setHead runs, and reading a field
     * through getHead() before then throws NullPointerException.
     */
    private HeadBean head;
    /**
     * ad is a single String stored as given; nothing here gives it structure.
     */
    private String ad;
    /**
     * author and comment use types nested in AlbumDetailBean, so a change to those classes also
     * changes what this response carries.
     */
    private AlbumDetailBean.AuthorBean author;
    /**
     * list and selectedCourses are separate lists of different element types; setting one leaves
     * the other untouched, and both keep the caller's reference.
     */
    private List<ListBean> list;
    private List<SelectedCoursesBean> selectedCourses;
    private List<AlbumDetailBean.CommentBean> comment;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public AlbumDetailBean.AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AlbumDetailBean.AuthorBean author) {
        this.author = author;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<SelectedCoursesBean> getSelectedCourses() {
        return selectedCourses;
    }

    public void setSelectedCourses(List<SelectedCoursesBean> selectedCourses) {
        this.selectedCourses = selectedCourses;
    }

    public List<AlbumDetailBean.CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<AlbumDetailBean.CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Carries 25 String fields with one getter and setter each, and no accessor transforms its
     * value. The accessors are not in field order: item_color, class_line and the collection and
     * user fields come first, so look members up by name rather than position.
     */
    public static class HeadBean {

        /**
         * video_id and material_id are held side by side with nothing tying them; material_types
         * and material_pic_path relate to material_id only by name.
         */
        private String video_id;
        private String material_id;
        private String item_name_duan;
        private String material_types;
        private String material_pic_path;
        private String types;
        private String play;
        private String create_time;
        private String item_name_chang;
        private String img_urls;
        private String author_name;
        private String memo_sum;
        private String class_id;
        /**
         * user_is_vip and is_vip are separate String flags on the same object, so a check that
         * depends on both must read each; nothing derives one from the other.
         */
        private String user_is_vip;
        private String is_vip;
        /**
         * price and vip_price are independent Strings; Double.parseDouble("19.9") gives 19.9,
         * while parsing a null price throws NullPointerException, so arithmetic needs a null check
         * first.
         */
        private String price;
        private String vip_price;
        private String item_color;
        private String url;
        /**
         * is_buy and count are text as well; Integer.parseInt("5") gives 5 for count, while a null
         * count throws NumberFormatException.
         */
        private String is_buy;
        private String count;
        /**
         * is_collection and user_collection are two collection fields on the head, each set on its
         * own; ListBean and SelectedCoursesBean each carry their own user_collection too.
         */
        private String is_collection;
        private String user_collection;
        private String user_id;
        /**
         * class_line sits beside class_id with no link between them in this class.
         */
        private String class_line;


        public String getItem_color() {
            return item_color;
        }

        public void setItem_color(String item_color) {
            this.item_color = item_color;
        }

        public String getClass_line() {
            return class_line;
        }

        public void setClass_line(String class_line) {
            this.class_line = class_line;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getUser_collection() {
            return user_collection;
        }

        public void setUser_collection(String user_collection) {
            this.user_collection = user_collection;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public String getItem_name_duan() {
            return item_name_duan;
        }

        public void setItem_name_duan(String item_name_duan) {
            this.item_name_duan = item_name_duan;
        }

        public String getMaterial_types() {
            return material_types;
        }

        public void setMaterial_types(String material_types) {
            this.material_types = material_types;
        }

        public String getMaterial_pic_path() {
            return material_pic_path;
        }

        public void setMaterial_pic_path(String material_pic_path) {
            this.material_pic_path = material_pic_path;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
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

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public String getImg_urls() {
            return img_urls;
        }

        public void setImg_urls(String img_urls) {
            this.img_urls = img_urls;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getUser_is_vip() {
            return user_is_vip;
        }

        public void setUser_is_vip(String user_is_vip) {
            this.user_is_vip = user_is_vip;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * Describes one list entry with 11 String fields. Unlike the other two nested classes, it uses
     * title and img rather than item_name_* and material_pic_path, and it spells its time field
     * creat_time.
     */
    public static class ListBean {

        private String id;
        private String types;
        private String title;
        private String url;
        /**
         * The field and its accessors are spelled creat_time, while HeadBean and
         * SelectedCoursesBean use create_time, so code copying times between these types must map
         * the name by hand.
         */
        private String creat_time;
        /**
         * album_enclosure_id is the only id besides id in this entry, and the class does not
         * relate the two.
         */
        private String album_enclosure_id;
        /**
         * browse, click and play are Strings, so sorting them as text puts "10" before "9"; parse
         * them first for numeric order.
         */
        private String browse;
        private String img;
        private String click;
        private String play;
        private String user_collection;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreat_time() {
            return creat_time;
        }

        /**
         * The parameter is named create_time but is stored into creat_time, and getCreat_time
         * returns that same value.
         */
        public void setCreat_time(String create_time) {
            this.creat_time = create_time;
        }

        public String getAlbum_enclosure_id() {
            return album_enclosure_id;
        }

        public void setAlbum_enclosure_id(String album_enclosure_id) {
            this.album_enclosure_id = album_enclosure_id;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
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
    }

    /**
     * Has 23 String fields and shares many names with HeadBean, such as video_id, material_id,
     * item_name_duan, item_name_chang, price and is_vip. It is still a distinct class, so a
     * HeadBean cannot be passed where one of these is expected.
     */
    public static class SelectedCoursesBean {

        private String video_id;
        private String class_id;
        private String item_name_duan;
        private String item_name_chang;
        private String material_id;
        private String material_pic_path;
        private String img_urls;
        private String author_name;
        private String browse;
        private String click;
        private String play;
        /**
         * Only is_vip and price are present here, with no user_is_vip or vip_price as in HeadBean,
         * so pricing logic that reads those fields cannot run from this type alone.
         */
        private String is_vip;
        private String price;
        private String create_time;
        /**
         * is_tag appears here and in SubscribeBean.ListBean but not in HeadBean; being a String,
         * it is tested by text comparison, and equals on an unset value throws
         * NullPointerException.
         */
        private String is_tag;
        private String types;
        private String memo_sum;
        private String url;
        /**
         * album_types is kept apart from types and material_types; the three are set
         * independently, and nothing checks that they agree.
         */
        private String album_types;
        /**
         * The field postion_id and its accessors getPostion_id and setPostion_id share this
         * spelling, so renaming one without the others breaks callers.
         */
        private String postion_id;
        private String user_collection;
        private String material_types;
        /**
         * item_color is declared last, but its accessors come first in the class, as in HeadBean.
         */
        private String item_color;

        public String getItem_color() {
            return item_color;
        }

        public void setItem_color(String item_color) {
            this.item_color = item_color;
        }

        public String getMaterial_types() {
            return material_types;
        }

        public void setMaterial_types(String material_types) {
            this.material_types = material_types;
        }

        public String getUser_collection() {
            return user_collection;
        }

        public void setUser_collection(String user_collection) {
            this.user_collection = user_collection;
        }

        public String getPostion_id() {
            return postion_id;
        }

        public void setPostion_id(String postion_id) {
            this.postion_id = postion_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getItem_name_duan() {
            return item_name_duan;
        }

        public void setItem_name_duan(String item_name_duan) {
            this.item_name_duan = item_name_duan;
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

        public String getMaterial_pic_path() {
            return material_pic_path;
        }

        public void setMaterial_pic_path(String material_pic_path) {
            this.material_pic_path = material_pic_path;
        }

        public String getImg_urls() {
            return img_urls;
        }

        public void setImg_urls(String img_urls) {
            this.img_urls = img_urls;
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

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAlbum_types() {
            return album_types;
        }

        public void setAlbum_types(String album_types) {
            this.album_types = album_types;
        }
    }
}
