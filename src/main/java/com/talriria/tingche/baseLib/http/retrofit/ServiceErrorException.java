/*
 * Unchecked exception carrying a numeric error code and a message; the message is kept in its own
 * field and not passed to RuntimeException, so getMessage() returns null and callers must read
 * getMsg().
 */
package com.talriria.tingche.baseLib.http.retrofit;

public class ServiceErrorException extends RuntimeException {

    private int errorCode;
    private String msg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ServiceErrorException(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

}
