/*
 * Holds eleven text values as a plain mutable bean. Each private field has a getter that returns
 * it and a setter that replaces it, with no checks, conversion or derived values. Every field is a
 * String, so values that look like numbers or flags stay as text and must be parsed by callers. A
 * field that was never set reads as null.
 */
package com.talriria.tingche.http.bean;

public class IntegralIndexBean {

    /**
     * Kept as a String rather than a number, so a value such as "120" must be parsed before any
     * arithmetic. Parsing fails on empty or non-numeric text.
     */
    private String integral;
    /**
     * The is_ fields are text, not booleans, so any test must match the exact string that was set.
     * An unset flag is null, not false.
     */
    private String is_beat;
    private String gain_integral;
    private String is_data;
    private String is_sign;
    private String is_share;
    private String is_invite;
    /**
     * Each _number field is set on its own. Nothing ties it to the matching is_ field, so the two
     * can disagree.
     */
    private String data_number;
    private String sign_number;
    private String share_number;
    private String invite_number;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIs_beat() {
        return is_beat;
    }

    public void setIs_beat(String is_beat) {
        this.is_beat = is_beat;
    }

    public String getGain_integral() {
        return gain_integral;
    }

    public void setGain_integral(String gain_integral) {
        this.gain_integral = gain_integral;
    }

    public String getIs_data() {
        return is_data;
    }

    public void setIs_data(String is_data) {
        this.is_data = is_data;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }

    public String getData_number() {
        return data_number;
    }

    public void setData_number(String data_number) {
        this.data_number = data_number;
    }

    public String getSign_number() {
        return sign_number;
    }

    public void setSign_number(String sign_number) {
        this.sign_number = sign_number;
    }

    public String getShare_number() {
        return share_number;
    }

    public void setShare_number(String share_number) {
        this.share_number = share_number;
    }

    public String getInvite_number() {
        return invite_number;
    }

    public void setInvite_number(String invite_number) {
        this.invite_number = invite_number;
    }
}
