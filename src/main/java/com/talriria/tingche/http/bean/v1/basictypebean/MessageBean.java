/*
 * Message entry with a type, the information text and an add time, all kept as strings; type is
 * not matched against any fixed set here.
 */
package com.talriria.tingche.http.bean.v1.basictypebean;

public class MessageBean {

    private String type;
    private String information;
    private String add_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
