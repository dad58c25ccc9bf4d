/*
 * Holds a set of profile-completeness flags as Strings plus a count_integral String, with plain
 * getters and setters and no checks.
 */
package com.talriria.tingche.http.bean;

public class UserDataCompleteBean {

    /**
     * Each is_* field is a String, not a boolean, so the caller decides what text counts as set;
     * an unset field is null, and calling equals on it throws NullPointerException.
     */
    private String is_img;
    private String is_nickname;
    private String is_introduction;
    private String is_occupation;
    private String is_province;
    private String is_age;
    /**
     * count_integral is text as well; Integer.parseInt("20") gives 20, while a null value throws
     * NumberFormatException.
     */
    private String count_integral;

    public String getIs_img() {
        return is_img;
    }

    public void setIs_img(String is_img) {
        this.is_img = is_img;
    }

    public String getIs_nickname() {
        return is_nickname;
    }

    public void setIs_nickname(String is_nickname) {
        this.is_nickname = is_nickname;
    }

    public String getIs_introduction() {
        return is_introduction;
    }

    public void setIs_introduction(String is_introduction) {
        this.is_introduction = is_introduction;
    }

    public String getIs_occupation() {
        return is_occupation;
    }

    public void setIs_occupation(String is_occupation) {
        this.is_occupation = is_occupation;
    }

    public String getIs_province() {
        return is_province;
    }

    public void setIs_province(String is_province) {
        this.is_province = is_province;
    }

    public String getIs_age() {
        return is_age;
    }

    public void setIs_age(String is_age) {
        this.is_age = is_age;
    }

    public String getCount_integral() {
        return count_integral;
    }

    public void setCount_integral(String count_integral) {
        this.count_integral = count_integral;
    }
}
