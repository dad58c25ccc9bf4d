/*
 * Groups the parts of one album detail response, each in its own static nested class: a head with
 * the album's own values, an author record, a list of top-level comments and a list of items.
 * Comments nest recursively, since each CommentBean carries a list of further CommentBean replies
 * plus a separate count string. NextCommentBean reuses CommentBean.UserBean for its poster. Almost
 * every value, including counts, prices and flags, is kept as a String, so callers must parse them
 * and handle null when a value was never set. No method does more than read or write one field.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class AlbumDetailBean {

    /**
     * Each of the four top-level fields starts null, and getters return whatever reference was
     * set. A caller reading getList() before anything fills it gets null, not an empty list.
     */
    private AuthorBean author;
    private List<CommentBean> comment;
    private HeadBean head;
    private List<ListBean> list;


    public AuthorBean getAuthor() {
        return author;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public HeadBean getHead() {
        return head;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Album-level values for the header; every field is a String, including flags such as is_buy
     * and is_subscribe and amounts such as price and vip_price. Code that branches on them must
     * compare strings or parse them first.
     */
    public static class HeadBean {

        /**
         * This count is a String with no tie to the size of the outer comment list, so the two can
         * differ, for example "12" here with three comments loaded.
         */
        private String album_comment_count;
        private String album_types;
        private String author_name;
        private String class_id;
        private String create_time;
        /**
         * A flag that was never set reads as null. A test written as is_buy.equals(x) then throws
         * NullPointerException, while x.equals(is_buy) simply returns false.
         */
        private String is_buy;
        private String is_subscribe;
        private String is_vip;
        private String item_color;
        private String item_name_chang;
        private String item_name_duan;
        private String material_id;
        private String material_pic_path;
        private String material_types;
        private String memo_sum;
        /**
         * Numeric-looking fields such as play, price and vip_price need parsing before arithmetic,
         * and parsing null or non-numeric text throws.
         */
        private String play;
        private String price;

        /**
         * is_vip and user_is_vip are separate fields with no link in code, so setting one never
         * updates the other.
         */
        private String user_id;
        private String user_is_vip;
        private String vip_price;

        /**
         * Getters and setters here only copy a field in or out, with no trimming, parsing or null
         * replacement.
         */
        public String getAlbum_comment_count() {
            return album_comment_count;
        }

        public String getAlbum_types() {
            return album_types;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public String getIs_subscribe() {
            return is_subscribe;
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

        public String getMaterial_id() {
            return material_id;
        }

        public String getMaterial_pic_path() {
            return material_pic_path;
        }

        public String getMaterial_types() {
            return material_types;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public String getPlay() {
            return play;
        }

        public String getPrice() {
            return price;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_is_vip() {
            return user_is_vip;
        }

        public String getVip_price() {
            return vip_price;
        }


        public void setAlbum_comment_count(String album_comment_count) {
            this.album_comment_count = album_comment_count;
        }

        public void setAlbum_types(String album_types) {
            this.album_types = album_types;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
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

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setMaterial_pic_path(String material_pic_path) {
            this.material_pic_path = material_pic_path;
        }

        public void setMaterial_types(String material_types) {
            this.material_types = material_types;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_is_vip(String user_is_vip) {
            this.user_is_vip = user_is_vip;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }
    }

    /**
     * Author record for the album. img and imgurl are separate Strings, and nothing here falls
     * back from one to the other when one is null.
     */
    public static class AuthorBean {

        private String count;
        private String img;
        private String imgurl;
        private String introduction;
        /**
         * is_follow is text, so a follow toggle must write back a String through setIs_follow
         * rather than a boolean.
         */
        private String is_follow;
        private String is_vip;
        private String nickname;
        private String title;
        private String user_id;

        public String getCount() {
            return count;
        }

        public String getImg() {
            return img;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }



        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One entry of the outer list. Every field, including id, play, browse and click, is a String
     * with no validation, so an entry may lack any of them.
     */
    public static class ListBean {

        private String album_enclosure_id;
        private String browse;
        private String click;
        private String creat_time;
        private String id;
        private String img;
        private String play;
        private String title;
        private String types;
        private String url;
        /**
         * user_collection is stored per entry, so changing it on one entry leaves other entries
         * and the HeadBean untouched.
         */
        private String user_collection;

        public String getAlbum_enclosure_id() {
            return album_enclosure_id;
        }

        public String getBrowse() {
            return browse;
        }

        public String getClick() {
            return click;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getPlay() {
            return play;
        }

        public String getTitle() {
            return title;
        }

        public String getTypes() {
            return types;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_collection() {
            return user_collection;
        }

        public void setAlbum_enclosure_id(String album_enclosure_id) {
            this.album_enclosure_id = album_enclosure_id;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_collection(String user_collection) {
            this.user_collection = user_collection;
        }
    }

    /**
     * A comment that can hold replies: list contains further CommentBean objects, so a thread is a
     * tree whose depth is bounded only by the data. Code that walks it recursively should stop on
     * a null or empty list.
     */
    public static class CommentBean {

        private String add_time;
        private String comment_id;
        private String content;
        private String fabulous;
        private String ipName;
        /**
         * Replies use the same type as the parent, so a reply can carry replies of its own; the
         * field stays null, not empty, when none were set.
         */
        private List<CommentBean> list;
        /**
         * listCount is stored apart from list, and nothing keeps them equal, for example "10" here
         * with a two-item list. Code showing a total and code iterating the replies therefore read
         * different things.
         */
        private String listCount;
        /**
         * user is a nested UserBean, while user_id is a separate String; the two are never checked
         * against each other.
         */
        private UserBean user;
        private String user_id;

        public String getAdd_time() {
            return add_time;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getFabulous() {
            return fabulous;
        }

        public String getIpName() {
            return ipName;
        }

        public List<CommentBean> getList() {
            return list;
        }

        public String getListCount() {
            return listCount;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }

        public void setListCount(String listCount) {
            this.listCount = listCount;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Poster details for a comment, also used by NextCommentBean. ipName appears both here and
         * on CommentBean, with no code keeping the two equal.
         */
        public static class UserBean {

            private String img;
            private String ipName;
            private String is_fabulous;
            private String money;
            private String nickname;
            private String pay_password;

            public String getImg() {
                return img;
            }

            public String getIpName() {
                return ipName;
            }

            public String getIs_fabulous() {
                return is_fabulous;
            }

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPay_password() {
                return pay_password;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIpName(String ipName) {
                this.ipName = ipName;
            }

            public void setIs_fabulous(String is_fabulous) {
                this.is_fabulous = is_fabulous;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPay_password(String pay_password) {
                this.pay_password = pay_password;
            }
        }

    }



    /**
     * A smaller comment shape with time, content and poster but no id, reply list or count, so it
     * cannot hold further replies. It shares CommentBean.UserBean, so one poster type serves both
     * shapes.
     */
    public static class NextCommentBean {

        private String add_time;
        private String content;
        private CommentBean.UserBean user;
        private String user_id;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public CommentBean.UserBean getUser() {
            return user;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUser(CommentBean.UserBean user) {
            this.user = user;
        }

        /**
         * Stores the id as given and does not touch the fields of user.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
