/*
 * Holds the app's settings as one DBFlow model. Saving it writes every field to a column of its
 * table, and loading fills the fields back. Plain strings and ints map to columns directly, while
 * the five object fields go through their type converters. Nothing is parsed, validated or derived
 * here: flags, codes and amounts stay strings as given.
 */
package com.talriria.tingche.database.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.talriria.tingche.database.TcDataBase;
import com.talriria.tingche.database.bean.AdConfig;
import com.talriria.tingche.database.bean.FootableConfig;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.bean.VipConfig;
import com.talriria.tingche.database.bean.VipConfigXf;
import com.talriria.tingche.database.typeconverter.AdConfigConverter;
import com.talriria.tingche.database.typeconverter.FooterConfigConverter;
import com.talriria.tingche.database.typeconverter.ShareConfigConverter;
import com.talriria.tingche.database.typeconverter.VipConfigConverter;
import com.talriria.tingche.database.typeconverter.VipConfigXfConverter;

/**
 * The app config from the config request (AppConfigBean.data), kept as the one row of its table:
 * the server prefixes (api_url, serve_*), the app status, timings in seconds (ad_time, popup_time,
 * comment_time) and the JSON parts stored through their converters. AppConfig_Table maps it.
 */
@Table(database = TcDataBase.class, allFields = true)
public class AppConfig extends BaseModel {
    /**
     * DBFlow treats rows with the same id as one record. save() on an object whose id is already
     * stored updates that row instead of adding one, so keeping the same id keeps a single config
     * row.
     */
    @PrimaryKey
    public int id;
    /**
     * allFields makes every field a column named after it, private ones included. DBFlow reaches
     * private fields through getters and setters named after them, so renaming a field or an
     * accessor changes the table or breaks the generated mapping. Adding, removing or renaming a
     * field changes the columns, so the version and migrations of TcDataBase must follow.
     */
    private String serve_tp;
    private String serve_tp_get;
    private String serve_zl;
    private String serve_zl_get;
    private String serve_yp;
    private String serve_yp_get;
    /**
     * The prefixes are stored exactly as received, with no check that they are well formed or end
     * with a slash.
     */
    private String api_url;
    private String status;
    private String version_code;
    private String api_version;
    private String kefu_tel;
    private String tingche_status;
    private String tingche_status_msg;
    private String wap_h5_url;
    private String anti_leech;
    private String is_share_switch;
    /**
     * Plain ints: 0 when absent, with no range check, so a negative value is stored as given.
     */
    private int ad_time;
    private int popup_time;
    private int comment_time;
    private String exchange_money;
    private String exchange_copywriting;
    /**
     * The column holds whatever AdConfigConverter turns the object into, and the same converter
     * builds it again on load. A change to the fields of AdConfig must therefore keep the
     * converter's stored form readable; the four columns below work the same way with their own
     * converters.
     */
    @Column(typeConverter = AdConfigConverter.class)
    private AdConfig adConfig;
    @Column(typeConverter = VipConfigConverter.class)
    private VipConfig vipConfig;
    @Column(typeConverter = VipConfigXfConverter.class)
    private VipConfigXf vipConfigXf;
    @Column(typeConverter = FooterConfigConverter.class)
    private FootableConfig footable;
    @Column(typeConverter = ShareConfigConverter.class)
    private ShareConfig share;
    /**
     * Plain string columns again. The ad_android_* and ad_start_* fields are separate from the ids
     * inside adConfig, and each is stored on its own.
     */
    private String occupation;
    private String copy_data;
    private String ad_android_appid;
    private String ad_android_banner;
    private String ad_android_information;
    private String ad_android_insert;
    private String ad_android_open;
    private String ad_start_img;
    private String ad_start_url;
    private String ad_start_popup;
    private String rules;
    private String is_huawei_pay;

    /**
     * Each getter returns the field as stored and each setter replaces it. Nothing reaches the
     * database until the model is saved through DBFlow.
     */
    public String getServe_tp() {
        return serve_tp;
    }

    public void setServe_tp(String serve_tp) {
        this.serve_tp = serve_tp;
    }

    public String getServe_tp_get() {
        return serve_tp_get;
    }

    public void setServe_tp_get(String serve_tp_get) {
        this.serve_tp_get = serve_tp_get;
    }

    public String getServe_zl() {
        return serve_zl;
    }

    public void setServe_zl(String serve_zl) {
        this.serve_zl = serve_zl;
    }

    public String getServe_zl_get() {
        return serve_zl_get;
    }

    public void setServe_zl_get(String serve_zl_get) {
        this.serve_zl_get = serve_zl_get;
    }

    public String getServe_yp() {
        return serve_yp;
    }

    public void setServe_yp(String serve_yp) {
        this.serve_yp = serve_yp;
    }

