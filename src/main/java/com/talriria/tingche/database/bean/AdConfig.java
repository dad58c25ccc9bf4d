/*
 * Holds the ad settings with a getter and a setter per field and no logic. The per-network ids sit
 * under android, in CsjBean and TxBean, which have the same four fields.
 */
package com.talriria.tingche.database.bean;

/**
 * Ad settings of the app config, kept as JSON in AppConfig.adConfig: the master switch
 * (adoff 1 = on), which ads the data bank shows (is_adoff_data), the slot of the own ads, and the
 * ad network ids.
 */
public class AdConfig {
    /**
     * An int, so it reads 0 when it was never set.
     */
    private int adoff;
    /**
     * Integer rather than int, so an unset value stays null and must be checked before it is
     * unboxed.
     */
    private Integer is_adoff_data;
    private String tingcheAd;
    /**
     * Null until set, so reaching getCsj or getTx needs a null check on it first.
     */
    private AndroidBean android;

    public int getAdoff() {
        return adoff;
    }

    public void setAdoff(int adoff) {
        this.adoff = adoff;
    }

    public Integer getIs_adoff_data() {
        return is_adoff_data;
    }

    public void setIs_adoff_data(Integer is_adoff_data) {
        this.is_adoff_data = is_adoff_data;
    }

    public String getTingcheAd() {
        return tingcheAd;
    }

    public void setTingcheAd(String tingcheAd) {
        this.tingcheAd = tingcheAd;
    }

    /**
     * Returns the held object itself, so changes made to it show in this AdConfig.
     */
    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public static class AndroidBean {
        private CsjBean csj;
        private TxBean tx;

        public CsjBean getCsj() {
            return csj;
        }

        public void setCsj(CsjBean csj) {
            this.csj = csj;
        }

        public TxBean getTx() {
            return tx;
        }

        public void setTx(TxBean tx) {
            this.tx = tx;
        }

        /**
         * appid with the slot ids of the open, banner and insert ads; all are strings and null
         * when unset.
         */
        public static class CsjBean {
            private String appid;
            private String open;
            private String banner;
            private String insert;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getOpen() {
                return open;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getInsert() {
                return insert;
            }

            public void setInsert(String insert) {
                this.insert = insert;
            }
        }

        /**
         * The same four fields as CsjBean in a class of its own, so the ids of the two networks
         * are set and read separately.
         */
        public static class TxBean {
            private String appid;
            private String open;
            private String banner;
            private String insert;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getOpen() {
                return open;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getInsert() {
                return insert;
            }

            public void setInsert(String insert) {
                this.insert = insert;
            }
        }
    }
}
