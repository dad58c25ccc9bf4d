/*
 * Holder for a single string field named data, null until it is set.
 */
package com.talriria.tingche.baseLib.http.retrofit;

public class APIBodyData {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