    public String getServe_yp_get() {
        return serve_yp_get;
    }

    public void setServe_yp_get(String serve_yp_get) {
        this.serve_yp_get = serve_yp_get;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * version_code and api_version are strings, so comparing them as text puts "10" before "9"; a
     * numeric check needs them parsed first.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getKefu_tel() {
        return kefu_tel;
    }

    public void setKefu_tel(String kefu_tel) {
        this.kefu_tel = kefu_tel;
    }

    public String getTingche_status() {
        return tingche_status;
    }

    public void setTingche_status(String tingche_status) {
        this.tingche_status = tingche_status;
    }

    public String getTingche_status_msg() {
        return tingche_status_msg;
    }

    public void setTingche_status_msg(String tingche_status_msg) {
        this.tingche_status_msg = tingche_status_msg;
    }

    public String getWap_h5_url() {
        return wap_h5_url;
    }

    public void setWap_h5_url(String wap_h5_url) {
        this.wap_h5_url = wap_h5_url;
    }

    public String getAnti_leech() {
        return anti_leech;
    }

    public void setAnti_leech(String anti_leech) {
        this.anti_leech = anti_leech;
    }

    public String getIs_share_switch() {
        return is_share_switch;
    }

    public void setIs_share_switch(String is_share_switch) {
        this.is_share_switch = is_share_switch;
    }

    public int getAd_time() {
        return ad_time;
    }

    public void setAd_time(int ad_time) {
        this.ad_time = ad_time;
    }

    public int getPopup_time() {
        return popup_time;
    }

    public void setPopup_time(int popup_time) {
        this.popup_time = popup_time;
    }

    public int getComment_time() {
        return comment_time;
    }

    public void setComment_time(int comment_time) {
        this.comment_time = comment_time;
    }

    /**
     * An amount kept as text, so no rounding happens here, and any arithmetic needs it parsed
     * first.
     */
    public String getExchange_money() {
        return exchange_money;
    }

    public void setExchange_money(String exchange_money) {
        this.exchange_money = exchange_money;
    }

    public String getExchange_copywriting() {
        return exchange_copywriting;
    }

    public void setExchange_copywriting(String exchange_copywriting) {
        this.exchange_copywriting = exchange_copywriting;
    }

    /**
     * Returns the stored object itself: changes made to it alter this model and are written on its
     * next save.
     */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public VipConfig getVipConfig() {
        return vipConfig;
    }

    /**
     * Keeps the passed object itself, so later changes the caller makes to it show here too.
     */
    public void setVipConfig(VipConfig vipConfig) {
        this.vipConfig = vipConfig;
    }

    public VipConfigXf getVipConfigXf() {
        return vipConfigXf;
    }

    public void setVipConfigXf(VipConfigXf vipConfigXf) {
        this.vipConfigXf = vipConfigXf;
    }

    public FootableConfig getFootable() {
        return footable;
    }

    public void setFootable(FootableConfig footable) {
        this.footable = footable;
    }

    public ShareConfig getShare() {
        return share;
    }

    public void setShare(ShareConfig share) {
        this.share = share;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCopy_data() {
        return copy_data;
    }

    public void setCopy_data(String copy_data) {
        this.copy_data = copy_data;
    }

    public String getAd_android_appid() {
        return ad_android_appid;
    }

    public void setAd_android_appid(String ad_android_appid) {
        this.ad_android_appid = ad_android_appid;
    }

    public String getAd_android_banner() {
        return ad_android_banner;
    }

    public void setAd_android_banner(String ad_android_banner) {
        this.ad_android_banner = ad_android_banner;
    }

    public String getAd_android_information() {
        return ad_android_information;
    }

    public void setAd_android_information(String ad_android_information) {
        this.ad_android_information = ad_android_information;
    }

    public String getAd_android_insert() {
        return ad_android_insert;
    }

    public void setAd_android_insert(String ad_android_insert) {
        this.ad_android_insert = ad_android_insert;
    }

    public String getAd_android_open() {
        return ad_android_open;
    }

    public void setAd_android_open(String ad_android_open) {
        this.ad_android_open = ad_android_open;
    }

    public String getAd_start_img() {
        return ad_start_img;
    }

    public void setAd_start_img(String ad_start_img) {
        this.ad_start_img = ad_start_img;
    }

    public String getAd_start_url() {
        return ad_start_url;
    }

    public void setAd_start_url(String ad_start_url) {
        this.ad_start_url = ad_start_url;
    }

    public String getAd_start_popup() {
        return ad_start_popup;
    }

    public void setAd_start_popup(String ad_start_popup) {
        this.ad_start_popup = ad_start_popup;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getIs_huawei_pay() {
        return is_huawei_pay;
    }

    public void setIs_huawei_pay(String is_huawei_pay) {
        this.is_huawei_pay = is_huawei_pay;
    }
}
