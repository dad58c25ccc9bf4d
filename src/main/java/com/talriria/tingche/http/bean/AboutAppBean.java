/*
 * Holds the about-screen values as one nested AppInfoBean kept in the data field. The outer class
 * only wraps it, and every accessor reads or writes a single field with no checks or defaults.
 */
package com.talriria.tingche.http.bean;

public class AboutAppBean {

    /**
     * The field is named data but its accessors are named for AppInfoBean. A field-based mapper
     * would match "data", while a property-based one would look for appInfoBean.
     */
    private AppInfoBean data;

    public AppInfoBean getAppInfoBean() {
        return data;
    }

    public void setAppInfoBean(AppInfoBean data) {
        this.data = data;
    }

    public static class AppInfoBean {

        private String agreement;
        private String tel;
        private String url;
        private String tincheAbout;

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTincheAbout() {
            return tincheAbout;
        }

        public void setTincheAbout(String tincheAbout) {
            this.tincheAbout = tincheAbout;
        }
    }
}
