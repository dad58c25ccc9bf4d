/*
 * A flat, mutable holder for a large set of profile values plus three structured members: a grade
 * object borrowed from UserInfoIndexBean, a list of nested MenuBean entries and a single banner
 * object from HomeAlbumBean. Every other field is a String with a plain getter and setter, and no
 * value is derived, parsed or checked. Object fields read null until their setter runs. The
 * getters return stored references, so a caller that mutates the returned list or nested objects
 * changes this bean.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class MineFragmentBean {

    /**
     * provinceName and cityName sit beside the province and city fields declared further down. The
     * class keeps each pair as separate text values and never derives one from the other, so each
     * must be set on its own.
     */
    private String provinceName;
    private String cityName;
    /**
     * Reuses the grade type nested in UserInfoIndexBean rather than declaring its own. A change to
     * that class therefore changes what this field holds. The field stays null until setGradeArr
     * is called.
     */
    private UserInfoIndexBean.UserInfoBean.GradeArrBean gradeArr;
    /**
     * occupationMsg and occupation are independent fields, as are area and areaName. Setting one
     * never fills in the other.
     */
    private String occupationMsg;
    private String unionid;
    private String name;
    private String nickname;
    private String user_number;
    private String tel;
    private String img;
    /**
     * money, integral, age and experience are kept as text. A value such as "12.50" keeps its
     * exact formatting and must be parsed before any arithmetic.
     */
    private String money;
    private String integral;
    private String introduction;
    /**
     * add_time is raw text. No date parsing or time zone handling happens here, so its format
     * depends entirely on what was set.
     */
    private String add_time;
    /**
     * is_vip, is_real and is_sign are String flags. Tests must compare exact text, and an unset
     * flag is null rather than false.
     */
    private String is_vip;
    private String grade_id;
    private String is_real;
    private String age;
    private String province;
    private String city;
    private String area;
    private String areaName;
    private String occupation;
    /**
     * id, openid, unionid and pid are separate text identifiers. Nothing here links or validates
     * them against each other.
     */
    private String id;
    private String openid;
    private String tel_prefix;
    private String ticket;
    /**
     * vip_start_tma and vip_end_tma are stored independently. No check ensures the start comes
     * before the end, and neither is parsed into a date.
     */
    private String vip_start_tma;
    private String vip_end_tma;
    /**
     * status and source are free text, not enums, so any set of allowed values is enforced only by
     * the code that reads them.
     */
    private String status;
    private String source;
    private String address;
    /**
     * addip and endip are plain strings. No address format is checked.
     */
    private String addip;
    private String endip;
    private String pid;
    private String experience;
    /**
     * card_num, face_card, identity_card and the bank fields are stored and returned unchanged,
     * with no masking, trimming or format check.
     */
    private String card_num;
    private String face_card;
    private String identity_card;
    private String bank_name;
    private String bank_number;
    private String bank_type_id;
    /**
     * end_time and open_way are raw text, independent of the vip_ time fields above.
     */
    private String end_time;
    private String open_way;
    /**
     * msg_number, follow_number, order_number, dingyue_number and collection_count are counts held
     * as text. For example, "3" must be parsed to 3 before adding, and an empty string fails to
     * parse.
     */
    private String msg_number;
    private String is_sign;
    private String follow_number;
    private String order_number;
    private String dingyue_number;
    private String collection_count;
    /**
     * Returned exactly as set. No dialing format is applied.
     */
    private String customer_service_tel;
    private String ipName;
    /**
     * Returned by reference, not copied, so changes a caller makes to the list are seen by every
     * later getMenuList2 call. The field is null until set.
     */
    private List<MenuBean> menuList2;
    /**
     * Despite its name, adList holds a single BannerListBean object, not a list, so callers read
     * it directly rather than iterating.
     */
    private HomeAlbumBean.BannerListBean adList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public UserInfoIndexBean.UserInfoBean.GradeArrBean getGradeArr() {
        return gradeArr;
    }

    public void setGradeArr(UserInfoIndexBean.UserInfoBean.GradeArrBean gradeArr) {
        this.gradeArr = gradeArr;
    }

    public String getOccupationMsg() {
        return occupationMsg;
    }

    public void setOccupationMsg(String occupationMsg) {
        this.occupationMsg = occupationMsg;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTel_prefix() {
        return tel_prefix;
    }

    public void setTel_prefix(String tel_prefix) {
        this.tel_prefix = tel_prefix;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getVip_start_tma() {
        return vip_start_tma;
    }

    public void setVip_start_tma(String vip_start_tma) {
        this.vip_start_tma = vip_start_tma;
    }

    public String getVip_end_tma() {
        return vip_end_tma;
    }

    public void setVip_end_tma(String vip_end_tma) {
        this.vip_end_tma = vip_end_tma;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddip() {
        return addip;
    }

    public void setAddip(String addip) {
        this.addip = addip;
    }

    public String getEndip() {
        return endip;
    }

    public void setEndip(String endip) {
        this.endip = endip;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getFace_card() {
        return face_card;
    }

    public void setFace_card(String face_card) {
        this.face_card = face_card;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getBank_type_id() {
        return bank_type_id;
    }

    public void setBank_type_id(String bank_type_id) {
        this.bank_type_id = bank_type_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOpen_way() {
        return open_way;
    }

    public void setOpen_way(String open_way) {
        this.open_way = open_way;
    }

    public String getMsg_number() {
        return msg_number;
    }

    public void setMsg_number(String msg_number) {
        this.msg_number = msg_number;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getFollow_number() {
        return follow_number;
    }

    public void setFollow_number(String follow_number) {
        this.follow_number = follow_number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getDingyue_number() {
        return dingyue_number;
    }

    public void setDingyue_number(String dingyue_number) {
        this.dingyue_number = dingyue_number;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getCustomer_service_tel() {
        return customer_service_tel;
    }

    public void setCustomer_service_tel(String customer_service_tel) {
        this.customer_service_tel = customer_service_tel;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public List<MenuBean> getMenuList2() {
        return menuList2;
    }

    public void setMenuList2(List<MenuBean> menuList2) {
        this.menuList2 = menuList2;
    }

    public HomeAlbumBean.BannerListBean getAdList() {
        return adList;
    }

    public void setAdList(HomeAlbumBean.BannerListBean adList) {
        this.adList = adList;
    }

    /**
     * A static nested entry type for menuList2. Its type field is a primitive int, so an entry
     * whose type was never set reads 0, which cannot be told apart from an explicitly set 0.
     */
    public static class MenuBean {

        private int type;
        /**
         * url, title, img and originalid are text values with no checks, and each reads null until
         * set.
         */
        private String url;
        private String title;
        private String img;
        private String originalid;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getOriginalid() {
            return originalid;
        }

        public void setOriginalid(String originalid) {
            this.originalid = originalid;
        }
    }
}
