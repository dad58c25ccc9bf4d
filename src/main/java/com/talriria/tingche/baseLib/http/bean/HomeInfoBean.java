/*
 * Plain data holder for a nested response payload, built as a tree of static classes with getters,
 * setters and no other logic. The root holds one ListBeanX, which groups three sections. The
 * carousel and cat sections are each a code plus a list of items. The recommend section's data
 * instead wraps its item list with paging counters. Every reference field starts null and every
 * int starts at 0 until a setter or a mapper fills it, so readers walk the tree top down and check
 * each level for null.
 */
package com.talriria.tingche.baseLib.http.bean;

import java.util.List;

public class HomeInfoBean {

    /**
     * Root of the tree; while it is null, getList returns null and nothing below it can be
     * reached.
     */
    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * Groups the three sections; each one may be null on its own when the source data leaves it
     * out.
     */
    public static class ListBeanX {

        private CarouselBean carousel;
        private CatBean cat;
        private RecommendBean recommend;

        public CarouselBean getCarousel() {
            return carousel;
        }

        public CatBean getCat() {
            return cat;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setCarousel(CarouselBean carousel) {
            this.carousel = carousel;
        }

        public void setCat(CatBean cat) {
            this.cat = cat;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        /**
         * Builds its text from each section's toString, but the section classes do not override
         * it, so they print as the default Object form of class name and hash.
         */
        @Override
        public String toString() {
            return "ListBeanX{" +
                    "carousel=" + carousel +
                    ", cat=" + cat +
                    ", recommend=" + recommend +
                    '}';
        }

        /**
         * Carousel section: its own int status code plus a list of DataBean items, kept apart from
         * any outer envelope code.
         */
        public static class CarouselBean {

            private int code;
            private List<DataBean> data;

            public int getCode() {
                return code;
            }

            /**
             * Returns the stored list itself, not a copy, so changes the caller makes show through
             * this bean; null when never set.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One carousel item with an id, text fields, two image strings and several int flags;
             * the class only stores them and checks none.
             */
            public static class DataBean {

                private int id;
                private String title;
                private int type;
                /**
                 * Field names keep their underscores, so a mapper that binds by field name expects
                 * keys spelled exactly like c_content, online_img, add_time and flag_type.
                 */
                private String c_content;
                private String online_img;
                private String img;
                private int status;
                /**
                 * Held as an int, so this field cannot store any value above 2147483647.
                 */
                private int add_time;
                private int flag_type;

                public int getAdd_time() {
                    return add_time;
                }

                public String getC_content() {
                    return c_content;
                }

                public int getFlag_type() {
                    return flag_type;
                }

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getOnline_img() {
                    return online_img;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public void setAdd_time(int add_time) {
                    this.add_time = add_time;
                }

                public void setC_content(String c_content) {
                    this.c_content = c_content;
                }

                public void setFlag_type(int flag_type) {
                    this.flag_type = flag_type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setOnline_img(String online_img) {
                    this.online_img = online_img;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Cat section, shaped like the carousel with a code and a list, but its DataBeanX items
         * carry fewer fields.
         */
        public static class CatBean {

            private int code;
            private List<DataBeanX> data;

            public int getCode() {
                return code;
            }

            /**
             * Returns the stored list reference, null when never set; an empty list and a missing
             * list are different cases for callers.
             */
            public List<DataBeanX> getData() {
                return data;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * Item of the cat section; it has the same fields as DataBean minus type, c_content
             * and flag_type.
             */
            public static class DataBeanX {

                private int id;
                private String title;
                private String online_img;
                private String img;
                private int status;
                private int add_time;

                public int getAdd_time() {
                    return add_time;
                }

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getOnline_img() {
                    return online_img;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdd_time(int add_time) {
                    this.add_time = add_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setOnline_img(String online_img) {
                    this.online_img = online_img;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Recommend section: unlike the other two, its data is a single DataBeanXX object that
         * wraps the item list together with paging counters.
         */
        public static class RecommendBean {

            private int code;
            private DataBeanXX data;

            public int getCode() {
                return code;
            }

            public DataBeanXX getData() {
                return data;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setData(DataBeanXX data) {
                this.data = data;
            }

            /**
             * Paging wrapper for recommended items; it only stores pageCount, pageNow and nextPage
             * and never checks that they agree with each other or with the list size.
             */
            public static class DataBeanXX {

                /**
                 * Fields are camelCase while their accessors use underscores, so getPage_count
                 * reads pageCount. A mapper that binds by field name matches the keys pageCount,
                 * pageNow and nextPage. One that binds by accessor matches page_count, page_now
                 * and next_page.
                 */
                private int pageCount;
                private int pageNow;
                private int nextPage;
                private List<ListBean> list;

                /**
                 * Returns the stored list reference, null when never set, so callers must check it
                 * before iterating.
                 */
                public List<ListBean> getList() {
                    return list;
                }

                public int getNext_page() {
                    return nextPage;
                }

                public int getPage_count() {
                    return pageCount;
                }

                public int getPage_now() {
                    return pageNow;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setNext_page(int next_page) {
                    this.nextPage = next_page;
                }

                public void setPage_count(int page_count) {
                    this.pageCount = page_count;
                }

                public void setPage_now(int page_now) {
                    this.pageNow = page_now;
                }

                /**
                 * One recommended item. productId is a String while memberId is an int, and money
                 * is kept as text with no numeric parsing.
                 */
                public static class ListBean {
                    private String productId;
                    private int memberId;
                    private int type;
                    private String title;
                    private String cover;
                    /**
                     * Kept as a String, so any arithmetic needs parsing by the caller, and a
                     * malformed value is not detected here.
                     */
                    private String money;
                    /**
                     * Counters default to 0 when the source data leaves them out, so a 0 cannot be
                     * told apart from a missing value.
                     */
                    private int clickNum;
                    private int likeNum;
                    private int hateNum;

                    /**
                     * The same naming split as the paging wrapper: getClick_num reads clickNum,
                     * and getProduct_id reads productId, so field-based and accessor-based mapping
                     * expect different key spellings.
                     */
                    public int getClick_num() {
                        return clickNum;
                    }

                    public String getCover() {
                        return cover;
                    }

                    public int getHate_num() {
                        return hateNum;
                    }

                    public int getLike_num() {
                        return likeNum;
                    }

                    public int getMember_id() {
                        return memberId;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getProduct_id() {
                        return productId;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setClick_num(int click_num) {
                        this.clickNum = click_num;
                    }

                    public void setCover(String cover) {
                        this.cover = cover;
                    }

                    public void setHate_num(int hate_num) {
                        this.hateNum = hate_num;
                    }

                    public void setLike_num(int like_num) {
                        this.likeNum = like_num;
                    }

                    public void setMember_id(int member_id) {
                        this.memberId = member_id;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }

                    public void setProduct_id(String product_id) {
                        this.productId = product_id;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
