/*
 * Response envelope whose payload stays a raw String, so the data can be parsed in a second step
 * after the code has been checked.
 */
package com.talriria.tingche.baseLib.http.bean;

public class HttpDataBean {

    private int code;
    private String info;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wraps info, msg and data in single quotes, so a null field prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "HttpDataBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
