/*
 * Holds one coupon record as strings plus a single double, floatMoney, with a getter and setter
 * for each field. floatMoney is the only field that is not a string and the only one with no
 * sample entry. It starts at 0.0 and changes only through setFloatMoney, never from money or
 * discount. The remaining fields, including money, money_num and discount, stay text, so any sum
 * or comparison needs a parse by the caller.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class WalletCoupBean {

    /**
     * add_time : 1536654128
     * discount : 8.6
     * end_time : 1537849200
     * id : 8
     * is_state : 0
     * money : 10
     * money_num : 100
     * start_time : 1536649500
     * status : 1
     * thum : /Uploads/admin_couponsImg/2018-08-13/5b707de19ea4e.png
     * title : 领取优惠券哈
     * type : 1
     * use_time : 1536666498
     * user_id : 10000
     * is_end_status:1代表过期
     */

    private String add_time;
    /**
     * The sample shows a decimal value, so an integer parse would throw on it; Double.parseDouble
     * reads "8.6" as 8.6.
     */
    private String discount;
    private String end_time;
    /**
     * A primitive double, so it reads 0.0 rather than null before any set, and callers cannot tell
     * an unset value from a real zero.
     */
    private double floatMoney;
    private String id;
    private String is_end_status;
    private String is_state;
    private String money;
    private String money_num;
    /**
     * start_time and end_time are independent strings; nothing here checks that start comes before
     * end or compares either with is_end_status.
     */
    private String start_time;
    private String status;
    private String thum;
    private String title;
    private String type;
    private String use_time;
    private String user_id;

    public String getAdd_time() {
        return add_time;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Boxes the primitive field into a Double, so the result is never null and can be assigned to
     * a double without a NullPointerException.
     */
    public Double getFloatMoney() {
        return floatMoney;
    }

    public String getId() {
        return id;
    }

    public String getIs_end_status() {
        return is_end_status;
    }

    public String getIs_state() {
        return is_state;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_num() {
        return money_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getThum() {
        return thum;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Takes a primitive double, so a Double argument is unboxed at the call and a null one throws
     * before this method runs.
     */
    public void setFloatMoney(double floatMoney) {
        this.floatMoney = floatMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_end_status(String is_end_status) {
        this.is_end_status = is_end_status;
    }

    public void setIs_state(String is_state) {
        this.is_state = is_state;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
