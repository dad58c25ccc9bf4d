/*
 * Carries one String status, null until setStatus runs, with no check on its value.
 */
package com.talriria.tingche.http.bean;

public class CollectionBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
