/*
 * Pairs an age label, set at construction, with a selection flag that starts false and changes
 * only through setSelectState.
 */
package com.talriria.tingche.http.bean;

public class AgeBean {

    String typeAge;
    boolean selectState;

    public AgeBean(String type){
        this.typeAge=type;
    }

    public String getTypeAge() {
        return typeAge;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public void setTypeAge(String typeAge) {
        this.typeAge = typeAge;
    }
}
