/*
 * Wraps a list of area entries, each holding letter, number_tel, prefix_id and title as Strings
 * plus an is_used int.
 */
package com.talriria.tingche.http.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseAreaBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only ListBean implements Serializable, so one entry can pass through Java serialization
     * while the outer wrapper cannot; its Strings and int are all serializable.
     */
    public static class ListBean implements Serializable {

        private String letter;
        private String number_tel;
        private String prefix_id;
        private String title;
        /**
         * is_used is an int, unlike the other fields, and reads 0 when never set; any other value
         * is stored without a check.
         */
        private int is_used;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getNumber_tel() {
            return number_tel;
        }

        public void setNumber_tel(String number_tel) {
            this.number_tel = number_tel;
        }

        public String getPrefix_id() {
            return prefix_id;
        }

        public void setPrefix_id(String prefix_id) {
            this.prefix_id = prefix_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }
    }
}
