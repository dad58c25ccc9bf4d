/*
 * Wraps a list of CarInfo entries in the field data, each with an initial, name, logo URL and type
 * as Strings.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class CarBean {

    private List<CarInfo> data;

    public List<CarInfo> getData() {
        return data;
    }

    public void setData(List<CarInfo> data) {
        this.data = data;
    }

    /**
     * CarInfo is a static nested class, so instances exist on their own and are built without a
     * CarBean.
     */
    public static class CarInfo {

        /**
         * initial is a String, not a char, so it can hold more than one character, or be empty or
         * null.
         */
        private String initial;
        private String name;
        private String logoUrl;
        private String type;

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
