/*
 * Holds one wallet card record as strings, with a plain getter and setter per field and no logic.
 * The sample above shows the field names with example values. is_activation is the one field with
 * no sample entry. Status fields such as is_use, is_end_status and status stay as text, and
 * nothing here turns them into booleans or enums, so any check must compare strings.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class WalletCard {

    /**
     * add_time : 1531883319
     * agent_id : 0
     * card_number : <CARD_NUMBER>
     * end_time : 1000000000
     * id : 227
     * oid : 0
     * password : <PASSWORD>
     * phone : 0
     * status : 1
     * thum : /Uploads/admin_cd/2018-07-18/5b4eb877ed22b.png
     * type : 1
     * use_time : 0
     * user_id : <USER_ID>
     * vip_grade_id : 4
     * is_use:3代表已绑定
     *is_end_status:1代表卡过期
     */

    private String add_time;
    private String agent_id;
    private String card_number;
    /**
     * end_time and is_end_status are separate fields, and nothing here derives one from the other,
     * so the expiry flag reflects only what was set.
     */
    private String end_time;
    private String id;
    /**
     * Has no sample entry above and stays null unless a caller sets it.
     */
    private String is_activation;
    private String is_end_status;
    /**
     * Checks must compare text, for example "3".equals(getIs_use()), which gives false for null
     * rather than throwing.
     */
    private String is_use;
    private String oid;
    private String password;
    private String phone;
    private String status;
    private String thum;
    private String type;
    /**
     * add_time and use_time stay as raw text, and converting them to dates is up to callers.
     */
    private String use_time;
    private String user_id;
    /**
     * vip_grade_id is kept as a string like the ids above, so comparing grades as numbers needs a
     * parse first.
     */
    private String vip_grade_id;

    public String getAdd_time() {
        return add_time;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_activation() {
        return is_activation;
    }

    public String getIs_end_status() {
        return is_end_status;
    }

    public String getIs_use() {
        return is_use;
    }

    public String getOid() {
        return oid;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getThum() {
        return thum;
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

    public String getVip_grade_id() {
        return vip_grade_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_activation(String is_activation) {
        this.is_activation = is_activation;
    }

    public void setIs_end_status(String is_end_status) {
        this.is_end_status = is_end_status;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThum(String thum) {
        this.thum = thum;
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

    /**
     * Like the other setters, it stores its argument as given, null included.
     */
    public void setVip_grade_id(String vip_grade_id) {
        this.vip_grade_id = vip_grade_id;
    }
}
