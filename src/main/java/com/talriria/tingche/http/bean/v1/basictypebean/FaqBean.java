/*
 * Holds one question entry for a multi-type list and tells the adapter which layout to use through
 * getItemType. getItemType returns TYPE_BANNER only when is_banner is exactly "1" and TYPE_FAQS in
 * every other case. The BannerBean list and the CommentBean list in son are stored by reference,
 * as given. The rest are plain string holders with no parsing or checks, and every field stays
 * null until it is set.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FaqBean implements MultiItemEntity {
    /**
     * getItemType returns these ints, and a multi-item adapter picks a layout by them, so changing
     * either number must match the type its layout was registered under.
     */
    public static final int TYPE_FAQS = 1;
    public static final int TYPE_BANNER = 2;

    private String add_time;
    private String advert1_id;
    private String category_id;
    private String click;
    private String content;
    private String count;
    private String id;
    private String img;
    private String is_banner;
    private String is_pay;
    private String is_recommend;
    private String is_solve;
    private String nickname;
    /**
     * price and is_pay are separate strings; nothing here ties them together, so a price can be
     * present whatever is_pay holds.
     */
    private String price;
    private String question_id;

    private String title;
    private String type;
    private String user_id;
    /**
     * setList stores the list object itself without copying it, so later changes made through the
     * caller's reference show up here too.
     */
    private List<BannerBean> list;

    /**
     * Null, not empty, until setSon runs, so code that loops over getSon() must check for null
     * first.
     */
    private List<CommentBean> son;

    @Override
    public int getItemType() {
        // Exact string match: "1" gives TYPE_BANNER (2), while null, "0", " 1" or "true" all fall
        // through to TYPE_FAQS (1). Putting the literal first keeps a null is_banner from
        // throwing.
        if("1".equals(is_banner)) {
            return TYPE_BANNER;
        }
        return TYPE_FAQS;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAdvert1_id() {
        return advert1_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getClick() {
        return click;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getIs_solve() {
        return is_solve;
    }

    public List<BannerBean> getList() { return list; }

    public String getNickname() { return nickname; }

    public String getPrice() {
        return price;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public List<CommentBean> getSon() {
        return son;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdvert1_id(String advert1_id) {
        this.advert1_id = advert1_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * getItemType reads is_banner on every call and nothing is cached, so a new value here changes
     * the type reported on the next call.
     */
    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_solve(String is_solve) {
        this.is_solve = is_solve;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setSon(List<CommentBean> son) {
        this.son = son;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    /**
     * Static nested class, so it can be created without a FaqBean. Its fields have package access
     * rather than private, so code in this package can read them directly as well as through the
     * getters.
     */
    public static class CommentBean {
        String add_time;
        String content;
        String img;
        String nickname;
        String user_id;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
