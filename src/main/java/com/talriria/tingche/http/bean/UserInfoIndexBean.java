/*
 * Holds the data for one user-info index response as plain mutable objects: the top-level class
 * keeps an ad block, album, question, new-question and video lists, and the user profile. Each
 * nested static class pairs private fields with getters and setters, with no validation or
 * conversion. Question, new-question, video and album items extend BaseAnchorBean, which
 * implements the adapter library's MultiItemEntity, so they can share one list whose item type
 * picks the row layout. Nothing is filled in by this code, so every field stays null, false or
 * zero until its setter is called.
 */
package com.talriria.tingche.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talriria.tingche.kt.bean.Master;

import java.util.List;

/**
 * Top-level container. Each of its six fields is independent, with no constructor and no defaults.
 * An unsent block reads as null, not as an empty list or object, so callers must null-check before
 * iterating or dereferencing. The class overrides neither equals nor hashCode, so two instances
 * with the same contents still compare unequal.
 */
public class UserInfoIndexBean {

    /**
     * The ad block is a single object rather than a list. Its banner entries sit one level down,
     * in AdListBean's own list, so reaching an entry takes two null checks: getAdList(), then
     * getList().
     */
    private AdListBean adList;
    /**
     * This field's name starts with an upper-case letter, unlike every sibling field. Its getter
     * and setter are still named getAlbumList and setAlbumList, so the field name and the
     * accessor-derived property name differ only in the case of their first letter.
     */
    private List<Album> AlbumList;
    /**
     * The first of two separate question lists. Its elements are QuestionListBean, while
     * questionListNew holds NewFaqListBean. Nothing links or merges the two lists, and either may
     * be null while the other is set.
     */
    private List<QuestionListBean> questionList;
    /**
     * Element type NewFaqListBean carries poster, image and expert details that QuestionListBean
     * lacks. Code that wants those details must read this list, not questionList.
     */
    private List<NewFaqListBean> questionListNew;
    private UserInfoBean userInfo;
    private List<VideoListBean> videoList;

    /**
     * Returns the stored reference, or null if setAdList was never called. No copy is made.
     */
    public AdListBean getAdList() {
        return adList;
    }

