/*
 * Generic response envelope with an integer code, two text fields and a typed payload. SUCCESS
 * holds 200, the same value the response converter requires before it returns data, and FAIL holds
 * 1.
 */
package com.talriria.tingche.baseLib.http.bean;

public class BaseResponse<T> {
    public static final int SUCCESS = 200;
    public static final int FAIL = 1;

    private int code;
    private String info;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
