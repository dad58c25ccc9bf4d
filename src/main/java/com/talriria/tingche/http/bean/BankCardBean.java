/*
 * Holds one bank card's title, number, image, name and bank name, all as Strings with plain
 * accessors.
 */
package com.talriria.tingche.http.bean;

public class BankCardBean {

    private String title;
    /**
     * bank_number is a String, so leading zeros and digit runs longer than a long can hold are
     * kept exactly; arithmetic on it would need parsing.
     */
    private String bank_number;
    private String img;
    private String name;
    private String bank_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
