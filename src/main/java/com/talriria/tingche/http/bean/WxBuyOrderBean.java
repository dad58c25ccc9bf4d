/*
 * Holds a pay-order response: an int code, a msg text and a DataBean of WeChat pay parameters,
 * each read and written through plain getters and setters with no checks.
 */
package com.talriria.tingche.http.bean;

import com.google.gson.annotations.SerializedName;

public class WxBuyOrderBean {

    /**
     * When code is never set it keeps Java's default of 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 微信支付参数，整体转成 JSON 交给 WXPay
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field needs another name, and Gson maps the JSON key
         * package to it. When serialized, the key comes out as package, which WXPay.doPay reads.
         * Without the annotation the key would be packageValue, and doPay would fall back to
         * Sign=WXPay.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * timestamp is kept as text, and doPay reads it with getString. A missing partnerid,
         * prepayid, noncestr, timestamp or sign makes doPay report ERROR_PAY_PARAM.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