    /**
     * Returns the same list object that was passed to setAlbumList. Changes a caller makes through
     * the returned list also show up on later calls.
     */
    public List<Album> getAlbumList() {
        return AlbumList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public List<NewFaqListBean> getQuestionListNew() {
        return questionListNew;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Stores the reference as given. A null argument clears the block, and nothing rejects it.
     */
    public void setAdList(AdListBean adList) {
        this.adList = adList;
    }

    /**
     * Assigns the caller's list directly, so later changes to that list by the caller are seen
     * through getAlbumList. Pass a fresh list if the source will be reused.
     */
    public void setAlbumList(List<Album> AlbumList) {
        this.AlbumList = AlbumList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionListNew(List<NewFaqListBean> questionListNew) {
        this.questionListNew = questionListNew;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Ad block. The id belongs to the block as a whole, while each banner's link, image and
     * caption lives in a ListBean inside list.
     */
    public static class AdListBean {

        private String id;
        /**
         * May be null or empty. A caller that shows banners should treat both cases as having no
         * ads, since this class substitutes no default.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner entry. All three values are plain Strings stored as received, with no URL
         * parsing or checks that url or img is well formed.
         */
        public static class ListBean {

            private String url;
            private String img;
            private String title;

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }


    /**
     * A question item. Because it extends BaseAnchorBean, it also carries itemType, isEmpty, isTop
     * and nameType. Its itemType stays 0, which equals BaseAnchorBean.COURSE, unless setItemType
     * is called, so a producer mixing it with other item kinds must set the type for the correct
     * layout to be chosen.
     */
    public static class QuestionListBean extends BaseAnchorBean {

        /**
         * Every field here, including ids, counts, prices and flags, is a String. Arithmetic or
         * comparison needs a parse by the caller, who must also handle a null or non-numeric
         * value. For example, a price of "9.90" compares as text, not as a number.
         */
        private String id;
        private String type;
        private String user_id;
        private String title;
        private String content;
        private String img;
        /**
         * Kept as text. Code that increments or displays it as a number must convert it first and
         * write the result back as a String through setCount.
         */
        private String count;
        private String price;
        private String click;
        private String add_time;
        /**
         * Flag-like values such as is_pay, is_solve and is_recommend are Strings, not booleans, so
         * a test must compare text. The accepted values are not fixed anywhere in this class.
         */
        private String is_pay;
        private String status;
        private String is_solve;
        private String category_id;
        private String is_recommend;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getClick() {
            return click;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_solve() {
            return is_solve;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_solve(String is_solve) {
            this.is_solve = is_solve;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        /**
         * Accessors for is_recommend follow the other setters rather than the other getters, but
         * they work the same way: a direct read and write of the field.
         */
        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }
    }

    /**
     * Newer question item shape. Besides text and counters, it carries poster details, optional
     * video links, two image lists and a list of Master entries. Like the other anchor items, its
     * itemType defaults to 0 unless set.
     */
    public static class NewFaqListBean extends BaseAnchorBean {

        private String question_id;
        private String history;
        private String tips;
        private String content;
        /**
         * Integral is stored as a String like the other counters. Any arithmetic on it needs a
         * parse first.
         */
        private String integral;
        private String add_time;
        private String features;
        private String click;
        private String nickname;
        private String category_name;
        private String user_id;
        private String user_img;
        private String wx_img;
        private String comment_count;
        private String is_solve;
        private String is_recommend;
        /**
         * video_url and video_img are independent Strings. Nothing ties a non-null video_url to a
         * non-null video_img, so display code should check each one on its own.
         */
        private String video_url;
        private String video_img;
        /**
         * Full-size and small image lists are held separately. Nothing here keeps them the same
         * length or in matching order, so code pairing index i of one with index i of the other
         * must check both sizes.
         */
        private List<String> question_imgs;
        private List<String> question_small_imgs;
        /**
         * Holds Master objects from the kt.bean package, not this file's own BigShotBean. Code
         * reading this list works with whatever Master exposes.
         */
        private List<Master> bigShot;

        public String getQuestion_id() {
            return question_id;
        }

        public String getHistory() {
            return history;
        }

        public String getTips() {
            return tips;
        }

        public String getContent() {
            return content;
        }

        public String getIntegral() {
            return integral;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getFeatures() {
            return features;
        }

        public String getClick() {
            return click;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getWx_img() {
            return wx_img;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getIs_solve() {
            return is_solve;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_img() {
            return video_img;
        }

        public List<String> getQuestion_imgs() {
            return question_imgs;
        }

        public List<String> getQuestion_small_imgs() {
            return question_small_imgs;
        }

        public List<Master> getBigShot() {
            return bigShot;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public void setWx_img(String wx_img) {
            this.wx_img = wx_img;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setIs_solve(String is_solve) {
            this.is_solve = is_solve;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public void setQuestion_imgs(List<String> question_imgs) {
            this.question_imgs = question_imgs;
        }

        public void setQuestion_small_imgs(List<String> question_small_imgs) {
            this.question_small_imgs = question_small_imgs;
        }

        public void setBigShot(List<Master> bigShot) {
            this.bigShot = bigShot;
        }

        /**
         * Nested record with int ids, unlike the String ids used by the surrounding beans. An
         * unset id reads as 0, not null, so 0 cannot be told apart from a missing value.
         */
        public static class BigShotBean {

            /**
             * Primitive int, so this field can never be null. Values must fit in a signed 32-bit
             * int.
             */
            private int question_id;
            private int user_id;
            private String user_img;
            private String wx_img;

            public int getQuestion_id() {
                return question_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_img() {
                return user_img;
            }

            public String getWx_img() {
                return wx_img;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public void setWx_img(String wx_img) {
                this.wx_img = wx_img;
            }
        }
    }

    /**
     * Video item with catalogue, pricing, status and review fields, all kept as Strings. It
     * extends BaseAnchorBean, so it can sit in the same mixed adapter list as questions and albums
     * once its itemType is set.
     */
    public static class VideoListBean extends BaseAnchorBean{

        private String id;
        private String manage_id;
        private String user_id;
        private String material_id;
        private String class_id;
        private String types;
        /**
         * Stored as one String. Any splitting into separate keys is up to the caller, and nothing
         * here fixes a separator.
         */
        private String keys;
        private String url;
        private String play;
        private String browse;
        /**
         * The field is user_collection, but its accessors are getUserCollection and
         * setUserCollection. Anything that maps by field name sees user_collection, while anything
         * that maps through these methods sees userCollection.
         */
        private String user_collection;
        private String ranks;
        private String price;
        private String video_type;
        private String item_name_chang;
        private String item_name_duan;
        private String item_color;
        private String is_vip;
        private String pic_path;
        private String memo_sum;
        private String create_time;
        private String is_tag;
        private String folder_id;
        /**
         * Unlike question_imgs in NewFaqListBean, this is a single String, not a list. Callers
         * that need several URLs must split it themselves.
         */
        private String img_urls;
        private String is_status;
        private String class_line;
        private String author_name;
        private String video_audio_id;
        /**
         * The au_ fields (user, remark, time, status) are separate Strings with no checks between
         * them. A status can be present while the time or remark is null.
         */
        private String au_user;
        private String au_remark;
        private String au_time;
        private String au_status;
        private String click;
        /**
         * camelCase field with matching getBrandName and setBrandName accessors. The rest of the
         * class uses underscore names.
         */
        private String brandName;

        public String getId() {
            return id;
        }

        public String getManage_id() {
            return manage_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getTypes() {
            return types;
        }

        public String getKeys() {
            return keys;
        }

        public String getUrl() {
            return url;
        }

        public String getPlay() {
            return play;
        }

        public String getBrowse() {
            return browse;
        }

        /**
         * Reads user_collection. The accessor name differs from the field name.
         */
        public String getUserCollection() {
            return user_collection;
        }

        public String getRanks() {
            return ranks;
        }

        public String getPrice() {
            return price;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public String getItem_name_duan() {
            return item_name_duan;
        }

        public String getItem_color() {
            return item_color;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getPic_path() {
            return pic_path;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public String getFolder_id() {
            return folder_id;
        }

        public String getImg_urls() {
            return img_urls;
        }

        public String getIs_status() {
            return is_status;
        }

        public String getClass_line() {
            return class_line;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getVideo_audio_id() {
            return video_audio_id;
        }

        public String getAu_user() {
            return au_user;
        }

        public String getAu_remark() {
            return au_remark;
        }

        public String getAu_time() {
            return au_time;
        }

        public String getAu_status() {
            return au_status;
        }

        public String getClick() {
            return click;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        /**
         * Writes user_collection. The parameter keeps the underscore name, but the method does
         * not.
         */
        public void setUserCollection(String user_collection) {
            this.user_collection = user_collection;
        }

        public void setRanks(String ranks) {
            this.ranks = ranks;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public void setItem_name_duan(String item_name_duan) {
            this.item_name_duan = item_name_duan;
        }

        public void setItem_color(String item_color) {
            this.item_color = item_color;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public void setFolder_id(String folder_id) {
            this.folder_id = folder_id;
        }

        public void setImg_urls(String img_urls) {
            this.img_urls = img_urls;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public void setClass_line(String class_line) {
            this.class_line = class_line;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setVideo_audio_id(String video_audio_id) {
            this.video_audio_id = video_audio_id;
        }

        public void setAu_user(String au_user) {
            this.au_user = au_user;
        }

        public void setAu_remark(String au_remark) {
            this.au_remark = au_remark;
        }

        public void setAu_time(String au_time) {
            this.au_time = au_time;
        }

        public void setAu_status(String au_status) {
            this.au_status = au_status;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Album item sharing several field names with VideoListBean (item_name_chang, item_name_duan,
     * pic_path, is_vip and more), but the two classes are separate. A value set on one is not
     * reflected on the other, and code handling both needs a branch per type.
     */
    public static class Album extends BaseAnchorBean{

        private String postion_id;
        private String is_vip;
        private String item_name_duan;
        private String item_name_chang;
        /**
         * pic_path and material_pic_path are two separate image Strings. This class picks neither
         * as a fallback when the other is null.
         */
        private String pic_path;
        private String album_types;
        private String create_time;
        private String item_color;
        private String class_id;
        private String material_id;
        private String author_name;
        private String is_tag;
        private String memo_sum;
        private String video_type;
        private String material_pic_path;

        public String getPostion_id() {
            return postion_id;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getItem_name_duan() {
            return item_name_duan;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public String getPic_path() {
            return pic_path;
        }

        public String getAlbum_types() {
            return album_types;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getItem_color() {
            return item_color;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getMaterial_pic_path() {
            return material_pic_path;
        }

        public void setPostion_id(String postion_id) {
            this.postion_id = postion_id;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setItem_name_duan(String item_name_duan) {
            this.item_name_duan = item_name_duan;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public void setAlbum_types(String album_types) {
            this.album_types = album_types;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setItem_color(String item_color) {
            this.item_color = item_color;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public void setMaterial_pic_path(String material_pic_path) {
            this.material_pic_path = material_pic_path;
        }
    }

    /**
     * User profile block. Most fields are Strings. Seven are typed Object (areaNmae,
     * vip_start_tma, vip_end_tma, openid, unionid, pay_password, address), and gradeArr is a
     * nested GradeArrBean.
     */
    public static class UserInfoBean {

        private String id;
        private String bank_number;
        private String pid;
        private String two_pid;
        private String is_two;
        private String two_id;
        private String user_number;
        private String user_password;
        private String nickname;
        private String name;
        private String tel;
        private String tel_prefix;
        private String img;
        /**
         * Money is kept as text. Any balance arithmetic must parse it, and parsing it as a
         * floating-point number can lose cents.
         */
        private String money;
        private String age;
        private String area;
        private String introduction;
        private String add_time;
        private String order_number;
        private String is_sign;
        private String grade_id;
        private String status;
        private String is_author;
        private String addip;
        private String endip;
        private String end_time;
        private String follow_number;
        private String dingyue_number;
        /**
         * Typed Object, so the getter returns whatever was stored, uncast. Callers must use an
         * instanceof check before treating it as a String or anything else.
         */
        private Object areaNmae;
        private String provinceName;
        private String collection_count;
        private String integral;
        private String identity_card;
        private String face_card;
        private String card_num;
        private String is_real;
        private String ticket;
        /**
         * Both VIP boundary fields are Object, not a date or number type. Comparing start and end
         * means first finding out what type each holds, and either may be null on its own.
         */
        private Object vip_start_tma;
        private Object vip_end_tma;
        private String experience;
        private String is_vip;
        private Object openid;
        private String msg_number;
        private String source;
        private String is_pay_password;
        private String bank_type_id;
        private String bank_name;
        private String open_way;
        private String ipName;
        private String is_follow;
        private Object unionid;
        private Object pay_password;
        /**
         * Nested object. If it was never set, getGradeArr() returns null, and reading its title or
         * image URL needs a null check first.
         */
        private GradeArrBean gradeArr;
        /**
         * Declared with the other Object fields. Its accessors, along with those of city, cityName
         * and province, come after setGradeArr, at the end of the class.
         */
        private Object address;
        private String city;
        private String cityName;
        private String province;

        public String getId() {
            return id;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getPid() {
            return pid;
        }

        public String getTwo_pid() {
            return two_pid;
        }

        public String getIs_two() {
            return is_two;
        }

        public String getTwo_id() {
            return two_id;
        }

        public String getUser_number() {
            return user_number;
        }

        public String getUser_password() {
            return user_password;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getTel_prefix() {
            return tel_prefix;
        }

        public String getImg() {
            return img;
        }

        public String getMoney() {
            return money;
        }

        public String getAge() {
            return age;
        }

        public String getArea() {
            return area;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_author() {
            return is_author;
        }

        public String getAddip() {
            return addip;
        }

        public String getEndip() {
            return endip;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public String getDingyue_number() {
            return dingyue_number;
        }

        public Object getAreaNmae() {
            return areaNmae;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCollection_count() {
            return collection_count;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public String getFace_card() {
            return face_card;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getIs_real() {
            return is_real;
        }

        public String getTicket() {
            return ticket;
        }

        public Object getVip_start_tma() {
            return vip_start_tma;
        }

        public Object getVip_end_tma() {
            return vip_end_tma;
        }

        public String getExperience() {
            return experience;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public Object getOpenid() {
            return openid;
        }

        public String getMsg_number() {
            return msg_number;
        }

        public String getSource() {
            return source;
        }

        public String getIs_pay_password() {
            return is_pay_password;
        }

        public String getBank_type_id() {
            return bank_type_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getOpen_way() {
            return open_way;
        }

        public String getIpName() {
            return ipName;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public Object getUnionid() {
            return unionid;
        }

        public Object getPay_password() {
            return pay_password;
        }

        public GradeArrBean getGradeArr() {
            return gradeArr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTwo_pid(String two_pid) {
            this.two_pid = two_pid;
        }

        public void setIs_two(String is_two) {
            this.is_two = is_two;
        }

        public void setTwo_id(String two_id) {
            this.two_id = two_id;
        }

        public void setUser_number(String user_number) {
            this.user_number = user_number;
        }

        public void setUser_password(String user_password) {
            this.user_password = user_password;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTel_prefix(String tel_prefix) {
            this.tel_prefix = tel_prefix;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_author(String is_author) {
            this.is_author = is_author;
        }

        public void setAddip(String addip) {
            this.addip = addip;
        }

        public void setEndip(String endip) {
            this.endip = endip;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFollow_number(String follow_number) {
            this.follow_number = follow_number;
        }

        public void setDingyue_number(String dingyue_number) {
            this.dingyue_number = dingyue_number;
        }

        public void setAreaNmae(Object areaNmae) {
            this.areaNmae = areaNmae;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCollection_count(String collection_count) {
            this.collection_count = collection_count;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public void setFace_card(String face_card) {
            this.face_card = face_card;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setVip_start_tma(Object vip_start_tma) {
            this.vip_start_tma = vip_start_tma;
        }

        public void setVip_end_tma(Object vip_end_tma) {
            this.vip_end_tma = vip_end_tma;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public void setMsg_number(String msg_number) {
            this.msg_number = msg_number;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setIs_pay_password(String is_pay_password) {
            this.is_pay_password = is_pay_password;
        }

        public void setBank_type_id(String bank_type_id) {
            this.bank_type_id = bank_type_id;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setOpen_way(String open_way) {
            this.open_way = open_way;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
        }

        public void setPay_password(Object pay_password) {
            this.pay_password = pay_password;
        }

        public void setGradeArr(GradeArrBean gradeArr) {
            this.gradeArr = gradeArr;
        }

        /**
         * Returns the raw Object. A caller expecting a String or a structured value must check the
         * runtime type first.
         */
        public Object getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Grade display pair (image URL and title), held as two independent Strings with no link
         * to grade_id in the parent.
         */
        public static class GradeArrBean {

            private String imgurl;
            private String title;

            public String getImgurl() {
                return imgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Shared base for list items shown by a multi-type adapter from the imported library. That
     * library calls getItemType() to choose the layout registered for the returned value. The
     * extra flags (isEmpty, isTop, nameType) are plain state that only a caller gives meaning to.
     */
    public static class BaseAnchorBean implements MultiItemEntity {
        /**
         * The three item-type constants are 0, 1 and 2. Their names suggest what kind of row each
         * marks, but nothing in this class assigns one of them. A subclass instance keeps type 0
         * until setItemType is called.
         */
        public static final int CASE = 1;
        public static final int FAQS = 2;
        public static final int COURSE = 0;
        /**
         * Defaults to 0, which equals COURSE. For example, a QuestionListBean built with no
         * setItemType call reports 0 and gets the layout registered for COURSE, not for FAQS.
         */
        private int itemType;
        /**
         * Defaults to false. It is read through isEmpty() and written through setEmpty, so its
         * bean property name is "empty".
         */
        private boolean isEmpty;

        /**
         * Free-form label with no link to itemType. It stays null until setNameType is called.
         */
        private String nameType;

        public boolean isEmpty() {
            return isEmpty;
        }

        public void setEmpty(boolean empty) {
            isEmpty = empty;
        }

        public String getNameType() {
            return nameType;
        }

        public void setNameType(String nameType) {
            this.nameType = nameType;
        }

        /**
         * Declared after the nameType accessors, it defaults to false and is exposed as the
         * property "top" through isTop() and setTop.
         */
        private boolean isTop;

        @Override
        public int getItemType() {
            return itemType;
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * Takes any int with no range check. The value must be one the adapter has a layout for,
         * such as CASE, FAQS or COURSE.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Only stores the flag. Any reordering based on it happens in the code that reads isTop().
         */
        public void setTop(boolean top) {
            isTop = top;
        }
    }

}
