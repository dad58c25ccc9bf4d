/*
 * Holds one user's profile, account, membership and location data as plain String fields on a
 * DBFlow BaseModel, with a getter and setter for each field. Values go in through the setters and
 * come out through the getters or the toString summary, and nothing is computed or checked along
 * the way. Only getCityName and getProvinceName change what they hand back: they turn a value that
 * StringUtil.isEmpty reports as empty into an empty string. Each instance keeps its own state, and
 * the methods need no particular call order.
 */
package com.talriria.tingche.database.table;

import com.talriria.tingche.baseLib.utils.StringUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserInfo extends BaseModel {
    /**
     * Every field is a String, including counts, amounts, flags and times such as
     * collection_count, money, is_vip and end_time, so any caller that compares or calculates with
     * them must parse the text itself.
     */
    private String end_time;
    private String endip;
    private String collection_count;
    private String status;
    private String integral;
    private String order_number;
    private String face_card;
    private String identity_card;
    private String open_way;
    private String customer_service_tel;
    private String vip_start_tma;
    private String id;
    private String user_id;
    private String unionid;
    /**
     * GradeName and GradeUrl start with a capital letter, unlike the other fields, so their
     * setters can name the parameter in lower case and assign to the field without using this.
     */
    private String GradeName;
    private String name;
    private String age;
    private String nickname;
    private String user_number;
    private String tel;
    private String img;
    private String token;
    private String pay_password;
    private String province;
    private String city;
    private String area;
    private String money;
    private String bank_name;
    private String bank_number;
    private String address;
    private String dingyue_number;
    private String introduction;
    private String GradeUrl;
    private String follow_number;
    private String pid;
    private String experience;
    private String add_time;
    private String user_password;
    private String bank_type_id;
    private String card_num;
    private String addip;
    private String is_sign;
    private String vip_end_tma;
    private String msg_number;
    private String openid;
    private String occupation;
    private String occupationMsg;
    private String source;
    private String is_vip;//是否为会员
    private String grade_id;//会员等级
    private String is_real;//是否实名认证
    private String is_first;
    private String is_pay_password;//是否设置密码

    /**
     * These name fields sit beside province, city and area, but nothing here links them: each pair
     * is set and read on its own, so updating city leaves cityName unchanged and the other way
     * round.
     */
    private String cityName;
    private String provinceName;
    private String areaName;
    private String tel_prefix;

    /**
     * Returns an empty string whenever StringUtil.isEmpty reports cityName as empty, and otherwise
     * returns the stored value unchanged.
     */
    public String getCityName() {
        if (StringUtil.isEmpty(cityName))
            return "";
        return cityName;
    }

    /**
     * Applies the same empty-to-"" substitution as getCityName, this time to provinceName.
     */
    public String getProvinceName() {
        if (StringUtil.isEmpty(provinceName))
            return "";
        return provinceName;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAddip() {
        return addip;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    /**
     * Unlike getCityName and getProvinceName, returns areaName exactly as stored with no empty
     * check, so it returns null if setAreaName was never called or was given null.
     */
    public String getAreaName() {
        return areaName;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getBank_type_id() {
        return bank_type_id;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getCity() {
        return city;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public String getCustomer_service_tel() {
        return customer_service_tel;
    }

    public String getDingyue_number() {
        return dingyue_number;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEndip() {
        return endip;
    }

    public String getExperience() {
        return experience;
    }

    public String getFace_card() {
        return face_card;
    }

    public String getFollow_number() {
        return follow_number;
    }

    /**
     * Returns the capitalised GradeName field; nothing here derives it from grade_id, because the
     * two are set separately.
     */
    public String getGradeName() {
        return GradeName;
    }

    public String getGradeUrl() {
        return GradeUrl;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getId() {
        return id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getImg() {
        return img;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIs_first() {
        return is_first;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getIs_vip() {
        return is_vip;
    }

    /**
     * Returns the amount as the raw stored text, because setMoney enforces no number format.
     */
    public String getMoney() {
        return money;
    }

    public String getMsg_number() {
        return msg_number;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationMsg() {
        return occupationMsg;
    }

    public String getOpen_way() {
        return open_way;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getPid() {
        return pid;
    }

    public String getProvince() {
        return province;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTel_prefix() {
        return tel_prefix;
    }

    /**
     * Reads the ticket field that is declared after the accessors; field order does not matter to
     * Java methods, so this works like the other getters.
     */
    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_number() {
        return user_number;
    }

    public String getUser_password() {
        return user_password;
    }

    public String getVip_end_tma() {
        return vip_end_tma;
    }

    public String getVip_start_tma() {
        return vip_start_tma;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check, and the
     * matching getter returns any empty or null value that was stored.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddip(String addip) {
        this.addip = addip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setBank_type_id(String bank_type_id) {
        this.bank_type_id = bank_type_id;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores cityName unchanged. An empty value is replaced by "" only when read through
     * getCityName, so toString still shows it raw.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public void setCustomer_service_tel(String customer_service_tel) {
        this.customer_service_tel = customer_service_tel;
    }

    public void setDingyue_number(String dingyue_number) {
        this.dingyue_number = dingyue_number;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEndip(String endip) {
        this.endip = endip;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFace_card(String face_card) {
        this.face_card = face_card;
    }

    public void setFollow_number(String follow_number) {
        this.follow_number = follow_number;
    }

    /**
     * The parameter gradeName differs from the field GradeName only in its first letter, so this
     * bare assignment writes the field rather than the parameter.
     */
    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    /**
     * Uses the same case-differing assignment as setGradeName, writing the field GradeUrl.
     */
    public void setGradeUrl(String gradeUrl) {
        GradeUrl = gradeUrl;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    /**
     * Keeps the flag as text and never interprets it, so whatever format the caller passes is
     * exactly what getIs_vip returns.
     */
    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg_number(String msg_number) {
        this.msg_number = msg_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationMsg(String occupationMsg) {
        this.occupationMsg = occupationMsg;
    }

    public void setOpen_way(String open_way) {
        this.open_way = open_way;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Like setCityName, keeps the value raw; the empty-to-"" rule applies only in getProvinceName.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTel_prefix(String tel_prefix) {
        this.tel_prefix = tel_prefix;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setVip_end_tma(String vip_end_tma) {
        this.vip_end_tma = vip_end_tma;
    }

    public void setVip_start_tma(String vip_start_tma) {
        this.vip_start_tma = vip_start_tma;
    }

    /**
     * Although declared after the methods, this is an ordinary instance field that backs getTicket
     * and setTicket.
     */
    private String ticket;

    /**
     * Builds a debug summary by reading the fields directly rather than through the getters, so
     * the getCityName and getProvinceName substitution does not apply and an unset field appears
     * as the text null.
     */
    @Override
    public String toString() {
        // Only these 22 fields appear: token, ticket, pay_password, user_password and the bank,
        // card and identity fields, among others, are left out. Each value is wrapped in single
        // quotes, so a nickname of Amy gives nickname='Amy'.
        return "UserInfo{" +
                "user_id='" + user_id + '\'' +
                ", unionid='" + unionid + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", user_number='" + user_number + '\'' +
                ", tel='" + tel + '\'' +
                ", img='" + img + '\'' +
                ", money='" + money + '\'' +
                ", integral='" + integral + '\'' +
                ", introduction='" + introduction + '\'' +
                ", add_time='" + add_time + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", grade_id='" + grade_id + '\'' +
                ", is_real='" + is_real + '\'' +
                ", age='" + age + '\'' +
                ", is_first='" + is_first + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                '}';
    }
}
