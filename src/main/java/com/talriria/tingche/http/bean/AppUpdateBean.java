/*
 * Carries the latest update record: a numeric version_code alongside a text vernum, url and
 * url_test, a description and a force flag held as a String. Accessors only move values in and
 * out, and toString builds a readable dump of most fields.
 */
package com.talriria.tingche.http.bean;

public class AppUpdateBean {
    private String vernum;
    private int version_code;//最新版本
    private String url;
    private String descp;
    private String add_time;
    /**
     * Being text, this flag must be compared as a string. If it was never set it is null, and
     * calling equals on it throws.
     */
    private String is_up_force;//是否强制更新
    private String id;
    private String url_test;

    public String getAdd_time() {
        return add_time;
    }

    public String getDescp() {
        return descp;
    }

    public String getId() {
        return id;
    }

    public String getIs_up_force() {
        return is_up_force;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_test() {
        return url_test;
    }

    public String getVernum() {
        return vernum;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_up_force(String is_up_force) {
        this.is_up_force = is_up_force;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_test(String url_test) {
        this.url_test = url_test;
    }

    public void setVernum(String vernum) {
        this.vernum = vernum;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    /**
     * url_test is left out of the output. Null fields print as the word null, for example an unset
     * id gives id='null'.
     */
    @Override
    public String toString() {
        return "AppUpdateBean{" +
                "id='" + id + '\'' +
                ", vernum='" + vernum + '\'' +
                ", version_code=" + version_code +
                ", url='" + url + '\'' +
                ", descp='" + descp + '\'' +
                ", add_time='" + add_time + '\'' +
                ", is_up_force='" + is_up_force + '\'' +
                '}';
    }
}
