/*
 * Generic envelope with the same code, info and msg fields as HttpDataBean but a typed data
 * payload, so a mapper can build the payload object directly.
 */
package com.talriria.tingche.baseLib.http.bean;

public class ResponseData<T> {

    private int code;
    private String info;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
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

    public void setData(T data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Prints data through the payload's own toString, wrapped in single quotes.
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
