/*
 * Outer class with no fields that holds one nested bean: a news list entry with a title, a
 * description, a click count, a count and an add time.
 */
package com.talriria.tingche.http.bean.dev;

public class HomeNewsBean {

    public static class HomeNewsListBean {

        private String title;
        private String description;
        /**
         * click_num and count are ints, so unset values read as 0 rather than null.
         */
        private int click_num;
        private int count;
        /**
         * add_time is kept as text, with no parsing or format check.
         */
        private String add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
